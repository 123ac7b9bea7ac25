/*
 * Holds the title, description, link and image used to share content, and parcels these four
 * strings so they can be handed between Android components.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Share implements Parcelable {

    public String share_title;

    public String share_description;

    public String share_link;

    public String share_image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.share_title);
        dest.writeString(this.share_description);
        dest.writeString(this.share_link);
        dest.writeString(this.share_image);
    }

    public Share() {
    }

    /**
     * Reads the strings in write order: title, description, link, image; a field written as null
     * is read back as null.
     */
    protected Share(Parcel in) {
        this.share_title = in.readString();
        this.share_description = in.readString();
        this.share_link = in.readString();
        this.share_image = in.readString();
    }

    /**
     * Android finds this public static field by name when it rebuilds Share objects from a parcel.
     */
    public static final Parcelable.Creator<Share> CREATOR = new Parcelable.Creator<Share>() {
        @Override
        public Share createFromParcel(Parcel source) {
            return new Share(source);
        }

        @Override
        public Share[] newArray(int size) {
            return new Share[size];
        }
    };
}
