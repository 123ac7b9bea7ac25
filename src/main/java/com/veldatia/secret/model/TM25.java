/*
 * Plain holder for one product display entry: title, unit and base price text, description,
 * images, links, goods id and monthly quantity.
 */
package com.veldatia.secret.model;

public class TM25 {

    public String title;

    public String unit_name;

    public String base_price;

    public String description;

    public String pic_url;

    public int goods_id;

    public String icon_url;

    public String link_url;

    public int month_quantity;


}
