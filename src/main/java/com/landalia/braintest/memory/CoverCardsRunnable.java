/*
 * Posted by MemoryFragment.setupBoard to run revealDelay milliseconds after a board is drawn. It
 * covers each number card in the game frame by raising it, filling it with the accent color and
 * hiding its label. It then enables input so the player can start tapping.
 */
package com.landalia.braintest.memory;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.landalia.braintest.R;

final class CoverCardsRunnable implements Runnable {
    private final MemoryFragment fragment;
    CoverCardsRunnable(MemoryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        int count = this.fragment.gameFrame.getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = this.fragment.gameFrame.getChildAt(i);
            // Only CardView children are covered; the feedback TextView in the same frame is left
            // as it is.
            if (child instanceof CardView) {
                ((CardView) child).setCardElevation(2);
                ((CardView) child).setCardBackgroundColor(this.fragment.getResources().getColor(R.color.colorAccent));
                final View subChild = ((CardView) child).getChildAt(0);
                if (subChild instanceof TextView) {
                    subChild.setVisibility(View.INVISIBLE);
                }
            }
        }
        this.fragment.inputEnabled = true;
    }
}
