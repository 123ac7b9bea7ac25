/*
 * Shows one video's details, identified by an id taken from the launching intent, and lets the
 * user download or play it. Video info reaches the screen through an RxBus subscription opened in
 * onCreate, and loadVideoInfo requests it from SecretApi with a callback; bindVideoInfo copies it
 * into the header image, text views and title. refreshDownloadState sets the shared videoInfo's
 * progress and status from either an active download-manager task or a cached .mp4 file, and the
 * download menu and the rl_go button branch on that status and on the network. The handler and
 * subscription are released in onDestroy.
 */
package com.veldatia.secret;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldatia.secret.api.SecretApi;
import com.veldatia.secret.model.VideoInfo;
import com.veldatia.secret.widget.NewBadgeView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import me.codeboy.android.aligntextview.AlignTextView;

public class Tm25FitnessActivity extends ToolbarActivity {

    private static final String    EXTRA_VIDEO_ID = "extra_video_id";
    public static final  String    VIDEO_SUFFIX   = ".mp4";
    public static final  String    TRANSIT        = "transit";
    /**
     * Stays -1 when the intent carries no video id.
     */
    private              int       videoId        = -1;
    @Bind(R.id.iv_header)
    ImageView    iv_header;
    @Bind(R.id.tv_has_download)
    TextView     tv_has_download;
    @Bind(R.id.tv_introduction)
    AlignTextView tv_introduction;
    @Bind(R.id.tv_advantage)
    AlignTextView tv_advantage;
    @Bind(R.id.tv_suggestion)
    AlignTextView tv_suggestion;
    /**
     * Null until info arrives; the menu and rl_go handlers do nothing while it is null, and
     * onResume uses it to choose between refreshing and loading.
     */
    VideoInfo              videoInfo;
    /**
     * Set only when external storage is mounted and writable, pointing at the cache file named
     * after the video title.
     */
    private File           localVideoFile;
    private rx.Subscription subscription;
    /**
     * Non-null while the download manager holds a task for this video's URL, which sends the menu
     * action straight to the download screen.
     */
    private com.aspsine.multithreaddownload.DownloadInfo downloadTask;
    private final Handler handler = new Handler();
    NewBadgeView newBadgeView;

