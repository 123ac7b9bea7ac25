/*
 * Glide target that takes a loaded coupon image and places it directly on holder.iv_coupon,
 * ignoring the animation argument.
 */
package com.veldatia.secret.adapter;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts the loaded coupon background into the row's image.
 */
class CouponInitialImageTarget extends SimpleTarget<GlideDrawable> {
    final CouponListAdapterImpl adapter;
    final CouponListAdapterImpl.MyOwnHolder holder;

    /**
     * With SimpleTarget's no-argument constructor, Glide delivers the image at its original size,
     * not scaled to the image view.
     */
    CouponInitialImageTarget(CouponListAdapterImpl adapter, CouponListAdapterImpl.MyOwnHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        holder.iv_coupon.setImageDrawable(resource);
    }
}
