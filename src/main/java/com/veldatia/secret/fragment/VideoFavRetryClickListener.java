package com.veldatia.secret.fragment;

import android.view.View;

/**
 * Retry tap on the list footer; acts only after a failed load has set loadFailed.
 */
class VideoFavRetryClickListener implements View.OnClickListener {
    final VideoFavFragment fragment;

    VideoFavRetryClickListener(VideoFavFragment videoFavFragment) {
        this.fragment = videoFavFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.loadFailed) {
            this.fragment.refreshWithSpinner();
        }
    }
}
