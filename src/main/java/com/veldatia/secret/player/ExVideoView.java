/*
 * Stacks a PureVideoView, a cover image, a MediaControllerView, a play button and a full-screen
 * button in one frame, and later children draw on top. Taps on the video go to the controller's
 * hide-or-show listener, and setStatus decides what covers the video. The click, prepared and
 * completion handlers are separate listener classes that are given this view. setVideoPath only
 * stores the path, so the owner must also pass it to getVideoView().
 */
package com.veldatia.secret.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veldatia.secret.util.ImageLoader;

/**
 * A player with a cover (mask), a play button (controls), a controller bar and a full-screen
 * button. Status: 0 idle (cover and play button shown), 1 starting, 2 playing.
 */
public class ExVideoView extends FrameLayout {
    /**
     * Null unless the view was built with an Activity, which exitFullScreen needs in order to
     * finish.
     */
    Activity context;
    PureVideoView videoView;
    MediaControllerView controller;
    ImageView maskView;
    View controlsView;
    View fullScreenView;
    String videoPath;
    int position;
    boolean isFullScreen;

    public ExVideoView(Context context) {
        this(context, null);
    }

    public ExVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context instanceof Activity ? (Activity) context : null;
        setBackgroundColor(Color.BLACK);
        videoView = new PureVideoView(context);
        // Added first, so the cover, the bar and the buttons are drawn over the video.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        maskView = new ImageView(context);
        maskView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller = new MediaControllerView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView play = new ImageView(context);
        play.setImageResource(android.R.drawable.ic_media_play);
        play.setOnClickListener(new ExVideoViewStartListener(this));
        addView(play, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controlsView = play;
        ImageView full = new ImageView(context);
        full.setImageResource(android.R.drawable.ic_menu_crop);
        full.setOnClickListener(new ExVideoViewFullScreenListener(this));
        addView(full, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        fullScreenView = full;
        // Links the two both ways, since the controller receives this video as its player.
        videoView.setMediaController(controller);
        videoView.setOnPreparedListener(new ExVideoViewPreparedListener(this));
        videoView.setOnCompletionListener(new ExVideoViewCompletionListener(this));
        // The default toggle: a bar that is shown hides, and a hidden one shows and hides itself
        // again after 5000 ms.
        controller.setHideOrShowListener(new MediaControllerView.OnHideOrShowListener() {
            @Override
            public void onHideOrShow() {
                if (controller.isShowing()) controller.hide();
                else controller.show(5000);
            }
        });
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up on each tap, so one set later through
                // setHideOrShowListener takes over taps too.
                controller.getHideOrShowListener().onHideOrShow();
            }
        });
    }

    public void setVideoPath(String path, String coverUrl) {
        videoPath = path;
        // With no cover URL, the mask keeps whatever image it already had.
        if (coverUrl != null) {
            ImageLoader.loadImage(coverUrl, maskView);
        }
    }

    public PureVideoView getVideoView() {
        return videoView;
    }

    public void setStatus(int status) {
        switch (status) {
            case 0:
                maskView.setVisibility(View.VISIBLE);
                controlsView.setVisibility(View.VISIBLE);
                break;
            case 1:
                // Fades the play button over 300 ms; the fade listener's onStop runs only once the
                // animation ends.
                controlsView.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        new ExVideoViewControlsFadeListener(ExVideoView.this).onStop();
                    }
                });
                break;
            case 2:
                // The play button goes at once, while the cover fades over 300 ms before its
                // listener's onStop runs.
                controlsView.setVisibility(View.GONE);
                maskView.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        new ExVideoViewMaskFadeListener(ExVideoView.this).onStop();
                    }
                });
                break;
        }
    }

    /** Full screen belongs to its own activity: leaving it closes that activity. */
    void exitFullScreen() {
        context.finish();
    }
}
