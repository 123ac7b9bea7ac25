package com.veldatia.secret.fragment;

import android.view.View;

/**
 * The footer click retries only after a failure has set loadFailed.
 */
class NewGoodsRetryClickListener implements View.OnClickListener {
    final NewGoodsFragment fragment;

    NewGoodsRetryClickListener(NewGoodsFragment newGoodsFragment) {
        this.fragment = newGoodsFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.loadFailed) {
            this.fragment.retry();
        }
    }
}
