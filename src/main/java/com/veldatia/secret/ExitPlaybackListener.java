/*
 * Dialog button handler that ends playback by cancelling the pending progress callback, stopping
 * the video view and then finishing the host activity.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class ExitPlaybackListener implements DialogInterface.OnClickListener {
    final VideoCompletionListener completionListener;

    ExitPlaybackListener(VideoCompletionListener videoCompletionListener) {
        completionListener = videoCompletionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The progress runnable is removed first, so it cannot fire again against a view whose
        // playback has already been stopped.
        completionListener.activity.handler.removeCallbacks(completionListener.activity.progressRunnable);
        completionListener.activity.mVideoView.stopPlayback();
        completionListener.activity.activity.finish();
    }
}
