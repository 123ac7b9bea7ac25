/*
 * Posted by uploadPhotos once the batch state is set; calls onStart only if the callback is still
 * present when it runs.
 */
package boohee.lib.uploader.worker;

class NotifyStartRunnable implements Runnable {
    final UploadWorker worker;

    NotifyStartRunnable(UploadWorker worker) {
        this.worker = worker;
    }

    public void run() {
        if (this.worker.callback != null) {
            this.worker.callback.onStart();
        }
    }
}