    public static void start(Context context, int videoId, boolean create_task) {
        Intent intent = new Intent(context, Tm25FitnessActivity.class);
        if (create_task) {
            // The new-task flag lets callers start this screen from a context that is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(intent);
        MobclickAgent.onEvent(context, "secret_video_main");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tm25_fitness;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate because ToolbarActivity.onCreate sets the content
        // view; any earlier and no views would be found.
        ButterKnife.bind(this);
        videoId = getIntent().getIntExtra(EXTRA_VIDEO_ID, -1);
        // The subscription is kept in a field so onDestroy can end it.
        subscription = com.veldatia.secret.util.RxBus.toObservable(VideoInfo.class)
                .subscribe(new VideoInfoSubscriber(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With info present the download state is re-read on every resume; without it a
        // RefreshRunnable is posted to run 500 ms later instead.
        if (videoInfo != null) {
            refreshDownloadState();
        } else {
            scheduleDelayedLoad();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.action_download:
                if (videoInfo != null) {
                    // Status 6 or higher, which refreshDownloadState sets when the cached file
                    // exists, or a known download task opens the download screen; otherwise a
                    // confirmation dialog is shown if any network is up, and a toast if not.
                    if (videoInfo.status >= 6
                            || downloadTask != null) {
                        DownloadVideoActivity.start(context, videoInfo);
                    } else {
                        if (com.veldatia.secret.util.NetworkUtil.isNetworkAvailable(context)) {
                            new AlertDialog.Builder(context)
                                    .setTitle("视频下载提示")
                                    .setMessage("下载该视频会消耗比较大的流量，建议在有WIFI的环境下下载,是否继续下载")
                                    .setPositiveButton("继续下载", new
                                            DownloadDialogListener(this))
                                    .setNegativeButton("不了", new
                                            CancelDownloadDialogListener(this)).show();
                        } else {
                            com.veldatia.secret.util.ToastUtils.showShortToast(getString(R
                                    .string
                                    .netwok_error));
                        }
                    }
                }
                // The item counts as handled even when videoInfo is null and nothing happens.
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @OnClick({R.id.rl_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_go:
                if (videoInfo != null) {
                    // Only a cached file plays locally; with status 6 or more but no file,
                    // playback falls through to the network checks.
                    if (videoInfo.status >= 6 && localVideoFile != null) {
                        VideoActivity.start(context, localVideoFile.getPath());
                    } else {
                        // Wi-Fi streams the URL at once, mobile data asks first, and no network
                        // shows a toast.
                        if (com.veldatia.secret.util.NetworkUtil.isWifiConnected(context)) {
                            VideoActivity.start(context, videoInfo.video_url);
                        } else if (com.veldatia.secret.util.NetworkUtil.isNetworkAvailable(context)) {
                            new AlertDialog.Builder(context)
                                    .setTitle("视频播放提示")
                                    .setMessage("当前网络环境为3G/4G，建议在WIFI环境下播放,是否继续播放")
                                    .setPositiveButton("不了", new
                                            CancelPlayVideoDialogListener(this))
                                    .setNegativeButton("继续播放", new
                                            PlayVideoDialogListener(this)).show();
                        } else {
                            com.veldatia.secret.util.ToastUtils.showShortToast(getString(R
                                    .string
                                    .netwok_error));
                        }
                    }
                }
                break;
        }
    }

    final void loadVideoInfo() {
        SecretApi.getVideo(context, videoId, new VideoInfoCallback(this, context));
    }


    final void bindVideoInfo() {
        if (videoInfo != null) {
            com.veldatia.secret.util.ImageLoader.loadImage(videoInfo.banner_img_url, iv_header);
            tv_introduction.setText(videoInfo.introduction);
            tv_advantage.setText(videoInfo.advantage);
            tv_suggestion.setText(videoInfo.suggestion);
            // TextUtils.isEmpty covers both null and empty titles, which fall back to the screen's
            // title resource.
            String title = TextUtils.isEmpty(videoInfo.title) ? getString(R.string
                    .title_activity_tm25_fitness) : videoInfo.title;
            setTitleText(title);
        }
    }

    final void refreshDownloadState() {
        if (videoInfo != null) {
            // A task found here wins over any cached file: its progress and a finished-to-length
            // size text are copied in, status becomes 4, a ShowDownloadBadgeRunnable is posted for
            // 500 ms later, and the downloaded label is hidden.
            downloadTask = com.aspsine.multithreaddownload.DownloadManager.getInstance().getDownloadInfo(videoInfo
                    .video_url);
            if (downloadTask != null) {
                videoInfo.progress = downloadTask.getProgress();
                videoInfo.downloadPerSize = com.veldatia.secret.util.FileUtils
                        .formatSizeRatio(downloadTask.getFinished(),
                                downloadTask.getLength());
                videoInfo.setStatus(4);
                handler.postDelayed(new ShowDownloadBadgeRunnable
                        (this), 500);
                tv_has_download.setVisibility(View.GONE);
            } else {
                // Without a task the badge is hidden, if it was ever created.
                if (newBadgeView != null) {
                    newBadgeView.setVisibility(View.GONE);
                }
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                        com.veldatia.secret.util.FileUtils.hasWritePermission(context)) {
                    // The cache file is named from the title plus .mp4; a title of Yoga gives
                    // Yoga.mp4 in the external video cache directory.
                    localVideoFile = new File(com.veldatia.secret.util.FileUtils.getExternalVideoCacheDir
                            (context), videoInfo.title + VIDEO_SUFFIX);
                }
                if (localVideoFile != null && localVideoFile.exists()) {
                    // A present file sets progress to 360 and status to 6 and shows the downloaded
                    // label; otherwise progress and status reset to 0 and the label is hidden.
                    videoInfo.progress = 360;
                    videoInfo.setStatus(6);
                    tv_has_download.setVisibility(View.VISIBLE);
                } else {
                    videoInfo.progress = 0;
                    videoInfo.setStatus(0);
                    tv_has_download.setVisibility(View.GONE);
                }
            }
        }
    }

    private void scheduleDelayedLoad() {
        handler.postDelayed(new RefreshRunnable
                (this), 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending runnable on this handler, both the delayed load and the
        // badge runnable, so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
