/*
 * Turns weight records into a hellocharts line chart covering startDate to endDate. Each record is
 * placed at the position of its record_on date in the day list from DayUtils.getDays, and the
 * first photo of a record is attached to the x-axis tick at that position. bind drives a fixed
 * order: points first, which also fill weightValues and photoUrls, then axis labels, which read
 * and clear photoUrls, then the viewport from the weights and target weight, then the chart data.
 * The instance keeps state between binds, and clear empties it.
 */
package com.veldatia.secret.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import com.veldatia.secret.R;
import com.veldatia.secret.model.WeightPhoto;
import com.veldatia.secret.model.WeightRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 体重折线图辅助类
 */
public class WeightChartHelper {

    /**
     * 周图表
     */
    public static final int RANGE_WEEK = 0;

    /**
     * 月图表
     */
    public static final int RANGE_MONTH = 1;

    /**
     * 年图表
     */
    public static final int RANGE_YEAR = 2;

    /**
     * Set on each bind and used for colors and the unit string in applyChartData.
     */
    private Context context;
    private Resources resources;

    private String startDate;
    private String endDate;
    /**
     * Chart view that also provides getTargetWeight and setUnit; clear sets it to null.
     */
    private LineChartView chartView;

    // 纵轴的最大值和最小值
    float maxValue, minValue;
    /**
     * Day strings from DayUtils.getDays; a record's position in this list is its point's x value.
     */
    private List<String> dateLabels;

    /**
     * Weights only, used for the y range; placeholder mode puts 30 and 60 here.
     */
    private List<Float> weightValues = new ArrayList<>();

    // 用于保存那天拍的照片
    private Map<Integer, String> photoUrls = new HashMap<>();

    private List<AxisValue> axisValues = new ArrayList<>();

    private List<PointValue> pointValues = new ArrayList<>();

    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<WeightRecord> records = new ArrayList<>();

    // viewport
    private float viewportLeft = 0, viewportRight = 0;

    // 不同时间段，用于调整viewport
    private int rangeType;

    /**
     * Read from the chart view in bind; when positive it widens the y range so the target stays
     * visible.
     */
    private float targetWeight;

    /**
     * In week range, selects a default window of 14 days instead of 7.
     */
    private boolean showTwoWeeks;

    public WeightChartHelper() {
    }

    /**
     * Prepares the helper for a new bind. records is cleared in place, which also empties the list
     * the caller passed to bind.
     */
    public void clear() {
        weightValues.clear();
        photoUrls.clear();
        axisValues.clear();
        pointValues.clear();
        records.clear();
        if (chartView != null)
            chartView = null;
    }

    /**
     * 绑定图表->
     * -->载入点集合
     * -->标签改集合
     * -->设置数据
     * @param context
     * @param chartView
     * @param startDate              图表起始日期
     * @param endDate                图表结束日期
     * @param records                体重记录
     * @param viewportLeft
     * @param viewportRight
     * @param rangeType              不同时间段
     * @param showTwoWeeks
     */

    public void bind(Context context, LineChartView chartView, String startDate, String endDate,
                     List<WeightRecord> records, float viewportLeft, float viewportRight, int rangeType, boolean showTwoWeeks) {
        this.context = context;
        this.startDate = startDate;
        this.endDate = endDate;

        this.records = records;
        this.chartView = chartView;
        this.viewportLeft = viewportLeft;
        this.viewportRight = viewportRight;
        this.rangeType = rangeType;

        this.showTwoWeeks = showTwoWeeks;
        // Resources are fetched before the null-chart check, so context must be non-null even when
        // no chart is given.
        resources = context.getResources();

        if (this.chartView == null)
            return;

        // The early returns below leave the chart untouched when there are no days, no points or
        // no labels.
        dateLabels = lecho.lib.hellocharts.util.DayUtils.getDays(this.startDate, this.endDate);

        if (dateLabels == null || dateLabels.size() == 0)
            return;

        //  加载点集合（records转换）和 最大最小值

        if (this.records != null && this.records.size() != 0) {
            // Points must be built before the axis labels, because building them fills photoUrls,
            // which buildAxisValues reads.
            pointValues = buildPointsFromRecords(this.records);
        } else {
            // With no records, two placeholder points span the first and last day so the chart
            // still has a range.
            pointValues = buildPlaceholderPoints(dateLabels.size());
        }

        if (pointValues == null || pointValues.size() == 0)
            return;

        // 构建标签集合
        axisValues = buildAxisValues();

        if (axisValues == null || axisValues.size() == 0)
            return;

        // Must be read before adjustViewport, which uses it to widen the y range.
        targetWeight = this.chartView.getTargetWeight();

        adjustViewport(); // 调整显示的范围
        applyChartData(); //设置图表数据
    }

