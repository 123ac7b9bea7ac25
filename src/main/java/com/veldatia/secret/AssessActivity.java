/*
 * Shows assessment results for one id passed as an intent extra. onCreate reads the id and, when
 * present, requests it through OrderApi.getAssess. On success the response's "assess" array is
 * parsed into Assess objects. These are drawn into mLlList as one inflated row per year, each
 * holding one row per season with its quarter dates, sales and the postion_change text. The
 * container is emptied before drawing, so a repeat load replaces the rows rather than appending.
 */
package com.veldatia.secret;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.http.api.JsonCallback;
import com.veldatia.secret.net.api.OrderApi;
import com.veldatia.secret.model.Assess;
import com.veldatia.secret.model.SeasonAssess;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.JsonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 考核信息
 */
public class AssessActivity extends ToolbarActivity {
    private static final String EXTRA_ID = "extra_id";

    /**
     * -1 when the extra is missing; loadAssess then sends no request and the list stays empty.
     */
    private int assessId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assess;
    }

    @Bind(R.id.ll_list)
    LinearLayout mLlList;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, AssessActivity.class);
        intent.putExtra(EXTRA_ID, id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.title_activity_assess));
        assessId = getIntent().getIntExtra(EXTRA_ID, -1);
        loadAssess();
    }


    private void loadAssess() {
        if (assessId != -1) {
            showLoading();
            OrderApi.getAssess(mContext, assessId, new JsonCallback(mContext) {
                @Override
                public void onSuccess(int code, JSONObject obj) {
                    List<Assess> assessList = JsonUtils.fromJsonArrayField(obj,
                            "assess", Assess.class);
                    showAssessList(assessList);
                }

                @Override
                public void onFailure(String msg) {
                    // Only the default JsonCallback failure handling runs; the list is left as it
                    // was.
                    super.onFailure(msg);
                }
            });
        }
    }

    private void showAssessList(List<Assess> list) {
        // A null or empty result returns before removeAllViews, so rows already on screen are
        // kept.
        if (list == null || list == null || list.size() <= 0) {
            return;
        }
        mLlList.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final Assess assess = list.get(i);
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_assess, null);
            TextView tvYear = (TextView) rootView.findViewById(R.id.tv_year);
            // The year is followed by the 年 suffix, so year 5 shows as "5年".
            tvYear.setText(assess.year + "年");
            LinearLayout llSeason = (LinearLayout) rootView
                    .findViewById(R.id.ll_assess_season);
            llSeason.removeAllViews();
            // Expects datas to be non-null; each entry becomes one season row in that year's
            // container.
            for (int j = 0; j < assess.datas.size(); j++) {
                View seasonView = createSeasonView(assess.datas.get(j));
                llSeason.addView(seasonView);
            }
            mLlList.addView(rootView);
        }
    }

    private View createSeasonView(SeasonAssess assess) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_assess_season, null);
        TextView tvSeason = (TextView) rootView.findViewById(R.id.tv_season);
        TextView tvSale = (TextView) rootView.findViewById(R.id.tv_sale);
        TextView tvResult = (TextView) rootView.findViewById(R.id.tv_result);

        // With a null season, the inflated row is still returned, showing its layout's default
        // text.
        if (assess != null) {
            // Each quarter bound is converted from yyyy-MM-dd to month-and-day without leading
            // zeros (M月d日), placed after the season number in the 第…季度 text.
            tvSeason.setText(String.format("第%1$d季度（%2$s-%3$s）", assess.season,
                    DateUtils.convertDateFormat(assess.start_of_quarter, "yyyy-MM-dd", "M月d日"),
                    DateUtils.convertDateFormat(assess.end_of_quarter, "yyyy-MM-dd", "M月d日")));
            // Sales are shown as received, followed by the 元 suffix.
            tvSale.setText(assess.sales + "元");
            tvResult.setText(assess.postion_change);
        }
        return rootView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
