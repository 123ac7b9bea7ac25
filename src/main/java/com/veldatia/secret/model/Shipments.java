package com.veldatia.secret.model;

/**
 * One shipment of an order: its state and the order item ids it carries.
 */
public class Shipments {
    public String state;
    public String express_company;
    public String express_no;
    /**
     * These ids refer to the order's order_items.
     */
    public Integer[] goods_order_item_ids;
}