    // 设置图表数据
    private void applyChartData() {
        LineChartData chartData = new LineChartData(buildLine());

        chartData.setValueLabelsTextSize(15);
        // 横向坐标
        Axis axis = new Axis(axisValues).setHasLines(true)
                .setTextColor(context.getResources().getColor(R.color.color_light))
                .setLineColor(context.getResources().getColor(R.color.weight_line))
                .setInside(false);

        chartData.setAxisXBottom(axis);
        Axis axisY = new Axis().setHasLines(false).setMaxLabelChars(4);
        chartData.setAxisYLeft(axisY);

        // Automatic viewport calculation is turned off so the viewports set in adjustViewport are
        // the ones used.
        chartView.setViewportCalculationEnabled(false);
        chartView.setZoomEnabled(false);
        chartView.setLineChartData(chartData);
        chartView.setVisibility(View.VISIBLE);
        chartView.setUnit(context.getString(R.string.unit_kg));
    }

    // 建构线
    private List<Line> buildLine() {

        Line line = new Line(pointValues);

        line.setColor(resources.getColor(R.color.colorPrimary));
        line.setPointColor(resources.getColor(R.color.colorPrimary));
        line.setHasPoints(true);
        line.setHasLabelsOnlyForSelected(false);
        line.setFilled(true);
        // 有记录且为周图表时开启
        if (!(this.records == null || this.records.size() == 0) && rangeType <= RANGE_WEEK) {
            line.setHasLabels(true);
        } else {
            line.setHasLabels(false);
        }

        // Point labels show one decimal digit.
        line.setFormatter(new SimpleLineChartValueFormatter().setDecimalDigitsNumber(1));
        List<Line> lines = new ArrayList<>();
        lines.add(line);
        return lines;
    }

    // 页面图表显示的范围
    private void adjustViewport() {
        final int size = axisValues.size();
        // A 0/0 window from the caller means choose a default; any other values passed to bind are
        // kept as the visible range.
        if (viewportLeft == 0 && viewportRight == 0) {
            // Fewer than 7 days gives a fixed window from -1 to 6.
            if (size < 7) {
                viewportLeft = -1;
                viewportRight = 6;
            } else {
                // Otherwise the window ends at the last day: with 40 days, the month range shows x
                // 10 to 44 (30 days plus 4 slots of padding), the week range the last 7 or 14, the
                // year range the last 185. Any other rangeType keeps 0/0.
                switch (rangeType) {
                    case RANGE_MONTH:
                        viewportLeft = size - 30;
                        viewportRight = size + 4;
                        break;
                    case RANGE_WEEK:
                        if (showTwoWeeks) {
                            viewportLeft = size - 14;
                            viewportRight = size;
                        } else {
                            viewportLeft = size - 7;
                            viewportRight = size;
                        }
                        break;
                    case RANGE_YEAR:
                        viewportLeft = size - 185;
                        viewportRight = size;
                        break;
                }
            }
        }

        // weightValues is non-empty here, because bind only arrives after buildPointsFromRecords
        // adds one weight per record or buildPlaceholderPoints adds two.
        maxValue = Collections.max(weightValues);
        minValue = Collections.min(weightValues);

        if (targetWeight > 0) {
            maxValue = (targetWeight > maxValue) ? targetWeight : maxValue;
            minValue = (targetWeight < minValue) ? targetWeight : minValue;
        }

        // The y bounds add 5 on each side, so weights 60 to 70 with target 55 give 50 to 75. The
        // maximum viewport spans x from -1 to the day count, with 4 extra slots for the month and
        // year ranges.
        Viewport v1 = new Viewport(-1, maxValue + 5, axisValues.size(), minValue - 5);
        if (rangeType > RANGE_WEEK) {
            v1 = new Viewport(-1, maxValue + 5, axisValues.size() + 4, minValue - 5);
        }
        // The visible window uses the same y bounds as the maximum viewport.
        Viewport v2 = new Viewport(viewportLeft, maxValue + 5, viewportRight, minValue - 5);
        chartView.setMaximumViewport(v1);
        chartView.setCurrentViewport(v2);
    }

