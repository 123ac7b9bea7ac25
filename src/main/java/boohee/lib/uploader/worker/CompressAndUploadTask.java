/*
 * Compresses an oversized photo off the main thread with the UploadConfig limits and starts the
 * upload of the resulting bytes. The upload goes through the worker's shared manager with a fresh
 * set of its callbacks. An empty or failed compression skips the upload and fails the batch
 * through failWith with an empty message.
 */
package boohee.lib.uploader.worker;

import android.os.AsyncTask;

import boohee.lib.uploader.UploadConfig;
import boohee.lib.uploader.boohee.UploadAuth;
import boohee.lib.uploader.model.LocalPhoto;
import boohee.lib.uploader.utils.ImageUtils;

import com.qiniu.android.storage.UploadOptions;

class CompressAndUploadTask extends AsyncTask<Void, Void, byte[]> {
    final LocalPhoto photo;
    /**
     * Holds the value received as token, which is the folder the worker passes in; it only feeds
     * UploadAuth.buildKey.
     */
    final String path;
    final UploadWorker worker;

    CompressAndUploadTask(UploadWorker worker, LocalPhoto photo, String token) {
        this.worker = worker;
        this.photo = photo;
        this.path = token;
    }

    protected byte[] doInBackground(Void... params) {
        byte[] data = ImageUtils.compressToBytes(this.photo.path, UploadConfig.sizeLimit, UploadConfig.maxWidth,
                UploadConfig.maxHeight);
        if (data == null || data.length == 0) {
            return null;
        }
        // The upload is started from the background thread, so the completion and progress
        // callbacks are what report its outcome, not onPostExecute.
        UploadWorker.manager.put(data, UploadAuth.buildKey(this.path), UploadAuth.getToken(), this.worker.new CompletionCallback(
                this.photo), new UploadOptions(null, "image/png", false,
                this.worker.new ProgressCallback(), this.worker.new CancelSignal()));
        // The bytes are returned only so onPostExecute can tell a started upload from a failed
        // compression.
        return data;
    }

    protected void onPostExecute(byte[] data) {
        super.onPostExecute(data);
        if (data == null) {
            this.worker.failWith("");
        }
    }
}
