/*
 * Consumes every touch while NewestFragment's pendingLoad is true, from a load-more request until
 * dispatchResult clears it.
 */
package com.veldatia.secret.fragment;

import android.view.MotionEvent;
import android.view.View;

class NewestTouchBlocker implements View.OnTouchListener {
    final NewestFragment fragment;

    NewestTouchBlocker(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment.pendingLoad;
    }
}
