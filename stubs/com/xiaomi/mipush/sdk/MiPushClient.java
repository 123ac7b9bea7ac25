// Stand-in for the Xiaomi push client: keeps registration and topics in memory and hands results
// and messages to the app's receiver by a broadcast in the app's own package; nothing is sent.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class MiPushClient {
    /** The receiver (a PushMessageReceiver) is declared in the manifest with this action. */
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_MESSAGE = "mipush_message";

    private static String regId;
    private static boolean paused;
    private static final Set<String> topics = new LinkedHashSet<>();

    /** A made-up reg id is kept for this process and reported as a "register" result. */
    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString();
        }
        Logger.log("register " + appId + " regId=" + regId);
        send(context, new MiPushCommandMessage("register", Collections.singletonList(regId), 0L));
    }

    public static synchronized void resumePush(Context context, String category) {
        paused = false;
    }

    public static synchronized void pausePush(Context context, String category) {
        paused = true;
    }

    public static synchronized List<String> getAllTopic(Context context) {
        return new ArrayList<>(topics);
    }

    public static synchronized void subscribe(Context context, String topic, String category) {
        topics.add(topic);
        send(context, new MiPushCommandMessage("subscribe-topic", Collections.singletonList(topic), 0L));
    }

    public static synchronized void unsubscribe(Context context, String topic, String category) {
        topics.remove(topic);
        send(context, new MiPushCommandMessage("unsubscibe-topic", Collections.singletonList(topic), 0L));
    }

    public static synchronized String getRegId() {
        return regId;
    }

    /** For tests: delivers a pushed message, as the push service would, if registered and not paused. */
    public static synchronized boolean deliverMessage(Context context, String content) {
        if (regId == null || paused) {
            return false;
        }
        MiPushMessage message = new MiPushMessage();
        message.setContent(content);
        send(context, message);
        return true;
    }

    /** For tests: forgets registration, topics and pause. */
    public static synchronized void reset() {
        regId = null;
        paused = false;
        topics.clear();
    }

    private static void send(Context context, Serializable message) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
