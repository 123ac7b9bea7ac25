/*
 * Consumes every touch while NewGoodsFragment's loading is true, from a load-more request until
 * dispatchResult clears it.
 */
package com.veldatia.secret.fragment;

import android.view.MotionEvent;
import android.view.View;

class NewGoodsTouchBlocker implements View.OnTouchListener {
    final NewGoodsFragment fragment;

    NewGoodsTouchBlocker(NewGoodsFragment newGoodsFragment) {
        this.fragment = newGoodsFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment.loading;
    }
}
