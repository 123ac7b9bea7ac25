/*
 * Describes a fitness video and its download, and turns the stored status and progress into what
 * the download list shows: a progress-wheel angle, a status text and a button label. The Parcel
 * constructor and writeToParcel handle eight strings and then progress and status in the same
 * order, so a record passed between screens keeps its download state.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fitness video and its download record. Status: 0 none, 1 connecting, 3 downloading,
 * 4 paused, 5 failed, 6 done. progress is a percentage (360 marks a finished file).
 */
public class VideoInfo implements Parcelable {
    public String title;
    public String video_url;
    public String banner_img_url;
    public String cover_url;
    public String introduction;
    public String advantage;
    public String suggestion;
    public String downloadPerSize;
    public int    progress;
    public int    status;

    public VideoInfo() {
    }

    protected VideoInfo(Parcel in) {
        title = in.readString();
        video_url = in.readString();
        banner_img_url = in.readString();
        cover_url = in.readString();
        introduction = in.readString();
        advantage = in.readString();
        suggestion = in.readString();
        downloadPerSize = in.readString();
        progress = in.readInt();
        status = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The progress as degrees of the progress wheel. */
    public int getProgress() {
        // progress * 360 / 100 is integer arithmetic: 50 gives 180 degrees, 33 gives 118 (11880 /
        // 100 truncated), and the finished marker 360 gives 1296, which min caps at a full 360.
        return Math.min(360, progress * 360 / 100);
    }

    public String getStatusText() {
        // Status 0, 2 and any value not listed fall to the default text, the same one shown for a
        // video never downloaded, so an unknown status does not fail.
        switch (status) {
            case 1:
                return "连接中";
            case 3:
                return "下载中";
            case 4:
                return "已暂停";
            case 5:
                return "下载失败";
            case 6:
                return "下载完成";
            default:
                return "未下载";
        }
    }

    public String getButtonText() {
        // Only failed (5) and done (6) get their own label; connecting, downloading, paused and
        // not started all share the default one.
        switch (status) {
            case 5:
                return "重试";
            case 6:
                return "播放";
            default:
                return "下载";
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(video_url);
        dest.writeString(banner_img_url);
        dest.writeString(cover_url);
        dest.writeString(introduction);
        dest.writeString(advantage);
        dest.writeString(suggestion);
        dest.writeString(downloadPerSize);
        dest.writeInt(progress);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
