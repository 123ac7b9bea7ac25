package com.veldatia.secret.util;

import com.veldatia.secret.App;

/**
 * One-time jobs at start-up.
 */
public class AppInitializer {

    public static void init() {
        ChannelUtils.copyDatabaseIfNeeded(App.getContext());
    }
}
