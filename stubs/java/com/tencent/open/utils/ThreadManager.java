// Stands in for the Tencent QQ SDK's ThreadManager (com.tencent.open.utils): a main-thread Handler.
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {

    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
