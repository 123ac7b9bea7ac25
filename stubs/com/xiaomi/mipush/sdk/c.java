// Stand-in for the Xiaomi push SDK's Logger: keeps the app's logger and forwards the stand-in's log lines to it.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class c {
    private static com.xiaomi.a.a.b.a logger;

    /** setLogger */
    public static void a(Context context, com.xiaomi.a.a.b.a newLogger) {
        logger = newLogger;
    }

    static void log(String content) {
        if (logger != null) {
            logger.b(content);
        }
    }
}
