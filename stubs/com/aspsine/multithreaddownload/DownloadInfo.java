// Stand-in for MultiThreadDownload's DownloadInfo: the state of an unfinished download.
package com.aspsine.multithreaddownload;

import java.io.File;

public class DownloadInfo {
    final String uri;
    final File   file;
    volatile long finished;
    volatile long total;
    volatile int  progress;

    DownloadInfo(String uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    public int getProgress() {
        return progress;
    }

    /** Total bytes, -1 if unknown. */
    public long getLength() {
        return total;
    }

    /** Bytes downloaded. */
    public long getFinished() {
        return finished;
    }
}
