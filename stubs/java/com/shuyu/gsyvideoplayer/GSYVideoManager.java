// Stands in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer). No real playback: it
// only remembers which player is playing or fullscreen.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYVideoPlayer playing;
    private GSYVideoPlayer fullscreen;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return playing == null ? -1 : playing.getPlayPosition();
    }

    public String getPlayTag() {
        return playing == null ? "" : playing.getPlayTag();
    }

    /** Mute setting; there is no sound in this stand-in. */
    public void setNeedMute(boolean needMute) {
    }

    /** Whether a player is in fullscreen. */
    public static boolean isFullState(Activity activity) {
        return INSTANCE.fullscreen != null;
    }

    /** Leaves fullscreen if a player is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoPlayer player = INSTANCE.fullscreen;
        if (player == null) {
            return false;
        }
        player.quitFullscreen();
        return true;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.playing != null) {
            INSTANCE.playing.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.playing != null) {
            INSTANCE.playing.onVideoPause();
        }
    }

    public void setPlaying(GSYVideoPlayer player) {
        playing = player;
    }

    public void setFullscreen(GSYVideoPlayer player) {
        fullscreen = player;
    }

    /** Forgets the player once it is released. */
    public void clear(GSYVideoPlayer player) {
        if (playing == player) {
            playing = null;
        }
        if (fullscreen == player) {
            fullscreen = null;
        }
    }
}
