package com.veldatia.secret;

import android.view.View;
import android.widget.AdapterView;

/**
 * Butter Knife item click on the calendar grid; forwards to the activity's onItemClick.
 */
class WeightRecordItemClickListener implements AdapterView.OnItemClickListener {
    final WeightRecordActivity$$ViewBinder binder;
    final WeightRecordActivity activity;

    WeightRecordItemClickListener(WeightRecordActivity$$ViewBinder binder, WeightRecordActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * Not debounced: unlike the Butter Knife click relays, every item tap reaches the activity,
     * with all four arguments unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onItemClick(parent, view, position, id);
    }
}
