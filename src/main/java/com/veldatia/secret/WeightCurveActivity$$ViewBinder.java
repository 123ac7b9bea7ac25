/*
 * Wires WeightCurveActivity's views after its layout is inflated and releases them on teardown.
 * bind looks up each view by id and casts it into the matching field. The three tabs also get a
 * WeightCurveClickListener built from this binder and the target. unbind nulls the same four
 * fields.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the chart and the three range tabs; each tab's click goes to the activity's onClick.
 */
public class WeightCurveActivity$$ViewBinder<T extends WeightCurveActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the layout lacks the
        // id, so the layout must define all four ids.
        view = finder.findRequiredView(source, R.id.chart, "field 'chartView'");
        target.chartView = finder.castView(view, R.id.chart, "field 'chartView'");
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
        target.tv_week = finder.castView(view, R.id.tv_week, "field 'tv_week'");
        view.setOnClickListener(new WeightCurveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
        target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
        view.setOnClickListener(new WeightCurveClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onClick'");
        target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
        view.setOnClickListener(new WeightCurveClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.chartView = null;
        target.tv_week = null;
        target.tv_month = null;
        target.tv_year = null;
    }
}
