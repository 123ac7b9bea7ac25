// Stand-in for MultiThreadDownload's CallBack: download events, called on the main thread.
package com.aspsine.multithreaddownload;

public interface b_2 {
    /** onStarted */
    void a();

    /** onConnecting */
    void b();

    /** onConnected */
    void a(long total, boolean isRangeSupport);

    /** onProgress */
    void a(long finished, long total, int progress);

    /** onCompleted */
    void c();

    /** onDownloadPaused */
    void d();

    /** onDownloadCanceled */
    void e();

    /** onFailed */
    void a(DownloadException e);
}
