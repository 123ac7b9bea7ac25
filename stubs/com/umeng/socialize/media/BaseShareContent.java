// Stand-in for the Umeng social SDK's share content base: title, text, link and image.
package com.umeng.socialize.media;

public class BaseShareContent implements UMediaObject {
    public String  title;
    public String  text;
    public String  targetUrl;
    public UMImage image;

    /** setTitle */
    public void a(String title) {
        this.title = title;
    }

    /** setShareContent */
    public void d(String text) {
        this.text = text;
    }

    /** setTargetUrl */
    public void b(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /** setShareImage */
    public void a(UMImage image) {
        this.image = image;
    }
}
