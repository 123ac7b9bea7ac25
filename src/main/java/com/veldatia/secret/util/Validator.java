package com.veldatia.secret.util;

import java.util.regex.Pattern;

/**
 * Checks of the spokesperson form: a real name, a mobile number, an e-mail address.
 */
public class Validator {
    /**
     * 2 to 20 characters, drawn from Chinese characters, the middle dot, Latin letters and spaces.
     */
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·a-zA-Z ]{2,20}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name).matches();
    }

    public static boolean isMobile(String mobile) {
        return PhoneUtils.isValidMobile(mobile);
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
