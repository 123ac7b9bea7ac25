// Stands in for the multi-image-selector fork's me.nereo.multi_image_selector.utils.MultiImageLoader (image loading hook).
package me.nereo.multi_image_selector.utils;

import android.widget.ImageView;

public interface MultiImageLoader {

    interface LoadCallBack {
        void onSuccess();
    }

    void loadImage(String url, ImageView imageView, int width, int height, int defaultId);

    void loadImage(String url, ImageView imageView, int defaultId);

    void loadImage(String url, ImageView imageView, int defaultId, LoadCallBack callBack);

    void pause(Object object);

    void resume(Object object);
}
