package com.veldatia.secret.push;

import android.util.Log;

/**
 * Forwards push SDK log output to logcat under PushManager.TAG. The single-argument a()
 * deliberately discards its messages.
 */
final class XMPushLogger implements com.xiaomi.a.a.b.a {

    @Override
    public void a(String content, Throwable t) {
        Log.d(PushManager.TAG, content, t);
    }

    @Override
    public void a(String content) {
    }

    @Override
    public void b(String content) {
        Log.d(PushManager.TAG, content);
    }
}
