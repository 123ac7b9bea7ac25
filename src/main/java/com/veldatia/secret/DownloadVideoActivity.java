/*
 * Shows one video's download: its cover, name, speed text, progress wheel and status, with buttons
 * to start, pause, retry or play it, and a long press to delete it. start passes a VideoInfo in
 * the intent. onCreate binds the views, and loadVideoInfo renders the info and asks VideoService
 * to download whenever the status is below 6. While the screen is resumed, a local broadcast
 * receiver takes updated VideoInfo objects for the same title and redraws through
 * updateStatusView. videoInfo is the state shared by the click handlers, the receiver and
 * updateStatusView.
 */
package com.veldatia.secret;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.veldatia.secret.model.VideoInfo;
import com.veldatia.secret.service.VideoService;
import com.veldatia.secret.util.FileUtils;
import com.veldatia.secret.util.ImageLoader;
import com.veldatia.secret.widget.ProgressWheel;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class DownloadVideoActivity extends ToolbarActivity {
    /**
     * The same key is used for the start intent and for the extra read from each broadcast.
     */
    private static final String EXTRA_VIDEO_INFO = "extra_video_info";
    @Bind(R.id.iv_video)
    ImageView iv_video;
    @Bind(R.id.tv_download_persize)
    TextView mTvDownloadPersize;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.progressbar)
    ProgressWheel mProgressbar;
    @Bind(R.id.btn_download)
    Button mBtnDownload;
    @Bind(R.id.btn_pause_start)
    Button mBtnPauseStart;
    @Bind(R.id.rl_pause_start)
    RelativeLayout mRlPauseStart;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    @Bind(R.id.ll_no_video)
    LinearLayout ll_no_video;
    VideoInfo videoInfo;
    private DownloadProgressReceiver downloadReceiver;
    /**
     * Where the finished file is expected. It is set only when an info object arrived, and it is
     * checked before playing or deleting.
     */
    private File videoFile;

    /**
     * Asks for confirmation before the delete listener runs. Returning true consumes the long
     * press, so no click follows it.
     */
    @OnLongClick({R.id.ll_root_video})
    public boolean onLongClick(View v) {
        new AlertDialog.Builder(mContext).setMessage("是否删除该视频文件?").setPositiveButton("是", new DownloadVideoDeleteDialogListener(this)).setNegativeButton("否",
                null).show();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_video;
    }

    @OnClick({
            R.id.btn_pause_start, R.id.btn_download
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pause_start://暂停或开始跟原来正好相反
                // Statuses 1 and 3 send a pause request, and every other status sends a start
                // request.
                if (videoInfo.status == 3 ||
                        videoInfo.status == 1) {
                    pauseDownload(videoInfo.video_url);
                } else {
                    startDownload(videoInfo.video_url, videoInfo);
                }
                break;
            case R.id.btn_download:
                // 已下载完成且文件存在时直接播放
                if (videoInfo.status == 6 && videoFile != null && videoFile.exists()) {
                    VideoActivity.start(mContext, videoFile.getPath());
                } else {
                    // 下载失败时先取消再重新下载
                    if (videoInfo.status == 5) {
                        cancelDownload(videoInfo.video_url);
                        startDownload(videoInfo.video_url, videoInfo);
                    } else {
                        startDownload(videoInfo.video_url, videoInfo);
                    }
                }
                break;
        }
    }

    public static void start(Context context, VideoInfo vo) {
        Intent intent = new Intent(context, DownloadVideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_INFO, vo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.title_activity_download_video));
        ButterKnife.bind(this);
        loadVideoInfo();
    }

    private void loadVideoInfo() {
        // With no info in the intent nothing below runs, and the views keep their layout defaults.
        videoInfo = getIntent().getParcelableExtra(EXTRA_VIDEO_INFO);
        if (videoInfo != null) {
            // Example: the title "Intro" maps to Intro.mp4 in the external video cache dir, so two
            // videos with the same title share one file.
            videoFile = new File(FileUtils.getExternalVideoCacheDir(mContext), videoInfo.title + ".mp4");
            ImageLoader.loadCover(videoInfo.cover_url, iv_video);
            tv_name.setText(videoInfo.title);
            // Opening the screen starts a download for every status below 6, including a failed
            // one, without needing a tap.
            if (videoInfo.status < 6) {
                startDownload(videoInfo.video_url, videoInfo);
                MobclickAgent.onEvent(mContext, "video_download");
            }
            ll_content.setVisibility(View.VISIBLE);
            ll_no_video.setVisibility(View.GONE);
            // The text, progress and button label are drawn once here, and after that only the
            // receiver updates them.
            mTvDownloadPersize.setText(videoInfo.downloadPerSize);
            mProgressbar.setProgress(videoInfo.getProgress());
            mTvStatus.setText(videoInfo.getStatusText());//文件状态
            mBtnDownload.setText(videoInfo.getButtonText());
            updateStatusView(videoInfo.status);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so updates arrive only while the screen is visible. A new receiver
        // is created on each resume.
        registerDownloadReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterDownloadReceiver();
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadProgressReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(VideoService.ACTION_DOWNLOAD_BROADCAST);
        LocalBroadcastManager.getInstance(mContext).registerReceiver(downloadReceiver, filter);
    }

    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(downloadReceiver);
        }
    }

    /**
     * 下载
     */
    private void startDownload(String url, VideoInfo info) {
        VideoService.startDownload(mContext, url, info);
    }

    /**
     * 暂停
     */
    private void pauseDownload(String url) {
        VideoService.pauseDownload(mContext, url);
    }

    /**
     * 取消
     */
    private void cancelDownload(String url) {
        VideoService.cancelDownload(mContext, url);
    }

    /**
     * 删除
     */
    private void removeDownloadRecord(String url) {
        VideoService.deleteDownload(mContext, url);
    }

    /**
     * Statuses 1, 3 and 4 show the pause/start area, while 0, 2, 5 and 6 show the download button.
     * Only 3 and 4 change the pause/start icon, status 1 leaves the status text alone, and values
     * outside 0 to 6 change nothing.
     */
    public void updateStatusView(int status) {
        switch (status) {
            case 0:
                mBtnDownload.setVisibility(View.VISIBLE);
                mRlPauseStart.setVisibility(View.GONE);
                mTvStatus.setText(videoInfo.getStatusText());
                break;
            case 1:
                mBtnDownload.setVisibility(View.GONE);
                mRlPauseStart.setVisibility(View.VISIBLE);
                mBtnPauseStart.setVisibility(View.VISIBLE);
                break;
            case 2:
                mBtnDownload.setVisibility(View.VISIBLE);
                mRlPauseStart.setVisibility(View.GONE);
                mTvStatus.setText(videoInfo.getStatusText());
                break;
            case 3:
                mBtnDownload.setVisibility(View.GONE);
                mRlPauseStart.setVisibility(View.VISIBLE);
                mBtnPauseStart.setVisibility(View.VISIBLE);
                mTvStatus.setText(videoInfo.getStatusText());
                mBtnPauseStart.setBackgroundResource(R.drawable.ic_download_pause);
                break;
            case 4:
                mBtnDownload.setVisibility(View.GONE);
                mRlPauseStart.setVisibility(View.VISIBLE);
                mBtnPauseStart.setVisibility(View.VISIBLE);
                mTvStatus.setText(videoInfo.getStatusText());
                mBtnPauseStart.setBackgroundResource(R.drawable.ic_download_start);
                break;
            case 5:
                mBtnDownload.setVisibility(View.VISIBLE);
                mRlPauseStart.setVisibility(View.GONE);
                mTvStatus.setText(videoInfo.getStatusText());
                // Logged on every redraw with status 5, so repeated broadcasts of a failure log
                // the event again.
                MobclickAgent.onEvent(mContext, "video_download_failed");
                break;
            case 6:
                mBtnDownload.setVisibility(View.VISIBLE);
                mRlPauseStart.setVisibility(View.GONE);
                mTvStatus.setText(videoInfo.getStatusText());
                break;
        }
    }

    /**
     * Matches updates by title rather than URL and replaces videoInfo with the broadcast copy, so
     * later clicks act on the newest status.
     */
    class DownloadProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null || !action.equals(VideoService.ACTION_DOWNLOAD_BROADCAST)) {
                return;
            }
            VideoInfo broadcastInfo = intent.getParcelableExtra(EXTRA_VIDEO_INFO);
            // TextUtils.equals accepts null titles. Broadcasts for other videos, or those without
            // info, are ignored.
            if (broadcastInfo != null && videoInfo != null && TextUtils.equals(broadcastInfo.title, videoInfo.title)) {
                videoInfo = broadcastInfo;
                mTvDownloadPersize.setText(videoInfo.downloadPerSize);
                mProgressbar.setProgress(videoInfo.getProgress());
                mBtnDownload.setText(videoInfo.getButtonText());
                updateStatusView(videoInfo.status);
            }
        }
    }

    /**
     * Runs the delete off the UI thread. showLoading runs before the work starts. In the
     * background the download is cancelled, its record is removed and the local file is deleted.
     * When the work is done, a DownloadVideoDeleteRunnable is posted after 500 ms. params[0] is
     * the URL handed to VideoService.
     */
    class DeleteVideoTask extends AsyncTask<String, Void, Void> {
        final DownloadVideoActivity activity = DownloadVideoActivity.this;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading();
        }

        @Override
        protected Void doInBackground(String... params) {
            cancelDownload(params[0]);
            removeDownloadRecord(params[0]);
            if (videoFile != null && videoFile.exists()) {
                videoFile.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            onDeleteFinished(result);
        }

        /**
         * Runs on the UI thread from onPostExecute, so the Handler it creates posts to that
         * thread.
         */
        protected void onDeleteFinished(Void result) {
            super.onPostExecute(result);
            (new Handler()).postDelayed(new DownloadVideoDeleteRunnable(this), 500);
        }
    }
}
