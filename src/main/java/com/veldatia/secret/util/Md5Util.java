/*
 * Hashes a string's bytes, in the platform default charset, with MD5 and returns uppercase hex;
 * null or empty input, or an exception, gives an empty string.
 */
package com.veldatia.secret.util;

import android.text.TextUtils;

import java.security.MessageDigest;

class Md5Util {
    public static String md5(String string) {
		String md5 = "";
		if (!TextUtils.isEmpty(string)) {
			try {
				MessageDigest messageDigest = MessageDigest.getInstance("MD5");
				byte[] md5Bytes = messageDigest.digest(string.getBytes());
				md5 = toHex(md5Bytes);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return md5;
    }

    public static String toHex(byte[] buffer) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < buffer.length; i++) {
            // Masking drops the sign extension, and one-digit values get a leading zero, so the
            // byte 0x0A becomes 0A and -1 becomes FF.
            String s = Integer.toHexString(0xFF & buffer[i]);
            sb.append(s.length() == 1 ? "0" + s : s);
        }
        return sb.toString().toUpperCase();
    }

}
