package boohee.lib.uploader.utils;

import android.graphics.BitmapFactory;

import boohee.lib.uploader.model.LocalPhoto;

import java.io.File;

public class PhotoUtils {

    /**
     * Reads the size and dimensions of a local image; null when the file is missing.
     */
    public static LocalPhoto fromPath(String path) {
        File file = new File(path);
        // Only existence is checked. For a file that can't be decoded, BitmapFactory leaves the
        // width and height at -1.
        if (!file.exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        LocalPhoto photo = new LocalPhoto();
        photo.path = path;
        // The size is the file length in bytes, not a size in pixels.
        photo.size = file.length();
        photo.width = options.outWidth;
        photo.height = options.outHeight;
        return photo;
    }
}
