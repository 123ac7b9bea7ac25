/*
 * Handles a tap on an item in NewGoodsFavFragment's favourites list by opening that recommend's
 * page in VogueDetailActivity, passing its link and id.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.veldatia.secret.VogueDetailActivity;
import com.veldatia.secret.model.Recommend;
import com.veldatia.secret.util.ClickUtils;

class GoodsFavItemClickListener implements BaseQuickAdapter.OnRecyclerViewItemClickListener {
  final NewGoodsFavFragment fragment;

  GoodsFavItemClickListener(NewGoodsFavFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    // Taps that come before the fragment has an adapter are ignored; the position indexes straight
    // into the adapter's data list.
    if (fragment.goodsAdapter != null) {
      Recommend recommend = fragment.goodsAdapter.getData()
          .get(position);
      if (!ClickUtils.isFastDoubleClick()) {
        VogueDetailActivity.start(fragment.getActivity(), recommend.link, recommend.id, false);
      }
    }
  }
}
