package com.dalratix.xjy.utils;

public class StringFormatUtils {

    /**
     * The trimmed value, or def when the value is null or blank.
     */
    public static String trim(String value, String def) {
        String s = value == null ? "" : value.trim();
        return s.length() > 0 ? s : def;
    }
}
