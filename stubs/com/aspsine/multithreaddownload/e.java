// Stand-in for MultiThreadDownload's DownloadInfo: the state of an unfinished download.
package com.aspsine.multithreaddownload;

import java.io.File;

public class e {
    final String uri;
    final File   file;
    volatile long finished;
    volatile long total;
    volatile int  progress;

    e(String uri, File file) {
        this.uri = uri;
        this.file = file;
    }

    /** getProgress */
    public int d() {
        return progress;
    }

    /** getLength (total bytes, -1 if unknown) */
    public long e() {
        return total;
    }

    /** getFinished (bytes) */
    public long f() {
        return finished;
    }
}
