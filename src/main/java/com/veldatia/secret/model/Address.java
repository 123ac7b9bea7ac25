/*
 * Carries a shipment address between screens as a Parcelable: writeToParcel writes the id, eight
 * strings and the default flag as a byte, and the Parcel constructor reads them back in the same
 * order through CREATOR. isChecked is transient and is not written to the parcel, so a parcelled
 * copy arrives unchecked.
 */
package com.veldatia.secret.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipment address; the server's "default" flag is kept as isDefault, and isChecked marks the
 * address picked in the list.
 */
public class Address implements Parcelable {

	public int id;

	public String real_name;

	public String cellphone;

	public String email;

	public String province;

	public String city;

	public String district;

	public String street;

	public String zipcode;

	/**
	 * The JSON key is default, which is a Java keyword, so it is mapped onto isDefault.
	 */
	@SerializedName("default")
	public boolean isDefault;

	public transient boolean isChecked;

	public Address() {
	}

	protected Address(Parcel in) {
		this.id = in.readInt();
		this.real_name = in.readString();
		this.cellphone = in.readString();
		this.email = in.readString();
		this.province = in.readString();
		this.city = in.readString();
		this.district = in.readString();
		this.street = in.readString();
		this.zipcode = in.readString();
		// Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
		this.isDefault = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.real_name);
		dest.writeString(this.cellphone);
		dest.writeString(this.email);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.district);
		dest.writeString(this.street);
		dest.writeString(this.zipcode);
		dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
	}

	public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
		@Override
		public Address createFromParcel(Parcel source) {
			return new Address(source);
		}

		@Override
		public Address[] newArray(int size) {
			return new Address[size];
		}
	};
}
