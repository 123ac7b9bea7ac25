/*
 * Positive button of the playback-finished dialog. It restarts playback on the video activity,
 * reached through the completion listener that built the dialog.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class ReplayDialogListener implements DialogInterface.OnClickListener {
    final VideoCompletionListener completionListener;

    ReplayDialogListener(VideoCompletionListener videoCompletionListener) {
        completionListener = videoCompletionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        completionListener.activity.restartPlayback();
    }
}
