package com.veldatia.secret.model;

/**
 * A coupon: cut_off_weight is the amount taken off the order; state is a COUPON_STATE name.
 */
public class Coupon {
    /**
     * The names are compared with state, so they must keep the server's lower-case spelling.
     */
    public enum COUPON_STATE {
        initial, expired
    }

    public int id;
    public float cut_off_weight;
    public String state;
    public String validate_period_start_on;
    public String validate_period_end_on;
}
