package com.veldatia.secret;

public final class BuildConfig {
    public static final boolean isDebug = false;
    public static final String applicationId = "com.veldatia.secret";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 17;
    public static final String versionName = "2.2.2";
    public static final String RECCOMEND_BUY = "/secret/v1/events/recommend_buy.html";
}
