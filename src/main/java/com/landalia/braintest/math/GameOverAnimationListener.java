package com.landalia.braintest.math;

import android.net.Uri;

import com.b.a.a_2;
import com.b.a.b;

final class GameOverAnimationListener implements b {

    final MathGameOverFragment fragment;

    GameOverAnimationListener(MathGameOverFragment f){
        fragment = f;
    }

    @Override
    public final void a(a_2 animator) {
    }

    @Override
    public final void b(a_2 animator) {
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
