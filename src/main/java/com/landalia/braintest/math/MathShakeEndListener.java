package com.landalia.braintest.math;

import android.net.Uri;

import com.a.a.a.b_2;
import com.a.a.a.c_2;
import com.a.a.a.d_2;

/**
 * Attached to the shake that MathCardClickListener starts on the tapped card.
 */
final class MathShakeEndListener implements com.b.a.b {
    private final MathFragment fragment;

    MathShakeEndListener(MathFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(com.b.a.a_2 a) {}

    @Override
    public final void b(com.b.a.a_2 a) {
        // busy is cleared before the next round is drawn, so taps during the slide animations are
        // already accepted.
        this.fragment.busy = false;
        if (MathGame.getInstance(null).isGameOver()) {
            /* Proceed to the game over screen. */
            final Uri uri = Uri.parse("braintest://gameover");
            // After onDetach the listener is null and the navigation is dropped.
            if (this.fragment.listener != null) {
                this.fragment.listener.onNavigate(uri);
            }
        } else {
            // The new numbers are written before the slide-out starts, so the outgoing card
            // already shows them.
            this.fragment.newRound();
            /* Slide out the left item. */
            final d_2 slideInBuilder = c_2.a(b_2.SlideOutLeft);
            slideInBuilder.c = 400;
            slideInBuilder.a(this.fragment.slideInListener).a(this.fragment.expressionCardView);
        }
    }
}
