/*
 * Three public entry points share one generic sign step: it sorts, filters and joins the
 * parameters, then hashes them with md5. getObjectMap and postObjectMap behave the same, and
 * getPostMap serves String-valued maps.
 */
package com.telvolor.smsq.https;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: a new map with the non-null parameters plus "Key", the MD5 hex digest
 * of "name=value&" over the parameters in name order.
 */
public class MD5Utils {
    public static Map<String, Object> getObjectMap(Map<String, Object> params) {
        return sign(params);
    }

    public static Map<String, Object> postObjectMap(Map<String, Object> params) {
        return sign(params);
    }

    public static Map<String, String> getPostMap(Map<String, String> params) {
        return sign(params);
    }

    @SuppressWarnings("unchecked")
    private static <V> Map<String, V> sign(Map<String, V> params) {
        Map<String, V> signed = new TreeMap<>();
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap gives name order, and a null parameter name throws
        // NullPointerException here. Example: {b=2, a=1, c=null} gives the text "a=1&b=2&",
        // trailing ampersand included.
        for (Map.Entry<String, V> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null) {
                signed.put(e.getKey(), e.getValue());
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        // Put after the loop, so an incoming "Key" is hashed like any other pair and then
        // replaced.
        signed.put("Key", (V) md5(text.toString()));
        return signed;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // %032x keeps leading zeros, so the result is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
    }
}
