/*
 * Retries the Meiqia init by calling FeedbackUtils.initMeiqia; the stored listener is not read.
 */
package com.veldatia.secret.util;

class RetryRunnable implements Runnable {
    final MeiqiaInitListener listener;

    RetryRunnable(MeiqiaInitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FeedbackUtils.initMeiqia();
    }
}
