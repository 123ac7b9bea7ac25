/*
 * Plain holder for one linked account, keyed by provider, with its access token, identity,
 * nickname, avatar and expiry time.
 */
package com.veldatia.secret.model;

public class UserConnection {

    public int id;

    public String provider;

    public String access_token;

    public String identity;

    public String nickname;

    public String avatar_url;

    public String expires_at;

}
