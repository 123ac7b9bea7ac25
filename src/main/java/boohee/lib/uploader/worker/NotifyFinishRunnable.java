/*
 * Reports 100 percent, then passes the worker's pendingPhotos list with the exif values stored by
 * onPhotoUploaded, and resets the worker; it does nothing once the callback is null.
 */
package boohee.lib.uploader.worker;

class NotifyFinishRunnable implements Runnable {
    final UploadWorker worker;

    NotifyFinishRunnable(UploadWorker worker) {
        this.worker = worker;
    }

    public void run() {
        if (this.worker.callback != null) {
            this.worker.callback.onProgress(100);
            this.worker.callback.onSuccess(UploadWorker.pendingPhotos);
            this.worker.reset();
        }
    }
}
