package com.landalia.braintest.math;

import android.net.Uri;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

final class GameOverAnimationListener extends AnimatorListenerAdapter {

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
}
