package com.veldatia.secret.util;

import me.nereo.multi_image_selector.utils.MultiImageLoader;

/**
 * Listener that only reports success; failures fall through to Glide's normal handling.
 */
class GlideLoadListener implements com.bumptech.glide.request.e<String, com.bumptech.glide.load.resource.b.b> {

    final GlideImageLoader loader;
    final MultiImageLoader.LoadCallBack callback;

    GlideLoadListener(GlideImageLoader loader, MultiImageLoader.LoadCallBack callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public boolean a(Exception e, String model,
            com.bumptech.glide.request.b.m<com.bumptech.glide.load.resource.b.b> target,
            boolean isFirstResource) {
        // Returning false leaves the placeholder and error handling to Glide; the callback never
        // hears of failures.
        return false;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.b.b resource, String model,
            com.bumptech.glide.request.b.m<com.bumptech.glide.load.resource.b.b> target, boolean isFromMemoryCache,
            boolean isFirstResource) {
        // A null callback is allowed; success then only shows the image.
        if (callback != null) {
            callback.onSuccess();
        }
        // False lets Glide still set the resource on the target.
        return false;
    }
}
