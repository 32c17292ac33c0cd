/*
 * Binds comment-record rows in a multi-type list, where each item's type selects one of ten
 * layouts registered in the constructor. convert hands every item to bindComment. bindComment
 * first fills the views all layouts share: time, thumb-up count and icon, delete visibility, and
 * reply-aware content. It then switches on the item type to fill single images, nested image or
 * video grids, text-only rows or an inline video player. Cover images are split on "||" and
 * multi-video strings on ",". Video rows build their player through the optionBuilder field, which
 * each video bind overwrites.
 */
package com.example.cp89.sport11.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.bean.MyCommentBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.video.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class RecordInfoAdapter extends BaseMultiItemQuickAdapter<MyCommentBean.DataBean, BaseViewHolder> {

    /**
     * Replaced with a fresh builder every time a type 7 or 8 row is bound, so it only ever refers
     * to the options of the most recently bound video row.
     */
    private GSYVideoOptionBuilder optionBuilder;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyCommentBean.DataBean o) {
        // Every row goes through bindComment; the layout it fills was already chosen from the
        // item's getItemType value.
        bindComment(baseViewHolder, o);
    }

    /**
     * Types 1–6 are image or text layouts and 7–10 are video layouts. The switch in bindComment
     * uses the same numbers, so each case may only look up view ids that exist in the layout
     * registered here for that type.
     */
    public RecordInfoAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_record_info_left);
        addItemType(2, R.layout.item_record_info_right);
        addItemType(3, R.layout.item_record_info_top);
        addItemType(4, R.layout.item_record_info_bottom);
        addItemType(5, R.layout.item_record_info_img);
        addItemType(6, R.layout.item_record_info_single);

        addItemType(7, R.layout.item_record_info_left_video);
        addItemType(8, R.layout.item_record_info_right_video);
        addItemType(9, R.layout.item_record_info_top_video);
        addItemType(10, R.layout.item_record_info_bottom_video);

    }

    /**
     * 评论
     */
    protected void bindComment(final BaseViewHolder holder, final MyCommentBean.DataBean item) {
        // A zero thumb-up count shows as blank text, e.g. 0 gives "" and 12 gives "12". Delete is
        // shown unless isPower equals "0", so a null isPower also shows it. The three click
        // listeners route reply, thumb-up and delete taps to the adapter's child-click handling.
        holder.setText(R.id.tv_time, CommonUtils.formatDateTime(item.getUpd_time()))
                .setText(R.id.tv_thumb_up, item.getThumbUp() == 0 ? "" : item.getThumbUp() + "")
                .setVisible(R.id.tv_del, !"0".equals(item.getIsPower()))
                .addOnClickListener(R.id.tv_reply)
                .addOnClickListener(R.id.tv_thumb_up)//点赞
                .addOnClickListener(R.id.tv_del);//删除
        TextView tvContent = holder.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(item.getUsed_nickname())) {
            // When the record answers another user, the content, the used_nick_name string
            // formatted with "@" plus the nickname, and the quoted content are joined and parsed
            // as HTML, so markup in any of them is rendered. Otherwise the content is set as plain
            // text.
            CharSequence replyContent = Html.fromHtml(
                    item.getContent() + String.format(mContext.getString(R.string.used_nick_name), "@" + item.getUsed_nickname()) + item.getUsed_content()
            );
            tvContent.setText(replyContent);
        } else {
            tvContent.setText(item.getContent());
        }

        TextView tvThumbUp = holder.getView(R.id.tv_thumb_up);
        // Zero selects the ico_info_group_8 icon and any other value the _1 variant, so the icon
        // follows the user's own like state rather than the count.
        if (item.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(mContext, tvThumbUp, R.mipmap.ico_info_group_8_1);
        }

        List<String> list = new ArrayList<>();
        // The escaped regex splits on the literal "||", e.g. "a.jpg||b.jpg" gives two entries.
        // getCoverImage must not be null for any row, video and text-only rows included, because
        // this runs before the type switch.
        String[] strings = item.getCoverImage().split("\\|\\|");
        for (int i = 0; i < strings.length; i++) {
            list.add(strings[i]);
        }
        // firstUrl is the only image shown by the single-image layouts 1, 2 and 5.
        String firstUrl = strings.length > 0 ? strings[0] : item.getCoverImage();
        switch (item.getItemType()) {
            case 1://图片在左
            case 2://图片在右
                // Left and right differ only in layout, so both share this binding. setGone shows
                // the top and hot badges when their flag is non-zero and removes them from layout
                // otherwise. The reply and like counts are filled but then made invisible, which
                // keeps their space.
                holder.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_browse, item.getBrowse())
                        .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(item.getUpd_time()))
                        .setGone(R.id.tv_top,  item.getIsTop() != 0)
                        .setGone(R.id.tv_hot, item.getIsHot() != 0)
                        .setText(R.id.tv_reply, item.getReply() == 0 ? "" : item.getReply() + "")
                        .setText(R.id.tv_zan_num, item.getThumbUp() == 0 ? "" : item.getThumbUp() + "")
                        .setVisible(R.id.tv_reply, false)//隐藏 评论数量
                        .setVisible(R.id.tv_zan_num, false)//隐藏 赞的数量
                        .addOnClickListener(R.id.tv_zan_num);//点赞

                ImageView ivImg1 = holder.getView(R.id.iv_img);
                TextView tvZan = holder.getView(R.id.tv_zan_num);
                // Shows the first cover image, with weak_color_light as the placeholder.
                ImageLoader.loadImage(mContext, firstUrl, R.color.weak_color_light, ivImg1);
                if (item.getIsThumbUp() == 0) {
                    CommonUtils.setLeftDrawable(mContext, tvZan, R.mipmap.ico_info_group_8);
                } else {
                    CommonUtils.setLeftDrawable(mContext, tvZan, R.mipmap.ico_info_group_8_1);
                }
                break;
            case 3://图片在上
            case 4://图片在下
                holder.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_browse, item.getBrowse())
                        .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(item.getUpd_time()))
                        .setGone(R.id.tv_top, item.getIsTop() != 0)
                        .setGone(R.id.tv_hot, item.getIsHot() != 0)
                        .setText(R.id.tv_reply, item.getReply() == 0 ? "" : item.getReply() + "")
                        .setText(R.id.tv_zan_num, item.getThumbUp() == 0 ? "" : item.getThumbUp() + "")
                        .setVisible(R.id.tv_reply, false)//隐藏 评论数量
                        .setVisible(R.id.tv_zan_num, false)//隐藏 赞的数量
                        .addOnClickListener(R.id.tv_zan_num);//点赞

                RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                // The column count is the image count capped at 3 and kept at least 1, e.g. 2
                // images give 2 columns and 5 images give 3 columns over two rows.
                if (strings.length >= 3) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView.setLayoutManager(gridLayoutManager);
                } else {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, Math.max(1, strings.length));
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                // A new child adapter is made on each bind, so a recycled row never keeps the
                // previous record's images.
                InfoTabChildAdapter childAdapter = new InfoTabChildAdapter(list);
                recyclerView.setAdapter(childAdapter);
                childAdapter.notifyDataSetChanged();
                TextView tvZan1 = holder.getView(R.id.tv_zan_num);
                // Nested scrolling is turned off so the inner grid does not take scroll gestures
                // from the outer list.
                recyclerView.setNestedScrollingEnabled(false);

                if (item.getIsThumbUp() == 0) {
                    CommonUtils.setLeftDrawable(mContext, tvZan1, R.mipmap.ico_info_group_8);
                } else {
                    CommonUtils.setLeftDrawable(mContext, tvZan1, R.mipmap.ico_info_group_8_1);
                }

                // Touches on the grid are passed to the row's itemView, and its result is
                // returned, so the whole row still reacts to presses over the images.
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return holder.itemView.onTouchEvent(motionEvent);
                    }
                });
                break;
            case 5://只有图片
                // Only the title and the first cover image are used by this layout.
                holder.setText(R.id.tv_name, item.getTitle());
                ImageView ivImg = holder.getView(R.id.iv_img);
                ImageLoader.loadImage(mContext, firstUrl, R.color.weak_color_light, ivImg);
                break;
            case 6://无图片
                // The text-only layout formats the date with formatMonthDay rather than
                // formatMonthDayTime and shows no browse or count fields.
                holder.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_upd_time, CommonUtils.formatMonthDay(item.getUpd_time()))
                        .setGone(R.id.tv_top, item.getIsTop() != 0)
                        .setGone(R.id.tv_hot, item.getIsHot() != 0);
                break;
            case 7://视频在左
            case 8://视频在右
                holder.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_browse, item.getBrowse())
                        .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(item.getUpd_time()))
                        .setGone(R.id.tv_top, item.getIsTop() != 0)
                        .setGone(R.id.tv_hot, item.getIsHot() != 0)
                        .setText(R.id.tv_reply, item.getReply() == 0 ? "" : item.getReply() + "")
                        .setText(R.id.tv_zan_num, item.getThumbUp() == 0 ? "" : item.getThumbUp() + "")
                        .setVisible(R.id.tv_reply, false)//隐藏 评论数量
                        .setVisible(R.id.tv_zan_num, false)//隐藏 赞的数量
                        .addOnClickListener(R.id.tv_zan_num);//点赞
                if (item.getIsThumbUp() == 0) {
                    CommonUtils.setLeftDrawable(mContext, holder.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8);
                } else {
                    CommonUtils.setLeftDrawable(mContext, holder.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8_1);
                }
                // The thumbnail view is created on each bind and loaded from the video URL itself.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImageWithDefaultOptions(mContext, item.getVideo(), imageView);
                // Layouts 7 and 8 must contain detail_player as a LandLayoutVideo, or this cast
                // fails.
                final LandLayoutVideo videoView = (LandLayoutVideo) holder.getView(R.id.detail_player);
                optionBuilder = new GSYVideoOptionBuilder();
                // Touch gestures are off and caching while playing is disabled. Auto rotation and
                // landscape lock apply in fullscreen. The play tag "InfoTabAdapter" together with
                // the adapter position identifies which row owns the shared player.
                optionBuilder.setIsTouchWiget(false)
                        .setThumbImageView(imageView)
                        .setUrl(item.getVideo())
                        .setVideoTitle("")
                        .setCacheWithPlay(false)
                        .setRotateViewAuto(true)
                        .setLockLand(true)
                        .setPlayTag("InfoTabAdapter")
                        .setShowFullAnimation(true)
                        .setNeedLockFull(true)
                        .setPlayPosition(holder.getAdapterPosition())
                        .setVideoAllCallBack(new GSYSampleCallBack() {
                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);
                                //如果不是全屏
                                if (!videoView.isIfCurrentIsFullscreen()) {
                                    GSYVideoManager.instance().setNeedMute(true);
                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                // Leaving fullscreen mutes again, so a video back in the list
                                // never plays aloud.
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                                // The fullscreen title is set from the first callback argument
                                // cast to String, so at least one argument must be supplied.
                                videoView.getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
                            }
                        })
                        .build(videoView);

                // Title and back button are hidden for inline display in the list.
                videoView.getTitleTextView().setVisibility(View.GONE);

                videoView.getBackButton().setVisibility(View.GONE);

                // The fullscreen button is given its own listener, which opens the player through
                // startFullscreen.
                videoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startFullscreen(videoView);
                    }
                });
                break;
            case 9://视频在上
            case 10://视频在下
                List<String> videoList = new ArrayList<>();
                // The video field holds URLs separated by commas, e.g. "a.mp4,b.mp4" gives two
                // grid cells.
                String[] videos = item.getVideo().split(",");
                for (int i = 0; i < videos.length; i++) {
                    videoList.add(videos[i]);
                }
                holder.setText(R.id.tv_name, item.getTitle())
                        .setText(R.id.tv_browse, item.getBrowse())
                        .setText(R.id.tv_upd_time, CommonUtils.formatMonthDayTime(item.getUpd_time()))
                        .setGone(R.id.tv_top, item.getIsTop() != 0)
                        .setGone(R.id.tv_hot, item.getIsHot() != 0)
                        .setText(R.id.tv_reply, item.getReply() == 0 ? "" : item.getReply() + "")
                        .setText(R.id.tv_zan_num, item.getThumbUp() == 0 ? "" : item.getThumbUp() + "")
                        .setVisible(R.id.tv_reply, false)//隐藏 评论数量
                        .setVisible(R.id.tv_zan_num, false)//隐藏 赞的数量
                        .addOnClickListener(R.id.tv_zan_num);//点赞

                RecyclerView recyclerView2 = holder.getView(R.id.recycler_view);
                // The column count is the number of videos capped at 3, e.g. 2 videos give 2
                // columns.
                if (videos.length >= 3) {
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                    recyclerView2.setLayoutManager(layoutManager);
                } else {
                    GridLayoutManager layoutManager = new GridLayoutManager(mContext, videos.length);
                    recyclerView2.setLayoutManager(layoutManager);
                }
                // Declared final so the scroll listener below can refresh this grid.
                final InfoTabVideoAdapter childAdapter2 = new InfoTabVideoAdapter(videoList);
                recyclerView2.setAdapter(childAdapter2);
                childAdapter2.notifyDataSetChanged();
                recyclerView2.setNestedScrollingEnabled(false);

                if (item.getIsThumbUp() == 0) {
                    CommonUtils.setLeftDrawable(mContext, holder.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8);
                } else {
                    CommonUtils.setLeftDrawable(mContext, holder.getView(R.id.tv_zan_num), R.mipmap.ico_info_group_8_1);
                }

                recyclerView2.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return holder.itemView.onTouchEvent(motionEvent);
                    }
                });

                // Clearing first keeps recycled rows from piling up one scroll listener per bind.
                recyclerView2.clearOnScrollListeners();
                recyclerView2.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    int firstVisible;
                    int lastVisible;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        // The cast holds because this grid was just given a GridLayoutManager
                        // above.
                        GridLayoutManager rowLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        firstVisible = rowLayoutManager.findFirstVisibleItemPosition();
                        lastVisible = rowLayoutManager.findLastVisibleItemPosition();

                        //大于等于0说明有播放
                        if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                            //当前播放的位置
                            int position = GSYVideoManager.instance().getPlayPosition();
                            //对应的播放列表TAG，且已滑出可见范围
                            if (GSYVideoManager.instance().getPlayTag().equals("InfoTabVideoAdapter")
                                    && (position < firstVisible || position > lastVisible)) {
                                // Reached only when the shared player holds a video tagged
                                // "InfoTabVideoAdapter" whose position lies outside this grid's
                                // visible range, e.g. position 4 while items 0–2 are visible.
                                // mContext must be an Activity for this cast. A fullscreen video
                                // keeps playing. Otherwise all videos are released and the grid
                                // rebinds so its players reset.
                                if (!GSYVideoManager.isFullState((Activity) mContext)) {
                                    GSYVideoManager.releaseAllVideos();
                                    childAdapter2.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });

                break;
            default:
                break;
        }


    }

    /**
     * Opens the given player in window fullscreen from the adapter's context. The fullscreen
     * button bound for types 7 and 8 calls this.
     */
    private void startFullscreen(StandardGSYVideoPlayer videoView) {
        videoView.startWindowFullscreen(mContext, true, true);
    }


}
