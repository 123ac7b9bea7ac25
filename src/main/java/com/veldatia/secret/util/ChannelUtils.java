package com.veldatia.secret.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.veldatia.secret.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * Logs an analytics event first, then opens the market page. If no market app can handle the
     * intent, a toast is shown.
     */
    public static void openAppMarket(Context context) {
        MobclickAgent.onEvent(context, "setting_score_us");
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToastById(R.string.no_market_installed);
        }
    }

    /**
     * Any lookup failure, not only a missing package, counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (Exception e) {
            installed = false;
        }
        return installed;
    }

    public static final int DB_VERSION = 2;

    /**
     * The bundled database is copied again when the file is missing or the stored version is below
     * DB_VERSION; raise DB_VERSION to force a new copy.
     */
    public static void copyDatabaseIfNeeded(Context context) {
        File file = new File(FileUtils.dbPath);
        if (!file.exists()) {
            FileUtils.copyAssetToDatabase(context, "tmdb.sqlite");
            AppPrefs.setDbVersion(DB_VERSION);
        } else if (AppPrefs.getDbVersion() < DB_VERSION) {
            FileUtils.copyAssetToDatabase(context, "tmdb.sqlite");
            AppPrefs.setDbVersion(DB_VERSION);
        }
    }

    /**
     * 解析渠道
     */
    public static String readChannelFromApk(Context context) {
        // The channel is the name of the first APK entry that starts with this prefix.
        final String channelPrefix = "META-INF/channel";
        //从apk包中获取
        String sourceDir = context.getApplicationInfo().sourceDir;
        String channel = "";
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                if (entryName.startsWith(channelPrefix)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Everything after the first '_' is the channel; for example "META-INF/channel_abc_1"
        // gives "abc_1". A name with no '_' gives "".
        String[] split = channel.split("_");
        if (split != null && split.length >= 2) {
            channel = channel.substring(split[0].length() + 1);
        } else {
            channel = "";
        }
        return channel;
    }

    /**
     * 优化版本解析渠道名称，将渠道名存储到sp中，不再从apk中每次读取
     */
    public static String getChannel(Context context) {
        String channel = "";
        int versionCode = AppInfo.getVersionCode();
        //如果上次版本跟这次版本一致，则从sp中读取
        if (versionCode == AppPrefs.getVersionCode()) {
            channel = AppPrefs.getChannel();
        }
//如果为空，则从apk中获取
        if (TextUtils.isEmpty(channel)) {
            channel = ChannelUtils.readChannelFromApk(context);
            // The version code is saved along with the channel, even when the channel is empty.
            AppPrefs.setChannel(channel);
            AppPrefs.setVersionCode(versionCode);
        }
//全部获取不到才返回boohee
        return TextUtils.isEmpty(channel) ? "boohee" : channel;
    }
}
