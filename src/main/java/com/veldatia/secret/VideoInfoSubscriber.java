/*
 * RxJava action that receives a VideoInfo, stores it on the Tm25FitnessActivity and refreshes the
 * download state. A null value is ignored and the previous info is kept.
 */
package com.veldatia.secret;

import com.veldatia.secret.model.VideoInfo;

import rx.functions.Action1;

class VideoInfoSubscriber implements Action1 {
    final Tm25FitnessActivity activity;

    VideoInfoSubscriber(Tm25FitnessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object value) {
        // The value is cast, so a non-VideoInfo value throws ClassCastException.
        updateVideoInfo((VideoInfo) value);
    }

    public void updateVideoInfo(VideoInfo info) {
        if (info != null) {
            activity.videoInfo = info;
            activity.refreshDownloadState();
        }
    }
}
