/*
 * Records a successful Meiqia init in FeedbackUtils and schedules a retry after a failure.
 */
package com.veldatia.secret.util;

import android.os.Handler;

final class MeiqiaInitListener implements com.meiqia.core.callback.OnInitCallback {

    @Override
    public void onSuccess(String info) {
        FeedbackUtils.initialized = true;
    }

    @Override
    public void onFailure(int code, String error) {
        FeedbackUtils.initialized = false;
        // retry up to three times, waiting a little longer each time
        if (FeedbackUtils.retryCount < 3) {
            FeedbackUtils.retryCount = FeedbackUtils.retryCount + 1;
            // The delays are 2, 4 and 6 seconds; retryCount is not reset in this class.
            new Handler().postDelayed(new RetryRunnable(this), 2000 * FeedbackUtils.retryCount);
        }
    }
}
