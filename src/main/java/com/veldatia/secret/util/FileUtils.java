/*
 * Static file helpers for the app. At class load they fix the database and files directory paths
 * from the application context. The methods copy a bundled asset into the database directory,
 * write and read whole text files, and save a bitmap as a JPEG on external storage that the media
 * scanner is then asked to index. They also measure and clear cache folders and format byte counts
 * as megabytes. The external-storage helpers first require mounted storage and the write
 * permission, and return null when either is missing.
 */
package com.veldatia.secret.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.veldatia.secret.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import org.apache.http.util.EncodingUtils;

/**
 * 文件工具类
 *
 */
public class FileUtils {

    /**
     * Permission checked by hasWritePermission, which gates gallery saving and both external cache
     * directory helpers.
     */
    private static final String writePermission = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final String dbName = "tmdb.sqlite";

    public static final String regionsFile = "regions.json";

    /**
     * Computed when the class is first loaded, so App.getContext() must already return a context
     * by then; the trailing slash lets a file name be appended directly.
     */
    public static final String databaseDir = App.getContext().getDatabasePath(dbName).getParent() + "/";

    public static final String filesDir = App.getContext().getFilesDir().getPath() + "/";

    public static final String dbPath = databaseDir + dbName;

    /**
     * Two-decimal pattern shared by the size formatters, e.g. 1572864 bytes / 1048576 = 1.5,
     * formatted as "1.50".
     */
    private static final DecimalFormat sizeFormat;

    static {
        sizeFormat = new DecimalFormat("0.00");
    }

