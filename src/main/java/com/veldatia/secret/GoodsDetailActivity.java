/*
 * Loads one goods by the id in the intent, fills the header views from it, and loads its detail
 * page into the WebView. buyGoodsId and buyQuantity start as the goods id and 1, and confirmSpec
 * replaces them with the chosen spec. Add-to-cart and buy-now send those two values, but only
 * after canBuy passes. Each resume re-fetches the cart for the badge. The "+" animation ends
 * either by handing over to the badge updater or, when no badge exists, by hiding the marker and
 * fetching the cart again.
 */
package com.veldatia.secret;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.Goods;
import com.veldatia.secret.util.ClickUtils;
import com.veldatia.secret.util.FeedbackUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.util.PhoneUtils;
import com.veldatia.secret.util.ToastUtils;
import com.veldatia.secret.widget.GoodsFormatView;
import com.veldatia.secret.widget.NewBadgeView;

/**
 * A goods: picture, price, spec and quantity, its detail page, add to cart (the cart badge counts
 * the quantities) and buy now.
 */
public class GoodsDetailActivity extends ToolbarActivity {
    /**
     * Carries the int goods id into launch and onCreate.
     */
    public static final String EXTRA_GOODS_ID = "extra_goods_id";
    ImageView iv_goods;
    TextView tv_goods_title;
    TextView tv_goods_price;
    GoodsFormatView formatView;
    WebView webView;
    View tv_cart_plus;
    NewBadgeView badgeView;
    Goods goods;
    /** The cart's total quantity, shown on the badge. */
    int quantity;
    /**
     * The id from the intent, or -1 when the extra is absent.
     */
    int goodsId;
    /**
     * This is the id that is actually bought. It stays equal to the loaded goods' id until a spec
     * is confirmed.
     */
    int buyGoodsId;
    /**
     * Defaults to 1 so that goods without specs can be bought without choosing a quantity.
     */
    int buyQuantity = 1;

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, which a non-activity context needs in order to start an
     * activity.
     */
    public static void launch(Context context, int goodsId, boolean newTask) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_ID, goodsId);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_goods_detail));
        ButterKnife.bind(this);
        // A missing extra gives -1, and that value is still sent to getGoods.
        goodsId = getIntent().getIntExtra(EXTRA_GOODS_ID, -1);
        // Starting equal to the requested id lets canBuy detect that no spec has been picked yet.
        buyGoodsId = goodsId;
        formatView.setStateChangeListener(new GoodsDetailSpecChangeListener(this));
        showLoading();
        SecretApi.getGoods(goodsId, this, new GoodsDetailLoadCallback(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the cart screen refreshes the badge.
        SecretApi.getCarts(this, new GoodsDetailCartBadgeCallback(this, this));
    }

    void loadDetailPage() {
        // Does nothing until goods has been set.
        if (goods == null) {
            return;
        }
        tv_goods_title.setText(goods.title);
        // The price text is the currency string directly followed by the formatted base_price.
        tv_goods_price.setText(getString(R.string.unit_rmb) + PhoneUtils.formatPrice(goods.base_price));
        // Uses big_photo_url when it is non-empty and falls back to thumb_photo_url otherwise.
        ImageLoader.loadBanner(TextUtils.isEmpty(goods.big_photo_url) ? goods.thumb_photo_url : goods.big_photo_url, iv_goods);
        formatView.setFormats(goods.id, goods.formats);
        if (!TextUtils.isEmpty(goods.detail_url)) {
            // An empty detail_url leaves the WebView without a page.
            webView.loadUrl(goods.detail_url);
        }
    }

    /**
     * fromUser is not read. The goods id and quantity are simply stored for the next add-to-cart
     * or buy-now.
     */
    void confirmSpec(boolean fromUser, int goodsId, int quantity) {
        buyGoodsId = goodsId;
        buyQuantity = quantity;
    }

    public void onClick(View view) {
        // Whenever ClickUtils.isFastClick() returns true, the click is dropped for all four
        // targets.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_add_cart:
                if (!canBuy()) {
                    return;
                }
                // Example: goods 10 has formats, and the user confirms spec goods 12 with quantity
                // 2. canBuy passes because 12 differs from 10, so addToCart(12, 2) is sent.
                SecretApi.addToCart(buyGoodsId, buyQuantity, this, new GoodsDetailAddToCartCallback(this, this));
                break;
            case R.id.btn_buy:
                if (!canBuy()) {
                    return;
                }
                // Buy-now passes the same id and quantity to the order screen without adding
                // anything to the cart.
                OrderEditActivity.startWithGoods(this, buyGoodsId, buyQuantity);
                break;
            case R.id.fl_cart:
                CartActivity.start(this);
                break;
            case R.id.ll_feedback:
                FeedbackUtils.open(this);
                break;
        }
    }

    private boolean canBuy() {
        // Blocks buying when goods has not loaded or is marked as not for sale; the toast text
        // says the item cannot be bought for now.
        if (goods == null || !goods.can_sale) {
            ToastUtils.showShortToast("该商品暂不能购买");
            return false;
        } else if (goods.formats != null && !goods.formats.isEmpty() && buyGoodsId == goods.id) {
            ToastUtils.showShortToast("请选择规格");
            return false;
        }
        return true;
    }

    /** The "+" rises over the cart; the badge then shows the new total. */
    void playCartAnimation() {
        // Resetting the position and opacity lets each add restart the animation from the base.
        tv_cart_plus.setTranslationY(0);
        tv_cart_plus.setAlpha(1);
        final GoodsDetailCartPlusShower shower = new GoodsDetailCartPlusShower(this);
        final GoodsDetailCartBadgeUpdater updater = new GoodsDetailCartBadgeUpdater(this);
        // The marker rises by its own height while fading to fully transparent over 500 ms.
        tv_cart_plus.animate().translationY(-tv_cart_plus.getHeight()).alpha(0).setDuration(500)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        shower.onStart();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // With a badge present, the badge updater finishes the job. Without one,
                        // the marker is hidden and the cart is fetched, so the badge callback can
                        // show the total.
                        if (badgeView != null) {
                            updater.onStop();
                        } else {
                            tv_cart_plus.setVisibility(View.GONE);
                            SecretApi.getCarts(context, new GoodsDetailCartBadgeCallback(GoodsDetailActivity.this, context));
                        }
                    }
                }).start();
    }
}
