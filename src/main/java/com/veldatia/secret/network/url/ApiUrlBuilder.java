package com.veldatia.secret.network.url;

/**
 * The web pages of the spokesperson screens, on the app's main host: one URL builder, the one of
 * net.api.
 */
public class ApiUrlBuilder extends com.veldatia.secret.net.api.ApiUrlBuilder {

    public static String build(String path) {
        return buildUrl(path);
    }
}
