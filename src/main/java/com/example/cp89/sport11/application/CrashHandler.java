package com.example.cp89.sport11.application;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception and hands it on to the handler that was installed before the first
 * CrashHandler, so installing one per activity does not build a chain.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        defaultHandler = current instanceof CrashHandler ? ((CrashHandler) current).defaultHandler : current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("CrashHandler", "Uncaught exception in " + thread.getName(), throwable);
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
