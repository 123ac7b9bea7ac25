package com.veldatia.secret.model;

/**
 * One quarter of an assessment; the dates are yyyy-MM-dd.
 */
public class SeasonAssess {
    public int season;
    public String start_of_quarter;
    public String end_of_quarter;
    /**
     * sales and postion_change stay strings and must be parsed before any arithmetic.
     */
    public String sales;
    public String postion_change;
}
