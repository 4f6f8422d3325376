package com.dalratix.xjy.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalratix.xjy.App;
import com.dalratix.xjy.bean.SharedUserInfo;

/**
 * Static access to the app's private "xjy" preferences. App.instance must be set before the first
 * call. The login token lives under "token".
 */
public class PreferenceUtil {

    public static final String TOKEN = "token";

    private static SharedPreferences sp() {
        return App.instance.getSharedPreferences("xjy", Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float; any other value is stored as its
     * toString(), and null removes the key.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static String getToken() {
        return getString(TOKEN, "");
    }

    public static boolean isLogin() {
        String token = getToken();
        return token != null && token.trim().length() > 0;
    }

    /**
     * The id of the cached user, or "" before the user has been loaded.
     */
    public static String getGameUserId() {
        String id = SharedUserInfo.getInstance().getId();
        return id != null ? id : "";
    }
}
