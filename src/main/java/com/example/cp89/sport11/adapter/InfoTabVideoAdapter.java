/*
 * Binds a row's video URLs into nested item_info_tab_video cells, each holding its own
 * LandLayoutVideo player. bindVideo sizes the player by the list length, builds a thumbnail from
 * the URL and configures the player through a GSYVideoOptionBuilder tagged "InfoTabVideoAdapter"
 * with the cell's adapter position. InfoTabAdapter's scroll listener reads that tag and position
 * from the shared GSYVideoManager to release playback once the playing cell leaves view.
 */
package com.example.cp89.sport11.adapter;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.video.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

public class InfoTabVideoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Rebuilt on every bind and only used to build the player of the cell being bound.
     */
    private GSYVideoOptionBuilder player;

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public InfoTabVideoAdapter(List<String> data) {
        super(R.layout.item_info_tab_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindVideo(helper, item);
    }

    protected void bindVideo(final BaseViewHolder helper, String videoUrl) {
        final LandLayoutVideo videoPlayer = helper.getView(R.id.detail_player);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadImageWithDefaultOptions(mContext, videoUrl, imageView);

        player = new GSYVideoOptionBuilder();

        // Uses the same height rule as the image cells: 450 pixels when the row has a single video
        // and 210 when it has several. The player's parent must be a RelativeLayout for the cast.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        if (mData.size() == 1) {
            params.height = 450;
        } else {
            params.height = 210;
        }
        videoPlayer.setLayoutParams(params);

        // Inline touch gestures are turned off and playback is not cached. The play position
        // recorded here is what the outer scroll listener compares against the visible range.
        player.setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag("InfoTabVideoAdapter")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(helper.getAdapterPosition())
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Inline playback starts muted; a player that is already fullscreen keeps its
                    // sound.
                    @Override
                    public void onPrepared(String s, Object... objects) {
                        super.onPrepared(s, objects);
                        if (!videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String s, Object... objects) {
                        // Returns to muted inline playback after leaving fullscreen.
                        super.onQuitFullscreen(s, objects);
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String s, Object... objects) {
                        super.onEnterFullscreen(s, objects);
                        // Fullscreen plays with sound and shows the first callback argument as the
                        // fullscreen player's title.
                        GSYVideoManager.instance().setNeedMute(false);
                        videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(videoPlayer);

        // The inline player hides its title and back button, and fullscreen is entered through
        // enterFullscreen instead of the button's default action.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                enterFullscreen(videoPlayer);
            }
        });
    }

    private void enterFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(mContext, true, true);
    }
}
