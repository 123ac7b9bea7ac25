package com.veldatia.secret.model;

import java.io.Serializable;
import java.util.List;

/**
 * One day's weight: from the server with its photos, or from the local store with the photos still
 * as JSON text in cachePhotos.
 */
public class WeightRecord implements Serializable {

    public String weight;

    /**
     * yyyy-MM-dd
     */
    public String record_on;

    /**
     * Records built from the local store leave photos null; their photos are only in cachePhotos.
     */
    public List<WeightPhoto> photos;

    public String cachePhotos;

    public int getYear() {
        return part(0);
    }

    public int getMonth() {
        return part(1);
    }

    public int getDay() {
        return part(2);
    }

    private int part(int index) {
        // record_on must be yyyy-MM-dd. Null throws NullPointerException, a short value throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        return Integer.parseInt(record_on.split("-")[index]);
    }
}
