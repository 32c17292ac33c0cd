// Stands in for GSYVideoPlayer's second video manager, under the obfuscated name
// com.shuyu.gsyvideoplayer.c_2 the code uses: a(Context) = backFromWindowFull.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class c_2 {

    public static boolean a(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }
}
