package com.veldatia.secret.model;

/**
 * A top-model story page: its picture, the article it opens and the publish date.
 */
public class Story {
    /**
     * publish_date is kept as the string it arrives as.
     */
    public int    id;
    public String img_url;
    public String content_url;
    public String publish_date;
}
