/*
 * Plain holder for an order summary: refund flag, user name, price text and payment time text.
 */
package com.veldatia.secret.model;

public class OrderInfo {

    public boolean refund;

    public String user_name;

    public String goods_price;

    public String payed_at;

}
