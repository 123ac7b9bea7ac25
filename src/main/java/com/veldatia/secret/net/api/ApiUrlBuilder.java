package com.veldatia.secret.net.api;

import com.veldatia.secret.net.ApiClient;

/**
 * The absolute URL of a path on the app's main host "one".
 */
public class ApiUrlBuilder {

    /**
     * Only builds the string; no request is made.
     */
    public static String buildUrl(String path) {
        return ApiClient.getInstance("one").buildUrl(path);
    }
}
