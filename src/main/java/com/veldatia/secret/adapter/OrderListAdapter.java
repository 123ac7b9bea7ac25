/*
 * Shows a list of orders as cards, each with its number, total, state text, one inflated row per
 * order item and action buttons chosen by the order state. An unpaid order gets a pay button that
 * reports to payListener and a cancel button that opens a confirm dialog. Confirming goes through
 * CancelOrderDialogListener and CancelOrderCallback, which remove the order from this adapter and
 * call allCancelledListener once none are left. Paid and sent orders reuse the cancel button to
 * open the shipment page.
 */
package com.veldatia.secret.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.veldatia.secret.R;
import com.veldatia.secret.ShipmentInfoActivity;
import com.veldatia.secret.model.Order;
import com.veldatia.secret.model.OrderItems;
import com.veldatia.secret.net.ApiClient;
import com.veldatia.secret.util.ImageLoader;

public class OrderListAdapter extends BaseQuickAdapter<Order> {

    public OnPayClickListener payListener;
    public OnEmptyListener allCancelledListener;
    public OnOrderDeleteListener deleteListener;
    /**
     * Also read by CancelOrderDialogListener and CancelOrderCallback as the context for the cancel
     * request.
     */
    Activity activity;

    public OrderListAdapter(Activity context) {
        super(context, R.layout.item_order_list, null);
        this.activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Order item) {
        // The total is the currency string followed by the float as String.valueOf prints it, e.g.
        // 12.5 shows as the unit then 12.5.
        helper.setText(R.id.tv_order_num, item.order_no)
                .setText(R.id.tv_price_all,
                        activity.getString(R.string.unit_rmb) + String.valueOf(item.price))
                .setText(R.id.tv_order_state, item.state_text);
        LinearLayout itemsContainer = (LinearLayout) helper.getView(R.id.ll_goods_list);
        Button btnPay = (Button) helper.getView(R.id.btn_pay);
        Button btnCancel = (Button) helper.getView(R.id.btn_cancel_order);

        // order_items is read without a null check, so every order must carry a list, even an
        // empty one.
        int size = item.order_items.size();
        // Cleared before refilling so binding the card again does not stack duplicate item views
        // or keep another order's.
        itemsContainer.removeAllViews();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                OrderItems orderItems = item.order_items.get(i);
                // Inflated with no parent, so the layout root's own layout params are not applied
                // and the container's defaults are used.
                View goodView = LayoutInflater.from(activity).inflate(
                        R.layout.item_order_details_good, null);
                TextView tvTitle = (TextView) goodView.findViewById(R.id.tv_title);
                TextView tvPrice = (TextView) goodView.findViewById(R.id.tv_price);
                TextView tvQuantity = (TextView) goodView.findViewById(R.id.tv_quantity);
                ImageView ivThumb = (ImageView) goodView.findViewById(R.id.iv_thumb_photo);
                tvTitle.setText(orderItems.goods.title);
                tvPrice.setText(activity.getString(R.string.unit_rmb) + orderItems.base_price);
                tvQuantity.setText("x" + orderItems.quantity);
                ImageLoader.loadThumb(orderItems.goods.thumb_photo_url, ivThumb);
                itemsContainer.addView(goodView);
            }
        }

        // Both buttons are set in every branch because card views are reused; a branch that left
        // them alone would keep the visibility, label and listener of the order shown before.
        if (TextUtils.equals(item.state, Order.INITIAL)) {
            btnPay.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("取消订单");
            // Each bind makes new listeners that capture this order, replacing those of the order
            // the card showed before.
            btnPay.setOnClickListener(new PayClickListener(item.id, item.price));
            btnCancel.setOnClickListener(new CancelClickListener(item));

        } else if (TextUtils.equals(item.state, Order.PAYED) || TextUtils.equals(item.state, Order.SENT)
                || TextUtils.equals(item.state, Order.PART_SENT)) {
            btnPay.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText("查看物流");
            // The shipment page is keyed by order id alone.
            btnCancel.setOnClickListener(new ShipmentInfoClickListener(item.id));
        } else {
            // Other states, such as cancelled, offer neither.
            btnPay.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        this.payListener = listener;
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        this.allCancelledListener = listener;
    }

    public void setOnOrderDeleteListener(OnOrderDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener listener) {
        // Wraps the base adapter's listener so callers implement only this class's
        // OnLoadMoreListener; it is called each time the base adapter asks for more.
        super.setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                listener.onLoadMore();
            }
        });
    }

    public interface OnPayClickListener {
        /**
         * price is the same float shown as the card's total.
         */
        void onPayClick(int orderId, float price);
    }

    /**
     * Called by CancelOrderCallback when the last order has been removed after a cancel.
     */
    public interface OnEmptyListener {
        void showEmptyView();
    }

    public interface OnOrderDeleteListener {
        void onOrderDelete();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public class PayClickListener implements View.OnClickListener {

        private int orderId;
        private float price;

        public PayClickListener(int orderId, float price) {
            this.orderId = orderId;
            this.price = price;
        }

        @Override
        public void onClick(View v) {
            // payListener must be set through setOnPayClickListener before a pay button can
            // be clicked.
            payListener.onPayClick(orderId, price);
        }
    }

    /**
     * 取消订单
     */
    public class CancelClickListener implements View.OnClickListener {
        Order order;
        /**
         * Captures the outer adapter so CancelOrderDialogListener and CancelOrderCallback can
         * reach its data, activity and listeners.
         */
        final OrderListAdapter adapter = OrderListAdapter.this;

        public CancelClickListener(Order item) {
            this.order = item;
        }

        @Override
        public void onClick(View v) {
            // The negative button has no listener, so declining only closes the dialog.
            new AlertDialog.Builder(activity).setMessage("确定要取消订单吗？")
                    .setPositiveButton("确定", new CancelOrderDialogListener(this))
                    .setNegativeButton("取消", null).show();
        }
    }

    private class ShipmentInfoClickListener implements View.OnClickListener {
        int orderId;

        public ShipmentInfoClickListener(int id) {
            this.orderId = id;
        }

        @Override
        public void onClick(View v) {
            // The path is built from the order id, e.g. order 42 gives /api/v1/orders/42/shipment,
            // which ApiClient turns into a full URL.
            ShipmentInfoActivity.start(activity, activity.getString(R.string.shipment_details),
                    ApiClient.getInstance("one").buildUrl("/api/v1/orders/" + orderId + "/shipment"));
        }
    }
}
