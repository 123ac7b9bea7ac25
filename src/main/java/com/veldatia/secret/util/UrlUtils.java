package com.veldatia.secret.util;

import android.net.Uri;
import android.text.TextUtils;

import boohee.lib.uploader.utils.DeviceUtils;

import com.veldatia.secret.App;

import java.net.URLDecoder;
import java.util.Locale;

public class UrlUtils {

    public static String appendCommonParams(String url) {
        // Empty or null input returns null, not an empty string.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuilder newUrlBuilder = new StringBuilder(url);
        appendDeviceParams(newUrlBuilder);
        appendTokenParam(newUrlBuilder);
        return newUrlBuilder.toString();
    }

    /**
     * The '?' check decides whether this is the first query parameter or joins an existing query.
     */
    private static StringBuilder appendDeviceParams(StringBuilder urlBuilder) {
        //APP请求默认增加device和version_code参数（注意'?'和'&'的处理）
        if (!urlBuilder.toString().contains("?")) {
            urlBuilder.append("?app_device=Android");
        } else {
            urlBuilder.append("&app_device=Android");
        }

        urlBuilder.append("&app_key=").append("secret");
        urlBuilder.append("&os_version=").append(DeviceUtils.getOsVersion());
        urlBuilder.append("&app_version=").append(AppInfo.getVersionName());
        urlBuilder.append("&version_code=").append(AppInfo.getVersionCode());
        urlBuilder.append("&channel=")
                .append(ChannelUtils.getChannel(App.getInstance()));
        return urlBuilder;
    }

    /**
     * Runs after the device parameters, so the URL always has '?' by now and "&token=" is used.
     */
    private static StringBuilder appendTokenParam(StringBuilder urlBuilder) {
        String url = urlBuilder.toString();
        // The token is added only for the listed domains and their subdomains.
        if (isAppHost(url)) {
            if (url.contains("?")) {
                urlBuilder.append("&token=");
            } else {
                urlBuilder.append("?token=");
            }
            urlBuilder.append(AppPrefs.getToken());
        }
        return urlBuilder;
    }

    private static boolean isAppHost(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.US);
        for (String domain : new String[]{"veldatia.com", "boohee.cn", "ejianfei.com"}) {
            // Matching on "." + domain makes "a.veldatia.com" match but not "xboohee.com".
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解码链接，encode链接的时候会出现不可重复编码，需替换对应字符
     */
    public static String decodeUrl(String url) {
        try {
            // A '%' not followed by two hex digits becomes "%25", so the decoder keeps it as text
            // and does not throw; for example "50%off" decodes to "50%off".
            url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
            // '+' is escaped first so it survives decoding as '+' and does not become a space.
            url = url.replaceAll("\\+", "%2B");
            return URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the URL returned has already been through the replacements above.
            return url;
        }
    }
}
