/*
 * Shows cart goods as rows of thumbnail, title, price and quantity, reusing BaseListAdapter's row
 * inflation and view cache.
 */
package com.veldatia.secret.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatia.secret.R;
import com.veldatia.secret.model.CartGoods;
import com.veldatia.secret.util.ImageLoader;

import java.util.List;

public class OrderEditAdapter extends BaseListAdapter<CartGoods> {

    public OrderEditAdapter(Context context, List<CartGoods> data) {
        super(context, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_details_good;
    }

    @Override
    public View bindView(int position, View convertView,
                         BaseListAdapter<CartGoods>.ViewHolder holder) {
        // Reads items directly; the position comes from the list view and stays below getCount.
        CartGoods item = items.get(position);
        ImageView ivCover = holder.findView(R.id.iv_thumb_photo);
        TextView tvTitle = holder.findView(R.id.tv_title);
        TextView tvPrice = holder.findView(R.id.tv_price);
        TextView tvQuantity = holder.findView(R.id.tv_quantity);
        ImageLoader.loadThumb(item.thumb_photo_url, ivCover);
        tvTitle.setText(item.title);
        // The currency string is put straight before base_price with no separator, and the
        // quantity shows as x and the count, e.g. x3.
        tvPrice.setText(context.getResources().getString(R.string.unit_rmb) + item.base_price);
        tvQuantity.setText("x" + item.quantity);
        // Returns the row it was given, which getView has already inflated and tagged.
        return convertView;
    }
}
