/*
 * Binds cart items to list rows through BaseListAdapter, setting the thumbnail, title, price and
 * quantity and choosing which controls show. Each row's minus and plus buttons get a
 * QuantityClickListener. That listener changes the item's quantity and reports the new value to
 * the OnQuantityChangeListener. It never rewrites the quantity text, so the row changes only when
 * the list is bound again. Edit mode is read from CartActivity's static flag on every bind.
 */
package com.veldatia.secret.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.veldatia.secret.CartActivity;
import com.veldatia.secret.R;
import com.veldatia.secret.model.CartGoods;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.PhoneUtils;

import java.util.List;

public class CartGoodsAdapter extends BaseListAdapter {

    private Context context;
    public List<CartGoods> goods;
    /**
     * This listener is optional, but without it the minus and plus buttons leave the quantity
     * unchanged.
     */
    public OnQuantityChangeListener quantityListener;

    public CartGoodsAdapter(Context context, List<CartGoods> cartGoods) {
        super(context, cartGoods);
        this.context = context;
        this.goods = cartGoods;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        // The flag is read on each bind, so a change of mode shows only after the list is redrawn.
        Boolean editMode = CartActivity.isEditMode;
        CartGoods cart = goods.get(position);
        LinearLayout ll_title = (LinearLayout) holder.findView(R.id.ll_title);
        LinearLayout ll_edit = (LinearLayout) holder.findView(R.id.ll_edit);
        TextView state = (TextView) holder.findView(R.id.tv_goods_state);
        ToggleButton toggle = (ToggleButton) holder.findView(R.id.tb_cart);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_goods);
        TextView goodsTitle = (TextView) holder.findView(R.id.tv_goods_title);
        TextView price = (TextView) holder.findView(R.id.tv_price_value);
        Button decreaseButton = (Button) holder.findView(R.id.btn_decrease);
        Button increaseButton = (Button) holder.findView(R.id.btn_increase);
        TextView count = (TextView) holder.findView(R.id.tv_goods_num);
        toggle.setChecked(cart.isChecked);
        ImageLoader.displayThumbnail(cart.thumb_photo_url, imageView);
        goodsTitle.setText(cart.title);
        price.setText(context.getString(R.string.unit_rmb) + PhoneUtils.formatPrice(cart.base_price));
        count.setText(String.valueOf(cart.quantity));
        // Both buttons use the same listener class, and onClick tells them apart by view id. Each
        // listener holds this row's count view and this cart item.
        decreaseButton.setOnClickListener(new QuantityClickListener(count, decreaseButton, cart));
        increaseButton.setOnClickListener(new QuantityClickListener(count, increaseButton, cart));
        // The minus button is enabled only above quantity 1. For example, quantity 2 enables it
        // and quantity 1 disables it. The selector background is set only in the enabled case.
        if (cart.quantity > 1) {
            decreaseButton.setEnabled(true);
            decreaseButton.setBackgroundResource(R.drawable.uchoice_minus_btn_selector);
        } else {
            decreaseButton.setEnabled(false);
        }
        // There are three cases. An item with a non-empty type shows neither the toggle nor the
        // buttons. Otherwise, edit mode shows only the toggle. Otherwise, only the quantity
        // buttons show.
        if (!TextUtils.isEmpty(cart.type)) {
            toggle.setVisibility(View.GONE);
            decreaseButton.setVisibility(View.GONE);
            increaseButton.setVisibility(View.GONE);
        } else if (editMode) {
            toggle.setVisibility(View.VISIBLE);
            decreaseButton.setVisibility(View.GONE);
            increaseButton.setVisibility(View.GONE);
        } else {
            toggle.setVisibility(View.GONE);
            decreaseButton.setVisibility(View.VISIBLE);
            increaseButton.setVisibility(View.VISIBLE);
        }

        // Each branch sets every view it touches, both visibility and alpha, so a reused row does
        // not carry over another item's state.
        if (cart.can_sale) {
            price.setVisibility(View.VISIBLE);
            state.setVisibility(View.GONE);
            ll_edit.setVisibility(View.VISIBLE);
            ll_title.setAlpha(1);
        } else {
            // Set even when empty, so a reused row does not keep another item's message.
            state.setText(cart.msg);
            price.setVisibility(View.GONE);
            state.setVisibility(View.VISIBLE);
            ll_edit.setVisibility(View.GONE);
            //不可售时半透明显示
            ll_title.setAlpha(0.5f);
        }
        return convertView;
    }

    public void setQuantityListener(OnQuantityChangeListener quantityListener) {
        this.quantityListener = quantityListener;
    }


    private class QuantityClickListener implements View.OnClickListener {
        TextView quantityView;
        Button button;
        CartGoods goods;

        public QuantityClickListener(TextView quantityView, Button button, CartGoods goods) {
            this.quantityView = quantityView;
            this.button = button;
            this.goods = goods;
        }

        @Override
        public void onClick(View v) {
            // Taps that ClickUtils treats as too fast are dropped before any quantity change.
            if (ClickUtils.isFastClick()) {
                return;
            }
            switch (v.getId()) {
                case R.id.btn_decrease:
                    // The check reads the displayed count rather than goods.quantity. This
                    // listener never rewrites that text, so it keeps the value from the last bind
                    // until the row is bound again.
                    if (Integer.parseInt(String.valueOf(quantityView.getText())) > 1) {
                        if (quantityListener != null) {
                            // goods.quantity is decremented only when a listener is set.
                            quantityListener.onQuantityChanged(goods.goods_id, --goods.quantity);
                        }
                        if (Integer.parseInt(String.valueOf(quantityView.getText())) == 1) {
                            button.setEnabled(false);
                            button.setClickable(false);
                        }
                    }
                    break;
                case R.id.btn_increase:
                    if (quantityListener != null) {
                        // No upper limit is checked here; each accepted tap adds one, so quantity
                        // 3 becomes 4.
                        quantityListener.onQuantityChanged(goods.goods_id, ++goods.quantity);
                    }
                    button.setEnabled(true);
                    button.setClickable(true);
                    break;
            }
        }
    }

    public interface OnQuantityChangeListener {
        /**
         * Called when the quantity of a cart item changes.
         * @param goodsId the goods id
         * @param quantity the new quantity
         */
        void onQuantityChanged(int goodsId, int quantity);
    }
}
