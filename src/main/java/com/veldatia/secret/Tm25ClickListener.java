/*
 * Debounced click handler created with Tm25FitnessActivity$$ViewBinder; doClick passes the tapped
 * view to Tm25FitnessActivity.onClick, and the ButterKnife base class filters out rapid repeat
 * taps first.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tm25ClickListener extends DebouncingOnClickListener {
    final Tm25FitnessActivity$$ViewBinder binder;
    final Tm25FitnessActivity activity;

    Tm25ClickListener(Tm25FitnessActivity$$ViewBinder binder, Tm25FitnessActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
