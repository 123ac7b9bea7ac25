package com.veldatia.secret.fragment;

import android.view.View;

/**
 * Retry tap; refreshes only when isLoadingMore marks a failed load.
 */
class FitnessRetryClickListener implements View.OnClickListener {
    final FitnessFragment fragment;

    FitnessRetryClickListener(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.isLoadingMore) {
            this.fragment.refresh();
        }
    }
}
