/*
 * Process-wide store for login credentials and the user's mobile number, backed by a private
 * SharedPreferences file. Callers reach the single instance through getInstance. Setters write
 * asynchronously with apply, and getters return null when a key is absent. hasLogin combines the
 * stored token with the static isExpired flag, which setToken resets.
 */
package com.dalratix.xjy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.dalratix.xjy.App;

import java.util.Map;

@SuppressLint("CommitPrefEdits")
public class TokenManager {
    public static String TOKEN_CACHE_KEY = "token_cache_key";
    public static String REFRESH_TOKEN_CACHE_KEY = "refresh_token_cache_key";

    public static String REFRESH_TOKEN_CACHE_TIME = "refresh_token_cache_time";

    public static String TOKEN_CACHE_TIME = "token_cache_time";
    public static String MOBILE_CACHE_KEY = "mobile_cache_key";
    /**
     * Shared across the process and not persisted; while it is true, hasLogin reports logged out
     * even if a token is stored.
     */
    public static boolean isExpired = false;
    /**
     * Opened when the singleton is first built, so App.instance must already be set by the first
     * getInstance call.
     */
    SharedPreferences cache = App.instance.getSharedPreferences("CACHE_FILE", Context.MODE_PRIVATE);

    public static TokenManager getInstance() {
        return Holder.INSTANCE;
    }
    public void setMobile(String  mobile) {
        // A leading zero is added once: 912345678 is stored as 0912345678, while 0912345678 stays
        // unchanged. A null mobile throws here.
        if(!mobile.startsWith("0")){
            mobile="0"+mobile;
        }
        cache.edit().putString(MOBILE_CACHE_KEY, mobile).apply();
    }
    public String getMobile() {
        return cache.getString(MOBILE_CACHE_KEY, null);
    }



    public void setToken(String token, int  expireSec) {
        // Any non-positive lifetime is stored as 0.
        if(expireSec<=0){
            cache.edit().putString(TOKEN_CACHE_KEY, token).putInt(TOKEN_CACHE_TIME, 0).apply();
        }else{
            cache.edit().putString(TOKEN_CACHE_KEY, token).putInt(TOKEN_CACHE_TIME, expireSec).apply();

        }
        isExpired = false;
    }

    public long mLoginTime;
    public Map<String, Object> mTempStatus;


    public void setRefreshToken(String token, int expireSec) {
        if(expireSec<=0){
            cache.edit().putString(REFRESH_TOKEN_CACHE_KEY, token).putInt(REFRESH_TOKEN_CACHE_TIME, 0).apply();

        }else{
            cache.edit().putString(REFRESH_TOKEN_CACHE_KEY, token).putInt(REFRESH_TOKEN_CACHE_TIME, expireSec).apply();

        }

    }


    public String getToken() {
        return cache.getString(TOKEN_CACHE_KEY, null);
    }

    public String getRefreshToken() {
        return cache.getString(REFRESH_TOKEN_CACHE_KEY, null);
    }
    public static boolean isReSetLoanStatus = false;



    private TokenManager() {
    }

    /**
     * Wipes every key in the file, including the mobile number, not only the tokens.
     */
    public void clear() {
        cache.edit().clear().apply();
    }


    /**
     * Holder is loaded on the first getInstance call, which creates the instance lazily, and class
     * initialisation makes that creation happen once.
     */
    private static class Holder {
        private static final TokenManager INSTANCE = new TokenManager();
    }

    public boolean hasLogin() {
        return !(getToken() == null || isExpired);
    }

    public static class TokenExpiredEvent {

    }
}
