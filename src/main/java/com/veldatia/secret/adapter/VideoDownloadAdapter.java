/*
 * Supplies one list row per VideoInfo and reuses rows through a ViewHolder kept as the row's tag.
 * getView copies the title, size text, status text and progress into the row and lets
 * updateButtons choose the visible buttons from the status code. It also attaches new click
 * listeners that report the row's position and video to the one OnItemActionListener given to
 * setListener. The list is stored as passed, so a caller that changes it must call
 * notifyDataSetChanged before the rows show the change.
 */
package com.veldatia.secret.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.veldatia.secret.R;
import com.veldatia.secret.model.VideoInfo;
import com.veldatia.secret.widget.ProgressWheel;

import java.util.List;

public class VideoDownloadAdapter extends BaseAdapter {

    /**
     * Null until setListener runs; until then ItemClickListener drops every click.
     */
    private OnItemActionListener listener;
    /**
     * getCount calls size() on this list, so the constructor must not be given null.
     */
    private List<VideoInfo>      videos;

    public VideoDownloadAdapter(List<VideoInfo> videoInfos) {
        videos = videoInfos;
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    public VideoInfo getVideo(int position) {
        return videos.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getVideo(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the index, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row: inflate one with attachToRoot false,
        // since the list adds it itself, and tag it with a new holder. A recycled row already
        // carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoInfo video = videos.get(position);
        holder.mTvName.setText(video.getTitle());
        holder.mTvDownloadPersize.setText(video.getDownloadPerSize());
        holder.mTvStatus.setText(video.getStatusText());
        // This runs on every bind because a recycled row keeps the visibility and text left by the
        // item it showed before.
        updateButtons(holder.mBtnDownload, holder.mRlPauseStart, holder.mBtnPauseStart, video
                .getStatus());
        holder.mProgressbar.setProgress(video.getProgress());
        // The listeners are replaced on every bind so a recycled row reports its current position
        // and video. Both buttons report the same pair, so the listener cannot tell which one was
        // pressed.
        holder.mBtnDownload.setOnClickListener(new ItemClickListener(position, video));
        holder.mBtnPauseStart.setOnClickListener(new ItemClickListener(position, video));
        return convertView;
    }

    // status is the value returned by VideoInfo.getStatus()
    public static void updateButtons(Button btnDownload, RelativeLayout rlPauseStart,
            Button btnPauseStart, int status) {
        // Every numbered case sets both visibilities, so a recycled row never keeps the other
        // state's layout. For example, 3 hides the download button and shows the pause/start group
        // with ic_download_pause, and 4 does the same with ic_download_start. Statuses 2 and 5
        // give the same label. Any other value, such as 7, changes nothing, and the row keeps
        // whatever it showed last.
        switch (status) {
            case 0:
                btnDownload.setVisibility(View.VISIBLE);
                rlPauseStart.setVisibility(View.GONE);
                btnDownload.setText("开始下载");
                break;
            // Status 1 hides both the download button and the pause/start group, so the row shows
            // no button at all.
            case 1:
                btnDownload.setVisibility(View.GONE);
                rlPauseStart.setVisibility(View.GONE);
                break;
            case 2:
                btnDownload.setVisibility(View.VISIBLE);
                rlPauseStart.setVisibility(View.GONE);
                btnDownload.setText("重新下载");
                break;
            case 3:
                btnDownload.setVisibility(View.GONE);
                rlPauseStart.setVisibility(View.VISIBLE);
                btnPauseStart.setBackgroundResource(R.drawable.ic_download_pause);
                break;
            case 4:
                btnDownload.setVisibility(View.GONE);
                rlPauseStart.setVisibility(View.VISIBLE);
                btnPauseStart.setBackgroundResource(R.drawable.ic_download_start);
                break;
            case 5:
                btnDownload.setVisibility(View.VISIBLE);
                rlPauseStart.setVisibility(View.GONE);
                btnDownload.setText("重新下载");
                break;
            case 6:
                btnDownload.setVisibility(View.VISIBLE);
                rlPauseStart.setVisibility(View.GONE);
                btnDownload.setText("开始播放");
                break;
            default:
                break;
        }
    }

    public static final class ViewHolder {

        @Bind(R.id.tv_download_persize)
        public TextView        mTvDownloadPersize;
        @Bind(R.id.tv_name)
        public TextView        mTvName;
        @Bind(R.id.tv_status)
        public TextView        mTvStatus;
        @Bind(R.id.progressbar)
        public ProgressWheel   mProgressbar;
        @Bind(R.id.btn_download)
        public Button          mBtnDownload;
        @Bind(R.id.btn_pause_start)
        public Button          mBtnPauseStart;
        @Bind(R.id.rl_pause_start)
        public RelativeLayout  mRlPauseStart;

        /**
         * Runs only when a row is inflated; later binds of the same row reuse these references
         * through the row's tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    public interface OnItemActionListener {
        void onItemAction(int position, VideoInfo video);
    }

    /**
     * This is an inner class, so onClick reads the adapter's listener at click time. A listener
     * set after the rows were drawn still receives their clicks.
     */
    class ItemClickListener implements View.OnClickListener {

        private int       position;
        private VideoInfo info;

        public ItemClickListener(int pos, VideoInfo video) {
            position = pos;
            info = video;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemAction(position, info);
            }
        }
    }

}
