/*
 * Plays one video, from a local path or an http URL passed in the intent, with a toolbar, a tool
 * row and a pause overlay. btn_pause shows the overlay and pauses, tapping the overlay hides it
 * and resumes, and tapping rl_controller toggles the app bar and tool row together. onPause saves
 * the position and onRestart seeks back to it, keeping playback paused if the overlay is up. Back
 * while playing pauses and asks for confirmation; back while paused resumes instead.
 */
package com.veldatia.secret;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.Formatter;
import java.util.Locale;

public class VideoActivity extends ToolbarActivity {

    public static final  String   EXTRA_VIDEO_PATH = "extra_video_path";
    @Bind(R.id.video_view)
    VideoView         mVideoView;
    @Bind(R.id.tv_time_pass)
    TextView          mTvTimePass;
    @Bind(R.id.tv_time_total)
    TextView          mTvTimeTotal;
    @Bind(R.id.progressbar)
    ProgressBar       mProgressBar;
    @Bind(R.id.ll_tool)
    LinearLayout ll_tool;
    @Bind(R.id.fl_pause)
    FrameLayout fl_pause;
    @Bind(R.id.view_loading)
    View              view_loading;
    private int                lastPosition = 0;
    private String             videoPath;
    private StringBuilder      formatBuilder;
    private Formatter          formatter;
    Handler  handler          = new Handler();
    Runnable progressRunnable = new VideoProgressRunnable(this);
    protected boolean controlsHidden = false;

    public static void start(Context context, String path) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.content_video;
    }

    @OnClick({R.id.rl_controller, R.id.btn_pause, R.id.fl_pause})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pause:
                fl_pause.setVisibility(View.VISIBLE);
                pausePlayback();
                break;
            case R.id.fl_pause:
                fl_pause.setVisibility(View.GONE);
                resumePlayback();
                break;
            case R.id.rl_controller:
                toggleControls();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
        // Fixes the progress bar's range at 0 to 1000.
        mProgressBar.setMax(1000);
        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder, which formatTime empties before each use.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        // With no path nothing is played and no player listeners are attached.
        if (!TextUtils.isEmpty(videoPath)) {
            // Paths starting with http are streamed as a URI and logged as an online play;
            // anything else is treated as a file path.
            if (videoPath.startsWith("http")) {
                Uri uri = Uri.parse(videoPath);
                mVideoView.setVideoURI(uri);
                MobclickAgent.onEvent(context, "video_online_play");
            } else {
                mVideoView.setVideoPath(videoPath);
            }
            startPlayback();
            bindPlayerListeners();
        }
    }

    private void bindPlayerListeners() {
        mVideoView.setOnErrorListener(new VideoErrorListener
                (this));
        mVideoView.setOnCompletionListener(new
                VideoCompletionListener
                (this));
        mVideoView.setOnPreparedListener(new
                VideoPreparedListener
                (this));
    }

    private void startPlayback() {
        mVideoView.seekTo(0);
        mVideoView.start();
        // Starting also posts progressRunnable to the main handler.
        handler.post(progressRunnable);
    }

    final void restartPlayback() {
        // Already playing, it only rewinds; stopped, it goes through startPlayback, which also
        // re-posts progressRunnable.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.seekTo(0);
        } else {
            startPlayback();
        }
    }

    private void pausePlayback() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    private boolean isPlaying() {
        return (mVideoView != null && mVideoView.isPlaying());
    }

    final void resumePlayback() {
        if (mVideoView != null && !mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    /**
     * Asks whether to start over, with VideoRetryClickListener and VideoExitClickListener on its
     * two buttons.
     */
    final void showPlayErrorDialog() {
        new AlertDialog.Builder(context)
                .setMessage("视频出问题了，无法播放，是否重新开始？")
                .setPositiveButton("好", new VideoRetryClickListener
                        (this))
                .setNegativeButton("不了", new VideoExitClickListener
                        (this)).show();
    }

    public String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The shared formatter appends, so the builder is cleared first. For 3725000 ms: 3725 s
        // gives hours 1, minutes 2, seconds 5, so 1:02:05; 65000 ms gives 01:05.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() :
                formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    /**
     * controlsHidden flips together with the app bar.
     */
    protected void toggleControls() {
        controlsHidden = !controlsHidden;
        toggleAppBar();
        // Showing sets the tool row visible at once; hiding fades its alpha from 1 to 0 over 300
        // ms.
        if (!controlsHidden) {
            ll_tool.setVisibility(View.VISIBLE);
        } else {
            fadeOutView(ll_tool);
        }
    }
    private void fadeOutView(View v){
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(v, "alpha", 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new LinearInterpolator());
        set.play(animatorAlpha);
        set.setDuration(300);
        set.start();
        set.addListener(new ViewHideAnimatorListener(this,v));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before pausing so onRestart can seek back to it.
        lastPosition = mVideoView.getCurrentPosition();
        pausePlayback();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mVideoView != null) {
            // onRestart runs only after the activity was stopped; the loading view is shown while
            // seeking to the saved position.
            view_loading.setVisibility(View.VISIBLE);
            mVideoView.seekTo(lastPosition);
            // A visible overlay means the user paused, so playback stays paused.
            if (fl_pause.getVisibility() == View.VISIBLE) {
                mVideoView.pause();
            } else {
                mVideoView.start();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never calls super here: while playing it pauses and asks, otherwise it hides the
        // overlay and resumes.
        if (isPlaying()) {
            pausePlayback();
            new AlertDialog.Builder(context)
                    .setMessage("确定要结束当前训练吗？")
                    .setPositiveButton("再坚持一下", new VideoContinueClickListener
                            (this))
                    .setNegativeButton("结束", new VideoFinishClickListener
                            (this)).show();
        } else {
            fl_pause.setVisibility(View.GONE);
            resumePlayback();
        }
    }

}
