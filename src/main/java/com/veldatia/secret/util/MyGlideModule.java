/*
 * Sets Glide to decode as ARGB_8888 and, when an external cache directory exists, to keep its disk
 * cache there; otherwise Glide's default disk cache is left in place.
 */
package com.veldatia.secret.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

public class MyGlideModule implements GlideModule {

    /**
     * 240 MiB: 1024 * 1024 * 240 = 251,658,240 bytes, within int range.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 240;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (FileUtils.getExternalCacheDir(context) != null) {
            builder.setDiskCache(new DiskLruCacheFactory(FileUtils.getExternalCacheDir(context).getPath(), DISK_CACHE_SIZE));
        }
        if (builder != null) {
            builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
