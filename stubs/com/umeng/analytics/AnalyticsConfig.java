// Stand-in for the Umeng analytics SDK configuration: keeps the channel in memory.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static String channel;

    /** Obfuscated name of setChannel. */
    public static void a(String channel) {
        AnalyticsConfig.channel = channel;
    }
}
