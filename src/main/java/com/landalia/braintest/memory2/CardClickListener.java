/*
 * Checks each card tap against LevelState. The right card is the one whose tag equals progress,
 * which is the newest card added. A right tap either ends the game or slides the mask back over
 * the board. A wrong tap turns the last child of the game layout green and shows the game-over
 * screen a second later.
 */
package com.landalia.braintest.memory2;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.View;

import com.landalia.braintest.SoundManager;

final class CardClickListener implements View.OnClickListener {
    final GameFragment fragment;

    CardClickListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.clickedIndex = (Integer) view.getTag();
        LevelState levelState = LevelState.getInstance(null);
        boolean correct = levelState.progress == fragment.clickedIndex;
        // progress advances on both outcomes, so the game-over score also counts the failing tap,
        // and a wrong tap on the first card leaves progress at 1.
        levelState.progress++;

        if (correct) {
            // After a right tap on the last of 20 cards, progress becomes 20 and equals cardCount,
            // which ends the game.
            boolean finishedGame = levelState.progress == levelState.cardCount;
            if (finishedGame) {
                fragment.navigate(Uri.parse("braintest://gameover"));
            } else {
                // This shows progress after the increment, so the first right tap makes it read
                // Level 1.
                String levelText = "Level " + LevelState.getInstance(null).progress;
                fragment.levelText.setText(levelText);
                ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(fragment.maskCard, PropertyValuesHolder.ofFloat(View.TRANSLATION_X, fragment.screenWidth, 0));
                anim.setDuration(2000);
                anim.addListener(fragment.slideListener);
                anim.start();
            }
            SoundManager.getInstance(null).playCorrectSound();
        } else {
            int lastChild = fragment.gameLayout.getChildCount() - 1;
            CardView childView = (CardView) fragment.gameLayout.getChildAt(lastChild);
            childView.setCardBackgroundColor(0xFF00FF00);
            fragment.handler.postDelayed(new GameOverRunnable(fragment), 1000);
            SoundManager.getInstance(null).playWrongSound();
        }
    }


}
