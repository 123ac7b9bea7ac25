// Stand-in for MultiThreadDownload's DownloadConfiguration.
package com.aspsine.multithreaddownload;

public class d {
    int maxThreadNum = 10;
    int threadNum    = 1;

    /** setMaxThreadNum: how many downloads may run at once. */
    public void a(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    /** setThreadNum: kept, though each download here runs on one connection. */
    public void b(int threadNum) {
        this.threadNum = threadNum;
    }
}
