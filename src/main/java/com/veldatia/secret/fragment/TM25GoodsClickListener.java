/*
 * Click listener tied to one TM25 entry. A tap that is not a fast repeat logs the
 * 'secret_shop_main' Umeng event and opens GoodsDetailActivity for that entry's goods_id.
 */
package com.veldatia.secret.fragment;

import android.view.View;

import com.veldatia.secret.GoodsDetailActivity;
import com.veldatia.secret.model.TM25;
import com.veldatia.secret.util.ClickUtils;
import com.umeng.analytics.MobclickAgent;

class TM25GoodsClickListener implements View.OnClickListener {
    final TM25Fragment fragment;
    /**
     * The entry is fixed when the listener is built, so each entry needs its own listener.
     */
    final TM25 tm;

    TM25GoodsClickListener(TM25Fragment tM25Fragment, TM25 tm) {
        this.fragment = tM25Fragment;
        this.tm = tm;
    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils.isFastDoubleClick()) {
            MobclickAgent.onEvent(this.fragment.getActivity(), "secret_shop_main");
            GoodsDetailActivity.launch(this.fragment.getActivity(), this.tm.goods_id, false);
        }
    }
}
