/*
 * Holds the image address and the target address of one advertising slot.
 */
package com.veldatia.secret.model;

/**
 * 广告位
 */

public class Advertisements {

    public String image_url;
    public String url;
}
