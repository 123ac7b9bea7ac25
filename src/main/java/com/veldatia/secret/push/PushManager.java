/*
 * Starts and controls push delivery through MiPushClient. register installs XMPushLogger in every
 * process, but it registers with the push service only in the app's main process and only when
 * AppPrefs.isOpenPush() is true. pausePush and resumePush act on the application context taken
 * from App.
 */
package com.veldatia.secret.push;

import android.app.ActivityManager;
import android.content.Context;

import com.veldatia.secret.App;
import com.veldatia.secret.util.AppPrefs;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.Logger;

import java.util.List;

public class PushManager {
    public static final String APP_ID  = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static final String TAG     = "XMPush";

    public static void register(Context context) {
        // The logger is set before registerPush so that the SDK's registration logging already
        // goes to logcat.
        Logger.setLogger(context, new XMPushLogger());
        if (isMainProcess(context) && AppPrefs.isOpenPush()) {
            MiPushClient.registerPush(context, APP_ID, APP_KEY);
        }
    }

    /**
     * 判断是否是主进程
     */
    private static boolean isMainProcess(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        // Returns true only if a running process has this process's pid and a name equal to the
        // package name. A secondary process, whose name differs from the package name, gets false.
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void pausePush() {
        MiPushClient.pausePush(App.getContext(), null);
    }

    public static void resumePush() {
        MiPushClient.resumePush(App.getContext(), null);
    }
}
