package com.landalia.braintest.figure;

import android.net.Uri;

import com.b.a.a_2;
import com.b.a.b;

final class GameOverAnimationListener implements b {

    final GameOverFragment fragment;

    GameOverAnimationListener(final GameOverFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void a(a_2 animation) {

    }

    // Called when the button animation has finished.
    @Override
    public final void b(a_2 animation) {
        // Unlocked first, so the screen takes taps again if it stays shown.
        fragment.inputLocked = false;
        // Only the tag "newGame" starts a new game; any other tag returns to the main screen. A
        // null tag throws NullPointerException.
        if ( fragment.selectedTag.equals("newGame") ) {
            fragment.onFragmentInteraction(Uri.parse("braintest://" + "newgame"));
        } else {
            fragment.onFragmentInteraction(Uri.parse("braintest://" + "returnmain"));
        }
    }
}
