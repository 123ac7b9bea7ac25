package com.veldatia.secret.model;

/**
 * A recommender page (vogue article) of the lists and favourites.
 */
public class Recommend {
    /**
     * Fields take their names from the keys they are filled from.
     */
    public int    id;
    public String title;
    public String subtitle;
    public String square_img_url;
    public String pic_url;
    public String link;
}
