/*
 * Posted by MemoryCardClickListener after a board ends, it sends the "memory" URI, which the
 * activity turns into a countdown.
 */
package com.landalia.braintest.memory;

import android.net.Uri;

final class ReturnToMemoryRunnable implements Runnable {
    private final MemoryFragment fragment;

    ReturnToMemoryRunnable(MemoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.navigate(Uri.parse("braintest://memory"));
    }

}
