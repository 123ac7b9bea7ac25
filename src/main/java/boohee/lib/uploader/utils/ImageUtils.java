package boohee.lib.uploader.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Scales the image to fit maxWidth x maxHeight, then lowers the JPEG quality until the data
     * is within sizeLimit bytes (or the quality reaches 10). Null when the image can't be read.
     */
    public static byte[] compressToBytes(String path, int sizeLimit, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This pass reads only outWidth and outHeight and decodes no pixels.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // The sample size doubles only while the halved size still reaches a limit, so the decoded
        // image is not smaller than needed. maxWidth and maxHeight must be positive. Example:
        // 4000x3000 with limits 1000x1000 gives a sample of 4 and a decode of 1000x750.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                || options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        // Power-of-two sampling can still leave the image too large. The scale is capped at 1, so
        // the image is never enlarged. Example: 1900x1000 with limits 1000x1000 becomes 1000x526.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality steps 90, 80 and so on down to 10, which is at most nine encodes. At 10 the data
        // may still be over sizeLimit.
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > sizeLimit && quality > 10) {
            quality -= 10;
            // The buffer is emptied so that each attempt replaces the previous bytes instead of
            // adding to them.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Returns null when the image can't be decoded or the cache file can't be written.
     */
    public static File compressToFile(Context context, String path, int sizeLimit, int maxWidth, int maxHeight) {
        byte[] data = compressToBytes(path, sizeLimit, maxWidth, maxHeight);
        if (data == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
