/*
 * Static entry points that check their arguments and hand them to the shared UploadWorker. When
 * the path or list is empty or the callback is null, the call is dropped and no callback ever
 * fires. The Default variants read UploadConfig.folder at each call, so setFolder affects every
 * later upload made through them.
 */
package boohee.lib.uploader;

import android.text.TextUtils;

import boohee.lib.uploader.model.LocalPhoto;
import boohee.lib.uploader.worker.UploadWorker;

import java.util.List;

public class Uploader {
    /**
     * Taken once when the class loads; UploadWorker hands out a single instance, so every method
     * here drives the same batch state.
     */
    private static UploadWorker worker = UploadWorker.getInstance();

    public static void uploadFile(String upFolder, String filePath, UploadCallback callback) {
        if (!TextUtils.isEmpty(filePath) && callback != null) {
            worker.uploadPaths(callback, upFolder, filePath);
        }
    }

    public static void uploadFiles(String upFolder, String[] filePaths, UploadCallback callback) {
        if (filePaths != null && filePaths.length != 0 && callback != null) {
            worker.uploadPaths(callback, upFolder, filePaths);
        }
    }

    public static void uploadPhoto(String upFolder, LocalPhoto photo, UploadCallback callback) {
        // A photo is also dropped when its path is empty, since the worker uploads from that path.
        if (photo != null && !TextUtils.isEmpty(photo.path) && callback != null) {
            worker.uploadPhoto(upFolder, photo, callback);
        }
    }

    public static void uploadPhotos(String upFolder, List<LocalPhoto> photos, UploadCallback callback) {
        if (photos != null && photos.size() != 0 && callback != null) {
            worker.uploadPhotos(upFolder, photos, callback);
        }
    }

    public static void uploadFileDefault(String filePath, UploadCallback callback) {
        uploadFile(UploadConfig.folder, filePath, callback);
    }

    public static void uploadFilesDefault(String[] filePaths, UploadCallback callback) {
        uploadFiles(UploadConfig.folder, filePaths, callback);
    }

    public static void uploadPhotoDefault(LocalPhoto photo, UploadCallback callback) {
        uploadPhoto(UploadConfig.folder, photo, callback);
    }

    public static void uploadPhotosDefault(List<LocalPhoto> photos, UploadCallback callback) {
        uploadPhotos(UploadConfig.folder, photos, callback);
    }

    /**
     * Only sets the worker's cancelled and running flags; stop itself calls no UploadCallback, and
     * uploads in flight learn of it through CancelSignal.
     */
    public static void cancelAll() {
        worker.stop();
    }
}
