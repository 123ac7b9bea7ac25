/*
 * Shares text, an image and a link to Sina Weibo, WeChat and WeChat moments through the UMeng
 * social SDK, held in one UMSocialService. Each public share call first runs configPlatforms and
 * builds a UMImage from a URL, a file path or a resource. It then sets per-platform content in
 * simple or full mode and opens the share board. ShareResultListener receives the share results,
 * and the hosting activity passes onActivityResult through so that a registered single sign-on
 * handler can finish.
 */
package com.veldatia.secret.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {

    public static final int MODE_SIMPLE = 1;
    public static final int MODE_FULL = 3;
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APP_SECRET = "YOUR_WEIXIN_APP_SECRET";
    private static ShareHelper instance;

    private final UMSocialService umengService;

    /**
     * Created on first call, without locking.
     */
    public static ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public ShareHelper() {
        umengService = UMServiceFactory.getUMSocialService("com.umeng.share");
    }

    /**
     * In simple mode, text becomes the title of every platform's content, with no body text.
     */
    public void shareImage(Activity activity, String text, String img, String url) {
        configPlatforms(activity);
        UMImage image;
        // http and https URLs load as remote images; anything else is read as a local file path.
        if (!TextUtils.isEmpty(img) && (img.contains("http://") || img.contains("https://"))) {
            image = createUrlImage(activity, img);
        } else {
            // An empty or non-URL img is read as a file path; BitmapFactory.decodeFile returns
            // null when the file cannot be decoded.
            image = createFileImage(activity, img);
        }
        postSimpleToAll(text, url, image);
        openShareMenu(activity);
    }

    /**
     * Same as shareImage, but the image comes from a drawable resource id.
     */
    public void shareImageRes(Activity activity, String text, int imgRes, String url) {
        configPlatforms(activity);
        UMImage image = createResImage(activity, imgRes);
        postSimpleToAll(text, url, image);
        openShareMenu(activity);
    }

    public void shareImageIfUrl(Activity activity, String title, String text, String img,
            String url) {
        configPlatforms(activity);
        // Unlike shareImage, an empty img stops here after platform setup: no content is set and
        // no share board opens.
        if (!TextUtils.isEmpty(img)) {
            UMImage image;
            if (img.contains("http://") || img.contains("https://")) {
                image = createUrlImage(activity, img);
            } else {
                image = createFileImage(activity, img);
            }
            postToAll(title, text, url, image);
            openShareMenu(activity);
        }
    }

    /**
     * Full-mode share with a resource image; the title and the text go to separate fields.
     */
    public void shareWithResource(Activity activity, String title, String text, int imgRes,
            String url) {
        configPlatforms(activity);
        UMImage image;
        image = createResImage(activity, imgRes);
        postToAll(title, text, url, image);
        openShareMenu(activity);
    }

    private void postToAll(String title, String text, String url, UMImage image) {
        // A null or empty title becomes "", while text and url pass through unchanged.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        postToSina(MODE_FULL, title, text, url, image);
        postToWeixin(MODE_FULL, title, text, url, image);
        postToWeixinCircle(MODE_FULL, title, text, url, image);
    }

    private void postSimpleToAll(String text, String url, UMImage image) {
        String title;
        // Empty text yields an empty title, and every platform gets "" as its body.
        if (TextUtils.isEmpty(text)) {
            title = "";
        } else {
            title = text;
        }
        postToSina(MODE_SIMPLE, title, "", url, image);
        postToWeixin(MODE_SIMPLE, title, "", url, image);
        postToWeixinCircle(MODE_SIMPLE, title, "", url, image);
    }

    private UMImage createUrlImage(Activity activity, String url) {
        return new UMImage(activity, url);
    }

    private UMImage createFileImage(Activity activity, String url) {
        return new UMImage(activity, BitmapFactory.decodeFile(url));
    }

    private UMImage createResImage(Activity activity, int imgRes) {
        return new UMImage(activity, imgRes);
    }

    /**
     * Looks up the SSO handler registered for this request code; when one exists it completes
     * authorization with the returned data, otherwise the result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMSsoHandler sso = umengService.getConfig().getSsoHandler(requestCode);
        if (sso != null)
            sso.authorizeCallBack(requestCode, resultCode, data);
    }

    /**
     * Runs before each share: it registers a result listener, installs the Sina SSO handler and
     * two WeChat handlers, and fixes the board to Sina, WeChat and moments in that order.
     */
    private void configPlatforms(Activity activity) {
        umengService.registerListener(new ShareResultListener());
        umengService.getConfig().setSsoHandler(new SinaSsoHandler());
        new SinaSsoHandler().addToSocialSDK();
        new UMWXHandler(activity, WEIXIN_APP_ID, WEIXIN_APP_SECRET).addToSocialSDK();
        // The second WeChat handler, set to the circle, is the moments variant.
        new UMWXHandler(activity, WEIXIN_APP_ID, WEIXIN_APP_SECRET).setToCircle(true).addToSocialSDK();
        umengService.getConfig().setPlatforms(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        umengService.getConfig().setPlatformOrder(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * Builds the Sina content around the image and stores it on the service; mode selects which
     * fields are filled, and any value other than the two mode constants leaves only the image.
     */
    public void postToSina(int mode, String content, String extra, String targetUrl, UMImage image) {
        SinaShareContent sinaContent = new SinaShareContent(image);
        switch (mode) {
            case MODE_FULL:
                sinaContent.setTitle(content);
                if (!TextUtils.isEmpty(targetUrl)) {
                    // The link is appended after a space: extra "Read this" and target T give
                    // "Read this T"; with no target, only extra is used.
                    sinaContent.setShareContent(extra + " " + targetUrl);
                } else {
                    sinaContent.setShareContent(extra);
                }
                sinaContent.setTargetUrl(targetUrl);
                // In full mode, the image is also set as the service's general share media before
                // the Sina content.
                umengService.setShareMedia(image);
                break;
            case MODE_SIMPLE:
                sinaContent.setTitle(content);
                // Simple mode sends no target link to Sina; the body is extra, which is "" when
                // called from postSimpleToAll.
                sinaContent.setShareContent(extra);
                sinaContent.setShareImage(image);
                break;
        }
        umengService.setShareMedia(sinaContent);
    }

    /**
     * The two modes differ only in the body text, which full mode sets and simple mode leaves out.
     */
    public void postToWeixin(int mode, String title, String text, String url, UMImage image) {
        WeiXinShareContent weiXinContent = new WeiXinShareContent();
        switch (mode) {
            case MODE_FULL:
                weiXinContent.setTitle(title);
                weiXinContent.setShareContent(text);
                weiXinContent.setTargetUrl(url);
                weiXinContent.setShareImage(image);
                break;
            case MODE_SIMPLE:
                weiXinContent.setTitle(title);
                weiXinContent.setShareImage(image);
                weiXinContent.setTargetUrl(url);
                break;
        }
        umengService.setShareMedia(weiXinContent);
    }

    public void postToWeixinCircle(int mode, String title, String text, String url, UMImage image) {
        // Moments content follows the same rule as postToWeixin: simple mode drops the body text.
        CircleShareContent weiXinContent = new CircleShareContent();
        switch (mode) {
            case MODE_FULL:
                weiXinContent.setTitle(title);
                weiXinContent.setShareImage(image);
                weiXinContent.setTargetUrl(url);
                weiXinContent.setShareContent(text);
                break;
            case MODE_SIMPLE:
                weiXinContent.setTitle(title);
                weiXinContent.setShareImage(image);
                weiXinContent.setTargetUrl(url);
                break;
        }
        umengService.setShareMedia(weiXinContent);
    }

    public void openShareMenu(Activity activity) {
        // Opens the share board for the platforms set in configPlatforms.
        umengService.openShare(activity, false);
    }

    private class ShareResultListener implements SocializeListeners.SnsPostListener {
        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int errCode, SocializeEntity entity) {

            // Only errCode 200 shows the success toast ("分享成功", shared successfully); other codes
            // pass silently.
            if (errCode == 200) {
                ToastUtils.showShortToast("分享成功");
            }
        }
    }

}
