package com.example.cp89.sport11.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Player for a match's live stream on the match detail screens. A live stream has no position to
 * seek to, and it gives way to the match animation when that is shown.
 */
public class LandLayoutLiveVideo extends StandardGSYVideoPlayer {

    public LandLayoutLiveVideo(Context context) {
        super(context);
    }

    public LandLayoutLiveVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hides the progress bar, which means nothing for a live stream.
     */
    public void hideProgressViews() {
        progressBar.setVisibility(GONE);
    }

    /**
     * true while the match animation is shown instead of the stream; the stream is paused then.
     */
    public void setLiveAnimation(boolean liveAnimation) {
        if (liveAnimation) {
            onVideoPause();
        }
    }
}
