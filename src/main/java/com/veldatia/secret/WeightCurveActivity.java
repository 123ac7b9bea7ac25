/*
 * Shows a line chart of the user's weights over the last week, month or year, with three tabs to
 * pick the range. Each pick goes through loadRange. It stores the range and its dates in fields,
 * marks the chosen tab and asks WeightApi for the records. WeightCurveLoadCallback later hands
 * those records to showRecords, which redraws the chart from the same fields. The views must be
 * bound before loadRange runs.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.WeightApi;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.WeightChartHelper;

import java.util.Date;
import java.util.List;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Weight curve of the last week, month or year, drawn from the server's records.
 */
public class WeightCurveActivity extends ToolbarActivity implements View.OnClickListener {

    @Bind(R.id.chart)
    LineChartView chartView;
    @Bind(R.id.tv_week)
    TextView tv_week;
    @Bind(R.id.tv_month)
    TextView tv_month;
    @Bind(R.id.tv_year)
    TextView tv_year;

    /**
     * There is one helper for the activity's whole life, so showRecords clears it before each
     * redraw.
     */
    WeightChartHelper chartHelper = new WeightChartHelper();

    /**
     * Starts at a week to match the first load, and is passed to the chart on every redraw.
     */
    int rangeType = WeightChartHelper.RANGE_WEEK;

    /**
     * Both are yyyy-MM-dd strings that loadRange sets and showRecords reads.
     */
    String startDate;
    String endDate;

    public static void start(Context context) {
        context.startActivity(new Intent(context, WeightCurveActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_curve;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_weight_curve));
        // This must come before loadRange, because loadRange calls setSelected on the tab fields.
        ButterKnife.bind(this);
        loadRange(WeightChartHelper.RANGE_WEEK);
    }

    @OnClick({R.id.tv_week, R.id.tv_month, R.id.tv_year})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_week:
                loadRange(WeightChartHelper.RANGE_WEEK);
                break;
            case R.id.tv_month:
                loadRange(WeightChartHelper.RANGE_MONTH);
                break;
            case R.id.tv_year:
                loadRange(WeightChartHelper.RANGE_YEAR);
                break;
        }
    }

    /**
     * The range ends today and spans 7, 30 or 365 days.
     */
    void loadRange(int rangeType) {
        this.rangeType = rangeType;
        tv_week.setSelected(rangeType == WeightChartHelper.RANGE_WEEK);
        tv_month.setSelected(rangeType == WeightChartHelper.RANGE_MONTH);
        tv_year.setSelected(rangeType == WeightChartHelper.RANGE_YEAR);
        // Any value other than week or month falls through to 365.
        int days = rangeType == WeightChartHelper.RANGE_WEEK ? 7 : rangeType == WeightChartHelper.RANGE_MONTH ? 30 : 365;
        endDate = DateUtils.formatDate(new Date(), "yyyy-MM-dd");
        // 1 - days keeps today inside the range: for a week, 1 - 7 = -6, so the range runs from
        // six days before today through today, seven days in all.
        startDate = DateUtils.formatDate(DateUtils.addDays(endDate, 1 - days), "yyyy-MM-dd");
        WeightApi.searchWeights(this, startDate, endDate, new WeightCurveLoadCallback(this, this));
    }

    void showRecords(List<WeightRecord> records) {
        chartHelper.clear();
        chartHelper.bind(this, chartView, startDate, endDate, records, 0, 0, rangeType, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
