/*
 * Opens the detail screen for a tapped item in NewGoodsFragment's list, passing the link and id of
 * the adapter's entry at the clicked position. Nothing happens while the adapter is null, or when
 * ClickUtils reports the tap as a fast double click.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.VogueDetailActivity;
import com.veldatia.secret.model.Recommend;
import com.veldatia.secret.util.ClickUtils;

class NewGoodsItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
    final NewGoodsFragment fragment;

    NewGoodsItemClickListener(NewGoodsFragment newGoodsFragment) {
        this.fragment = newGoodsFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (this.fragment.adapter != null) {
            Recommend recommend = this.fragment.adapter.getData().get(position);
            if (!ClickUtils.isFastDoubleClick()) {
                VogueDetailActivity.start(this.fragment.getActivity(), recommend.link, recommend.id, false);
            }
        }
    }
}
