/*
 * Holds one service record, including the expire flag, the valid day count and the expiry date,
 * and parcels it for passing between Android components. writeToParcel and the Parcel constructor
 * share one fixed field order, so the two must change together.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NutritionistService implements Parcelable {

    public String service_name;

    public boolean expire;

    public String meiqia_id;

    public String email;

    public String name;

    public int service_channel_id;

    public int valid_days;

    public String expired_date;

    public String avatar_url;

    public boolean checkin;

    /**
     * The empty constructor lets callers fill the public fields directly.
     */
    public NutritionistService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.service_name);
        // expire and checkin are each sent as a single byte, and the read side turns any nonzero
        // byte back into true.
        dest.writeByte(this.expire ? (byte) 1 : (byte) 0);
        dest.writeString(this.meiqia_id);
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeInt(this.service_channel_id);
        dest.writeInt(this.valid_days);
        dest.writeString(this.expired_date);
        dest.writeString(this.avatar_url);
        dest.writeByte(this.checkin ? (byte) 1 : (byte) 0);
    }

    /**
     * Reading mirrors writeToParcel field by field; swapping two reads of the same type, such as
     * two strings or the two ints, would put values in the wrong fields without any error.
     */
    protected NutritionistService(Parcel in) {
        this.service_name = in.readString();
        this.expire = in.readByte() != 0;
        this.meiqia_id = in.readString();
        this.email = in.readString();
        this.name = in.readString();
        this.service_channel_id = in.readInt();
        this.valid_days = in.readInt();
        this.expired_date = in.readString();
        this.avatar_url = in.readString();
        this.checkin = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a parcel, and
     * newArray provides typed arrays for parcelled lists.
     */
    public static final Parcelable.Creator<NutritionistService> CREATOR = new Parcelable
            .Creator<NutritionistService>() {
        @Override
        public NutritionistService createFromParcel(Parcel source) {
            return new NutritionistService(source);
        }

        @Override
        public NutritionistService[] newArray(int size) {
            return new NutritionistService[size];
        }
    };
}
