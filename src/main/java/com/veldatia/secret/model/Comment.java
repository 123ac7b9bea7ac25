/*
 * Plain field holder for one comment: the commented item and user ids, body text, author name and
 * avatar, like count, creation time and a liked flag.
 */
package com.veldatia.secret.model;

public class Comment {

    public int id;

    public int commentable_id;

    public int user_id;

    public String body;

    public String user_name;

    public String avatar;

    public int like_count;

    public String created_at;

    public boolean liked;
}
