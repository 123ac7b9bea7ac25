package com.veldatia.secret.model;

import java.util.List;

/**
 * A goods item of the shop: the detail page, and the cart items whose quantities are summed for
 * the badge.
 */
public class Goods {
    public int id;
    public int goods_id;
    public String title;
    public String description;
    public float base_price;
    public float market_price;
    public String thumb_photo_url;
    public String big_photo_url;
    public String detail_url;
    public int quantity;
    public int stock;
    /**
     * This has no default, so a missing key makes the goods unsellable (false).
     */
    public boolean can_sale;
    public List<GoodsFormat> formats;
}
