/*
 * Holds like, favorite and comment counts with liked and faved flags; each getter turns its count
 * into display text.
 */
package com.veldatia.secret.model;

public class VogueCounts {

    public int like_count;

    public int fav_count;

    public int comment_count;

    public int id;

    public boolean faved;

    public boolean liked;

    public String getLike_count() {
        // A count of zero or below shows the fixed label instead of a number: -1 gives the label,
        // and 7 gives "7".
        return like_count <= 0 ? "点赞" : "" + like_count;
    }

    public String getFav_count() {
        return fav_count <= 0 ? "收藏" : "" + fav_count;
    }

    public String getComment_count() {
        return comment_count <= 0 ? "评论" : "" + comment_count;
    }
}
