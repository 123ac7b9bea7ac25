/*
 * Glide target that sets a loaded recommend picture on holder.iv_index as soon as it is ready,
 * ignoring the animation argument.
 */
package com.veldatia.secret.adapter;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Puts a loaded recommend picture on the holder's image.
 */
class RecommendImageTarget extends SimpleTarget<GlideDrawable> {
    final RecommendAdapterImpl adapter;
    final RecommendAdapterImpl.MyOwnHolder holder;

    /**
     * The no-argument SimpleTarget constructor makes Glide deliver the picture at its original
     * size; whichever row the holder shows at that time receives it.
     */
    RecommendImageTarget(RecommendAdapterImpl adapter, RecommendAdapterImpl.MyOwnHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        holder.iv_index.setImageDrawable(resource);
    }
}
