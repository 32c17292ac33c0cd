// Stands in for GSYVideoPlayer's OrientationUtils (com.shuyu.gsyvideoplayer.utils). The screen
// rotation it drives is a device service; here the calls do nothing.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, GSYVideoPlayer player) {
    }

    public void setEnable(boolean enable) {
    }

    public void resolveByClick() {
    }

    public void backToProtVideo() {
    }

    public void releaseListener() {
    }
}
