/*
 * Keeps one process-wide MediaPlayer keyed by its Uri, plus at most one attached ExVideoView with
 * an integer id. attach drops any earlier binding and starts a 500 ms visibility poll on a
 * Handler. When the poll finds the view hidden or half off screen, it detaches the view, which
 * resets the view's status to 0 and frees the player on a worker thread. The paused, pending and
 * suspended flags are plain booleans for callers; markPending also stops the poll.
 */
package com.veldatia.secret.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.veldatia.secret.App;
import com.veldatia.secret.util.ClickUtils;

import java.lang.ref.WeakReference;

public class PlayerManager {
    public static final String TAG = "PlayerManager";

    /**
     * Created on the first getInstance call; the Handler field initializer binds to that thread's
     * Looper, so the first call must come from a thread that has one.
     */
    private static PlayerManager instance;

    private MediaPlayer player;
    private Uri uri;
    private WeakReference<ExVideoView> viewRef;
    private int currentId = -1;

    /**
     * 是否暂停
     */
    private boolean paused;
    /**
     * 等待状态
     */
    private boolean pending;
    /**
     * 挂起状态
     */
    private boolean suspended;

    private VisibilityCheckHandler checkHandler = new VisibilityCheckHandler();

    private PlayerManager() {
    }

    public static PlayerManager getInstance() {
        // The second null check inside the lock stops a thread that waited on the lock from
        // building another instance.
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) {
                    instance = new PlayerManager();
                }
            }
        }
        return instance;
    }

    public boolean isCurrentUri(Uri uri) {
        // A live player is required too, so after a release the same Uri gets a fresh player.
        return this.uri != null && this.uri.equals(uri) && this.player != null;
    }

    /**
     * 返回该地址对应的播放器，地址不同时释放旧的并创建新的
     */
    @android.support.annotation.NonNull
    public MediaPlayer getPlayer(Uri uri) {
        // The same Uri returns the existing player untouched; any other Uri frees the old player
        // asynchronously and returns a new, unconfigured MediaPlayer. The bound view and id are
        // left unchanged.
        if (isCurrentUri(uri)) {
            return this.player;
        } else {
            releasePlayer();
            this.player = createPlayer();
            this.uri = uri;
            return this.player;
        }
    }

    private MediaPlayer createPlayer() {
        return new MediaPlayer();
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public boolean isPaused() {
        return this.paused;
    }

    /**
     * 是否处于等待状态
     */
    public boolean isPending() {
        return this.pending;
    }

    /**
     * 清除等待状态
     */
    public void clearPending() {
        this.pending = false;
    }

    public boolean isSuspended() {
        return this.suspended;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 设置等待状态，并停止可见性检测
     */
    public void markPending() {
        this.pending = true;
        stopChecking();
    }

    /**
     * 清除挂起
     */
    public void clearSuspended() {
        this.suspended = false;
    }

    /**
     * 挂起,或者说是停止的意思
     * @param paused  当前是否暂停
     */
    public void suspend(boolean paused) {
        // Overwrites paused as well as setting suspended; clearSuspended leaves paused alone.
        this.paused = paused;
        this.suspended = true;
    }

    /**
     * 绑定播放的view和id，并开始检测view是否在屏幕内
     */
    public void attach(ExVideoView view, int id) {
        // Resetting first gives the previous view status 0 and frees the old player even when the
        // new view is null; a null view only records the id.
        release();// 清除之前的播放状态
        if (view != null) {
            this.viewRef = new WeakReference<ExVideoView>(view);
            this.checkHandler.setView(view);
            this.checkHandler.startChecking();
        }
        this.currentId = id;

    }

    /**
     * id与当前播放的一致且未在检测中时，设置view的状态，
     * 如果传入的view和当前的view不一致，则改为检测传入的view
     */
    public void refresh(ExVideoView view, int id) {
        // Skips while visibility checking runs, and without a view; only the current id is
        // re-bound.
        if (currentId != id || checkHandler.checking || view == null) {
            return;
        }
        view.setStatus(2);
        // Rebinds only when a view is still recorded and differs from this one; polling is not
        // restarted here.
        if (view != null && viewRef != null && viewRef.get() != view) {
            this.viewRef = new WeakReference<ExVideoView>(view);
            this.checkHandler.setView(view);
        }
    }

    /**
     * 释放view
     * @param view
     */
    public void detach(ExVideoView view) {
        // A view that is no longer the recorded one is ignored.
        if (this.viewRef != null && this.viewRef.get() == view) {
            release();
        }
    }

    /**
     * 释放view 和处于播放状态
     */
    private void release() {
        // setView(null) drops queued checks but leaves the handler's checking flag and its own
        // view reference as they were.
        if (this.viewRef != null && this.viewRef.get() != null) {
            this.viewRef.get().setStatus(0);
            this.viewRef = null;
            this.checkHandler.setView(null);
        }
        this.currentId = -1;
        releasePlayer();
    }

    private void releasePlayer() {
        MediaPlayer old = this.player;
        // The field is cleared before the old player is handed off, so isCurrentUri and getPlayer
        // see no player at once.
        this.player = null;
        // 释放时，在子线程中执行操作
        if (old != null) {
            new Thread(new PlayerReleaseTask(this, old)).start();
        }
    }

    /**
     * 释放所有的内容和资源，并放弃音频焦点
     */
    public void releaseAll() {
        release();
        AudioManager am = ((AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE));
        am.abandonAudioFocus(null);
    }

    public void stopChecking() {
        this.checkHandler.stopChecking();
    }

    public void startChecking() {
        this.checkHandler.startChecking();
    }

    /**
     * 使用弱引用的handler,每500毫秒检测view是否在屏幕内，不在时释放播放
     */
    private static class VisibilityCheckHandler extends Handler {

        private static final int MSG_CHECK = 0;
        private static final int CHECK_INTERVAL_MS = 500;
        /**
         * True from startChecking until stopChecking or a failed check; refresh reads it directly
         * and stays idle while polling.
         */
        private boolean checking;
        private WeakReference<ExVideoView> viewRef;

        /**
         * view为空时移除检测消息，否则保存view的弱引用
         */
        private void setView(ExVideoView view) {
            if (view == null) {
                removeMessages(MSG_CHECK);
            } else {
                this.viewRef = new WeakReference<ExVideoView>(view);
            }
        }

        /**
         * 移除该消息
         */
        private void stopChecking() {
            this.checking = false;
            removeMessages(MSG_CHECK);
        }

        /**
         * 延迟500毫秒检测view 是否在屏幕内
         */
        private void startChecking() {
            this.checking = true;
            this.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CHECK:
                    // Each check reschedules itself while the view stays visible, forming the
                    // poll; if the view was collected, the poll ends without clearing checking.
                    if (this.viewRef != null) {
                        ExVideoView video = this.viewRef.get();
                        if (video != null) {
                            if (isViewVisible(video)) {
                                this.checking = true;
                                this.sendEmptyMessageDelayed(MSG_CHECK, CHECK_INTERVAL_MS);
                            } else {
                                this.checking = false;
                                PlayerManager.getInstance().detach(video);
                            }
                        }
                    }
                    break;
            }
        }

        /**
         * 根据当前的view 获取view 是否显示和在屏幕内
         */
        private boolean isViewVisible(ExVideoView view) {
            // INVISIBLE on the inner video view still counts as visible; only GONE fails the
            // check.
            boolean visible = view.getVisibility() == View.VISIBLE
                    && view.getVideoView().getVisibility() != View.GONE;

            String visibility = "View.visibility: " + (view.getVisibility() == View.VISIBLE ? "Visible" : "InVisible")
                    + "    Video.visibility： " + (view.getVideoView().getVisibility() == View.VISIBLE ? "Visible" : "InVisible");
            if (!visible) {
                Log.d("needPlayer", visibility);
            }
            if (visible) {
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Counts as off screen when shifted by more than half its size: a 1080-wide view
                // at x 600 fails since 600 > 540, and a 600-high view at y 1700 on a 1920 screen
                // fails since 1700 > 1920 - 300.
                if (location[0] > view.getWidth() / 2 ||
                    location[0] < -view.getWidth() / 2 ||
                    location[1] < -view.getHeight() / 2 ||
                    location[1] > ClickUtils.getScreenHeight(view.getContext()) - view.getHeight() / 2) {
                    Log.d("needPlayer", "left: " + location[0] + " top: " + location[1]);
                    visible = false;
                }
            }
            return visible;
        }
    }
}
