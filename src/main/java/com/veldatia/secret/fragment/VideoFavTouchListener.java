package com.veldatia.secret.fragment;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning the loading flag consumes touches while a load runs, blocking scrolling and taps.
 */
class VideoFavTouchListener implements View.OnTouchListener {
    final VideoFavFragment fragment;

    VideoFavTouchListener(VideoFavFragment videoFavFragment) {
        this.fragment = videoFavFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment.loading;
    }
}
