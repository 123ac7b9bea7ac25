/*
 * Delivers one progress value on the main thread, capped so that a computed 101 is reported as
 * 100, then clears progressPending so ProgressCallback may post again. When the callback has been
 * cleared it does nothing and leaves the flag for reset.
 */
package boohee.lib.uploader.worker;

import boohee.lib.uploader.UploadCallback;

class ProgressRunnable implements Runnable {
    final UploadWorker.ProgressCallback progressCallback;
    final int progressPercent;

    ProgressRunnable(UploadWorker.ProgressCallback callback, int percent) {
        this.progressCallback = callback;
        this.progressPercent = percent;
    }

    public void run() {
        int i = 100;
        if (this.progressCallback.worker.callback != null) {
            UploadCallback uploadCallback = this.progressCallback.worker.callback;
            if (this.progressPercent < 100) {
                i = this.progressPercent;
            }
            uploadCallback.onProgress(i);
            this.progressCallback.worker.progressPending = false;
        }
    }
}
