/*
 * Logging entry points for debug, info, warning, error and wtf levels, some with a tag and some
 * without; every body is empty, so each call does nothing, and DEBUG is the constant false.
 */
package com.veldatia.secret.util;

public class DebugLog {

    public static final boolean DEBUG = false;

    public static void logDebug(String tag, String msg) {
    }

    public static void logDebug(String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logInfo(String msg) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logWarning(String msg) {
    }

    public static void logError(String msg) {
    }

    public static void logWtf(String msg) {
    }
}
