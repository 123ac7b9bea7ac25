/*
 * Moves a feed item between screens as a Parcelable. writeToParcel writes the id, then nine
 * strings from title to video_url, then vip and fresh as single bytes; the Parcel constructor
 * reads the same sequence, and CREATOR builds items and arrays from it. The two lists must stay in
 * step, since reordering or adding a field on one side only shifts every later read.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item of the home feed, the fitness list and the video favourites: a video or a text story.
 */
public class Video implements Parcelable {
    public int     id;
    public String  title;
    public String  tag_name;
    public String  img_url;
    public String  square_img_url;
    public String  video_time;
    public String  item_type;
    public String  schema;
    public String  desc_url;
    public String  video_url;
    public boolean vip;
    public boolean fresh;

    public Video() {
    }

    protected Video(Parcel in) {
        id = in.readInt();
        title = in.readString();
        tag_name = in.readString();
        img_url = in.readString();
        square_img_url = in.readString();
        video_time = in.readString();
        item_type = in.readString();
        schema = in.readString();
        desc_url = in.readString();
        video_url = in.readString();
        // Booleans travel as bytes written with writeByte: 1 for true, 0 for false, and any
        // nonzero byte reads back as true.
        vip = in.readByte() != 0;
        fresh = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(tag_name);
        dest.writeString(img_url);
        dest.writeString(square_img_url);
        dest.writeString(video_time);
        dest.writeString(item_type);
        dest.writeString(schema);
        dest.writeString(desc_url);
        dest.writeString(video_url);
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeByte((byte) (fresh ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
