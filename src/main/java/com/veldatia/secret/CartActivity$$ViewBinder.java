package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the cart list, the empty view and the two bottom bars; checkout and delete go to onClick.
 */
public class CartActivity$$ViewBinder<T extends CartActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout. The quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.lv_cart, "field 'lv_cart'");
        target.lv_cart = finder.castView(view, R.id.lv_cart, "field 'lv_cart'");
        target.vs_cart_none = finder.findRequiredView(source, R.id.vs_cart_none, "field 'vs_cart_none'");
        target.ll_bottom_bar = finder.findRequiredView(source, R.id.ll_bottom_bar, "field 'll_bottom_bar'");
        target.ll_delete = finder.findRequiredView(source, R.id.ll_delete, "field 'll_delete'");
        view = finder.findRequiredView(source, R.id.tv_price_all_value, "field 'tv_price_all_value'");
        target.tv_price_all_value = finder.castView(view, R.id.tv_price_all_value, "field 'tv_price_all_value'");
        view = finder.findRequiredView(source, R.id.btn_checkout, "field 'btn_checkout' and method 'onClick'");
        target.btn_checkout = finder.castView(view, R.id.btn_checkout, "field 'btn_checkout'");
        // Checkout and delete each get their own debounced listener. Both end in
        // CartActivity.onClick, which tells them apart by view id.
        view.setOnClickListener(new CartCheckoutClickListener(this, target));
        // btn_delete is bound only for its click, so no field holds it and unbind does not touch
        // it.
        view = finder.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
        view.setOnClickListener(new CartDeleteClickListener(this, target));
    }

    @Override public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.lv_cart = null;
        target.vs_cart_none = null;
        target.ll_bottom_bar = null;
        target.ll_delete = null;
        target.tv_price_all_value = null;
        target.btn_checkout = null;
    }
}
