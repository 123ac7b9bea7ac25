/*
 * Implements the image selector's loader interface with Glide. Each of the three loadImage
 * variants decodes the URL, shows a placeholder and loads into the view. The sized variant first
 * forces the view's size and crop, and the callback variant reports success through
 * GlideLoadListener. All requests go through the request manager of the application context, which
 * pause and resume stop and restart as a whole.
 */
package com.veldatia.secret.util;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.veldatia.secret.App;

import me.nereo.multi_image_selector.utils.MultiImageLoader;

final class GlideImageLoader implements MultiImageLoader {

    @Override
    public void loadImage(String url, final ImageView imageView, int width, int height,
                          int defaultId) {
        // A null view or an empty URL makes the call a no-op, so not even the placeholder is
        // shown.
        if (imageView != null && !TextUtils.isEmpty(url)) {
            // The given width and height replace the view's layout size before the load starts.
            imageView.getLayoutParams().height = height;
            imageView.getLayoutParams().width = width;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Loads are tied to the application context from App.getContext(), not the activity, so they
            // are not cancelled by the screen's lifecycle.
            com.bumptech.glide.Glide.with(App.getContext())
                    .load(Uri.decode(url))
                    .placeholder(defaultId)
                    .into(imageView);
        }
    }

    @Override
    public void pause(Object object){
        com.bumptech.glide.Glide.with(App.getContext())
                .pauseRequests();
    }

    @Override
    public void resume(Object object){
        com.bumptech.glide.Glide.with(App.getContext()).resumeRequests();
    }

    @Override
    public void loadImage(String url, final ImageView imageView, int defaultId) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            // This variant leaves the view's size and scale type as they are.
            com.bumptech.glide.Glide.with(App.getContext())
                    .load(Uri.decode(url))
                    .placeholder(defaultId)
                    .into(imageView);
        }
    }

    @Override
    public void loadImage(String url, ImageView imageView, int defaultId,
                          final LoadCallBack callBack) {
        if (imageView != null && !TextUtils.isEmpty(url)) {
            // Same as the three-argument load plus GlideLoadListener, which calls the callback
            // once the image is ready.
            com.bumptech.glide.Glide.with(App.getContext())
                    .load(Uri.decode(url))
                    .placeholder(defaultId)
                    .listener(new GlideLoadListener(this, callBack))
                    .into(imageView);
        }
    }

}
