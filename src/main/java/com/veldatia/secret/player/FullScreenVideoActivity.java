/*
 * Builds a full-screen ExVideoView for the given path. It replaces the view's full-screen and
 * completion handlers with ones that close this activity, then starts playback by clicking the
 * view's own play button. Leaving the screen pauses playback, and destroying the activity releases
 * every player PlayerManager holds, which ContinueVideoActivity does not do.
 */
package com.veldatia.secret.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.veldatia.secret.BaseActivity;

/**
 * Plays a video URL full screen in landscape from the start; the corner button or the end of the
 * video closes it.
 */
public class FullScreenVideoActivity extends BaseActivity {
    public static final String EXTRA_PATH = "extra_path";
    ExVideoView playerView;

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, FullScreenVideoActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        playerView = new ExVideoView(this);
        playerView.isFullScreen = true;
        setContentView(playerView);
        playerView.setVideoPath(getIntent().getStringExtra(EXTRA_PATH), null);
        // Set after the view is built, so this replaces the listener that ExVideoView gave the
        // button.
        playerView.fullScreenView.setOnClickListener(new FullScreenVideoCloseListener(this));
        playerView.getVideoView().setOnCompletionListener(new FullScreenVideoCompletionListener(this));
        // Runs the play button's own listener, the same path a user tap takes, so playback begins
        // without a tap.
        playerView.controlsView.performClick();
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerView.getVideoView().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PlayerManager.getInstance().releaseAll();
    }
}
