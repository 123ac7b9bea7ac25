package com.veldatia.secret.model;

import java.util.List;

/**
 * A goods order with its items and shipments; state is one of the constants below.
 */
public class Order {
    /**
     * These are the exact state strings; state is compared with them as text.
     */
    public static final String INITIAL   = "initial";
    public static final String PAYED     = "payed";
    public static final String SENT      = "sent";
    public static final String PART_SENT = "part_sent";
    public static final String CANCELED  = "canceled";

    public int id;
    public String order_no;
    public float price;
    public String state;
    public String state_text;
    public String created_at;
    public List<OrderItems> order_items;
    public List<Shipments> shipments;
    /**
     * This is left null when the server sends no list.
     */
    public Integer[] unshipped_order_item_ids;
}
