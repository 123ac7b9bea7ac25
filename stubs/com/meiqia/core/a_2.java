// Stand-in for the Meiqia chat SDK's manager (MQManager): no chat service, no network; init and
// client switching succeed at once and there are never unread messages.
package com.meiqia.core;

import android.content.Context;
import android.text.TextUtils;

import com.meiqia.core.c.e;
import com.meiqia.core.d.b;
import com.meiqia.core.d.h;
import com.meiqia.core.d.j;

import java.util.ArrayList;
import java.util.UUID;

public class a_2 {
    private static a_2 instance;

    private String appKey;
    private String clientId;

    /** getInstance */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** init: fails only without an app key; otherwise hands back a made-up client id. */
    public static void a(Context context, String appKey, j callback) {
        if (TextUtils.isEmpty(appKey)) {
            callback.a(-1, "appKey is empty");
            return;
        }
        a_2 manager = a(context);
        manager.appKey = appKey;
        if (manager.clientId == null) {
            manager.clientId = UUID.randomUUID().toString();
        }
        callback.a(manager.clientId);
    }

    /** getUnreadMessages: always an empty list. */
    public void a(String clientId, h callback) {
        callback.a(new ArrayList<e>());
    }

    /** setCurrentClient */
    public void b(String clientId, b callback) {
        if (appKey == null) {
            callback.a(-1, "not initialized");
            return;
        }
        this.clientId = clientId;
        callback.a();
    }
}
