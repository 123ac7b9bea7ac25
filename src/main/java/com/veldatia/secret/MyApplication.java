package com.veldatia.secret;

import android.app.Application;
import android.content.Context;

import boohee.lib.uploader.Uploader;

import com.veldatia.secret.util.AppInfo;
import com.veldatia.secret.util.AppInitializer;
import com.veldatia.secret.util.ChannelUtil;
import com.veldatia.secret.util.CrashHandler;
import com.veldatia.secret.util.DeviceInfo;
import com.veldatia.secret.util.ImageLoaderHelper;
import com.veldatia.secret.push.PushManager;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.d;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.AnalyticsConfig;

public class MyApplication extends Application {
    private boolean debug = false;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }


    private static Context appContext;
    private RefWatcher refWatcher;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, because helpers initialised below may call getAppContext.
        appContext = getApplicationContext();
        initLogger();
        initAnalytics();
        // Installed early so that crashes in later initialisation reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        // Must run before initAnalytics, which reads the channel.
        ChannelUtil.init(getApplicationContext());
        AppInitializer.init();
        initUploader();
        ImageLoaderHelper.init();
        PushManager.init(appContext);
        initDownloader();
    }

    private void initAnalytics() {
        AnalyticsConfig.a(ChannelUtil.getChannel(getApplicationContext()));
    }

    private void initLogger() {
        d.a("SECRET")
                .b(2)
                .b(LogLevel.FULL)
                .a()
                .a(new com.orhanobut.logger.a_2());
    }


    // Leakcanary，引用监测工具，防止应用出现内存泄漏
    public static RefWatcher getRefWatcher(Context context) {
        MyApplication application =
                (MyApplication) context.getApplicationContext();
        // Returns refWatcher either way; it is never assigned in this class, so it stays null.
        return application.refWatcher == null ? null
                : application.refWatcher;
    }


    private void initUploader() {
        // Relies on appContext having been set in onCreate.
        Uploader.init(getAppContext());
        Uploader.setDebug(false);
        Uploader.setClientInfo(DeviceInfo.getId(), AppInfo.getKey(), AppInfo
                .getToken());
    }

    //初始化下载器
    private void initDownloader() {
        com.aspsine.multithreaddownload.d downloadConfiguration = new com.aspsine.multithreaddownload.d();
        downloadConfiguration.a(10);
        downloadConfiguration.b(5);
        com.aspsine.multithreaddownload.f.a().a(getApplicationContext(), downloadConfiguration);
    }

}
