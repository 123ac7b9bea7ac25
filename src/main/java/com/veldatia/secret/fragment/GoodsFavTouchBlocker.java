/*
 * Consumes every touch while the fragment's isLoading is true. The load-more listener sets that
 * flag and GoodsFavHttpCallback.dispatchResult clears it.
 */
package com.veldatia.secret.fragment;

import android.view.MotionEvent;
import android.view.View;

class GoodsFavTouchBlocker implements View.OnTouchListener {
    final NewGoodsFavFragment fragment;

    GoodsFavTouchBlocker(NewGoodsFavFragment newGoodsFavFragment) {
        this.fragment = newGoodsFavFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment.isLoading;
    }
}
