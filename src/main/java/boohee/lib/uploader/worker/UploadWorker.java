/*
 * Runs one batch of photo uploads at a time from a single shared instance. uploadPhotos resets the
 * batch state, posts onStart and starts one upload per photo, compressing first through
 * CompressAndUploadTask when a photo's size is over UploadConfig.sizeLimit. Each upload carries
 * its own CompletionCallback, ProgressCallback and CancelSignal, all of which read and write this
 * instance's fields. A successful completion is counted by onPhotoUploaded, and the last one posts
 * NotifyFinishRunnable. A cancelled completion, or a failed fallback through PhotoUploader, goes
 * to failWith. The notify runnables call reset, which readies the worker for the next batch.
 */
package boohee.lib.uploader.worker;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import boohee.lib.uploader.UploadCallback;
import boohee.lib.uploader.UploadConfig;
import boohee.lib.uploader.boohee.UploadAuth;
import boohee.lib.uploader.model.LocalPhoto;
import boohee.lib.uploader.utils.EnvHelper;
import boohee.lib.uploader.utils.PhotoUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadWorker {
    /**
     * Every UploadCallback call goes through this or another main-looper handler, so callers are
     * notified on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared with CompressAndUploadTask, which starts its byte uploads through it.
     */
    static final UploadManager manager = new UploadManager();
    private static UploadWorker worker = new UploadWorker();
    /**
     * Static and replaced per batch, never cleared; it holds the caller's own list, which
     * onSuccess later receives with exif filled in.
     */
    static List<LocalPhoto> pendingPhotos = new ArrayList();
    /**
     * Set by uploadPhotos and cleared only by reset; the notify runnables skip their call when it
     * is null.
     */
    UploadCallback callback;
    /**
     * Set by stop; read by CancelSignal, by ProgressCallback before posting, and by
     * onPhotoUploaded, which stops counting once it is set.
     */
    private volatile boolean cancelled;
    private int completedCount;
    /**
     * Set by the first failWith of a batch so that only one error is posted.
     */
    private volatile boolean finishing;
    /**
     * True from the moment a progress post is claimed until ProgressRunnable or reset clears it.
     */
    volatile boolean progressPending;
    /**
     * While true, uploadPhoto and uploadPhotos drop new calls.
     */
    private volatile boolean running;
    private int totalCount;
    /**
     * Despite its name, this holds summed percentage points. Each photo adds up to 100, so
     * dividing by totalCount gives the batch percent: two photos at 100 and 40 give 140 / 2 = 70.
     */
    private int uploadedBytes;

    class CompletionCallback implements UpCompletionHandler {
        private final LocalPhoto photo;

        public CompletionCallback(LocalPhoto photo) {
            this.photo = photo;
        }

        /**
         * For the fallback, UploadResponseHandler feeds the server's answer back into
         * onPhotoUploaded or failWith, the same two outcomes as this handler.
         */
        public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {
            if (respInfo.isOK()) {
                UploadWorker.this.onPhotoUploaded(this.photo, jsonData);
            } else if (respInfo.isCancelled()) {
                UploadWorker.this.failWith("上传被取消！");
            } else {
                // fall back to uploading through the status server
                PhotoUploader.upload(this.photo, new UploadResponseHandler(this
                        .photo));
            }
        }
    }

    class ProgressCallback implements UpProgressHandler {
        final UploadWorker worker = UploadWorker.this;
        private int lastPercent = 0;
        private int percent = 0;

        ProgressCallback() {
        }

        /**
         * percent arrives as a fraction and is turned into whole points. The first report adds all
         * its points; later ones add only the rise since lastPercent and return early when there
         * is none. Reports of 0.3, 0.5, 0.5 thus add 30, then 20, then nothing. A report of 0
         * leaves lastPercent at 0, so the next report counts as the first.
         */
        public void progress(String key, double percent) {
            this.percent = (int) (100.0d * percent);
            if (this.lastPercent > 0) {
                int delta = this.percent - this.lastPercent;
                if (delta <= 0) {
                    return;
                }
                UploadWorker.this.uploadedBytes = UploadWorker.this.uploadedBytes + delta;
                this.lastPercent = this.percent;
            } else {
                this.lastPercent = this.percent;
                UploadWorker.this.uploadedBytes = UploadWorker.this.uploadedBytes + this
                        .percent;
            }
            // Points are added before this check, so updates skipped while a post is pending still
            // show in the next one. After cancellation the flag is set without posting, so no
            // further progress is posted until reset clears it.
            synchronized (this) {
                if (UploadWorker.this.progressPending) {
                    return;
                }
                UploadWorker.this.progressPending = true;
                if (!UploadWorker.this.cancelled) {
                    UploadWorker.mainHandler.post(new ProgressRunnable(this,
                            UploadWorker.this.uploadedBytes / UploadWorker.this
                            .totalCount));
                }
            }
        }
    }

    class CancelSignal implements UpCancellationSignal {
        CancelSignal() {
        }

        /**
         * The upload library checks this; stop, called directly or through failWith, makes it
         * return true for every upload of the batch.
         */
        public boolean isCancelled() {
            return UploadWorker.this.cancelled;
        }
    }

    private class UploadResponseHandler extends JsonHttpResponseHandler {
        private final LocalPhoto photo;

        public UploadResponseHandler(LocalPhoto photo) {
            this.photo = photo;
        }

        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            try {
                // Success needs a status of succeed in any letter case; only the key is kept, so
                // the photo's exif becomes an object holding that single key rather than the full
                // response.
                if (response == null || !"succeed".equalsIgnoreCase(response
                        .optString("status"))) {
                    UploadWorker.this.failWith("图片上传失败!");
                    return;
                }
                JSONObject uploadResult = new JSONObject();
                uploadResult.put("key", response.optString("key"));
                UploadWorker.this.onPhotoUploaded(this.photo, uploadResult);
            } catch (JSONException e) {
                UploadWorker.this.failWith(e.getMessage());
            }
        }

        public void onFailure(int statusCode, Header[] headers, Throwable throwable,
                              JSONObject errorResponse) {
            super.onFailure(statusCode, headers, throwable, errorResponse);
            String msg = "图片上传失败！";
            // The throwable's message, when present, replaces the fixed message.
            if (throwable != null) {
                msg = throwable.getMessage();
            }
            UploadWorker.this.failWith(msg);
        }
    }

    public static UploadWorker getInstance() {
        return worker;
    }

    private UploadWorker() {
    }

    /**
     * Builds LocalPhoto objects with PhotoUtils.fromPath, dropping empty paths and null results; a
     * single path goes through uploadPhoto, several through uploadPhotos. If no photo survives,
     * the later checks drop the call without any callback.
     */
    public void uploadPaths(UploadCallback callback, String folder, String... paths) {
        if (paths != null && paths.length != 0 && callback != null && checkNetwork
                (callback)) {
            LocalPhoto photo;
            if (paths.length == 1) {
                if (!TextUtils.isEmpty(paths[0])) {
                    photo = PhotoUtils.fromPath(paths[0]);
                    if (photo != null) {
                        uploadPhoto(folder, photo, callback);
                    }
                }
                return;
            }
            List<LocalPhoto> photos = new ArrayList();
            for (String path : paths) {
                if (!TextUtils.isEmpty(path)) {
                    photo = PhotoUtils.fromPath(path);
                    if (photo != null) {
                        photos.add(photo);
                    }
                }
            }
            uploadPhotos(folder, photos, callback);
        }
    }

    public void uploadPhoto(String folder, LocalPhoto photo, UploadCallback callback) {
        // A call made while a batch is running is dropped, and its callback is never told.
        if (!this.running && photo != null && callback != null && checkNetwork(callback)) {
            // The fresh one-photo list becomes pendingPhotos, and uploadPhotos adopts that same
            // list as the batch list.
            pendingPhotos = new ArrayList();
            pendingPhotos.add(photo);
            uploadPhotos(folder, pendingPhotos, callback);
        }
    }

    public void uploadPhotos(String token, List<LocalPhoto> photos, UploadCallback callback) {
        // The parameter named token is the folder the other entry points pass, used only for
        // UploadAuth.buildKey. The state is reset and totalCount fixed before any upload starts,
        // because the per-upload callbacks read both.
        if (!this.running && photos != null && callback != null && photos.size() != 0 &&
                checkNetwork(callback)) {
            System.gc();
            this.callback = callback;
            this.completedCount = 0;
            this.uploadedBytes = 0;
            this.cancelled = false;
            this.running = true;
            this.finishing = false;
            mainHandler.post(new NotifyStartRunnable(this));
            pendingPhotos = photos;
            this.totalCount = pendingPhotos.size();
            for (LocalPhoto photo : photos) {
                uploadPhotoFile(token, photo);
            }
        }
    }

    private boolean checkNetwork(UploadCallback callback) {
        boolean netOk = EnvHelper.isNetworkAvailable(UploadConfig.context);
        if (!netOk) {
            // The caller's callback is used because this.callback may not be set yet when the
            // network is checked.
            mainHandler.post(new NotifyNetworkErrorRunnable(this, callback));
        }
        return netOk;
    }

    private void uploadPhotoFile(String token, LocalPhoto photo) {
        if (photo != null) {
            // photos above the size limit are compressed before uploading
            if (photo.size > UploadConfig.sizeLimit) {
                new CompressAndUploadTask(this, photo, token).execute();
                return;
            }
            // Photos within the limit are uploaded straight from their path, started on the
            // calling thread, under a key built from the folder.
            String localPath = photo.path;
            manager.put(localPath, UploadAuth.buildKey(token), UploadAuth.getToken(), new CompletionCallback(photo),
                    new UploadOptions(null, "image/png", false, new ProgressCallback(),
                            new CancelSignal()));
        }
    }

    void failWith(String msg) {
        // stop runs for every failure, so all uploads of the batch see the cancel, while the
        // finishing flag under the lock lets only the first failure post NotifyErrorRunnable.
        stop();
        synchronized (this) {
            if (this.finishing) {
                return;
            }
            this.finishing = true;
            System.gc();
            new Handler(Looper.getMainLooper()).post(new NotifyErrorRunnable(this, msg));
        }
    }

    private void onPhotoUploaded(LocalPhoto photo, JSONObject jsonData) {
        // Finds the first pending photo with the same path; with duplicate paths in a batch, each
        // completion writes to that first entry, while completedCount still rises once per
        // completion.
        for (LocalPhoto localPhoto : pendingPhotos) {
            if (photo.path.equals(localPhoto.path)) {
                localPhoto.exif = jsonData;
                break;
            }
        }
        synchronized (this) {
            // Completions after stop are not counted. With totalCount 3, the third counted
            // completion posts NotifyFinishRunnable.
            if (!this.cancelled) {
                this.completedCount++;
                if (this.completedCount >= this.totalCount) {
                    System.gc();
                    new Handler(Looper.getMainLooper()).post(new NotifyFinishRunnable
                            (this));
                }
            }
        }
    }

    public void stop() {
        // Only flags change; callback, pendingPhotos and counters stay until reset, which the
        // error and finish runnables call. Clearing running lets a new batch start at once.
        this.cancelled = true;
        this.running = false;
    }

    final void reset() {
        this.running = false;
        this.callback = null;
        // A new list is assigned rather than the old one cleared, so a list already given to
        // onSuccess keeps its photos.
        pendingPhotos = new ArrayList();
        this.uploadedBytes = 0;
        this.totalCount = 0;
        this.completedCount = 0;
        this.running = false;
        this.progressPending = false;
        this.cancelled = false;
        this.finishing = false;
    }
}
