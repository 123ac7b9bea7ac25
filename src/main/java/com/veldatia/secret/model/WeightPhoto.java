/*
 * Serializable holder for one photo entry: full and thumbnail addresses, preview width and height,
 * and date position text.
 */
package com.veldatia.secret.model;

import java.io.Serializable;

public class WeightPhoto implements Serializable {

    public String thumb_photo_url;

    public int preview_width;

    public int preview_height;

    public String photo_url;

    public String date_position;
}
