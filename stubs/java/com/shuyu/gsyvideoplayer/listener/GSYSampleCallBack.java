// Stands in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer.listener). The code
// overrides it under the real names onPrepared/onQuitFullscreen and under the obfuscated names
// a/b/c (onPrepared/onQuitFullscreen/onEnterFullscreen); the real-named ones pass on to a and b,
// so either override is called. objects are (title, player).
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    public void onPrepared(String url, Object... objects) {
        a(url, objects);
    }

    public void onQuitFullscreen(String url, Object... objects) {
        b(url, objects);
    }

    public void a(String url, Object... objects) {
    }

    public void b(String url, Object... objects) {
    }

    public void c(String url, Object... objects) {
    }
}
