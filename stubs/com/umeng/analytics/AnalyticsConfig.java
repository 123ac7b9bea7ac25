// Stand-in for the Umeng analytics SDK configuration: keeps the channel in memory.
package com.umeng.analytics;

public class AnalyticsConfig {
    public static String channel;

    public static void setChannel(String channel) {
        AnalyticsConfig.channel = channel;
    }
}
