/*
 * Holds the summary of one product referenced by an order, with prices kept as text, and parcels
 * it so it can be nested in OrderItems or passed between components. writeToParcel and the Parcel
 * constructor both use the order id, slug, title, base_price, market_price, thumb_photo_url.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoods implements Parcelable {

    public int id;

    public String slug;

    public String title;

    /**
     * Prices here are strings, so any arithmetic must parse them first; OrderItems keeps its own
     * prices as floats.
     */
    public String base_price;

    public String market_price;

    public String thumb_photo_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.slug);
        dest.writeString(this.title);
        dest.writeString(this.base_price);
        dest.writeString(this.market_price);
        dest.writeString(this.thumb_photo_url);
    }

    /**
     * The empty constructor lets callers fill the public fields directly.
     */
    public OrderGoods() {
    }

    protected OrderGoods(Parcel in) {
        this.id = in.readInt();
        this.slug = in.readString();
        this.title = in.readString();
        this.base_price = in.readString();
        this.market_price = in.readString();
        this.thumb_photo_url = in.readString();
    }

    public static final Parcelable.Creator<OrderGoods> CREATOR = new Parcelable
            .Creator<OrderGoods>() {
        @Override
        public OrderGoods createFromParcel(Parcel source) {
            return new OrderGoods(source);
        }

        @Override
        public OrderGoods[] newArray(int size) {
            return new OrderGoods[size];
        }
    };
}
