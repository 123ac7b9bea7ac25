/*
 * Static access to the app's default SharedPreferences. Each setting has a key constant, a getter
 * that supplies a fallback when the key is absent, and a setter that writes with a synchronous
 * commit and returns whether it succeeded. Every setter except setUserKey writes through the one
 * shared editor, and clear and removeKey use it too, so each change is committed before the next
 * call reuses that editor. isLoggedIn combines two stored values, and clear wipes a fixed list of
 * keys in a single commit.
 */
package com.veldatia.secret.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.veldatia.secret.App;
import com.veldatia.secret.model.User;

import java.util.Date;

public class AppPrefs {

    /**
     * VALUE_ZERO is the fallback for getHomeTabIndex and VALUE_ONE is the fallback for
     * getUserType.
     */
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    //已登录用户信息的保存字段
    public static final String KEY_TOKEN = "pref_token";
    public static final String KEY_USER_KEY = "pref_user_key";
    public static final String KEY_USER_TYPE = "pref_user_type";
    public static final String KEY_USER = "pref_user";

    /**
     * getVersionCode returns -1 while this key is unset, including right after clear.
     */
    public static final String KEY_VERSION_CODE = "pref_version_code";
    public static final String KEY_DB_VERSION = "pref_db_version";
    public static final String KEY_OPEN_PUSH = "pref_open_push";

    public static final String KEY_LAUNCHER_URL = "pref_launcher_url";

    //当前包的渠道
    public static final String KEY_CHANNEL = "pref_channel";
    /**
     * getApiEnvironment falls back to "PRO" when this key was never written or has been removed.
     */
    public static final String KEY_API_ENVIRONMENT = "prefs_api_environment";
    //是否是vip
    public static final String KEY_IS_VIP = "prefs_is_vip";
    public static final String KEY_IS_BIND_CELLPHONE = "prefs_is_bind_cellphone";
    public static final String KEY_IS_BIND_SHOW = "prefs_is_bind_show";
    public static final String KEY_PREVIOUS_REQUEST_AT = "prefs_previous_request_at";
    public static final String KEY_NOTIFICATIONS_AT = "prefs_notifications_at";
    //首页tab
    public static final String KEY_HOME_TAB_INDEX = "prefs_home_tab_index";
    public static final String KEY_HOME_TABS = "prefs_home_tabs";
    //新手指引首页
    public static final String KEY_GUIDE_HOME = "pref_guide_home";
    //新手指引课程
    public static final String KEY_GUIDE_FITNESS = "pref_guide_fitness";

