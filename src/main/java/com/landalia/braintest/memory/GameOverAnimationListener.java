package com.landalia.braintest.memory;

import android.net.Uri;

final class GameOverAnimationListener implements com.b.a.b {
    private final MemoryGameOverFragment fragment;

    GameOverAnimationListener(MemoryGameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(com.b.a.a_2 a) {}

    @Override
    public final void b(com.b.a.a_2 a) {
        this.fragment.busy = false;
        // Any tag other than "newGame" leads to returnmain, which closes the activity. A null tag
        // makes equals throw NullPointerException.
        if (this.fragment.selectedTag.equals("newGame")) {
            this.fragment.navigate(Uri.parse("braintest://newgame"));
        } else {
            this.fragment.navigate(Uri.parse("braintest://returnmain"));
        }
    }
}
