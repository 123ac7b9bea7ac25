/*
 * Handles push SDK callbacks. Message content is parsed as JSON, and a non-empty "url" field is
 * passed to UrlRouter. After a successful registration the receiver subscribes to the "ALL" topic
 * and the current version name topic, then unsubscribes from every other topic it holds.
 */
package com.veldatia.secret.push;

import android.content.Context;
import android.text.TextUtils;

import com.veldatia.secret.App;
import com.veldatia.secret.R;
import com.veldatia.secret.util.AppInfo;
import com.veldatia.secret.util.DebugLog;
import com.veldatia.secret.util.UrlRouter;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XMPushReceiver extends PushMessageReceiver {

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        // Null or empty content is ignored, and a payload that is not valid JSON is printed and
        // dropped.
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            try {
                handleMessage(context, message.getContent().trim());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        if (arguments != null) {
            // A register result carries the regId as its single argument, and result code 0 means
            // success. Subscribing first and pruning second works because delTags skips both "ALL"
            // and the version name.
            if ("register".equals(command) && arguments.size() == 1) {
                DebugLog.logInfo("小米推送 regId =  " + arguments.get(0));
                if (message.getResultCode() == 0L) {
                    // 设置默认Tag
                    setDefaultTags();

                    // 清理多余Tag
                    delTags();
                }
            } else if (("subscribe-topic".equals(command) || "unsubscibe-topic".equals(command))
                    && arguments.size() == 1 && message.getResultCode() == 0L) {
                DebugLog.logDebug(arguments.get(0));
            }
        }

    }

    /**
     * 设置默认Tag
     */
    private void setDefaultTags() {
        MiPushClient.subscribe(App.getContext(), "ALL", null);
        MiPushClient.subscribe(App.getContext(), AppInfo.getVersionName(), null);

    }

    /**
     * 清理多余Tag
     */
    private void delTags() {
        List<String> tags = MiPushClient.getAllTopic(App.getContext());
        String versionName = AppInfo.getVersionName();
        for (String tag : tags) {
            // Example: after an update from version 1.2 to 1.3, the topic "1.2" is unsubscribed
            // while "ALL" and "1.3" stay. Empty topic names are skipped.
            if (!TextUtils.isEmpty(tag) && !"ALL".equals(tag) && !versionName.equals(tag)) {
                MiPushClient.unsubscribe(App.getContext(), tag, null);
            }
        }
    }


    private void handleMessage(Context context, String message) throws JSONException {
        JSONObject object = new JSONObject(message);
        // The title starts as the app name and is replaced by a "title" field if one is present.
        // url stays null without a "url" field, and only a non-empty url is routed.
        String title = context.getResources().getString(R.string.app_name),
                url = null;
        if (object.has("title")) {
            title = object.getString("title");
        }
        if (object.has("url")) {
            url = object.getString("url");
        }

        if (!TextUtils.isEmpty(url)) {
            UrlRouter.handleUrl(context, url);
        }
    }

}
