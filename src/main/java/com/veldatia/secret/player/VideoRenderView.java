/*
 * Abstraction over a view that renders video. It exposes its View and takes the video size,
 * rotation and aspect settings. It notifies registered RenderCallbacks as surfaces are created,
 * changed and destroyed, passing each one a RenderHolder that wraps the surface.
 */
package com.veldatia.secret.player;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

public interface VideoRenderView {

    /**
     * Playback state codes. STATE_PLAYING equals 3, the target state PureVideoViewRenderCallback
     * checks before starting playback.
     */
    int STATE_ERROR = 0;
    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_PLAYING = 3;
    int STATE_PAUSED = 4;
    int STATE_COMPLETED = 5;

    void addRenderCallback(@NonNull RenderCallback callback);

    boolean isValid();

    void removeRenderCallback(@NonNull RenderCallback callback);

    View getView();

    void setAspectRatio(int aspectRatio);

    void setVideoRotation(int degree);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoSize(int videoWidth, int videoHeight);

    interface RenderCallback {

        void onSurfaceDestroyed(@NonNull RenderHolder holder);

        void onSurfaceCreated(@NonNull RenderHolder holder, int width, int height);

        void onSurfaceChanged(@NonNull RenderHolder holder, int format, int width, int height);
    }

    /**
     * Wraps one surface of a render view; its surface holder, surface and texture may each be
     * null.
     */
    interface RenderHolder {

        @NonNull
        VideoRenderView getRenderView();

        void attachMediaPlayer(MediaPlayer mp);

        @Nullable
        SurfaceHolder getSurfaceHolder();

        @Nullable
        Surface getSurface();

        @Nullable
        SurfaceTexture getSurfaceTexture();
    }
}