    /**
     * Two points at y 40, at x 0 and dataLength - 1. weightValues gets 30 and 60, so the y range
     * is 25 to 65 unless a target weight widens it.
     */
    private List<PointValue> buildPlaceholderPoints(int dataLength) {
        weightValues.clear();
        List<PointValue> pointValues = new ArrayList<>();
        PointValue pointFirst = new PointValue(0, 40);
        pointValues.add(pointFirst);

        PointValue pointLast = new PointValue(dataLength - 1, 40);
        pointValues.add(pointLast);


        weightValues.add(30f);
        weightValues.add(60f);
        return pointValues;
    }

    private List<PointValue> buildPointsFromRecords(List<WeightRecord> records) {
        weightValues.clear();
        List<PointValue> pointValues = new ArrayList<>();

        if (records != null && records.size() > 0) {
            // This extra point at x -2 repeats the first record's weight but is not added to
            // weightValues, so it does not change the y range.
            PointValue pointBegin = new PointValue(-2, Float.parseFloat(records.get(0).weight));
            pointValues.add(pointBegin);
            // 在起点之前补一个点，使折线从图表左侧开始
            for (int i = 0; i < records.size(); i++) {
                // A record_on that is missing from dateLabels maps to index 0, so that record is
                // drawn on the first day.
                int index = findDateIndex(dateLabels, records.get(i).record_on);
                // weight is a string; Float.parseFloat throws on a null or non-numeric value,
                // which ends bind.
                PointValue point = new PointValue(index, Float.parseFloat(records.get(i).weight), records.get(i).record_on);
                pointValues.add(point);
                weightValues.add(Float.parseFloat(records.get(i).weight));
                collectPhoto(records.get(i), index);
            }
        }

        return pointValues;
    }

    // 建立对应的标签->图表下面的日期
    private List<AxisValue> buildAxisValues() {
        List<AxisValue> axisValues = new ArrayList<>();
        // Tick text comes from getDayLabels, while point x values come from positions in getDays;
        // the two lists are matched only by position.
        final ArrayList<String> datas = lecho.lib.hellocharts.util.DayUtils.getDayLabels(startDate, endDate);
        if (datas == null) {
            return null;
        }
        final int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (photoUrls != null && photoUrls.containsKey(i)) {
                axisValues.add(new AxisValue(i, datas.get(i).toCharArray(), photoUrls.get(i)));
            } else {
                axisValues.add(new AxisValue(i, datas.get(i).toCharArray()));
            }
        }
        // photoUrls is emptied after use, so a later bind must rebuild the points before the
        // labels to show the photos again.
        photoUrls.clear();
        return axisValues;
    }

    // 收集某一天的图片
    private void collectPhoto(WeightRecord record, int index) {
        List<WeightPhoto> photos = record.photos;
        if (photos != null && photos.size() > 0) {
            final String url = photos.get(0).thumb_photo_url;
            // put overwrites, so when two records share an index, the later record with photos
            // wins.
            photoUrls.put(index, url);
        }
    }

    /**
     * A linear scan returns the first exact string match; a null or empty date, or no match, gives
     * 0.
     */
    private int findDateIndex(List<String> dataSource, String date) {
        int index = 0;
        if (!TextUtils.isEmpty(date)) {
            for (int i = 0; i < dataSource.size(); i++) {
                if (date.equals(dataSource.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }
}
