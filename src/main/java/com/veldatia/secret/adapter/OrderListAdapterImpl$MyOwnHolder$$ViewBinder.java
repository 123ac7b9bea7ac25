/*
 * Looks up the seven views of an order row and stores them in an OrderListAdapterImpl.MyOwnHolder.
 * These are the row container, the order number, state and total price texts, the pay and cancel
 * buttons, and the goods container. bind finds each id under the source with findRequiredView,
 * which throws when the id is absent, and casts each view to its field's type. unbind sets all
 * seven fields to null, so the holder stops referencing the views.
 */
package com.veldatia.secret.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.veldatia.secret.R;

public class OrderListAdapterImpl$MyOwnHolder$$ViewBinder<T extends OrderListAdapterImpl.MyOwnHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and the first missing id stops binding with an exception before
   * the later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_order_list, "field 'll_order_list'");
    target.ll_order_list = finder.castView(view, R.id.ll_order_list, "field 'll_order_list'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tv_order_state'");
    target.tv_order_state = finder.castView(view, R.id.tv_order_state, "field 'tv_order_state'");
    view = finder.findRequiredView(source, R.id.tv_price_all, "field 'tv_price_all'");
    target.tv_price_all = finder.castView(view, R.id.tv_price_all, "field 'tv_price_all'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btn_pay'");
    target.btn_pay = finder.castView(view, R.id.btn_pay, "field 'btn_pay'");
    view = finder.findRequiredView(source, R.id.btn_cancel_order, "field 'btn_cancel_order'");
    target.btn_cancel_order = finder.castView(view, R.id.btn_cancel_order, "field 'btn_cancel_order'");
    view = finder.findRequiredView(source, R.id.ll_goods_list, "field 'll_goods_list'");
    target.ll_goods_list = finder.castView(view, R.id.ll_goods_list, "field 'll_goods_list'");
  }

  @Override public void unbind(T target) {
    target.ll_order_list = null;
    target.tv_order_num = null;
    target.tv_order_state = null;
    target.tv_price_all = null;
    target.btn_pay = null;
    target.btn_cancel_order = null;
    target.ll_goods_list = null;
  }
}
