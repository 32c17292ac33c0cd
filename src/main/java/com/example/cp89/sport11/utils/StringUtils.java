/*
 * Emptiness checks for strings: null or blank text counts as empty, and for JSON so do an empty
 * object, an empty array and the literal null.
 */
package com.example.cp89.sport11.utils;

public class StringUtils {



    public static boolean isEmpty(String input) {
        // The input is trimmed first, so "   " counts as empty.
        return (input == null || "".equals(input.trim()));
    }

    public static boolean isEmptyJson(String json) {
        return (json == null
                || json.trim().equals("")
                || json.equals("{}")
                || json.equals("[]")
                || json.equals("null")
        );
    }
    private static final char[] BASE64_ALPHABET=
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
}
