/*
 * Keeps no player of its own: createPlayer takes one from PlayerManager for the current Uri, and
 * openVideo attaches this view's listener classes and its surface to it. The render callback and
 * the inner surface class tie the SurfaceView's lifecycle to the view. setVideoPath builds the
 * player only once a render holder exists. currentState follows the player, while targetState
 * records what the caller asked for, so a start or seek made during preparation is carried out in
 * handlePrepared.
 */
package com.veldatia.secret.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.veldatia.secret.util.DebugLog;

/**
 * A video surface playing through the MediaPlayer of PlayerManager, so another screen showing the
 * same path goes on with the same player. States: -1 error, 0 idle, 1 preparing, 2 prepared,
 * 3 playing, 4 paused, 5 completed.
 */
public class PureVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    String tag = "PureVideoView";
    Uri uri;
    /**
     * Taken from PlayerManager rather than created here, so other views may hold the same
     * instance.
     */
    MediaPlayer mediaPlayer;
    VideoRenderView renderView;
    VideoRenderView.RenderHolder renderHolder;
    MediaControllerView mediaController;
    MediaPlayer.OnCompletionListener onCompletionListener;
    MediaPlayer.OnErrorListener onErrorListener;
    MediaPlayer.OnInfoListener onInfoListener;
    MediaPlayer.OnPreparedListener onPreparedListener;
    OnBufferingListener bufferingListener;
    int currentState = 0;
    int targetState = 0;
    int bufferPercentage;
    /**
     * A seek asked for before the player was ready, applied in handlePrepared; 0 means there is
     * none.
     */
    int seekPosition;
    int surfaceWidth;
    int surfaceHeight;
    int videoWidth;
    int videoHeight;
    int videoSarNum;
    int videoSarDen;

    /** Told when the player waits for data and when it goes on. */
    public interface OnBufferingListener {
        void onBufferingStart();

        void onBufferingEnd();
    }

    public PureVideoView(Context context) {
        this(context, null);
    }

    public PureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceRenderView surface = new SurfaceRenderView(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        renderView = surface;
        renderView.addRenderCallback(new PureVideoViewRenderCallback(this));
    }

    public void setVideoPath(String path) {
        uri = Uri.parse(path);
        // A new path drops any pending seek left from the previous one.
        seekPosition = 0;
        // Without a render holder no player is taken here, because there is no surface to attach
        // yet.
        if (renderHolder != null) {
            createPlayer();
        }
        requestLayout();
        invalidate();
    }

    public void setMediaController(MediaControllerView controller) {
        mediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        onErrorListener = l;
    }

    public void setOnBufferingListener(OnBufferingListener l) {
        bufferingListener = l;
    }

    /** Takes the shared player for the path (a new one unless it already plays this path). */
    void createPlayer() {
        if (uri == null) {
            return;
        }
        // Checked before getPlayer, so a player already on this Uri keeps its state (3 if playing,
        // else 4) and is not given the data source again.
        boolean current = PlayerManager.getInstance().isCurrentUri(uri);
        mediaPlayer = PlayerManager.getInstance().getPlayer(uri);
        if (current) {
            currentState = mediaPlayer.isPlaying() ? 3 : 4;
        }
        if (renderHolder != null) {
            openVideo(mediaPlayer, renderHolder);
        }
        // Only a player new to this Uri is loaded: the stream type, then the data source, then
        // preparation in the background with state 1.
        if (!current) {
            try {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(getContext(), uri);
                mediaPlayer.prepareAsync();
                currentState = 1;
            } catch (Exception e) {
                DebugLog.logDebug(tag, "Unable to open " + uri + ": " + e);
                // Both states become -1, so isInPlaybackState is false and start or seekTo only
                // record their request. The error then goes through the same ErrorListener as
                // player errors, with MEDIA_ERROR_IO as the extra.
                currentState = -1;
                targetState = -1;
                new ErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            }
        }
    }

    /** Puts this view's listeners and surface on the player. */
    void openVideo(MediaPlayer mp, VideoRenderView.RenderHolder holder) {
        // Each listener is built with this view; setting them replaces any listener that an
        // earlier view put on the shared player.
        mp.setOnPreparedListener(new PreparedListener(this));
        mp.setOnVideoSizeChangedListener(new VideoSizeListener(this));
        mp.setOnCompletionListener(new CompletionListener(this));
        mp.setOnErrorListener(new ErrorListener(this));
        mp.setOnInfoListener(new InfoListener(this));
        mp.setOnBufferingUpdateListener(new BufferingListener(this));
        holder.attachMediaPlayer(mp);
        mp.setScreenOnWhilePlaying(true);
    }

    void handlePrepared(MediaPlayer mp) {
        // The owner's listener runs first, before the pending seek and start below.
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mp);
        }
        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();
        // A seek asked for during preparation is carried out now; seekTo clears it once it reaches
        // the player.
        if (seekPosition != 0) {
            seekTo(seekPosition);
        }
        // Starts only if start was called during preparation; start itself reaches the player only
        // after currentState has left 0, 1 and -1.
        if (targetState == 3) {
            start();
            if (mediaController != null) {
                mediaController.show(5000);
            }
        }
    }

    void releaseSurface() {
        if (mediaPlayer != null) {
            // Detaches the surface from the shared player so that it stops drawing to this view's
            // surface.
            mediaPlayer.setDisplay(null);
        }
    }

    /**
     * Logs the failed call and reports it like a player error, with code as the extra value.
     */
    void reportError(String where, IllegalStateException e, int code) {
        DebugLog.logDebug(tag, where + ": " + e);
        new ErrorListener(this).onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, code);
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        // Recorded even when the player is not yet playable, so handlePrepared can start playback
        // later.
        targetState = 3;
    }

    @Override
    public void pause() {
        // Pauses only a player that is playing; targetState becomes 4 either way, so a pending
        // start is cancelled.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    @Override
    public int getDuration() {
        // Returns -1 until the player is ready; MediaControllerView leaves the seek bar alone for
        // durations of 0 or less.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(pos);
            seekPosition = 0;
        } else {
            // Kept until handlePrepared; a pending seek to 0 counts as no seek.
            seekPosition = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 without a player, and otherwise the last stored percentage.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }

    /** The surface the video is drawn on. */
    static class SurfaceRenderView extends SurfaceView implements VideoRenderView, SurfaceHolder.Callback, VideoRenderView.RenderHolder {
        /**
         * Only one callback is kept: adding one replaces it, and removing clears it whatever
         * callback is passed.
         */
        private VideoRenderView.RenderCallback callback;

        SurfaceRenderView(Context context) {
            super(context);
            getHolder().addCallback(this);
        }

        @Override
        public void addRenderCallback(@NonNull RenderCallback callback) {
            this.callback = callback;
        }

        @Override
        public void removeRenderCallback(@NonNull RenderCallback callback) {
            this.callback = null;
        }

        @Override
        public boolean isValid() {
            return getHolder().getSurface() != null && getHolder().getSurface().isValid();
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public void setAspectRatio(int aspectRatio) {
        }

        @Override
        public void setVideoRotation(int degree) {
        }

        @Override
        public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        }

        @Override
        public void setVideoSize(int videoWidth, int videoHeight) {
            // Sizes the surface buffer to the video, and the view scales that buffer to its own
            // size.
            getHolder().setFixedSize(videoWidth, videoHeight);
        }

        @NonNull
        @Override
        public VideoRenderView getRenderView() {
            return this;
        }

        @Override
        public void attachMediaPlayer(MediaPlayer mp) {
            if (mp != null) {
                mp.setDisplay(getHolder());
            }
        }

        @Override
        public SurfaceHolder getSurfaceHolder() {
            return getHolder();
        }

        @Override
        public Surface getSurface() {
            return getHolder().getSurface();
        }

        @Override
        public SurfaceTexture getSurfaceTexture() {
            // A SurfaceView has no SurfaceTexture, so this returns null.
            return null;
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            if (callback != null) {
                // The size is not known yet, so 0, 0 is passed; the real size follows in
                // surfaceChanged.
                callback.onSurfaceCreated(this, 0, 0);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (callback != null) {
                callback.onSurfaceChanged(this, format, width, height);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (callback != null) {
                // Forwarded while the surface is still valid, since SurfaceHolder calls this
                // before the surface is destroyed.
                callback.onSurfaceDestroyed(this);
            }
        }
    }
}
