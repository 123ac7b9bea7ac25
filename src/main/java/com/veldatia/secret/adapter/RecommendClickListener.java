/*
 * A click listener is made for each recommend; a tap starts VogueDetailActivity from the adapter's
 * activity with that recommend's link and id.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import com.veldatia.secret.VogueDetailActivity;
import com.veldatia.secret.model.Recommend;
import com.veldatia.secret.util.ClickUtils;

/**
 * Opens the tapped recommend's page in VogueDetailActivity.
 */
class RecommendClickListener implements View.OnClickListener {
    final RecommendAdapterImpl adapter;
    final Recommend recommend;

    RecommendClickListener(RecommendAdapterImpl adapter, Recommend recommend) {
        this.adapter = adapter;
        this.recommend = recommend;
    }

    @Override
    public void onClick(View view) {
        // Taps that ClickUtils.isFastDoubleClick reports as coming too soon after the previous one
        // are dropped.
        if (!ClickUtils.isFastDoubleClick()) {
            VogueDetailActivity.start(adapter.activity, recommend.link, recommend.id, false);
        }
    }
}
