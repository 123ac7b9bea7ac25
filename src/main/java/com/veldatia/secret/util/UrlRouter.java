package com.veldatia.secret.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.veldatia.secret.BrowserActivity;
import com.veldatia.secret.CommentActivity;
import com.veldatia.secret.GoodsDetailActivity;
import com.veldatia.secret.QuestionActivity;
import com.veldatia.secret.StoryDetailActivity;
import com.veldatia.secret.Tm25FitnessActivity;
import com.veldatia.secret.Tm25FoodActivity;
import com.veldatia.secret.VideoDetailActivity;

public class UrlRouter {

    public static final String SCHEME_PREFIX = "secret://";
    public static final String TYPE_WEB = "web";
    public static final String TYPE_GOODS = "goods";
    public static final String TYPE_TOGGLE_NAVIGATION_BAR = "toggle_navigation_bar";
    public static final String TYPE_FOODS = "foods";
    public static final String TYPE_QUESTIONS = "questions";
    public static final String TYPE_FITNESS = "fitness";
    public static final String TYPE_STORY = "story";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_COMMENTS = "comments";
    public static final String TYPE_APPRAISE = "appraise";

    /**
     * Returns the parsed type, or "" when the URL was empty, http(s) or not a secret link, so the
     * caller can act on types such as toggle_navigation_bar that route leaves alone.
     */
    public static String handleWebViewUrl(Context context, WebView webView, String url) {
        String[] array = parseWebViewUrl(webView, url);
        String type = "";
        String query = null;
        if (array != null && array.length >= 1) {
            type = array[0];
            DebugLog.logInfo(type);
            if (array.length > 1) {
                query = array[1];
                query = UrlUtils.decodeUrl(query);
                DebugLog.logInfo(query);
            }
            route(context, type, query, false);
        }
        return type;
    }

    /**
     * Same flow as handleWebViewUrl, but http(s) links open BrowserActivity through the context.
     */
    public static String handleUrl(Context context, String url) {
        String[] array = parseUrlWithContext(context, url);
        String type = "";
        String query = null;
        if (array != null && array.length >= 1) {
            type = array[0];
            DebugLog.logInfo(type);
            if (array.length > 1) {
                query = array[1];
                query = UrlUtils.decodeUrl(query);
                DebugLog.logInfo(query);
            }
            route(context, type, query, true);
        }
        return type;
    }

    private static void route(Context context, String type, String query, boolean inNewPage) {
        // Types match ignoring case, so GOODS and goods route alike.
        if (TYPE_GOODS.equalsIgnoreCase(type)) {
            int goodsCode = -1;
            try {
                goodsCode = Integer.parseInt(query);
            } catch (Exception ignored) {
            }
            GoodsDetailActivity.launch(context, goodsCode, inNewPage);
        } else if (TYPE_WEB.equalsIgnoreCase(type)) {
            BrowserActivity.start(context, query, inNewPage);
        } else if (TYPE_FOODS.equalsIgnoreCase(type)) {
            Tm25FoodActivity.start(context, inNewPage);
        } else if (TYPE_QUESTIONS.equalsIgnoreCase(type)) {
            QuestionActivity.start(context, inNewPage);
        } else if (TYPE_FITNESS.equalsIgnoreCase(type)) {
            int exId = -1;
            try {
                exId = Integer.parseInt(query);
            } catch (Exception ignored) {
            }
            Tm25FitnessActivity.start(context, exId, inNewPage);
        } else if (TYPE_STORY.equalsIgnoreCase(type)) {
            // The story query is passed as the raw decoded string, with -1 as the third argument.
            StoryDetailActivity.start(context, query, -1, inNewPage);
        } else if (TYPE_VIDEO.equalsIgnoreCase(type)) {
            int videoId = -1;
            try {
                videoId = Integer.parseInt(query);
            } catch (Exception ignored) {
            }
            // The video and comment screens take no inNewPage flag, so both entry points open them
            // the same way.
            VideoDetailActivity.startWithId(context, videoId);
        } else if (TYPE_COMMENTS.equalsIgnoreCase(type)) {
            int id = -1;
            try {
                id = Integer.parseInt(query);
            } catch (Exception ignored) {
            }
            CommentActivity.startForHomeItem(context, id);
        } else if (TYPE_APPRAISE.equalsIgnoreCase(type)) {
            ChannelUtils.openAppMarket(context);
        } else if (!TYPE_TOGGLE_NAVIGATION_BAR.equalsIgnoreCase(type)) {

            ToastUtils.showShortToast("为了更好的使用该功能，请升级到最新版本");
        }
    }

    public static String[] parseUrlWithContext(Context context, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(SCHEME_PREFIX)) {
                return splitSecretUrl(url);
            } else if ((url.startsWith("http://") || url.startsWith("https://")) && context != null) {
                BrowserActivity.start(context, url, true);
            }
        }
        return null;
    }

    /**
     * Mirrors parseUrlWithContext for a WebView: http(s) links load in the given view when it is
     * non-null.
     */
    public static String[] parseWebViewUrl(WebView webView, String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith(SCHEME_PREFIX)) {
                return splitSecretUrl(url);
            } else if ((url.startsWith("http://") || url.startsWith("https://")) && webView != null) {
                webView.loadUrl(url);
            }
        }
        return null;
    }

    public static String[] splitSecretUrl(String url) {
        url = url.substring(SCHEME_PREFIX.length());
        String[] cmds;
        if (url.contains("/")) {
            cmds = new String[]{
                    url.substring(0, url.indexOf("/")),
                    url.substring(url.indexOf("/") + 1, url.length())
            };
        } else {
            cmds = new String[]{url};
        }
        return cmds;
    }
}
