/*
 * Lazily created singleton that returns the login token. On each call it reads the "token" key
 * through PrefsHelper and caches the result in a field.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;

public class TokenManager {
    private String token;

    private TokenManager() {
    }

    /**
     * Reads the stored token on every call, so a login or logout is seen by the next request.
     */
    public synchronized String getToken(Context context) {
        {
            // If the read throws, the value cached by an earlier call is returned instead.
            try {
                token = readSecure(context, "token");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;

    }

    private String readSecure(Context context, String key) {
        String data = PrefsHelper.getInstance(context).getString(key);
        if (StringUtils.isEmpty(data)) {
            return data;
        } else
            return data;
    }

    private static TokenManager instance;

    /**
     * Synchronized on the class, so two threads cannot each create an instance.
     */
    public static synchronized TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

}
