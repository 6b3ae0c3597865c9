package com.landalia.braintest.color;

import android.net.Uri;

final class GameOverAnimationListener implements com.b.a.b {
    final GameOverFragment fragment;

    GameOverAnimationListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(final com.b.a.a_2 animationInfo) {
    }

    @Override
    public final void b(final com.b.a.a_2 animationInfo) {
        fragment.busy = false;
        // Any tag other than "newGame" returns to the main screen. A null selectedTag throws
        // NullPointerException here.
        if (fragment.selectedTag.equals("newGame")) {
            fragment.navigate(Uri.parse("braintest://newgame"));
        } else {
            fragment.navigate(Uri.parse("braintest://returnmain"));
        }
    }
}
