package com.veldatia.secret.fragment;

import android.view.View;

/**
 * Retry tap; refreshes only after a failed load has set loadFailed.
 */
class FitnessRetryClickListener implements View.OnClickListener {
    final FitnessFragment fragment;

    FitnessRetryClickListener(FitnessFragment fitnessFragment) {
        this.fragment = fitnessFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.loadFailed) {
            this.fragment.refresh();
        }
    }
}
