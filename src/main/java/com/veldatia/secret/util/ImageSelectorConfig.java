/*
 * Installs a new GlideImageLoader as the loader that MultiImageSelector uses to draw its images.
 */
package com.veldatia.secret.util;

import me.nereo.multi_image_selector.utils.MultiImageSelector;

public class ImageSelectorConfig {
    public static void init() {
        MultiImageSelector.init(new GlideImageLoader());
    }
}
