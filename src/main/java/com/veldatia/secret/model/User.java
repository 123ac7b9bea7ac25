package com.veldatia.secret.model;

import com.veldatia.secret.util.JsonUtils;

import org.json.JSONObject;

/**
 * The signed-in user's profile, as the server sends it under "user" and as it is kept in
 * AppPrefs.
 */
public class User {

	public String user_key;

	public String user_name;

	public String cellphone;

	public String avatar_url;

	public int user_type;

	public String token;

	public String secret_saleman_id;

	public String nick_name;

	public String email;

	public String gender;

	public String birthday;

	/**
	 * Returns null when the response has no "user" object.
	 */
	public static User parse(JSONObject response) {
		// A null response returns null without parsing.
		return response == null ? null : JsonUtils.fromJsonField(response, "user", User.class);
	}

	/**
	 * This parses a whole JSON string, as stored in AppPrefs, rather than a response field.
	 */
	public static User parseUser(String json) {
		return JsonUtils.fromJsonString(json, User.class);
	}
}
