/*
 * Runs video downloads through the DownloadManager singleton of the multithread download library.
 * The static helpers send intents that carry an action and a tag, and onStartCommand dispatches
 * each one to download, pause, cancel or delete the task with that tag. Each download gets its own
 * DownloadListener, which updates its VideoInfo's status and progress and sends the VideoInfo as a
 * local broadcast; completion also posts it on RxBus. Destroying the service pauses all tasks.
 */
package com.veldatia.secret.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.aspsine.multithreaddownload.CallBack;
import com.aspsine.multithreaddownload.DownloadException;
import com.aspsine.multithreaddownload.DownloadManager;
import com.aspsine.multithreaddownload.DownloadRequest;
import com.aspsine.multithreaddownload.util.L;
import com.veldatia.secret.model.VideoInfo;
import com.veldatia.secret.util.FileUtils;
import com.veldatia.secret.util.RxBus;

public class VideoService extends Service {

    /**
     * Action of the local broadcasts that carry the updated VideoInfo in EXTRA_VIDEO_INFO.
     * Receivers must register with LocalBroadcastManager, because these broadcasts never reach the
     * global broadcast system.
     */
    public static final String ACTION_DOWNLOAD_BROADCAST = "com.veldatia.secret.service:action_download_broad_cast";

    public static final String ACTION_DOWNLOAD = "com.veldatia.secret.service:action_download";

    public static final String ACTION_PAUSE = "com.veldatia.secret.service:action_pause";

    public static final String ACTION_CANCEL = "com.veldatia.secret.service:action_cancel";

    public static final String ACTION_DELETE = "com.veldatia.secret.service:action_delete";

    /**
     * The tag names a task inside DownloadManager. Pause, cancel and delete must pass the same tag
     * that was used to start the download.
     */
    public static final String EXTRA_TAG = "extra_tag";

    public static final String EXTRA_VIDEO_INFO = "extra_video_info";

    private static final String TAG = VideoService.class.getSimpleName();

    private DownloadManager downloader;

    /**
     * Each helper only sends an intent. If the service is not running, startService creates it
     * first, so onCreate has set downloader before the command is handled.
     */
    public static void startDownload(Context context, String tag, VideoInfo videoInfo) {
        Intent intent = new Intent(context, VideoService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_TAG, tag);
        intent.putExtra(EXTRA_VIDEO_INFO, videoInfo);
        context.startService(intent);
    }

