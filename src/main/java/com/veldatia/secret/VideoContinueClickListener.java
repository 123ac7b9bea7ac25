package com.veldatia.secret;

import android.content.DialogInterface;

/**
 * Dialog button that continues playback.
 */
class VideoContinueClickListener implements DialogInterface.OnClickListener {
    final VideoActivity activity;

    VideoContinueClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Resumes from the current position instead of restarting.
        activity.resumePlayback();
    }
}
