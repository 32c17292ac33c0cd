// Stands in for GSYVideoPlayer's GSYVideoOptionBuilder (com.shuyu.gsyvideoplayer.builder).
// build(player) hands the url, title, thumb, play tag and position and the callback to the
// player; the lock listener and the playback options (touch, cache, rotation, animation, seek)
// have no effect here.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {

    private String url;
    private String title;
    private View thumb;
    private String playTag = "";
    private int playPosition = -1;
    private GSYSampleCallBack callBack;

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setThumbImageView(View thumb) {
        this.thumb = thumb;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWiget(boolean touch) {
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cache) {
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean auto) {
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean animation) {
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFull) {
        return this;
    }

    public GSYVideoOptionBuilder setSeekRatio(float seekRatio) {
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setUp(url, title, playTag, playPosition);
        player.setThumbImageView(thumb);
        player.setVideoAllCallBack(callBack);
    }
}
