/*
 * Glide request listener that turns a finished load into a success call on the selector's
 * callback; failures are not reported to it.
 */
package com.veldatia.secret.util;

import me.nereo.multi_image_selector.utils.MultiImageLoader;

class GlideLoadListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final GlideImageLoader loader;
    final MultiImageLoader.LoadCallBack callback;

    GlideLoadListener(GlideImageLoader loader, MultiImageLoader.LoadCallBack callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public boolean onException(Exception e, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target,
            boolean isFirstResource) {
        // Returning false lets Glide go on with its own failure handling; the callback hears
        // nothing.
        return false;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model,
            com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        // A null callback is allowed and is simply skipped.
        if (callback != null) {
            callback.onSuccess();
        }
        // Returning false keeps Glide's default step of setting the drawable on the target view.
        return false;
    }
}
