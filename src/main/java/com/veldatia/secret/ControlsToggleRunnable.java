/*
 * Toggles the video activity's controls two seconds after the loading view is hidden. It reaches
 * the activity through the chained preparedListener field.
 */
package com.veldatia.secret;

class ControlsToggleRunnable implements Runnable {
    final LoadingHideRunnable loadingRunnable;

    ControlsToggleRunnable(LoadingHideRunnable loadingHideRunnable) {
        loadingRunnable = loadingHideRunnable;
    }

    @Override
    public void run() {
        loadingRunnable.preparedListener.activity.toggleControls();
    }
}
