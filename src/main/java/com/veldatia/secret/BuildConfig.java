package com.veldatia.secret;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.veldatia.secret";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "2.2.2";
    public static final String RECOMMEND_BUY = "/secret/v1/events/recommend_buy.html";
}
