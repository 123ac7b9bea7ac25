package com.veldatia.secret.util;

import android.app.Activity;
import android.content.Context;

import com.meiqia.core.MQManager;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.veldatia.secret.App;

/**
 * Customer chat (Meiqia). The user talks to customer service as their user key, and to their
 * nutritionist as the user key plus clientIdSuffix.
 */
public class FeedbackUtils {
    static final String APP_KEY = "secret";
    public static final String clientIdSuffix = "_service";
    /**
     * MeiqiaInitListener sets these flags.
     */
    static boolean initialized = false;
    static int retryCount = 0;

    /**
     * MeiqiaInitListener records the result and retries a failed start.
     */
    public static void initMeiqia() {
        MQManager.init(App.getContext(), APP_KEY, new MeiqiaInitListener());
    }

    /**
     * After login: makes the user the current chat client; MeiqiaSessionListener tells the app.
     */
    public static void setupMeiqia(Activity activity) {
        // A start that has not succeeded is begun again before the client is set.
        if (!initialized) {
            initMeiqia();
        }
        // The plain user key is the id used for the customer-service chat.
        MQManager.getInstance(activity).setCurrentClient(AppPrefs.getUserKey(), new MeiqiaSessionListener());
    }

    /**
     * Chat with customer service.
     */
    public static void open(Activity activity) {
        if (!initialized) {
            initMeiqia();
        }
        activity.startActivity(new MQIntentBuilder(activity).setCustomizedId(AppPrefs.getUserKey()).build());
    }

    /**
     * Chat with the nutritionist whose Meiqia agent id is given.
     */
    public static void startChat(Context context, String meiqiaId) {
        if (!initialized) {
            initMeiqia();
        }
        context.startActivity(new MQIntentBuilder(context)
                .setCustomizedId(AppPrefs.getUserKey() + clientIdSuffix)
                .setScheduledAgent(meiqiaId)
                .build());
    }
}
