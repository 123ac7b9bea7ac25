package com.veldatia.secret;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import boohee.lib.uploader.UploadConfig;

import com.veldatia.secret.util.AppInfo;
import com.veldatia.secret.util.AppInitializer;
import com.veldatia.secret.util.AppPrefs;
import com.veldatia.secret.util.ChannelUtils;
import com.veldatia.secret.util.CrashHandler;
import com.veldatia.secret.event.UnreadCountEvent;
import com.veldatia.secret.util.ImageSelectorConfig;
import com.veldatia.secret.util.RxBus;
import com.veldatia.secret.push.PushManager;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.AnalyticsConfig;

import java.util.List;

/**
 * Counts the started activities and the created MainActivity instances through its own lifecycle
 * callbacks.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    private boolean debug = false;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }


    private static Context appContext;
    private static App instance;
    /**
     * Goes up in onActivityStarted and down in onActivityStopped. Zero means no activity is
     * started.
     */
    private int startedActivities;
    private int mainActivities;
    /**
     * Written by the unread-messages callback and read through getUnreadCount.
     */
    private int unreadCount;
    private RefWatcher refWatcher;

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, because helpers initialised below may call getAppContext.
        appContext = getApplicationContext();
        instance = this;
        // Registered before any activity exists, so the counters see every start and stop.
        registerActivityLifecycleCallbacks(this);
        initLogger();
        initAnalytics();
        // Installed early so that crashes in later initialisation reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        // Reads the channel again: initAnalytics has read it already (from the prefs or the APK).
        ChannelUtils.getChannel(getApplicationContext());
        AppInitializer.init();
        initUploader();
        ImageSelectorConfig.init();
        PushManager.register(appContext);
        initDownloader();
    }

    private void initAnalytics() {
        AnalyticsConfig.setChannel(ChannelUtils.getChannel(getApplicationContext()));
    }

    private void initLogger() {
        Logger.init("SECRET")
                .methodCount(2)
                .logLevel(LogLevel.FULL)
                .hideThreadInfo();
    }


    // Leakcanary，引用监测工具，防止应用出现内存泄漏
    public static RefWatcher getRefWatcher(Context context) {
        App application =
                (App) context.getApplicationContext();
        // Returns refWatcher either way; it is never assigned in this class, so it stays null.
        return application.refWatcher == null ? null
                : application.refWatcher;
    }


    private void initUploader() {
        // Relies on appContext having been set in onCreate.
        UploadConfig.init(getContext());
        // Debug mode for uploads is fixed to off, whatever the debug field holds.
        UploadConfig.setDebug(false);
        UploadConfig.setCredentials(AppInfo.getVersionName(), AppInfo.getKey(), AppInfo
                .getToken());
    }

    //初始化下载器
    private void initDownloader() {
        com.aspsine.multithreaddownload.DownloadConfiguration downloadConfiguration = new com.aspsine.multithreaddownload.DownloadConfiguration();
        // Allows up to 10 download threads, with 5 used by default.
        downloadConfiguration.setMaxThreadNum(10);
        downloadConfiguration.setThreadNum(5);
        com.aspsine.multithreaddownload.DownloadManager.getInstance().init(getApplicationContext(), downloadConfiguration);
    }

    public static App getInstance() {
        return instance;
    }

    // 登录后更新上传用的用户信息
    public void onLogin() {
        // Runs again so that the credentials read from AppInfo after login replace the earlier
        // ones.
        initUploader();
    }

    // 客服会话就绪后取未读消息数，通知各处的角标
    public void onMeiqiaReady() {
        MQManager.getInstance(this).getUnreadMessages(AppPrefs.getUserKey(), new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> list) {
                // The count is stored before the event is posted, so listeners read the new value.
                unreadCount = list.size();
                RxBus.post(new UnreadCountEvent());
            }

            // A failure keeps the previous count and posts no event.
            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isInBackground() {
        // True before the first activity starts and whenever every started activity has stopped.
        return startedActivities == 0;
    }

    public boolean isMainActivityRunning() {
        // True while at least one MainActivity has been created and not yet destroyed.
        return mainActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (activity instanceof MainActivity) {
            mainActivities++;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof MainActivity) {
            mainActivities--;
        }
    }
}
