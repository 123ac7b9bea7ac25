package com.veldatia.secret.push;

import android.util.Log;

/**
 * Forwards push SDK log output to logcat under PushManager.TAG. The tag the SDK sets is
 * ignored.
 */
final class XMPushLogger implements com.xiaomi.channel.commonutils.logger.LoggerInterface {

    @Override
    public void log(String content, Throwable t) {
        Log.d(PushManager.TAG, content, t);
    }

    @Override
    public void setTag(String tag) {
    }

    @Override
    public void log(String content) {
        Log.d(PushManager.TAG, content);
    }
}