    public static void pauseDownload(Context context, String tag) {
        Intent intent = new Intent(context, VideoService.class);
        intent.setAction(ACTION_PAUSE);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    public static void cancelDownload(Context context, String tag) {
        Intent intent = new Intent(context, VideoService.class);
        intent.setAction(ACTION_CANCEL);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    public static void deleteDownload(Context context, String tag) {
        Intent intent = new Intent(context, VideoService.class);
        intent.setAction(ACTION_DELETE);
        intent.putExtra(EXTRA_TAG, tag);
        context.startService(intent);
    }

    /**
     * Stopping the service triggers onDestroy, which calls downloader.pauseAll().
     */
    public static void stopDownloadService(Context context) {
        Intent intent = new Intent(context, VideoService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service after killing it, under the
        // sticky mode that super.onStartCommand returns. An empty action skips dispatch, and an
        // unknown action matches no case.
        if (intent != null) {
            String action = intent.getAction();
            VideoInfo videoInfo = intent.getParcelableExtra(EXTRA_VIDEO_INFO);
            String tag = intent.getStringExtra(EXTRA_TAG);
            if (TextUtils.isEmpty(action)) return super.onStartCommand(intent, flags, startId);
            switch (action) {
                case ACTION_DOWNLOAD:
                    enqueueDownload(videoInfo, tag);
                    break;
                case ACTION_PAUSE:
                    pauseTask(tag);
                    break;
                case ACTION_CANCEL:
                    cancelTask(tag);
                    break;
                case ACTION_DELETE:
                    deleteTask(tag);
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void enqueueDownload(VideoInfo videoInfo, String tag) {
        // The file name is the title plus ".mp4", so the title "Intro" is saved as "Intro.mp4" in
        // the external video cache directory.
        DownloadRequest request = new DownloadRequest.Builder()
                .setTitle(videoInfo.title + ".mp4")
                .setUri(videoInfo.video_url)
                .setFolder(FileUtils.getExternalVideoCacheDir(getApplicationContext()))
                .build();
        // A new listener is bound to this VideoInfo, so callbacks for this tag update only this
        // object.
        downloader.download(request, tag, new DownloadListener(videoInfo, getApplicationContext()));
    }

    private void pauseTask(String tag) {
        downloader.pause(tag);
    }

    private void cancelTask(String tag) {
        downloader.cancel(tag);
    }

    private void deleteTask(String tag) {
        downloader.delete(tag);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        downloader = DownloadManager.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloader.pauseAll();
    }

    public static class DownloadListener implements CallBack {
        private VideoInfo                videoInfo;
        private LocalBroadcastManager    broadcastManager;
        /**
         * Zero means no progress update has arrived yet. It then holds the time of the last
         * progress broadcast.
         */
        private long                     lastProgressTime;

        public DownloadListener(VideoInfo videoInfo, Context context) {
            this.videoInfo = videoInfo;
            this.broadcastManager = LocalBroadcastManager.getInstance(context);
        }

        @Override
        public void onStarted() {
            L.d(TAG, "onStart()");
        }

        @Override
        public void onConnecting() {
            L.d(TAG, "onConnecting()");
            // Status values this listener sets: 1 on connecting, 3 during progress, 4 on pause, 5
            // on failure and 6 on completion.
            videoInfo.setStatus(1);
            sendProgressBroadcast(videoInfo);
        }

        @Override
        public void onConnected(long total, boolean isRangeSupport) {
            L.d(TAG, "onConnected()");
        }

        @Override
        public void onProgress(long finished, long total, int progress) {
            // The first progress call only seeds the timer. Example: calls at 0, 300 and 600 ms
            // broadcast only at 600, and the next broadcast needs a call after 1100. Fields are
            // updated on every call, so each broadcast carries the latest values.
            if (lastProgressTime == 0L) {
                lastProgressTime = System.currentTimeMillis();
            }
            videoInfo.setStatus(3);
            videoInfo.progress = progress;
            videoInfo.downloadPerSize = FileUtils.formatSizeRatio(finished, total);
            long entry = System.currentTimeMillis();
            if (entry - lastProgressTime > 500) {
                L.d(TAG, "onProgress()");
                sendProgressBroadcast(videoInfo);
                lastProgressTime = entry;
            }
        }

        @Override
        public void onCompleted() {
            L.d(TAG, "onCompleted()");
            // Completion always broadcasts, whatever the progress timer says, forces progress to
            // 100, and also posts the VideoInfo on RxBus.
            videoInfo.setStatus(6);
            videoInfo.progress = 100;
            sendProgressBroadcast(videoInfo);
            RxBus.post(videoInfo);
        }

        @Override
        public void onDownloadPaused() {
            L.d(TAG, "onDownloadPaused()");
            videoInfo.setStatus(4);
            sendProgressBroadcast(videoInfo);
        }

        @Override
        public void onDownloadCanceled() {
            // Cancellation only logs; it changes no status and sends no broadcast.
            L.d(TAG, "onDownloadCanceled()");
        }

        @Override
        public void onFailed(DownloadException e) {
            L.d(TAG, "onFailed()");
            e.printStackTrace();
            videoInfo.setStatus(5);
            sendProgressBroadcast(videoInfo);
        }

        private void sendProgressBroadcast(VideoInfo videoInfo) {
            Intent intent = new Intent();
            intent.setAction(ACTION_DOWNLOAD_BROADCAST);
            intent.putExtra(EXTRA_VIDEO_INFO, videoInfo);
            broadcastManager.sendBroadcast(intent);
        }
    }
}
