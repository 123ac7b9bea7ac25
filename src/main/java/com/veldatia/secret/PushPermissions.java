package com.veldatia.secret;

/**
 * Holds the custom permission name for receiving Mi push messages.
 */
public final class PushPermissions {

    public static final class MipushPermission {
        public static final String MIPUSH_RECEIVE = "com.veldatia.secret.permission.MIPUSH_RECEIVE";
    }
}
