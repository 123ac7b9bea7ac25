/*
 * Groups a list of GoodsArgument options under a format code and name, and parcels the group so it
 * can pass between Android components. Fields are written and read in the order code, name,
 * arguments, and the two sides must stay in step.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsFormat implements Parcelable {
    public String             code;
    public String             name;
    public List<GoodsArgument> arguments;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // writeList stores each GoodsArgument as a Serializable value, because that type is
        // Serializable rather than Parcelable.
        dest.writeList(this.arguments);
    }

    public GoodsFormat() {
    }

    protected GoodsFormat(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        // A fresh list is needed because readList appends into the list it is given; the class
        // loader lets the Serializable entries be resolved.
        this.arguments = new ArrayList<GoodsArgument>();
        in.readList(this.arguments, GoodsArgument.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsFormat> CREATOR = new Parcelable
            .Creator<GoodsFormat>() {
        @Override
        public GoodsFormat createFromParcel(Parcel source) {
            return new GoodsFormat(source);
        }

        @Override
        public GoodsFormat[] newArray(int size) {
            return new GoodsFormat[size];
        }
    };
}
