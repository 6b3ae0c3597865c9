/*
 * Moves to the game-over screen; CardClickListener posts it one second after a wrong tap, once a
 * card has turned green.
 */
package com.landalia.braintest.memory2;

import android.net.Uri;

final class GameOverRunnable implements Runnable {
    final GameFragment fragment;

    GameOverRunnable(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.navigate(Uri.parse("braintest://gameover"));
    }
}
