/*
 * Wires GoodsDetailActivity's views: the picture, title, price, format selector, detail WebView
 * and the floating "+" marker. It also attaches separate click listeners to add-to-cart, buy-now,
 * the cart and the feedback row. unbind clears only the six stored fields.
 */
package com.veldatia.secret;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the goods views; add to cart, buy now, the cart and the service row go to onClick.
 */
public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Any id missing from the layout makes findRequiredView throw, with the quoted field or method
     * named in the message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'");
        target.iv_goods = finder.castView(view, R.id.iv_goods, "field 'iv_goods'");
        view = finder.findRequiredView(source, R.id.tv_goods_title, "field 'tv_goods_title'");
        target.tv_goods_title = finder.castView(view, R.id.tv_goods_title, "field 'tv_goods_title'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'");
        target.tv_goods_price = finder.castView(view, R.id.tv_goods_price, "field 'tv_goods_price'");
        view = finder.findRequiredView(source, R.id.format_view, "field 'formatView'");
        target.formatView = finder.castView(view, R.id.format_view, "field 'formatView'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
        target.webView = finder.castView(view, R.id.webview, "field 'webView'");
        // tv_cart_plus is declared as a plain View, so it is assigned without castView.
        view = finder.findRequiredView(source, R.id.tv_cart_plus, "field 'tv_cart_plus'");
        target.tv_cart_plus = view;
        // These four views are click targets only and get no field.
        view = finder.findRequiredView(source, R.id.btn_add_cart, "method 'onClick'");
        view.setOnClickListener(new GoodsDetailAddCartClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
        view.setOnClickListener(new GoodsDetailBuyClickListener(this, target));
        view = finder.findRequiredView(source, R.id.fl_cart, "method 'onClick'");
        view.setOnClickListener(new GoodsDetailCartClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        view.setOnClickListener(new GoodsDetailFeedbackClickListener(this, target));
    }

    /**
     * badgeView is not touched by bind or unbind. The listeners stay attached to their views after
     * this runs.
     */
    @Override public void unbind(T target) {
        target.iv_goods = null;
        target.tv_goods_title = null;
        target.tv_goods_price = null;
        target.formatView = null;
        target.webView = null;
        target.tv_cart_plus = null;
    }
}
