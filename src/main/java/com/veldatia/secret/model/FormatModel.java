/*
 * Carries one selectable option with a checked flag, a name and a code, and lets it travel inside
 * an Android Parcel. writeToParcel and the Parcel constructor must handle the three fields in the
 * same order: flag, name, code.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FormatModel implements Parcelable {
    public boolean isChecked;
    public String  name;
    public String  code;

    /**
     * code stays null after this constructor until it is assigned directly or restored from a
     * parcel.
     */
    public FormatModel(boolean isChecked, String name) {
        this.isChecked = isChecked;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 or 0, and the read side treats any nonzero byte as
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.code);
    }

    protected FormatModel(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.name = in.readString();
        this.code = in.readString();
    }

    public static final Parcelable.Creator<FormatModel> CREATOR = new Parcelable
            .Creator<FormatModel>() {
        @Override
        public FormatModel createFromParcel(Parcel source) {
            return new FormatModel(source);
        }

        @Override
        public FormatModel[] newArray(int size) {
            return new FormatModel[size];
        }
    };
}
