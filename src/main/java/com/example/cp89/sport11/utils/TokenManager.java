package com.example.cp89.sport11.utils;

import android.content.Context;

public class TokenManager {
    private String token;

    private TokenManager() {
    }

    /**
     * The first non-null value read is kept for the life of the instance, so later changes to the
     * stored token are not seen. A null result is read again on the next call.
     */
    public synchronized String getToken(Context context) {
        if (token == null) {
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

    public static synchronized TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }

}
