/*
 * Loads images into views through a Glide request manager bound to the application context. Every
 * URL load goes through load, which sets the disk cache, and then adds at most one option: center
 * crop for banners and covers, a 20 percent thumbnail first, or no animation for avatars. Resource
 * ids skip that disk-cache setting. Several pairs of methods build exactly the same request.
 */
package com.veldatia.secret.util;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.veldatia.secret.App;

/**
 * Static Glide helpers. Loads run in the application scope, so they never depend on the lifecycle of
 * the screen that asks.
 */
public class ImageLoader {

    public static RequestManager getInstance() {
        return Glide.with(App.getContext());
    }

    public static RequestManager getRequestManager() {
        return getInstance();
    }

    private static DrawableRequestBuilder<String> load(String url) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the resized result, so a URL
        // shown at a new size can be resized from disk without fetching it again.
        return getInstance().load(url).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public static void display(String url, ImageView imageView) {
        load(url).into(imageView);
    }

    public static void displayImage(String url, ImageView imageView) {
        load(url).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView) {
        load(url).into(imageView);
    }

    public static void display(int resId, ImageView imageView) {
        getInstance().load(resId).into(imageView);
    }

    public static void loadResource(int resId, ImageView imageView) {
        getInstance().load(resId).into(imageView);
    }

    public static void loadBanner(String url, ImageView imageView) {
        load(url).centerCrop().into(imageView);
    }

    public static void loadCover(String url, ImageView imageView) {
        load(url).centerCrop().into(imageView);
    }

    public static void displayThumbnail(String url, ImageView imageView) {
        // Shows a copy at a fifth of the full size while the full image loads.
        load(url).thumbnail(0.2f).into(imageView);
    }

    public static void loadThumb(String url, ImageView imageView) {
        load(url).thumbnail(0.2f).into(imageView);
    }

    /**
     * Avatars skip the cross-fade, which a circular image view cannot draw.
     */
    public static void displayAvatar(String url, ImageView imageView) {
        load(url).dontAnimate().into(imageView);
    }

    public static void loadAvatar(String url, ImageView imageView) {
        load(url).dontAnimate().into(imageView);
    }

    public static void displayRes(int resId, ImageView imageView) {
        getInstance().load(resId).into(imageView);
    }
}
