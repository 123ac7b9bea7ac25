/*
 * Runs when the user confirms the delete dialog. It starts a new DeleteVideoTask for the
 * activity's current video URL.
 */
package com.veldatia.secret;

import android.content.DialogInterface;

class DownloadVideoDeleteDialogListener implements DialogInterface.OnClickListener {
    final DownloadVideoActivity activity;

    DownloadVideoDeleteDialogListener(DownloadVideoActivity downloadVideoActivity) {
        this.activity = downloadVideoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any dialog button bound to this listener starts the
        // delete.
        this.activity.new DeleteVideoTask().execute(new String[]{this.activity.videoInfo.video_url});
    }
}
