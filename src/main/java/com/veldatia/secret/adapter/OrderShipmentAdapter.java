/*
 * Lists an order's goods grouped by shipment: each shipment in the order is one row, and an extra
 * row gathers the items not yet shipped. The constructor builds the shipment list and an
 * id-to-item map once, and getView looks up each shipment's item ids in that map to inflate one
 * goods view per known item. The row layout depends on the order state and on whether the shipment
 * has a state of its own. The list and map are built only at construction.
 */
package com.veldatia.secret.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldatia.secret.R;
import com.veldatia.secret.model.Order;
import com.veldatia.secret.model.OrderItems;
import com.veldatia.secret.model.Shipments;
import com.veldatia.secret.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderShipmentAdapter extends BaseAdapter {
    static final String TAG = OrderShipmentAdapter.class.getName();
    private Context context;
    private Order order;
    private List<Shipments> shipments = new ArrayList<Shipments>();
    private Map<Integer, OrderItems> orderItemsById = new HashMap<Integer, OrderItems>();

    public OrderShipmentAdapter(Context context, Order order) {
        this.context = context;
        this.order = order;

        buildShipments();
        buildItemMap();
    }

    /**
     * The order's own shipments are added first, so the unshipped group, when present, is always
     * the last row.
     */
    private void buildShipments() {
        if (order.shipments != null && order.shipments.size() > 0) {
            shipments.addAll(order.shipments);
        }

        if (order.unshipped_order_item_ids != null && order.unshipped_order_item_ids.length > 0) {
            // Built here with only goods_order_item_ids set, so that getView renders these items
            // as one more group.
            Shipments unshippedBody = new Shipments();
            unshippedBody.goods_order_item_ids = order.unshipped_order_item_ids;
            shipments.add(unshippedBody);
        }
    }

    private void buildItemMap() {
        if (order.order_items != null && order.order_items.size() > 0) {
            for (int i = 0; i < order.order_items.size(); i++) {
                OrderItems item = order.order_items.get(i);
                // Keyed by item id; if two items share an id, the later one wins.
                orderItemsById.put(item.id, item);
            }
        }
    }

    @Override
    public int getCount() {
        // Zero when the order has neither shipments nor unshipped items.
        return shipments.size();
    }

    @Override
    public Object getItem(int position) {
        return shipments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View orderView;
        LinearLayout itemsContainer;
        Shipments shipment = shipments.get(position);
        // In sent and part-sent orders, a shipment with a non-empty state gets the sent layout and
        // one with an empty state gets the initial layout; in any other order state every row uses
        // the initial layout with its shipment info hidden.
        if (TextUtils.equals(order.state, Order.SENT) || TextUtils.equals(order.state, Order.PART_SENT)) {
            if (!TextUtils.isEmpty(shipment.state)) {
                // A new view is inflated on every call and convertView is not reused, so each row
                // is rebuilt from scratch.
                orderView = LayoutInflater.from(context).inflate(R.layout.item_order_details_sent, null);
                itemsContainer = (LinearLayout) orderView.findViewById(R.id.order_detail_sent_items);
                itemsContainer.removeAllViews();
                // Ids missing from the map are skipped, so a shipment naming an item that is not
                // in order_items shows no view for it.
                for (int i = 0; i < shipment.goods_order_item_ids.length; i++) {
                    if (orderItemsById.containsKey(shipment.goods_order_item_ids[i])) {
                        View goodsView = createGoodView(orderItemsById.get(shipment.goods_order_item_ids[i]));
                        if (goodsView != null) {
                            itemsContainer.addView(goodsView);
                        }
                    }
                }
            } else {
                orderView = LayoutInflater.from(context).inflate(R.layout.item_order_details_initial, null);
                itemsContainer = (LinearLayout) orderView.findViewById(R.id.order_detail_items);
                itemsContainer.removeAllViews();
                for (int i = 0; i < shipment.goods_order_item_ids.length; i++) {
                    if (orderItemsById.containsKey(shipment.goods_order_item_ids[i])) {
                        View goodsView = createGoodView(orderItemsById.get(shipment.goods_order_item_ids[i]));
                        if (goodsView != null) {
                            itemsContainer.addView(goodsView);
                        }
                    }
                }
            }
        } else {
            orderView = LayoutInflater.from(context).inflate(R.layout.item_order_details_initial, null);
            itemsContainer = (LinearLayout) orderView.findViewById(R.id.order_detail_items);
            LinearLayout shipmentInfoLayout = (LinearLayout) orderView.findViewById(R.id.ll_shipment_info);
            itemsContainer.removeAllViews();
            for (int i = 0; i < shipment.goods_order_item_ids.length; i++) {
                if (orderItemsById.containsKey(shipment.goods_order_item_ids[i])) {
                    View goodsView = createGoodView(orderItemsById.get(shipment.goods_order_item_ids[i]));
                    if (goodsView != null) {
                        itemsContainer.addView(goodsView);
                    }
                }
            }
            // Hidden only in this branch; in sent states the initial layout keeps its shipment
            // info area as inflated.
            shipmentInfoLayout.setVisibility(View.GONE);
        }
        return orderView;
    }

    /**
     * Builds one goods row with the currency string before base_price and x before the quantity,
     * e.g. quantity 2 shows x2; item.goods is read without a null check.
     */
    private View createGoodView(OrderItems item) {
        View goodView = LayoutInflater.from(context).inflate(R.layout.item_order_details_good, null);
        TextView tvTitle = (TextView) goodView.findViewById(R.id.tv_title);
        TextView tvPrice = (TextView) goodView.findViewById(R.id.tv_price);
        TextView tvQuantity = (TextView) goodView.findViewById(R.id.tv_quantity);
        ImageView ivThumb = (ImageView) goodView.findViewById(R.id.iv_thumb_photo);

        tvTitle.setText(item.goods.title);
        tvPrice.setText(context.getString(R.string.unit_rmb) + item.base_price);
        tvQuantity.setText("x" + item.quantity);
        ImageLoader.loadThumb(item.goods.thumb_photo_url, ivThumb);
        return goodView;
    }
}
