/*
 * Opens a full-screen ExVideoView on a path that an inline player was showing. start calls
 * markPending on PlayerManager before launching. onCreate builds the view, skips the cover and
 * play button, and points the PureVideoView at the same path so that the shared player is taken
 * over. Pausing the activity pauses playback; nothing here releases the player.
 */
package com.veldatia.secret.player;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.veldatia.secret.BaseActivity;

/**
 * Goes on full screen with the video an inline player was showing: the shared player of the path
 * is taken over, and it plays on if it was playing.
 */
public class ContinueVideoActivity extends BaseActivity {
    public static final String EXTRA_PATH = "extra_path";
    ExVideoView playerView;

    public static void start(Activity activity, String path) {
        PlayerManager.getInstance().markPending();
        Intent intent = new Intent(activity, ContinueVideoActivity.class);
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
        playerView.getVideoView().setOnCompletionListener(new ContinueVideoCompletionListener(this));
        // Status 2 hides the play button and fades the mask straight away, so the screen waits for
        // no tap.
        playerView.setStatus(2);
        // Only this call reaches PureVideoView; ExVideoView.setVideoPath above stored the path
        // with no cover and nothing more.
        playerView.getVideoView().setVideoPath(playerView.videoPath);
        if (PlayerManager.getInstance().isPaused()) {
            playerView.getVideoView().start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        playerView.getVideoView().pause();
    }
}
