// Stands in for GSYVideoPlayer's player view (com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer).
// A FrameLayout with the thumb, a title, back, start and fullscreen buttons and a progress bar;
// there is no real playback. startPlayLogic() reports the video as prepared, the fullscreen calls
// only switch a flag and report through the callback (objects = title, player).
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class GSYVideoPlayer extends FrameLayout {

    private final FrameLayout thumbContainer;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    protected final SeekBar progressBar;

    private String url;
    private String title;
    private String playTag = "";
    private int playPosition = -1;
    private GSYSampleCallBack callBack;
    private boolean fullscreen;

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(titleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayLogic();
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        progressBar = new SeekBar(context);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        bottom.addView(fullscreenButton);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setUp(String url, String title, String playTag, int playPosition) {
        this.url = url;
        this.title = title;
        this.playTag = playTag;
        this.playPosition = playPosition;
        titleTextView.setText(title);
    }

    public void setThumbImageView(View thumb) {
        thumbContainer.removeAllViews();
        if (thumb != null) {
            thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
    }

    /** There is no lock button in this stand-in, so the listener is never called. */
    public void setLockClickListener(LockClickListener lockClickListener) {
    }

    public String getPlayTag() {
        return playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getStartButton() {
        return startButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public GSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** The fullscreen player is this same view while it is in fullscreen, else null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return fullscreen ? this : null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public void startPlayLogic() {
        GSYVideoManager.instance().setPlaying(this);
        startButton.setVisibility(GONE);
        thumbContainer.setVisibility(GONE);
        if (callBack != null) {
            callBack.onPrepared(url, title, this);
        }
    }

    /**
     * Pause and resume do nothing here, whereas GSYVideoPlayer pauses and resumes the current
     * video.
     */
    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void onVideoResume(boolean seek) {
    }

    /**
     * GSYVideoPlayer releases the media player here; this stub only clears the manager's reference
     * and shows the start button and thumb again.
     */
    public void release() {
        GSYVideoManager.instance().clear(this);
        fullscreen = false;
        startButton.setVisibility(VISIBLE);
        thumbContainer.setVisibility(VISIBLE);
    }

    public void startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        fullscreen = true;
        GSYVideoManager.instance().setFullscreen(this);
        if (callBack != null) {
            callBack.onEnterFullscreen(url, title, this);
        }
    }

    public void quitFullscreen() {
        fullscreen = false;
        GSYVideoManager.instance().setFullscreen(null);
        if (callBack != null) {
            callBack.onQuitFullscreen(url, title, this);
        }
    }

    /** Landscape enters fullscreen, portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !fullscreen) {
            startWindowFullscreen(activity, hideActionBar, hideStatusBar);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && fullscreen) {
            quitFullscreen();
        }
    }
}
