/*
 * Shows TM25 entries as rows with a banner, title, price per unit and monthly sales, built on
 * BaseListAdapter's row inflation and view cache. It keeps its own reference to the list passed
 * in, which is the same list the base class holds whenever that list is not null.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatia.secret.R;
import com.veldatia.secret.model.TM25;
import com.veldatia.secret.util.ImageLoader;

import java.util.List;

public class Tm25Adapter extends BaseListAdapter<TM25> {
    private Activity activity;
    private List<TM25> tm25s;


    public Tm25Adapter(Activity activity, List<TM25> tm25List) {
        super(activity, tm25List);
        this.activity = activity;
        this.tm25s = tm25List;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tm25;
    }

    @Override
    public View bindView(int position, View convertView, BaseListAdapter<TM25>.ViewHolder holder) {
        // Reads tm25s; with a null list the base reports a count of 0, so this line is never
        // reached.
        TM25 tm25 = tm25s.get(position);
        ImageView ivBannar = holder.findView(R.id.iv_tm25_bannar);
        TextView tvTitle = holder.findView(R.id.tv_tm_title);
        TextView tvPrice = holder.findView(R.id.tv_price);
        TextView tvCount = holder.findView(R.id.tv_count);

        ImageLoader.loadBanner(tm25.pic_url, ivBannar);
        tvTitle.setText(tm25.title);
        // Shows the yen sign, a space, then price/unit, e.g. base_price 9.9 and unit box give ¥
        // 9.9/box.
        tvPrice.setText(String.format("\u00A5 %1$s/%2$s", tm25.base_price, tm25.unit_name));
        // Shows the monthly sales label followed by the count and the unit, e.g. 120 and box give
        // 月销量: 120 box.
        tvCount.setText(String.format("月销量: %1$d %2$s", tm25.month_quantity, tm25.unit_name));
        return convertView;
    }

    /**
     * The row views of a TM25 item as its ButterKnife binder sets them.
     */
    public static class ViewHolder {
        LinearLayout mLlContent;
        ImageView mIvTm25Bannar;
        ImageView mIvTm25;
        TextView mTvTmTitle;
        TextView mTvTmDes;
    }
}
