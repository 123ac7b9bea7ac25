package com.veldatia.secret.model;

import java.util.List;

/**
 * One year of a spokesperson's sales assessment, by quarter.
 */
public class Assess {
    public int year;
    /**
     * Gson leaves datas null when the key is absent.
     */
    public List<SeasonAssess> datas;
}
