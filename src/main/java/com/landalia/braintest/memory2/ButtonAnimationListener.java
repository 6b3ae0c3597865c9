package com.landalia.braintest.memory2;

import android.net.Uri;

final class ButtonAnimationListener implements com.b.a.b {
    final GameOverFragment fragment;

    ButtonAnimationListener(GameOverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.b.a.a_2 animation) {
    }

    /**
     * Clears busy so taps work again. Any action other than "newGame" returns to the main screen.
     */
    @Override
    public void b(com.b.a.a_2 animation) {
        fragment.busy = false;
        if (fragment.action.equals("newGame")) {
            fragment.navigate(Uri.parse("braintest://newgame"));
        } else {
            fragment.navigate(Uri.parse("braintest://returnmain"));
        }
    }
}
