package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the order views; pay and cancel go to OnClick.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
        target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'");
        target.tv_order_state = finder.castView(view, R.id.tv_order_state, "field 'tv_order_state'");
        view = finder.findRequiredView(source, R.id.tv_price_all, "field 'tv_price_all'");
        target.tv_price_all = finder.castView(view, R.id.tv_price_all, "field 'tv_price_all'");
        view = finder.findRequiredView(source, R.id.lv_shipments, "field 'lv_shipments'");
        target.lv_shipments = finder.castView(view, R.id.lv_shipments, "field 'lv_shipments'");
        view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'OnClick'");
        target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
        view.setOnClickListener(new OrderDetailPayClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order' and method 'OnClick'");
        target.btn_cancel_order = finder.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'");
        view.setOnClickListener(new OrderDetailCancelOrderClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.tv_order_num = null;
        target.tv_order_state = null;
        target.tv_price_all = null;
        target.lv_shipments = null;
        target.btn_pay = null;
        target.btn_cancel_order = null;
    }
}
