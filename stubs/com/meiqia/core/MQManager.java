// Stand-in for the Meiqia chat SDK's manager (MQManager): no chat service, no network; init and
// client switching succeed at once and there are never unread messages.
package com.meiqia.core;

import android.content.Context;
import android.text.TextUtils;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.core.callback.SimpleCallback;

import java.util.ArrayList;
import java.util.UUID;

public class MQManager {
    private static MQManager instance;

    private String appKey;
    private String clientId;

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    /** Fails only without an app key; otherwise hands back a made-up client id. */
    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (TextUtils.isEmpty(appKey)) {
            callback.onFailure(-1, "appKey is empty");
            return;
        }
        MQManager manager = getInstance(context);
        manager.appKey = appKey;
        if (manager.clientId == null) {
            manager.clientId = UUID.randomUUID().toString();
        }
        callback.onSuccess(manager.clientId);
    }

    /** Always an empty list. */
    public void getUnreadMessages(String clientId, OnGetMessageListCallback callback) {
        callback.onSuccess(new ArrayList<MQMessage>());
    }

    public void setCurrentClient(String clientId, SimpleCallback callback) {
        if (appKey == null) {
            callback.onFailure(-1, "not initialized");
            return;
        }
        this.clientId = clientId;
        callback.onSuccess();
    }
}
