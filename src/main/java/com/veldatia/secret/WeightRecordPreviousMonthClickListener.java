package com.veldatia.secret;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debounced click on the left arrow of the weight calendar.
 */
class WeightRecordPreviousMonthClickListener extends DebouncingOnClickListener {
    final WeightRecordActivity$$ViewBinder binder;
    final WeightRecordActivity activity;

    WeightRecordPreviousMonthClickListener(WeightRecordActivity$$ViewBinder binder, WeightRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Both arrows go to the same onClick with their own view, so the activity alone decides which
     * way the month moves.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
