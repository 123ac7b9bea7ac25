// Stand-in for MultiThreadDownload's log helper (L): debug lines to logcat.
package com.aspsine.multithreaddownload.c;

import android.util.Log;

public class c {
    /** d(tag, msg) */
    public static void b(String tag, String msg) {
        Log.d(tag, msg);
    }
}
