/*
 * Drives a MediaPlayerControl from a bottom bar: the button toggles play and pause, the seek bar
 * works in thousandths of the duration, and the labels show the position and the duration. show
 * and hide post to a handler that refreshes the progress and later hides the bar. The button and
 * the progress do nothing until setMediaPlayer has supplied a player.
 */
package com.veldatia.secret.player;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Formatter;
import java.util.Locale;

/**
 * A bottom bar with play/pause, the played time, a seek bar and the duration. It hides itself after
 * the timeout given to show(int). Message 1 hides, message 2 refreshes the progress.
 */
public class MediaControllerView extends FrameLayout {
    MediaController.MediaPlayerControl player;
    View bar;
    ImageButton pauseButton;
    SeekBar progress;
    TextView currentTimeView;
    TextView endTimeView;
    boolean showing;
    /**
     * While true, updateProgress changes nothing, so the playback position does not overwrite a
     * drag.
     */
    boolean dragging;
    Handler handler = new ControllerHandler(this);
    private OnHideOrShowListener hideOrShowListener;

    /** Told when the bar is to be hidden or shown by its owner. */
    public interface OnHideOrShowListener {
        void onHideOrShow();
    }

    public MediaControllerView(Context context) {
        this(context, null);
    }

    public MediaControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(0x99000000);
        pauseButton = new ImageButton(context);
        pauseButton.setBackgroundColor(Color.TRANSPARENT);
        pauseButton.setOnClickListener(new ControllerClickListener(this));
        currentTimeView = newTimeView(context);
        endTimeView = newTimeView(context);
        progress = new SeekBar(context);
        // The range 0 to 1000 lets progress be a fraction of any duration; see updateProgress.
        progress.setMax(1000);
        progress.setOnSeekBarChangeListener(new SeekBarListener(this));
        layout.addView(pauseButton);
        layout.addView(currentTimeView);
        layout.addView(progress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        layout.addView(endTimeView);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar = layout;
        bar.setVisibility(View.GONE);
    }

    private TextView newTimeView(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(12, 0, 12, 0);
        return view;
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        updatePausePlay();
    }

    public OnHideOrShowListener getHideOrShowListener() {
        return hideOrShowListener;
    }

    public void setHideOrShowListener(OnHideOrShowListener listener) {
        hideOrShowListener = listener;
    }

    public void show(int timeout) {
        if (!showing) {
            // Progress is filled in before the bar appears, so it does not flash old values.
            updateProgress();
            bar.setVisibility(View.VISIBLE);
            showing = true;
        }
        updatePausePlay();
        // A refresh is sent on every call and any pending hide is dropped, so repeated shows push
        // the hide back; a timeout of 0 keeps the bar until hide is called.
        handler.sendEmptyMessage(2);
        handler.removeMessages(1);
        if (timeout != 0) {
            handler.sendMessageDelayed(handler.obtainMessage(1), timeout);
        }
    }

    public void hide() {
        if (showing) {
            // Stops progress refreshes first; showing turns false at once, even though the bar
            // still fades for 300 ms.
            handler.removeMessages(2);
            ObjectAnimator fade = ObjectAnimator.ofFloat(bar, "alpha", 1f, 0f).setDuration(300);
            fade.addListener(new FadeOutListener(this, bar));
            fade.start();
            showing = false;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    void togglePlayPause() {
        // Without a player, a tap on the button does nothing.
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        updatePausePlay();
    }

    void updatePausePlay() {
        pauseButton.setImageResource(player != null && player.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Puts the position on the seek bar and the time labels; returns the position. */
    int updateProgress() {
        // Returns 0 with no player or during a drag, and leaves the bar and labels as they were.
        if (player == null || dragging) {
            return 0;
        }
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (duration > 0) {
            // The 1000L keeps the product in long, since 1000 times a position past about 35
            // minutes would overflow an int. For example, 30000 of 120000 ms gives 250. A duration
            // of 0 or less, such as PureVideoView's -1 before it is ready, leaves the bar
            // unchanged.
            progress.setProgress((int) (1000L * position / duration));
        }
        // The 0 to 100 buffer percentage is scaled to the 0 to 1000 range, so 45% gives 450.
        progress.setSecondaryProgress(player.getBufferPercentage() * 10);
        currentTimeView.setText(formatTime(position));
        endTimeView.setText(formatTime(duration));
        return position;
    }

    /** 65000 ms gives "01:05", 3725000 ms "1:02:05". */
    String formatTime(int timeMs) {
        // Negative times such as a -1 duration are clamped to 0 and print as 00:00; minutes wrap
        // at 60 so that hours carry the rest.
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
}
