/*
 * Handles the notification check response. It stamps the current time in AppPrefs, parses the
 * notify object into the activity's notification, and shows it when one is present.
 */
package com.veldatia.secret;

import android.content.Context;

import com.veldatia.secret.model.Notification;
import com.veldatia.secret.network.JsonResponseHandler;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.DateUtils;
import com.veldatia.secret.util.JsonUtils;

import java.util.Date;

import org.json.JSONObject;

class MainNotifyCallback extends JsonResponseHandler {
    final MainActivity activity;

    MainNotifyCallback(MainActivity mainActivity, Context context) {
        super(context);
        this.activity = mainActivity;
    }

    @Override
    public void onJsonObject(JSONObject json) {
        super.onJsonObject(json);
        // The stamp is saved in the yyyy-MM-dd HH:mm:ss pattern before parsing, so it updates even
        // when notify holds nothing.
        AppPrefs.setNotificationsAt(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        this.activity.notification = JsonUtils.fromJsonObject(json.optJSONObject("notify"), Notification.class);
        // A missing notify object, or one that fails to parse, leaves notification null and
        // nothing is shown.
        if (this.activity.notification != null) {
            this.activity.showNotification(this.activity.notification);
        }
    }
}
