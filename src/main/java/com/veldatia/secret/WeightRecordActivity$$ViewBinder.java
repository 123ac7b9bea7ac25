/*
 * ButterKnife binder for WeightRecordActivity. bind looks up the header text, flipper and calendar
 * grid, stores them in the activity's fields, and attaches listeners that call back into the
 * activity for calendar taps and for the previous and next month controls. unbind clears only the
 * three view fields and leaves the listeners on the views. findRequiredView fails with an error
 * that uses the given description when a view is missing from the layout.
 */
package com.veldatia.secret;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class WeightRecordActivity$$ViewBinder<T extends WeightRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_date, "field 'txt_date'");
        target.txt_date = finder.castView(view, R.id.txt_date, "field 'txt_date'");
        view = finder.findRequiredView(source, R.id.flipper, "field 'flipper'");
        target.flipper = finder.castView(view, R.id.flipper, "field 'flipper'");
        view = finder.findRequiredView(source, R.id.calendar, "field 'calendarGrid' and method 'onItemClick'");
        target.calendarGrid = finder.castView(view, R.id.calendar, "field 'calendarGrid'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new WeightRecordItemClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_left, "method 'onClick'");
        view.setOnClickListener(new WeightRecordPreviousMonthClickListener(this, target));
        view = finder.findRequiredView(source, R.id.rl_right, "method 'onClick'");
        view.setOnClickListener(new WeightRecordNextMonthClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.txt_date = null;
        target.flipper = null;
        target.calendarGrid = null;
    }
}
