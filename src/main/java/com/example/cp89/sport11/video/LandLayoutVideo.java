package com.example.cp89.sport11.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player for news videos, inline in lists and on the news detail screen; goes to landscape for
 * fullscreen.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
