// Stand-in for MultiThreadDownload's DownloadConfiguration.
package com.aspsine.multithreaddownload;

public class DownloadConfiguration {
    int maxThreadNum = 10;
    int threadNum    = 1;

    /** How many downloads may run at once. */
    public void setMaxThreadNum(int maxThreadNum) {
        this.maxThreadNum = maxThreadNum;
    }

    /** Kept, though each download here runs on one connection. */
    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }
}
