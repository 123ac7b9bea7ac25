package com.veldatia.secret.fragment;

import android.view.View;

/**
 * The footer click refreshes only once loadFailed is set by a failed load.
 */
class NewestRetryClickListener implements View.OnClickListener {
    final NewestFragment fragment;

    NewestRetryClickListener(NewestFragment newestFragment) {
        this.fragment = newestFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.loadFailed) {
            this.fragment.refresh();
        }
    }
}
