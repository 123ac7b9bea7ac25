/*
 * Lists orders in a RecyclerView; each row shows the order number, state text and total price, one
 * inflated sub-row per ordered item, and buttons that depend on the order state.
 * onBindItemViewHolder rebuilds the goods rows and picks the buttons: unpaid orders get pay and
 * cancel, paid or shipped ones get a shipment button, and others get none. Clicks go through small
 * listener classes. Pay is forwarded to the OnPayListener set by setPayListener, and cancel first
 * asks for confirmation in a dialog. Shipment and row taps open ShipmentInfoActivity or
 * OrderDetailActivity.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.OrderDetailActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.ShipmentInfoActivity;
import com.veldatia.secret.model.OrderItems;
import com.veldatia.secret.model.UchoiceOrder;
import com.veldatia.secret.net.api.ApiUrlBuilder;
import com.veldatia.secret.util.AppInfo;
import com.veldatia.secret.util.ImageLoader;

import java.util.List;

import me.loody.multirecyclerview.BaseRecyclerAdapter;

public class OrderListAdapterImpl extends BaseRecyclerAdapter<UchoiceOrder> {
    /**
     * PayClickListener calls this directly with no null check, so it must be set through
     * setPayListener before a pay button can be tapped.
     */
    public OnPayListener payListener;
    public OrderChangeListener changeListener;
    RecyclerView recyclerView;
    /**
     * Same list as the one handed to the base adapter; positions index straight into it.
     */
    List<UchoiceOrder> orders;
    private Activity activity;

    public OrderListAdapterImpl(Activity activity, RecyclerView recyclerView, List<UchoiceOrder>
            orders) {
        super(recyclerView, orders);
        this.recyclerView = recyclerView;
        this.orders = orders;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_order_list,
                parent, false);
        return new MyOwnHolder(itemView);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyOwnHolder myHolder = (MyOwnHolder) holder;

        UchoiceOrder order = orders.get(position);
        myHolder.tv_order_num.setText(String.valueOf(order.order_no));
        // The currency unit from the unit_rmb string is placed in front of the price text.
        myHolder.tv_price_all.setText(recyclerView.getContext().getString(R.string.unit_rmb) +
                String.valueOf(order.price));
        myHolder.tv_order_state.setText(order.state_text);

        // 各商品显示
        int length = order.order_items.size();
        // Clearing first keeps goods rows from piling up, or staying from the previous order, when
        // a holder is rebound.
        myHolder.ll_goods_list.removeAllViews();
        if (length > 0) {
            for (int indexInViewGroup = 0; indexInViewGroup < length; indexInViewGroup++) {
                OrderItems orderItem = order.order_items.get(indexInViewGroup);
                // Inflating with a null parent drops the layout_* attributes on the root of
                // item_order_details_good, so addView then gives the row default LinearLayout
                // parameters.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout
                        .item_order_details_good, null);
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
                TextView tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
                ImageView iv_thumb_photo = (ImageView) view.findViewById(R.id.iv_thumb_photo);

                tv_title.setText(orderItem.goods.title);
                tv_price.setText(recyclerView.getContext().getString(R.string.unit_rmb) +
                        orderItem.base_price);
                // A quantity of 3 is shown as "x3".
                tv_quantity.setText("x" + orderItem.quantity);
                ImageLoader.displayImage(orderItem.goods.thumb_photo_url, iv_thumb_photo);
                myHolder.ll_goods_list.addView(view);
            }
        }
        // Any other state, such as cancelled, hides both buttons.
        if (TextUtils.equals(order.state, UchoiceOrder.INITIAL)) {
            myHolder.btn_pay.setVisibility(View.VISIBLE);
            myHolder.btn_cancel_order.setVisibility(View.VISIBLE);
            myHolder.btn_cancel_order.setText("取消订单");
            myHolder.btn_pay.setOnClickListener(new PayClickListener(order.id));
            myHolder.btn_cancel_order.setOnClickListener(new CancelOrderClickListener(order));
        } else if (TextUtils.equals(order.state, UchoiceOrder.PAYED) || TextUtils.equals(order
                .state, UchoiceOrder.SENT) || TextUtils.equals(order.state, UchoiceOrder.PART_SENT)) {
            myHolder.btn_pay.setVisibility(View.GONE);
            myHolder.btn_cancel_order.setVisibility(View.VISIBLE);
            myHolder.btn_cancel_order.setText("查看物流");
            myHolder.btn_cancel_order.setOnClickListener(new ShipmentClickListener
                    (order.id));
        } else {
            myHolder.btn_pay.setVisibility(View.GONE);
            myHolder.btn_cancel_order.setVisibility(View.GONE);
        }
        // Tapping the row opens the order detail with the order id and this adapter position.
        myHolder.ll_order_list.setOnClickListener(new OrderDetailClickListener(order.id,position));

    }

    /**
     * Builds the shipment URL by concatenation: order 7 gives /api/v1/orders/7/shipment?token=
     * plus the current token. The result goes through ApiUrlBuilder.buildUrl and is opened with
     * the shipment_details string as its title.
     */
    private class ShipmentClickListener implements View.OnClickListener {
        int orderId;

        public ShipmentClickListener(int id) {
            this.orderId = id;
        }

        @Override
        public void onClick(View v) {
            ShipmentInfoActivity.start(recyclerView.getContext(), recyclerView.getContext().getString
                    (R.string.shipment_details), ApiUrlBuilder.buildUrl("/api/v1/orders/" + orderId +
                    "/shipment?token=" + AppInfo.getToken()));
        }
    }

    /**
     * Captures the id and position at bind time; the click passes the Activity, not the
     * RecyclerView's context, to OrderDetailActivity.start.
     */
    private class OrderDetailClickListener implements View.OnClickListener {
        private int orderId;
        private int position;

        public OrderDetailClickListener(int orderId, int position) {
            this.orderId = orderId;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            OrderDetailActivity.start(activity,orderId,position);
        }
    }

    /**
     * Only forwards the captured order id to payListener; the payment itself happens in that
     * listener.
     */
    public class PayClickListener implements View.OnClickListener {
        int orderId;

        public PayClickListener(int orderId) {
            this.orderId = orderId;
        }


        @Override
        public void onClick(View v) {
            payListener.onPay(orderId);

        }
    }

    /**
     * Nothing happens until the user confirms. The positive button hands this listener, with its
     * captured order, to a CancelConfirmListener, and the negative button has a null listener, so
     * it only dismisses the dialog.
     */
    public class CancelOrderClickListener implements View.OnClickListener {
        UchoiceOrder order;

        public CancelOrderClickListener(UchoiceOrder order) {
            this.order = order;
        }


        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(recyclerView.getContext())
                    .setMessage("确定要取消订单吗？")
                    .setPositiveButton("确定", new CancelConfirmListener(this)).setNegativeButton
                    ("取消", null).show();
        }
    }

    /**
     * Replaces any earlier listener. PayClickListener reads the field at click time, so rows
     * already bound use the new one.
     */
    public void setPayListener(OnPayListener payListener) {
        this.payListener = payListener;
    }

    public void setChangeListener(OrderChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Receives the id of the order whose pay button was tapped.
     */
    public interface OnPayListener {
        void onPay(int orderId);
    }

    public interface OrderChangeListener {
        void onChanged();
    }


    /**
     * Holds the seven row views; ButterKnife.bind fills the annotated fields from the inflated
     * item view.
     */
    public static class MyOwnHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_order_list)
        LinearLayout ll_order_list;
        @Bind(R.id.tv_order_num)
        TextView tv_order_num;
        @Bind(R.id.tv_order_state)
        TextView tv_order_state;
        @Bind(R.id.tv_price_all)
        TextView tv_price_all;
        @Bind(R.id.btn_pay)
        Button btn_pay;
        @Bind(R.id.btn_cancel_order)
        Button btn_cancel_order;
        @Bind(R.id.ll_goods_list)
        LinearLayout ll_goods_list;

        public MyOwnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
