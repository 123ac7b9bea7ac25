// Stand-in for the Umeng social SDK's Sina Weibo share content.
package com.umeng.socialize.media;

public class SinaShareContent extends BaseShareContent {
    public SinaShareContent(UMImage image) {
        setShareImage(image);
    }
}
