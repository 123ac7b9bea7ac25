/*
 * Routes surface lifecycle events from a VideoRenderView into PureVideoView. Creation stores the
 * holder and opens or creates a player, a change records the surface size and may resume playback,
 * and destruction clears the holder and releases the surface. Every event is dropped unless it
 * comes from the view's current render view.
 */
package com.veldatia.secret.player;

import android.support.annotation.NonNull;
import android.view.View;

import com.veldatia.secret.util.DebugLog;

class PureVideoViewRenderCallback implements VideoRenderView.RenderCallback {

    final PureVideoView view;

    PureVideoViewRenderCallback(PureVideoView view) {
        this.view = view;
    }

    @Override
    public void onSurfaceChanged(@NonNull VideoRenderView.RenderHolder holder, int format, int w, int h) {
        // Events from any render view other than the current one are ignored, so they cannot alter
        // this view's state.
        if (holder.getRenderView() != view.renderView) {
            DebugLog.logDebug(view.tag, "onSurfaceChanged: unmatched render callback\n");
            return;
        }

        DebugLog.logDebug(view.tag, "onSurfaceChanged");
        view.surfaceWidth = w;
        view.surfaceHeight = h;
        // target state 3 means playback should run
        boolean isValidState = (view.targetState == 3);
        // The size check passes when the render view reports itself invalid, or when the surface
        // matches the video exactly: a 1280x720 video on a 1280x720 surface starts, but on a
        // 1080x608 surface it waits.
        boolean hasValidSize = !view.renderView.isValid() || (view.videoWidth == w && view.videoHeight == h);
        if (view.mediaPlayer != null && isValidState && hasValidSize) {
            // A stored seek position is applied before starting, so 5000 gives seekTo(5000) and
            // then start; a position of zero skips the seek.
            if (view.seekPosition != 0) {
                view.seekTo(view.seekPosition);
            }
            view.start();
        }
    }

    @Override
    public void onSurfaceCreated(@NonNull VideoRenderView.RenderHolder holder, int width, int height) {
        if (holder.getRenderView() != view.renderView) {
            DebugLog.logDebug(view.tag, "onSurfaceCreated: unmatched render callback\n");
            return;
        }

        DebugLog.logDebug(view.tag, "onSurfaceCreated");
        view.renderHolder = holder;
        // The holder is kept even while the view is gone, so a later open can use it, but no
        // player is opened or created in that case.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (view.mediaPlayer != null) {
            view.openVideo(view.mediaPlayer, holder);
        } else {
            view.createPlayer();
        }
    }

    @Override
    public void onSurfaceDestroyed(@NonNull VideoRenderView.RenderHolder holder) {
        if (holder.getRenderView() != view.renderView) {
            DebugLog.logDebug(view.tag, "onSurfaceDestroyed: unmatched render callback\n");
            return;
        }

        // The holder is cleared before the surface is released, so the view no longer keeps a
        // reference to a destroyed surface.
        view.renderHolder = null;
        DebugLog.logDebug(view.tag, "onSurfaceDestroy");
        view.releaseSurface();
    }
}
