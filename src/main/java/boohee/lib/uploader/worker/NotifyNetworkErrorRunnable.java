/*
 * Reports an empty error message to the callback passed in rather than the worker's, because
 * checkNetwork posts it before a batch sets that field; it does not reset the worker.
 */
package boohee.lib.uploader.worker;

import boohee.lib.uploader.UploadCallback;

class NotifyNetworkErrorRunnable implements Runnable {
    final UploadCallback callback;
    final UploadWorker worker;

    NotifyNetworkErrorRunnable(UploadWorker worker, UploadCallback callback) {
        this.worker = worker;
        this.callback = callback;
    }

    public void run() {
        this.callback.onError("");
    }
}
