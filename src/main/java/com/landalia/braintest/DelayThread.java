/*
 * Gives MainActivity a two-second window for a second back press, then disarms it by resetting
 * exitArmed, even when the sleep is interrupted.
 */
package com.landalia.braintest;

final class DelayThread extends Thread {
    final MainActivity activity;

    DelayThread(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            activity.exitArmed = 0;
        }
    }
}
