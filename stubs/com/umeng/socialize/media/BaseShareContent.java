// Stand-in for the Umeng social SDK's share content base: title, text, link and image.
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {
    public String  title;
    public String  text;
    public String  targetUrl;
    public UMImage image;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String text) {
        this.text = text;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setShareImage(UMImage image) {
        this.image = image;
    }
}
