/*
 * Binds news list rows to ten layouts chosen by each item's type: types 1–2 have a single cover
 * image, 3–4 a nested image grid, 5 a large image, 6 a single text line, 7–8 an inline video
 * player and 9–10 a nested grid of video players. bindNewsItem first splits the cover string on
 * "||", then switches on the type to fill the shared text fields, the like icon and the media for
 * that type. Video rows set up players through the shared GSYVideoManager singleton, whose play
 * tag, play position and mute flag are global. The tag "InfoTabVideoAdapter", set by the nested
 * video adapter, is what the type 9–10 scroll listener checks before releasing playback.
 */
package com.example.cp89.sport11.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.NewsListBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.video.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class InfoTabAdapter extends BaseMultiItemQuickAdapter<NewsListBean.DataBean, BaseViewHolder> {

    /**
     * Builder for the most recently bound type 7–8 row. It is replaced on every such bind and only
     * used to build that row's player.
     */
    private GSYVideoOptionBuilder player;

    /**
     * Registers the layout for each item type. These numbers must match the case labels in
     * bindNewsItem; a type with no registered layout has none here.
     */
    public InfoTabAdapter(List<NewsListBean.DataBean> data) {
        super(data);
        addItemType(1, R.layout.item_info_tab_left);//左图
        addItemType(2, R.layout.item_info_tab_right);//右图
        addItemType(3, R.layout.item_info_tab_top); //上图
        addItemType(4, R.layout.item_info_tab_bottom); //下图
        addItemType(5, R.layout.item_info_tab_img);//大图
        addItemType(6, R.layout.item_info_tab_single);//单行文字
        addItemType(7, R.layout.item_info_tab_left_video);//左视频
        addItemType(8, R.layout.item_info_tab_right_video);//右视频
        addItemType(9, R.layout.item_info_tab_top_video);//上视频
        addItemType(10, R.layout.item_info_tab_bottom_video);//下视频
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean item) {
        bindNewsItem(helper, item);
    }

    protected void bindNewsItem(BaseViewHolder helper, NewsListBean.DataBean dataBean) {
        // The cover field holds one or more image URLs joined by "||". The pieces feed the nested
        // grid for types 3–4, and the first piece is the single cover for types 1, 2 and 5.
        // Example: "a.jpg||b.jpg" yields the list [a.jpg, b.jpg] and the cover a.jpg.
        ArrayList<String> list = new ArrayList<>();
        String[] coverImages = dataBean.getCoverImage().split("\\|\\|");
        for (int i = 0; i < coverImages.length; i++) {
            list.add(coverImages[i]);
        }
        String coverUrl;
        // split drops trailing empty strings, so a value made only of separators gives an empty
        // array. The raw field is then used as the cover URL instead of indexing past the end.
        if (coverImages.length > 0) {
            coverUrl = coverImages[0];
        } else {
            coverUrl = dataBean.getCoverImage();
        }
        switch (dataBean.getItemType()) {
            case 1: // 左图
            case 2: { // 右图
                // Reply and like counts of 0 show as empty text, and the like count view is a
                // child click target handled by the owning screen. Top and hot badges appear only
                // for non-zero flags.
                helper.setText(R.id.tv_name, dataBean.getTitle())
                    .setText(R.id.tv_browse, dataBean.getBrowse())
                    .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(dataBean.getUpd_time()))
                    .setGone(R.id.tv_top, dataBean.getIsTop() != 0)
                    .setGone(R.id.tv_hot, dataBean.getIsHot() != 0)
                    .setText(R.id.tv_reply, dataBean.getReply() == 0 ? "" : dataBean.getReply() + "")
                    .setText(R.id.tv_zan_num, dataBean.getThumbUp() == 0 ? "" : dataBean.getThumbUp() + "")
                    .addOnClickListener(R.id.tv_zan_num);
                ImageView imageView = helper.getView(R.id.iv_img);
                TextView tvZanNum = helper.getView(R.id.tv_zan_num);
                // The light weak color shows as a placeholder while the cover loads.
                ImageLoader.loadImage(mContext, coverUrl, R.color.weak_color_light, imageView);

                // The like icon is set on every bind because holders are recycled and may still
                // carry the other icon from an earlier row.
                if (dataBean.getIsThumbUp() == 0) { // 未点赞
                    CommonUtils.setLeftDrawable(mContext, tvZanNum, R.mipmap.ico_info_group_8);
                } else { // 已点赞
                    CommonUtils.setLeftDrawable(mContext, tvZanNum, R.mipmap.ico_info_group_8_1);
                }
            }
            break;
            case 3: // 上图
            case 4: // 下图
            {
                helper.setText(R.id.tv_name, dataBean.getTitle())
                    .setText(R.id.tv_browse, dataBean.getBrowse())
                    .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(dataBean.getUpd_time()))
                    .setGone(R.id.tv_top, dataBean.getIsTop() != 0)
                    .setGone(R.id.tv_hot, dataBean.getIsHot() != 0)
                    .setText(R.id.tv_reply, dataBean.getReply() == 0 ? "" : dataBean.getReply() + "")
                    .setText(R.id.tv_zan_num, dataBean.getThumbUp() == 0 ? "" : dataBean.getThumbUp() + "")
                    .addOnClickListener(R.id.tv_zan_num);
                // The span count follows the image count, capped at 3 and at least 1. Two images
                // give two columns, five images give three columns over two rows, and an empty
                // list still gets a valid span of 1.
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                if (coverImages.length >= 3) {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                } else {
                    recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, coverImages.length)));
                }
                // A new child adapter is created on each bind, since the recycled holder may have
                // shown another row's images before.
                InfoTabChildAdapter infoTabChildAdapter = new InfoTabChildAdapter(list);
                recyclerView.setAdapter(infoTabChildAdapter);
                infoTabChildAdapter.notifyDataSetChanged();
                // With nested scrolling off, the outer list handles the fling instead of the inner
                // grid.
                recyclerView.setNestedScrollingEnabled(false);

                TextView tvZanNum = helper.getView(R.id.tv_zan_num);
                if (dataBean.getIsThumbUp() == 0) { // 未点赞
                    CommonUtils.setLeftDrawable(mContext, tvZanNum, R.mipmap.ico_info_group_8);
                } else { // 已点赞
                    CommonUtils.setLeftDrawable(mContext, tvZanNum, R.mipmap.ico_info_group_8_1);
                }

                // Touches on the inner grid are forwarded to the row view, so taps on the images
                // still reach the row's own touch handling.
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return helper.itemView.onTouchEvent(motionEvent);
                    }
                });
            }
            break;
            case 5: { // 大图
                // The large-image layout shows only the title and cover; no counts, time or badges
                // are bound.
                helper.setText(R.id.tv_name, dataBean.getTitle());
                ImageView imageView = helper.getView(R.id.iv_img);
                ImageLoader.loadImage(mContext, coverUrl, R.color.weak_color_light, imageView);
            }
            break;
            case 6: { // 单行
                // Unlike the other types, the single-line row shows a month-day date without a
                // time.
                helper.setText(R.id.tv_name, dataBean.getTitle())
                    .setText(R.id.tv_upd_time, CommonUtils.formatMonthDay(dataBean.getUpd_time()))
                    .setGone(R.id.tv_top, dataBean.getIsTop() != 0)
                    .setGone(R.id.tv_hot, dataBean.getIsHot() != 0);
            }
            break;
            case 7: // 左视频
            case 8: // 右视频
            {
                // Declared final so the anonymous callbacks below can reach this row's player.
                final LandLayoutVideo videoPlayer = helper.getView(R.id.detail_player);

                helper.setText(R.id.tv_name, dataBean.getTitle())
                    .setText(R.id.tv_browse, dataBean.getBrowse())
                    .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(dataBean.getUpd_time()))
                    .setGone(R.id.tv_top, dataBean.getIsTop() != 0)
                    .setGone(R.id.tv_hot, dataBean.getIsHot() != 0)
                    .setText(R.id.tv_reply, dataBean.getReply() == 0 ? "" : dataBean.getReply() + "")
                    .setText(R.id.tv_zan_num, dataBean.getThumbUp() == 0 ? "" : dataBean.getThumbUp() + "")
                    .addOnClickListener(R.id.tv_zan_num);
                if (dataBean.getIsThumbUp() == 0) { // 未点赞
                    CommonUtils.setLeftDrawable(mContext, (TextView) helper.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8);
                } else { // 已点赞
                    CommonUtils.setLeftDrawable(mContext, (TextView) helper.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8_1);
                }
                // The thumbnail is an ImageView created here and loaded from the video URL itself,
                // then handed to the builder as the player's cover.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImageWithDefaultOptions(mContext, dataBean.getVideo(), imageView);

                // The play tag "InfoTabAdapter" differs from the nested adapter's tag, so the type
                // 9–10 scroll listener never releases these players. The play position is this
                // row's adapter position.
                this.player = new GSYVideoOptionBuilder();
                this.player.setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl(dataBean.getVideo())
                    .setVideoTitle("")
                    .setCacheWithPlay(false)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setPlayTag("InfoTabAdapter")
                    .setShowFullAnimation(true)
                    .setNeedLockFull(true)
                    .setPlayPosition(helper.getAdapterPosition())
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String s, Object... objects) {
                            super.onPrepared(s, objects);
                            // Inline playback is muted once prepared; a player that is already
                            // fullscreen keeps its sound.
                            if (!videoPlayer.isIfCurrentIsFullscreen()) {
                                GSYVideoManager.instance().setNeedMute(true);
                            }
                        }

                        @Override
                        public void onQuitFullscreen(String s, Object... objects) {
                            super.onQuitFullscreen(s, objects);
                            // Leaving fullscreen returns to muted inline playback. Entering
                            // fullscreen unmutes and shows the first callback argument as the
                            // fullscreen player's title.
                            GSYVideoManager.instance().setNeedMute(true);
                        }

                        @Override
                        public void onEnterFullscreen(String s, Object... objects) {
                            super.onEnterFullscreen(s, objects);
                            GSYVideoManager.instance().setNeedMute(false);
                            videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                    }).build(videoPlayer);

                // The title and back button are hidden inline, and the fullscreen button is
                // rerouted to enterFullscreen.
                videoPlayer.getTitleTextView().setVisibility(View.GONE);
                videoPlayer.getBackButton().setVisibility(View.GONE);
                videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        InfoTabAdapter.this.enterFullscreen(videoPlayer);
                    }
                });
            }
            break;
            case 9: // 上视频
            case 10: { // 下视频
                // The video field is a comma-separated list of URLs, and each URL becomes one
                // nested player cell. The grid has one column per video, up to 3 columns.
                final ArrayList<String> listVideo = new ArrayList<>();
                String[] videos = dataBean.getVideo().split(",");
                for (int i = 0; i < videos.length; i++) {
                    listVideo.add(videos[i]);
                }

                helper.setText(R.id.tv_name, dataBean.getTitle())
                    .setText(R.id.tv_browse, dataBean.getBrowse())
                    .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(dataBean.getUpd_time()))
                    .setGone(R.id.tv_top, dataBean.getIsTop() != 0)
                    .setGone(R.id.tv_hot, dataBean.getIsHot() != 0)
                    .setText(R.id.tv_reply, dataBean.getReply() == 0 ? "" : dataBean.getReply() + "")
                    .setText(R.id.tv_zan_num, dataBean.getThumbUp() == 0 ? "" : dataBean.getThumbUp() + "")
                    .addOnClickListener(R.id.tv_zan_num);
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                if (videos.length >= 3) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, videos.length);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                final InfoTabVideoAdapter infoTabVideoAdapter = new InfoTabVideoAdapter(listVideo);
                recyclerView.setAdapter(infoTabVideoAdapter);
                infoTabVideoAdapter.notifyDataSetChanged();
                recyclerView.setNestedScrollingEnabled(false);
                if (dataBean.getIsThumbUp() == 0) { // 未点赞
                    CommonUtils.setLeftDrawable(mContext, (TextView) helper.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8);
                } else { // 已点赞
                    CommonUtils.setLeftDrawable(mContext, (TextView) helper.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8_1);
                }

                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return helper.itemView.onTouchEvent(motionEvent);
                    }
                });

                // Removes listeners left by earlier binds of this recycled holder, so only the
                // current row's listener runs on scroll.
                recyclerView.clearOnScrollListeners();
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    int firstVisible;
                    int lastVisible;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The visible range is read on every scroll step. It is compared with the
                        // play position stored in GSYVideoManager, which InfoTabVideoAdapter sets
                        // to the nested cell's adapter position.
                        firstVisible = ((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        lastVisible = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // A negative play position means nothing is playing. Only players tagged
                        // by the nested video adapter are checked, and fullscreen playback is left
                        // alone. Example: if cells 0–2 are visible and position 4 is playing, all
                        // videos are released and the grid rebinds to reset its players.
                        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                            int playPosition = GSYVideoManager.instance().getPlayPosition();
                            // 正在播放的视频滑出可见范围时释放
                            if (GSYVideoManager.instance().getPlayTag().equals("InfoTabVideoAdapter")) {
                                if ((playPosition < firstVisible || playPosition > lastVisible)) {
                                    if (!GSYVideoManager.isFullState((Activity) mContext)) {
                                        GSYVideoManager.releaseAllVideos();
                                        infoTabVideoAdapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    }
                });
            }
            break;
        }
    }

    /**
     * Opens the given player in a fullscreen window, passing true for both boolean flags of
     * startWindowFullscreen.
     */
    private void enterFullscreen(StandardGSYVideoPlayer player) {
        player.startWindowFullscreen(mContext, true, true);
    }
}
