package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler built by the weight curve view binder. ButterKnife drops rapid repeat
 * clicks, and each accepted one is passed with its view to WeightCurveActivity.onClick.
 */
class WeightCurveClickListener extends DebouncingOnClickListener {
    final WeightCurveActivity$$ViewBinder binder;
    final WeightCurveActivity activity;

    WeightCurveClickListener(WeightCurveActivity$$ViewBinder weightCurveActivity$$ViewBinder, WeightCurveActivity weightCurveActivity) {
        binder = weightCurveActivity$$ViewBinder;
        activity = weightCurveActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
