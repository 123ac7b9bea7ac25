/*
 * Holds one cart line and moves it between screens as a Parcelable: writeToParcel writes two ints,
 * two strings, the price as a float, the quantity, the can_sale byte and two more strings, and the
 * Parcel constructor reads them in that same order. A field added must be written and read at the
 * same position, or every later field is read from the wrong bytes.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cart line (or the single goods of a direct purchase), passed to the checkout as a Parcelable.
 */
public class CartGoods implements Parcelable {
    public int id;
    public int goods_id;
    public String title;
    public String thumb_photo_url;
    public float base_price;
    public int quantity;
    /**
     * A CartGoods built with the no-arg constructor is saleable until told otherwise; the Parcel
     * constructor overwrites this with the written byte.
     */
    public boolean can_sale = true;
    public String msg;
    public String type;
    /**
     * Transient and never parcelled, so a selection does not survive being passed as a Parcelable.
     */
    public transient boolean isChecked;

    public CartGoods() {
    }

    protected CartGoods(Parcel in) {
        this.id = in.readInt();
        this.goods_id = in.readInt();
        this.title = in.readString();
        this.thumb_photo_url = in.readString();
        this.base_price = in.readFloat();
        this.quantity = in.readInt();
        this.can_sale = in.readByte() != 0;
        this.msg = in.readString();
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.title);
        dest.writeString(this.thumb_photo_url);
        dest.writeFloat(this.base_price);
        dest.writeInt(this.quantity);
        dest.writeByte(this.can_sale ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg);
        dest.writeString(this.type);
    }

    public static final Parcelable.Creator<CartGoods> CREATOR = new Parcelable.Creator<CartGoods>() {
        @Override
        public CartGoods createFromParcel(Parcel source) {
            return new CartGoods(source);
        }

        @Override
        public CartGoods[] newArray(int size) {
            return new CartGoods[size];
        }
    };
}
