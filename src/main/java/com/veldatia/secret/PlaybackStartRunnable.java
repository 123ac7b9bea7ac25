package com.veldatia.secret;

/**
 * Last step of the prepare chain.
 */
class PlaybackStartRunnable implements Runnable {
    final LoadingHideRunnable loadingRunnable;

    PlaybackStartRunnable(LoadingHideRunnable loadingHideRunnable) {
        loadingRunnable = loadingHideRunnable;
    }

    @Override
    public void run() {
        // Toggles the controls instead of forcing a state, so the result depends on their current
        // visibility.
        loadingRunnable.preparedListener.activity.toggleControls();
    }
}
