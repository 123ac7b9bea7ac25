/*
 * Wraps Apache Commons Codec Base64 and the JCA MessageDigest, Mac and KeyGenerator APIs for MD5,
 * SHA-1 and HmacSHA1. The digest helpers return raw bytes: 16 for MD5 and 20 for SHA-1 and
 * HmacSHA1. md5Hex renders zero-padded lowercase hex, while hmacSha1Hex and generateHmacKey pass
 * their bytes through bytesToHex. Most methods declare throws Exception and let provider errors
 * reach the caller.
 */
package com.veldatia.secret.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

/**
 * 加密算法工具类：包括BASE64、MD5、SHA-1、HmacSHA1
 */
public abstract class EncryptUtils {
    public static final String SHA1_ALGORITHM = "SHA-1";
    public static final String MD5_ALGORITHM  = "MD5";
    public static final  String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    /**
     * BASE64加密
     *
     * @param bases
     *
     * @throws Exception
     */
    public static byte[] base64Encode(byte[] bases) throws Exception {
        return org.apache.commons.codec.binary.Base64.encodeBase64(bases);
    }

    /**
     * BASE64解密
     *
     * @param key
     *
     * @throws Exception
     */
    public static byte[] base64Decode(String key) throws Exception {
        // key.getBytes() uses the platform default charset before decoding.
        return org.apache.commons.codec.binary.Base64.decodeBase64(key.getBytes());
    }

    /**
     * 获取的是16字节
     *
     * @param data
     *
     * @return
     *
     * @throws Exception
     */
    public static byte[] md5(byte[] data) throws Exception {

        MessageDigest messageDigest = MessageDigest.getInstance(MD5_ALGORITHM);
        messageDigest.update(data);
        return messageDigest.digest();
    }

    /**
     * md5 字符串加密
     *
     * @param ming
     *
     * @return
     */
    public static String md5Hex(String ming) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance(MD5_ALGORITHM);
            messageDigest.reset();
            // The input is hashed as its UTF-8 bytes, so the same text gives the same digest
            // whatever the platform default charset is.
            messageDigest.update(ming.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] bytes = messageDigest.digest();
        StringBuffer hexBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // 0xFF & byte maps the signed byte to 0..255, and single-digit values get a leading 0,
            // so every byte becomes two characters: 0x0A gives "0a" and -1 gives "ff", 32
            // characters for the 16-byte digest.
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                hexBuffer.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                hexBuffer.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }
        return hexBuffer.toString();
    }

    /**
     * 对要加密的key使用SHA-1进行加密
     *
     * @param key
     *
     * @return 20 bytes
     *
     * @throws Exception
     */

    public static byte[] sha1(byte[] key) throws Exception {
        MessageDigest messageDigest = MessageDigest.getInstance(SHA1_ALGORITHM);
        messageDigest.update(key);
        return messageDigest.digest();
    }

    /**
     * 初始化HMAC密钥 对加密的Key进行 base64
     *
     * @return
     *
     * @throws Exception
     */
    public static String generateHmacKey() throws Exception {

        KeyGenerator keyGenerator = KeyGenerator.getInstance(HMAC_SHA1_ALGORITHM);
        SecretKey secretKey = keyGenerator.generateKey();
        // The raw key is Base64-encoded first, and those Base64 bytes are then turned into the
        // returned string by bytesToHex.
        byte[] key = base64Encode(secretKey.getEncoded());
        String keyStr = bytesToHex(key);
        return keyStr;
    }

    /**
     * 20字节
     *
     * @param data
     * @param key
     *
     * @return
     *
     * @throws Exception
     */
    public static byte[] hmacSha1(byte[] data, String key) throws Exception{

        // The key string's bytes, in the default charset, are used directly as HMAC key material,
        // so the same string must be passed to reproduce a signature.
        SecretKey secretKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
        Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
        mac.init(secretKey);
        return mac.doFinal(data);
    }

    public static String hmacSha1Hex(String data, String key) throws Exception {
        // data is encoded with the platform default charset before signing.
        byte[] bytes = hmacSha1(data.getBytes(), key);
        return bytesToHex(bytes);
    }

    // 依次拼接每个字节的十进制值
    public static String bytesToHex(byte[] bytes) {
        final StringBuffer hexBuffer = new StringBuffer();
        for (int i= 0; i < bytes.length; ++i) {
            // Negative bytes keep their minus sign and nothing separates values, so the bytes {10,
            // -1} give "10-1".
            hexBuffer.append(bytes[i]);
        }
        return hexBuffer.toString();
    }
}
