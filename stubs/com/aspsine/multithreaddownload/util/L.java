// Stand-in for MultiThreadDownload's log helper (L): debug lines to logcat.
package com.aspsine.multithreaddownload.util;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
