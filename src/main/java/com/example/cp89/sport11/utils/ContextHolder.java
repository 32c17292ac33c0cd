/*
 * Keeps one Context in a public static field for code that has none; getAppContext returns null
 * until setAppContext has run.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;

/**
 * 用来在类中拿到 context
 */
public class ContextHolder {
    public static Context appContext;

    // 保存全局的 Context
    public static synchronized void setAppContext(Context context) {
        ContextHolder.appContext = context;
    }

    // 获取到 CONTEXT
    public static Context getAppContext() {
        return appContext;
    }
}
