// Stands in for the multi-image-selector fork's me.nereo.multi_image_selector.utils.MultiImageSelector (opens the system image picker).
package me.nereo.multi_image_selector.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class MultiImageSelector {
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;
    private static MultiImageLoader imageLoader;

    public static void init(MultiImageLoader loader) {
        imageLoader = loader;
    }

    /** The camera choice and the preselection have no place in the system picker. */
    public static void show(Activity activity, boolean showCamera, int mode, ArrayList<String> selected, int requestCode) {
        activity.startActivityForResult(pickIntent(mode), requestCode);
    }

    public static void show(Fragment fragment, boolean showCamera, int mode, ArrayList<String> selected, int requestCode) {
        fragment.startActivityForResult(pickIntent(mode), requestCode);
    }

    private static Intent pickIntent(int mode) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == MODE_MULTI);
    }
}
