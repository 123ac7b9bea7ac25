/*
 * Binds each Recommend to a recommendation row, setting its title, subtitle and square image URL;
 * it starts with no data, which the base adapter is given later.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldatia.secret.R;
import com.veldatia.secret.model.Recommend;

public class GoodsAdapter extends BaseQuickAdapter<Recommend> {

    public GoodsAdapter(Activity context) {
        super(context, R.layout.item_recommond, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recommend item) {
        helper.setText(R.id.txt_title, item.title).setText(R.id.txt_sub_title, item.subtitle)
                .setImageUrl(R.id.iv_index, item.square_img_url);
    }
}
