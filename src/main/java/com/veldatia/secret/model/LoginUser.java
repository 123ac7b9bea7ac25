/*
 * Holds the logged-in user's account and profile fields, built from a server JSON reply and passed
 * between Android components as a Parcelable. parseLoginUser takes the token from the top level of
 * the reply and the profile from its nested user entry, then joins them in one object. The Parcel
 * constructor must read the fields in the exact order that writeToParcel writes them.
 */
package com.veldatia.secret.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

public class LoginUser implements Parcelable {

	public String user_key;

	public String token;

	public String user_name;

	public String email;

	public String cellphone;

	public boolean cellphone_state;

	public int user_type;

	public String nick_name;

	public String gender;

	public String birthday;

	public float height;

	public String avatar_url;

	public int at_coin_balance;

	public LoginUser() {
	}


	/**
	 * Expects a reply shaped like {"token": ..., "user": {...}}; the user part is read as a string
	 * and handed to JsonUtils for mapping onto this class.
	 */
	public static LoginUser parseLoginUser(JSONObject jsonObject) {
		LoginUser user;
		// optString yields an empty string rather than throwing when a key is absent, so a reply
		// without a token still parses, with token set to "".
		String token = jsonObject.optString("token");
		String userInfo = jsonObject.optString("user");
		user = JsonUtils.fromJsonString(userInfo, LoginUser.class);
		// A null result from JsonUtils is returned as null, so callers must check for it; the
		// token is attached only when a user object was produced.
		if (user == null) {
			user = null;
		} else {
			user.token = token;
		}
		return user;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.user_key);
		dest.writeString(this.token);
		dest.writeString(this.user_name);
		dest.writeString(this.email);
		dest.writeString(this.cellphone);
		// Booleans are written as one byte, and the read side maps any nonzero byte back to true.
		dest.writeByte(this.cellphone_state ? (byte) 1 : (byte) 0);
		dest.writeInt(this.user_type);
		dest.writeString(this.nick_name);
		dest.writeString(this.gender);
		dest.writeString(this.birthday);
		dest.writeFloat(this.height);
		dest.writeString(this.avatar_url);
		dest.writeInt(this.at_coin_balance);
	}

	/**
	 * Reads all thirteen fields in writeToParcel's order; a new field has to be added at the same
	 * position in both methods, or every later value shifts into the wrong field.
	 */
	protected LoginUser(Parcel in) {
		this.user_key = in.readString();
		this.token = in.readString();
		this.user_name = in.readString();
		this.email = in.readString();
		this.cellphone = in.readString();
		this.cellphone_state = in.readByte() != 0;
		this.user_type = in.readInt();
		this.nick_name = in.readString();
		this.gender = in.readString();
		this.birthday = in.readString();
		this.height = in.readFloat();
		this.avatar_url = in.readString();
		this.at_coin_balance = in.readInt();
	}

	public static final Parcelable.Creator<LoginUser> CREATOR = new Parcelable.Creator<LoginUser>() {
		@Override
		public LoginUser createFromParcel(Parcel source) {
			return new LoginUser(source);
		}

		@Override
		public LoginUser[] newArray(int size) {
			return new LoginUser[size];
		}
	};
}
