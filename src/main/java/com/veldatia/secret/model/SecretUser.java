package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user as the spokesperson programme sees it: the application state, the saleman id and the
 * application filled in so far. Field names follow the server JSON keys.
 */
public class SecretUser implements Parcelable {

	/**
	 * secret_state is compared with these names as text.
	 */
	public enum SECRET_STATE_TYPE {
		normal
	}

	public String secret_state;

	public String secret_saleman_id;

	public Application application;

	/**
	 * Application is not Parcelable itself, so SecretUser writes its four strings by hand.
	 */
	public static class Application {
		public String real_name;
		public String id_no;
		public String cellphone;
		public String zhifubao_account;
	}

	public SecretUser() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The application is written as a flag byte and then its four strings, in the order the
	 * Parcel constructor reads them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.secret_state);
		dest.writeString(this.secret_saleman_id);
		dest.writeByte(this.application != null ? (byte) 1 : (byte) 0);
		if (this.application != null) {
			dest.writeString(this.application.real_name);
			dest.writeString(this.application.id_no);
			dest.writeString(this.application.cellphone);
			dest.writeString(this.application.zhifubao_account);
		}
	}

	/**
	 * A zero flag means no application was written. It then stays null and no strings are read.
	 */
	protected SecretUser(Parcel in) {
		this.secret_state = in.readString();
		this.secret_saleman_id = in.readString();
		if (in.readByte() != 0) {
			this.application = new Application();
			this.application.real_name = in.readString();
			this.application.id_no = in.readString();
			this.application.cellphone = in.readString();
			// A field added to Application must be written and read at the same position here and
			// in writeToParcel.
			this.application.zhifubao_account = in.readString();
		}
	}

	public static final Parcelable.Creator<SecretUser> CREATOR = new Parcelable.Creator<SecretUser>() {
		@Override
		public SecretUser createFromParcel(Parcel source) {
			return new SecretUser(source);
		}

		@Override
		public SecretUser[] newArray(int size) {
			return new SecretUser[size];
		}
	};
}