    public static boolean hasWritePermission(Context context) {
        // True when either this process or the process calling in over IPC holds the permission.
        return context.checkCallingOrSelfPermission(writePermission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * copy asset file to database directory
     */
    public static void copyAssetToDatabase(Context context, String fileName) {
        // Streams the named asset into databaseDir under the same name, replacing any existing
        // file. An IOException is printed and swallowed, so the caller is not told when the copy
        // fails or stops partway.
        FileOutputStream fos = null;
        InputStream is = null;
        String path = databaseDir + fileName;
        try {
            File folder = new File(databaseDir);
            // mkdir creates only the last path level, so the parent of databaseDir must already
            // exist.
            if (!folder.exists()) {
                folder.mkdir();
            }
            AssetManager am = context.getAssets();
            is = am.open(fileName);
            fos = new FileOutputStream(path);
            // A 1 MiB buffer; the loop stops once read returns -1 at end of stream.
            byte[] buf = new byte[1024 * 1024];
            int c;
            while ((c = is.read(buf)) > 0) {
                fos.write(buf, 0, c);
            }
            // Logged at error level even though this is the success path.
            Log.e("SECRET", "copy:" + fileName);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void writeStringToFile(String content, String path, String fileName) {
        // Creates any missing parent directories and the file, then overwrites it with the content
        // encoded in the platform default charset. Any exception is printed and swallowed.
        FileOutputStream fos = null;
        try {
            File file = new File(path, fileName);
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            fos.write(content.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String readFileToString(String path, String fileName) {
        // Returns "" both when the file is absent and on any exception, so callers cannot tell an
        // empty file from a failure.
        String result = "";
        try {
            File file = new File(path, fileName);
            if (file.exists()) {
                FileInputStream fin = new FileInputStream(file);
                // The buffer is sized from available() and filled by one read call.
                int length = fin.available();
                byte[] buffer = new byte[length];
                fin.read(buffer);
                fin.close();
                // The Apache HTTP EncodingUtils helper decodes the bytes as UTF-8.
                result = EncodingUtils.getString(buffer, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * save Bitmap to SDCard
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap, String name) {
        // Returns the absolute path of the saved JPEG, or null when storage is not mounted, the
        // write permission is missing or saving fails.
        String imagePath = null;
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            if (hasWritePermission(context)) {
                mExternalStorageAvailable = true;
            } else {
                mExternalStorageAvailable = false;
            }
        } else {
            // Something else is wrong.
            mExternalStorageAvailable = false;
        }
        if (mExternalStorageAvailable) {
            File file = saveBitmapAsJpeg(context, bitmap, name);
            if (file != null && file.exists()) {
                imagePath = file.getAbsolutePath();
                context.sendBroadcast(new Intent(Intent
                        .ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                        imagePath)));
            }
        }
        return imagePath;
    }

    /**
     * save a bitmap as jpeg
     */
    public static File saveBitmapAsJpeg(Context context, Bitmap bitmap, String name) {
        File file;
        // Writes into a "secret" folder at the external storage root; mkdir creates only that one
        // level.
        File dcimDir = new File(Environment.getExternalStorageDirectory(), "secret");
        if (dcimDir != null && !dcimDir.exists()) {
            dcimDir.mkdir();
        }
        file = new File(dcimDir, name + ".jpg");
        FileOutputStream fos = null;
        try {
            // Compresses at JPEG quality 100 into name + ".jpg", overwriting any file with that
            // name, then also registers the image with MediaStore by path.
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                    fos);
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), name, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from compress or insertImage, or from flush or close, makes the method
            // return null instead of the file.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }
        return file;
    }

    /**
     * format size to "size_num,/,size_all,M"
     */
    public static String formatSizeRatio(long num, long all) {
        // Divides by 1048576, the number of bytes in a MiB, as float, e.g. num 5242880 and all
        // 10485760 give "5.00M/10.00M".
        return sizeFormat.format(num / 1048576f) + "M/" + sizeFormat
                .format(all / 1048576f) + "M";
    }

    public static long getFolderSize(File folder) {
        // Recursive: a directory yields the sum over its children, a file yields its length, and a
        // missing path yields 0.
        long size = 0;
        if (folder.exists()) {
            if (folder.isDirectory()) {
                for (File file : folder.listFiles()) {
                    size += getFolderSize(file);
                }
            } else {
                size = folder.length();
            }
        }
        return size;
    }

    public static String getExternalCacheSize() {
        File file = getExternalCacheDir(App.getContext());
        long size = 0;
        if (file != null) {
            size = getFolderSize(file);
        }
        // Reports "0.00M" when the external cache directory is unavailable.
        return sizeFormat.format(size / 1048576f) + "M";
    }

    public static File getPicassoCacheDir() {
        // Only builds the path under the internal cache dir; nothing is created here.
        return new File(App.getContext().getCacheDir(), "picasso-cache");
    }

    /**
     * Returns <external root>/Android/data/<package>/cache, or null when storage is not mounted or
     * the write permission is missing.
     */
    public static File getExternalCacheDir(Context context) {
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (hasWritePermission(context)) {
                mExternalStorageAvailable = true;
            } else {
                mExternalStorageAvailable = false;
            }
        } else {
            mExternalStorageAvailable = false;
        }
        File cacheDir = null;
        if (mExternalStorageAvailable) {
            cacheDir = createExternalCacheDir(context, "cache");
        }
        return cacheDir;
    }

    public static void clearGlideCache() {
        com.bumptech.glide.Glide.get(App.getContext()).clearDiskCache();
    }

    private static File createExternalCacheDir(Context context, String folder) {
        // Builds <external root>/Android/data/<package>/<folder> by hand rather than asking the
        // context for it.
        File dataDir = new File(Environment.getExternalStorageDirectory(), "Android");
        dataDir = new File(dataDir, "data");
        File cacheDir = new File(dataDir, context.getPackageName());
        cacheDir = new File(cacheDir, folder);
        if (!cacheDir.exists()) {
            // When the directory cannot be created the method returns null; an existing directory
            // is returned as is.
            if (!cacheDir.mkdirs()) {
                DebugLog.logWarning("Unable to create external cache directory");
                cacheDir = null;
            } else {
                if (cacheDir == null && context.getCacheDir() != null) {
                    cacheDir = context.getCacheDir();
                }

                try {
                    // An empty .nomedia file tells the media scanner to skip this folder. It is
                    // written only when the directory is first created.
                    new File(cacheDir, ".nomedia").createNewFile();
                } catch (IOException e) {
                    DebugLog.logError("Can't create \".nomedia\" file in application external cache directory");
                }
            }
        }
        return cacheDir;
    }

    /**
     * Same mounted and permission checks as getExternalCacheDir, but for the "video" subfolder.
     */
    public static File getExternalVideoCacheDir(Context context) {
        boolean mExternalStorageAvailable;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (hasWritePermission(context)) {
                mExternalStorageAvailable = true;
            } else {
                mExternalStorageAvailable = false;
            }
        } else {
            mExternalStorageAvailable = false;
        }
        File cacheDir = null;
        if (mExternalStorageAvailable) {
            cacheDir = createExternalCacheDir(context, "video");
        }
        return cacheDir;
    }

    /**
     * Depth-first: children are deleted before their directory, since a directory that still has
     * entries cannot be deleted. Null or missing paths do nothing, and failed deletes are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] main = file.listFiles();
                for (File tmp : main) {
                    deleteRecursively(tmp);
                }
            }
            file.delete();
        }
    }

}
