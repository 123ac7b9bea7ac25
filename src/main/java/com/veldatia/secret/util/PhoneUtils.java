package com.veldatia.secret.util;

import android.text.TextUtils;

import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Mobile number check and price text.
 */
public class PhoneUtils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean isValidMobile(String mobile) {
        // Leading and trailing spaces are ignored. Null or empty is invalid.
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * Two decimals, e.g. 9.9 gives "9.90".
     */
    public static String formatPrice(float price) {
        // Locale.US keeps the decimal separator a dot in every locale.
        return String.format(Locale.US, "%.2f", price);
    }
}
