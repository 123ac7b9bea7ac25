/*
 * In the shown worker, each of these methods is called from a runnable posted to the main looper.
 */
package boohee.lib.uploader;

import boohee.lib.uploader.model.LocalPhoto;

import java.util.List;

public interface UploadCallback {
    void onError(String error);

    void onProgress(int progress);

    void onStart();

    void onSuccess(List<LocalPhoto> list);
}
