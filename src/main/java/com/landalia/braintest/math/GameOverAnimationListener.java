package com.landalia.braintest.math;

import android.net.Uri;

import com.nineoldandroids.animation.Animator;

final class GameOverAnimationListener implements Animator.AnimatorListener {

    final MathGameOverFragment fragment;

    GameOverAnimationListener(MathGameOverFragment f){
        fragment = f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        fragment.busy = false;
        // Only the exact tag "newGame" starts another game. Every other tag finishes the activity.
        if (fragment.selectedTag.equals("newGame")){
            Uri uri = Uri.parse("braintest://newgame");
            fragment.forwardUri(uri);
        } else {
            Uri uri = Uri.parse("braintest://returnmain");
            fragment.forwardUri(uri);
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
