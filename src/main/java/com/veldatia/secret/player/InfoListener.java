/*
 * Relays player info events. The app's info listener sees every event first; known codes are then
 * logged under the view's tag, and buffering start and end become calls on the view's
 * bufferingListener. Unknown codes are ignored.
 */
package com.veldatia.secret.player;

import android.media.MediaPlayer;

import com.veldatia.secret.util.DebugLog;

/**
 * 信息状态的监听
 */
class InfoListener implements MediaPlayer.OnInfoListener {

    final PureVideoView videoView;

    InfoListener(PureVideoView videoView) {
        this.videoView = videoView;
    }

    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (this.videoView.onInfoListener != null) {
            // The app listener's return value is ignored; onInfo returns true either way.
            this.videoView.onInfoListener.onInfo(mp, what, extra);
        }

        switch (what) {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_BAD_INTERLEAVING:");
                break;
            // Buffering end and start are the only codes with an effect beyond logging, and each
            // is skipped when no bufferingListener is set.
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_BUFFERING_END:");
                if (this.videoView.bufferingListener != null) {
                    this.videoView.bufferingListener.onBufferingEnd();
                }
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_BUFFERING_START:");
                if (this.videoView.bufferingListener != null) {
                    this.videoView.bufferingListener.onBufferingStart();
                }
                break;
            // The remaining cases only write a debug line naming the code.
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_METADATA_UPDATE:");
                break;
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_NOT_SEEKABLE:");
                break;
            case MediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                break;
            case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_VIDEO_RENDERING_START:");
                break;
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                DebugLog.logDebug(this.videoView.tag, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                break;
            default:
                break;

        }
        // True tells the player the event was handled, whatever the code.
        return true;
    }
}
