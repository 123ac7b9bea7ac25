package com.veldatia.secret.adapter;

import android.app.Activity;

import com.a.a.a.a.b_2;
import com.a.a.a.a.f;
import com.veldatia.secret.R;
import com.veldatia.secret.model.Recommend;

/**
 * Recommendation rows: title, subtitle and square image URL per item.
 */
public class GoodsAdapter extends b_2<Recommend> {

    public GoodsAdapter(Activity context) {
        super(context, R.layout.item_recommond, null);
    }

    @Override
    protected void a(com.a.a.a.a.f helper, Recommend item) {
        helper.a(R.id.txt_title, (CharSequence) item.title).a(R.id.txt_sub_title, (CharSequence) item.subtitle)
                .a(R.id.iv_index, item.square_img_url);
    }
}
