/*
 * Moves the slit one step per tick and turns it around when it passes either end of its range
 * around the horse.
 */
package com.landalia.braintest.slithorse;

final class SlitMoveTask implements Runnable {

    final SlitHorseActivity activity;

    SlitMoveTask(SlitHorseActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void run() {
        int currentX = activity.slitImageView.getLeft();
        activity.maxX = activity.horseImageView.getLeft() + activity.horseImageView.getWidth();
        // With horse left 100, horse width 200 and slit width 20, the range is 80 to 300, from the
        // slit fully left of the horse to fully right of it.
        activity.minX = activity.horseImageView.getLeft() - activity.slitImageView.getWidth();
        if (currentX > activity.maxX) {
            activity.direction = -1;
        } else if (currentX < activity.minX) {
            activity.direction = 1;
        }
        activity.slitImageView.offsetLeftAndRight(activity.direction);
        // A 33 ms delay gives roughly 30 steps per second.
        activity.handler.postDelayed(this.activity.slitRunnable, 33);
    }
}