    /**
     * Built on first class use from App.getContext(), so the application must exist before AppPrefs is
     * touched.
     */
    public static final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
            App.getContext());
    /**
     * One shared editor serves all setters and removeKey; each commits its own change.
     */
    public static final SharedPreferences.Editor editor = prefs.edit();

    public static String getUserKey() {
        return prefs.getString(KEY_USER_KEY, "");
    }

    /**
     * Unlike the other setters, this builds a fresh editor from prefs.edit(), so it shares no
     * pending state with the static editor; commit still returns true only when the write
     * succeeds.
     */
    public static boolean setUserKey(String userKey) {
        return prefs.edit().putString(KEY_USER_KEY, userKey).commit();
    }

    /**
     * isLoggedIn treats the empty-string fallback as no token.
     */
    public static String getToken() {
        return prefs.getString(KEY_TOKEN, "");
    }

    /**
     * The put and the commit run in one expression, so the shared editor holds no leftover change
     * once this returns.
     */
    public static boolean setToken(String token) {
        return editor.putString(KEY_TOKEN, token).commit();
    }

    public static String getApiEnvironment() {
        return prefs.getString(KEY_API_ENVIRONMENT, "PRO");
    }

    public static boolean setApiEnvironment(String apiEnvironment) {
        return editor.putString(KEY_API_ENVIRONMENT, apiEnvironment).commit();
    }

    public static boolean isOpenPush() {
        // Push defaults to on: with no stored value this returns true.
        return prefs.getBoolean(KEY_OPEN_PUSH, true);
    }

    public static boolean setOpenPush(boolean open) {
        return editor.putBoolean(KEY_OPEN_PUSH, open).commit();
    }

    /**
     * The stored string, or "" when unset, goes to User.parseUser; setUser stores whatever string
     * it is given, so callers must write the form that parseUser reads.
     */
    public static User getUser() {
        return User.parseUser(prefs.getString(KEY_USER, ""));
    }

    public static boolean setUser(String user) {
        return editor.putString(KEY_USER, user).commit();
    }

    public static int getUserType() {
        // Falls back to VALUE_ONE (1) when no user type has been stored.
        return prefs.getInt(KEY_USER_TYPE, VALUE_ONE);
    }

    public static boolean setUserType(int userType) {
        return editor.putInt(KEY_USER_TYPE, userType).commit();
    }

    public static int getDbVersion() {
        return prefs.getInt(KEY_DB_VERSION, 1);
    }

    public static boolean setDbVersion(int dbVersion) {
        return editor.putInt(KEY_DB_VERSION, dbVersion).commit();
    }

    public static String getLauncherUrl() {
        return prefs.getString(KEY_LAUNCHER_URL, "");
    }

    public static boolean setLauncherUrl(String launcherUrl) {
        return editor.putString(KEY_LAUNCHER_URL, launcherUrl).commit();
    }

    public static String getChannel() {
        return prefs.getString(KEY_CHANNEL, "");
    }

    public static boolean setChannel(String channel) {
        return editor.putString(KEY_CHANNEL, channel).commit();
    }

    public static int getVersionCode() {
        return prefs.getInt(KEY_VERSION_CODE, -1);
    }

    public static boolean setVersionCode(int versionCode) {
        return editor.putInt(KEY_VERSION_CODE, versionCode).commit();
    }

    public static boolean isVip() {
        return prefs.getBoolean(KEY_IS_VIP, false);
    }

    public static boolean setVip(boolean isVip) {
        return editor.putBoolean(KEY_IS_VIP, isVip).commit();
    }

    public static boolean isBindCellphone() {
        return prefs.getBoolean(KEY_IS_BIND_CELLPHONE, false);
    }

    public static boolean setBindCellphone(boolean isBind) {
        return editor.putBoolean(KEY_IS_BIND_CELLPHONE, isBind).commit();
    }

    public static boolean isBindShow() {
        return prefs.getBoolean(KEY_IS_BIND_SHOW, false);
    }

    public static boolean setBindShow(boolean isShow) {
        return editor.putBoolean(KEY_IS_BIND_SHOW, isShow).commit();
    }

    /**
     * With no stored value, the fallback is the current time as "yyyy-MM-dd HH:mm:ss". It is built
     * anew on every call and never saved, so two unset reads a minute apart return different
     * strings.
     */
    public static String getPreviousRequestAt() {
        return prefs.getString(KEY_PREVIOUS_REQUEST_AT,
                DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
    }

    public static boolean setPreviousRequestAt(String at) {
        return editor.putString(KEY_PREVIOUS_REQUEST_AT, at).commit();
    }

    public static String getNotificationsAt() {
        // Same rule as getPreviousRequestAt: unset means the formatted current time, not a fixed
        // value.
        return prefs.getString(KEY_NOTIFICATIONS_AT,
                DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
    }

    public static boolean setNotificationsAt(String at) {
        return editor.putString(KEY_NOTIFICATIONS_AT, at).commit();
    }

    public static int getHomeTabIndex() {
        return prefs.getInt(KEY_HOME_TAB_INDEX, VALUE_ZERO);
    }

    public static boolean setHomeTabIndex(int index) {
        return editor.putInt(KEY_HOME_TAB_INDEX, index).commit();
    }

    public static String getHomeTabs() {
        return prefs.getString(KEY_HOME_TABS, "");
    }

    public static boolean setHomeTabs(String tabs) {
        return editor.putString(KEY_HOME_TABS, tabs).commit();
    }

    public static boolean isGuideHome() {
        return prefs.getBoolean(KEY_GUIDE_HOME, false);
    }

    public static boolean setGuideHome(boolean is) {
        return editor.putBoolean(KEY_GUIDE_HOME, is).commit();
    }

    public static boolean isGuideFitness() {
        return prefs.getBoolean(KEY_GUIDE_FITNESS, false);
    }

    public static boolean setGuideFitness(boolean is) {
        return editor.putBoolean(KEY_GUIDE_FITNESS, is).commit();
    }

    /**
     * Both values must be non-empty; a stored token with an empty user key still counts as logged
     * out.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getUserKey());
    }

    public static void removeKey(String key) {
        // Queues the removal on the shared editor and commits at once; any key string is accepted,
        // including ones not declared here.
        editor.remove(key).commit();
    }

    /**
     * Queues the removal of eighteen keys and applies them in one commit, so afterwards those
     * getters return their fallbacks, for example isOpenPush true and getVersionCode -1.
     * KEY_API_ENVIRONMENT and KEY_OPEN_VOICE are not in the list, so those two settings survive.
     */
    public static void clear() {
        editor.remove(KEY_TOKEN);
        editor.remove(KEY_USER_KEY);
        editor.remove(KEY_USER_TYPE);
        editor.remove(KEY_USER);
        editor.remove(KEY_VERSION_CODE);
        editor.remove(KEY_DB_VERSION);
        editor.remove(KEY_OPEN_PUSH);
        editor.remove(KEY_LAUNCHER_URL);
        editor.remove(KEY_CHANNEL);
        editor.remove(KEY_IS_VIP);
        editor.remove(KEY_IS_BIND_CELLPHONE);
        editor.remove(KEY_IS_BIND_SHOW);
        editor.remove(KEY_PREVIOUS_REQUEST_AT);
        editor.remove(KEY_NOTIFICATIONS_AT);
        editor.remove(KEY_HOME_TAB_INDEX);
        editor.remove(KEY_HOME_TABS);
        editor.remove(KEY_GUIDE_HOME);
        editor.remove(KEY_GUIDE_FITNESS);
        editor.commit();
    }

    /**
     * Voice defaults to on, and clear does not remove this key.
     */
    public static final String KEY_OPEN_VOICE = "pref_open_voice";

    public static boolean isOpenVoice() {
        return prefs.getBoolean(KEY_OPEN_VOICE, true);
    }

    public static boolean setOpenVoice(boolean open) {
        return editor.putBoolean(KEY_OPEN_VOICE, open).commit();
    }
}
