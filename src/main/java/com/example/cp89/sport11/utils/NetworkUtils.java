/*
 * Reports whether the device has an active network that is both connected and available.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
    public static Boolean isNetworkAvailable(Context context) {
        //判断网络是否正常连接
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network, as in airplane mode, the result is false; the boxed Boolean
            // returned is never null.
            return (networkInfo != null) && (networkInfo.isConnected()) && (networkInfo.isAvailable());
        }
        return false;
    }
}
