/*
 * Runnable that, each time it runs, asks its Tm25FitnessActivity to load its video info again.
 */
package com.veldatia.secret;

class RefreshRunnable implements Runnable {
    final Tm25FitnessActivity activity;

    RefreshRunnable(Tm25FitnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadVideoInfo();
    }
}
