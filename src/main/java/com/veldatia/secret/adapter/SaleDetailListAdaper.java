/*
 * Lists orders in a RecyclerView, one row per order, showing the payment date, the buyer name and
 * either a refund label or the amount. ButterKnife injects each holder's text views when the
 * holder is built, so binding only has to set text.
 */
package com.veldatia.secret.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.model.OrderInfo;
import com.veldatia.secret.util.DateUtils;

import java.util.List;

public class SaleDetailListAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderInfo> orders;

    public SaleDetailListAdaper(List<OrderInfo> orders) {
        this.orders = orders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_who_buy, parent, false);
        return new MyOwnHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyOwnHolder myHolder = (MyOwnHolder) holder;
        OrderInfo orderInfo = orders.get(position);
        // Reformats payed_at from the full timestamp pattern to month and day only, using
        // DateUtils with the given input and output patterns.
        myHolder.mTvDate.setText(DateUtils.convertDateFormat(orderInfo.payed_at, "yyyy-MM-dd'T'HH:mm:ss", "MM-dd"));
        myHolder.mTvName.setText(orderInfo.user_name);
        // Refunded orders show a fixed refund label instead of the price; all others show the
        // price with a plus sign in front.
        myHolder.mTvPrice.setText(orderInfo.refund ? "已退款" : ("+" + orderInfo.goods_price));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    public static class MyOwnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_date)
        TextView mTvDate;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_price)
        TextView mTvPrice;

        public MyOwnHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
