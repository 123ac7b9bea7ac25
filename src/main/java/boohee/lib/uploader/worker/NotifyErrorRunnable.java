/*
 * Delivers an error message on the main thread, then resets the worker; when the callback is
 * already null it does nothing, so a terminal runnable arriving after reset is ignored.
 */
package boohee.lib.uploader.worker;

class NotifyErrorRunnable implements Runnable {
    final String message;
    final UploadWorker worker;

    NotifyErrorRunnable(UploadWorker worker, String msg) {
        this.worker = worker;
        this.message = msg;
    }

    public void run() {
        if (this.worker.callback != null) {
            this.worker.callback.onError(this.message);
            this.worker.reset();
        }
    }
}
