/*
 * Describes one order line, with the goods id, quantity, float prices and the nested OrderGoods
 * product, all parcelled as one unit. The nested product is written with writeParcelable and read
 * back with the OrderGoods class loader, so it travels inside the line's parcel.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItems implements Parcelable {

    public int id;

    public int goods_id;

    public int quantity;

    public float base_price;

    public float sum_price;

    public OrderGoods goods;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.goods_id);
        dest.writeInt(this.quantity);
        dest.writeFloat(this.base_price);
        dest.writeFloat(this.sum_price);
        // writeParcelable records the class name ahead of the product's own data and accepts a
        // null goods.
        dest.writeParcelable(this.goods, flags);
    }

    /**
     * The empty constructor lets callers fill the public fields directly.
     */
    public OrderItems() {
    }

    protected OrderItems(Parcel in) {
        this.id = in.readInt();
        this.goods_id = in.readInt();
        this.quantity = in.readInt();
        this.base_price = in.readFloat();
        this.sum_price = in.readFloat();
        // The class loader resolves OrderGoods from the name stored in the parcel; a goods value
        // written as null comes back as null.
        this.goods = in.readParcelable(OrderGoods.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderItems> CREATOR = new Parcelable.Creator<OrderItems>() {
        @Override
        public OrderItems createFromParcel(Parcel source) {
            return new OrderItems(source);
        }

        @Override
        public OrderItems[] newArray(int size) {
            return new OrderItems[size];
        }
    };
}
