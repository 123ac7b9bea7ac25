package com.veldatia.secret;

import android.content.DialogInterface;

/**
 * Dialog button that continues playback.
 */
class VideoTipClickListener implements DialogInterface.OnClickListener {
    final VideoActivity activity;

    VideoTipClickListener(VideoActivity videoActivity) {
        activity = videoActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Resumes from the current position instead of restarting.
        activity.resumePlayback();
    }
}
