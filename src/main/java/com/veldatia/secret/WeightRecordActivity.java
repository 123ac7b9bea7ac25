/*
 * Monthly weight calendar screen. currentMonth, stored as a compact yyyyMM string, drives
 * everything: the header text, the month buttons that step it back or forward, and refreshRecords.
 * Online, refreshRecords fetches the month from the API. Offline, it rebuilds the grid adapter
 * from local records. Tapping a real, non-future day opens an add-weight dialog, which gets a
 * refresh callback and receives the activity's results.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.veldatia.secret.adapter.WeightCalendarAdapter;
import com.veldatia.secret.fragment.AddWeightFragment;
import com.veldatia.secret.model.WeightRecord;
import com.veldatia.secret.model.dao.WeightRecordDao;
import com.veldatia.secret.api.WeightApi;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.NetworkUtil;
import com.veldatia.secret.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WeightRecordActivity extends ToolbarActivity implements View.OnClickListener, AdapterView
        .OnItemClickListener {

    @Bind(R.id.txt_date)
    TextView txt_date;

    @Bind(R.id.flipper)
    ViewFlipper flipper;

    @Bind(R.id.calendar)
    GridView calendarGrid;

    /**
     * Replaced with a new adapter on every offline refresh. onItemClick relies on it being set
     * before the first tap.
     */
    WeightCalendarAdapter calendarAdapter;

    /**
     * A single list reused across months. It is cleared and refilled on each offline refresh and
     * passed to the new adapter.
     */
    List<WeightRecord> records = new ArrayList<>();

    /**
     * Compact yyyyMM month. Every change is made before refreshRecords runs, because that method
     * reads it.
     */
    String currentMonth;

    /**
     * Most recently opened add-weight dialog. It is kept so that activity results can be passed on
     * to it.
     */
    private AddWeightFragment addWeightFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_record;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WeightRecordActivity.class));
    }

    @OnClick({R.id.rl_left, R.id.rl_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left:
                // The month is stepped first, then the header is redrawn from it. The flipper
                // animates and the records reload for the new value.
                currentMonth = DateUtils.formatDate(DateUtils.addMonthsCompact(currentMonth, -1), "yyyyMM");
                txt_date.setText(DateUtils.formatDate(DateUtils.parseDate(currentMonth, "yyyyMM"), "yyyy年M月"));
                flipper.showPrevious();
                refreshRecords();
                break;
            case R.id.rl_right:
                currentMonth = DateUtils.formatDate(DateUtils.addMonthsCompact(currentMonth, 1), "yyyyMM");
                txt_date.setText(DateUtils.formatDate(DateUtils.parseDate(currentMonth, "yyyyMM"), "yyyy年M月"));
                flipper.showNext();
                refreshRecords();
                break;
        }
    }

    @OnItemClick(R.id.calendar)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Cells before getLeadingBlanks and from getTotalCells onward are padding, so taps there
        // are ignored. For example, with 3 leading blanks and 33 total cells, only positions 3
        // through 32 open a dialog.
        if (position >= calendarAdapter.getLeadingBlanks() && position < calendarAdapter.getTotalCells()) {
            // Any date after the current moment is rejected with a toast instead of opening the
            // dialog.
            if (calendarAdapter.getDate(position).after(new Date())) {
                ToastUtils.showShortToastById(R.string.cannot_update_after_today);
            } else {
                String date = DateUtils.formatDate(calendarAdapter.getDate(position), "yyyy-MM-dd");
                addWeightFragment = AddWeightFragment.newInstanceForDate(date);
                addWeightFragment.show(getSupportFragmentManager(), "addWeightFragment");
                // The refresh callback is set on the dialog after show has been called.
                addWeightFragment.setRefreshCallback(new WeightRecordRefreshCallback(this));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_weight_record));
        // Binding runs first, so bindCalendarListener then replaces the binder's item listener and
        // the activity itself handles grid taps.
        ButterKnife.bind(this);
        bindCalendarListener();
        // Sets currentMonth in onCreate, before onResume calls refreshRecords, which parses it.
        showCurrentMonth();
        MobclickAgent.onEvent(context, "record_weight_calendar");
    }

    private void showCurrentMonth() {
        currentMonth = DateUtils.formatDate(new Date(), "yyyyMM");
        txt_date.setText(DateUtils.formatDate(DateUtils.parseDate(currentMonth, "yyyyMM"), "yyyy年M月"));
    }

    private void bindCalendarListener() {
        calendarGrid.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the current month every time the screen comes back to the foreground.
        refreshRecords();
    }

    final void refreshRecords() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The online branch only issues the request. The grid is not touched here.
            WeightApi.getMonthlyWeights(currentMonth, context, new WeightRecordLoadCallback(this, context));
        } else {
            records.clear();
            WeightRecordDao weightRecordService = new WeightRecordDao(this);
            List<WeightRecord> recs = weightRecordService.getMonthLists(DateUtils.parseDate(currentMonth, "yyyyMM"));
            // A null or empty local result leaves records empty, and the grid is still rebuilt,
            // showing a month with no entries.
            if (recs != null && recs.size() > 0) {
                records.addAll(recs);
            }
            // The adapter is rebuilt only when currentMonth is non-empty.
            if (!TextUtils.isEmpty(currentMonth)) {
                calendarAdapter = new WeightCalendarAdapter(context, DateUtils.parseDate(currentMonth, "yyyyMM"),
                        records);
                calendarGrid.setAdapter(calendarAdapter);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing is forwarded until a day has been tapped, because the dialog reference stays
        // null until then.
        if (addWeightFragment != null) {
            addWeightFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
