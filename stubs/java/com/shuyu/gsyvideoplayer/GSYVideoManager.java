// Stands in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer), with the obfuscated
// names the code calls: a() = instance(), a(boolean) = setNeedMute, a(Activity) = isFullState,
// a(Context) = backFromWindowFull, b() = releaseAllVideos, c() = onPause. No real playback: it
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

    public static GSYVideoManager a() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return playing == null ? -1 : playing.getPlayPosition();
    }

    public String getPlayTag() {
        return playing == null ? "" : playing.getPlayTag();
    }

    /** Mute setting; there is no sound in this stand-in. */
    public void a(boolean needMute) {
    }

    /** Whether a player is in fullscreen. */
    public static boolean a(Activity activity) {
        return INSTANCE.fullscreen != null;
    }

    /** Same as backFromWindowFull. */
    public static boolean a(Context context) {
        return backFromWindowFull(context);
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

    /** releaseAllVideos */
    public static void b() {
        if (INSTANCE.playing != null) {
            INSTANCE.playing.release();
        }
    }

    /** onPause */
    public static void c() {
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
