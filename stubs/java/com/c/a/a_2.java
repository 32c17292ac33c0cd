// Stands in for the logging utility the code calls under its obfuscated name com.c.a.a_2.
// It is the app's one static log sink: the other names the code used for the same thing
// (com.common.log.Logger, com.logging.core.Logger, com.logging.util.Logger, com.util.log.Logger,
// com.logger.core.Logger, com.log.core.Logger, com.core.log.Logger, com.common.logger.Logger and
// com.common.util.ErrorReporter) are pointed here. Backed by android.util.Log.
package com.c.a;

import android.util.Log;

public class a_2 {

    private static final String TAG = "sport11";

    public static void a() {
        Log.d(TAG, "");
    }

    public static void a(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void a(String tag, Object... msgs) {
        StringBuilder sb = new StringBuilder(String.valueOf(tag));
        for (Object msg : msgs) {
            sb.append(' ').append(msg);
        }
        Log.d(TAG, sb.toString());
    }

    public static void b(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void report(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
