/*
 * Shows one discussion thread as a comment list whose header row holds the author, title, text and
 * images, with a bottom bar to like the thread and post a comment. Requests go out through the
 * TalkApi2 presenter and results come back through the TalkDetailContract.Callback methods.
 * loadData asks for the detail, showTalkDetail fills the header and then asks for the current
 * comment page, and showTalkComments replaces or appends rows depending on pageIndex.
 * selectedPosition carries the tapped comment's data index from the click handler to the like and
 * delete callbacks, and rows are refreshed at that index plus one because the header occupies row
 * 0. Posting a comment, deleting one or liking the thread posts a ForumEventBus refresh event.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.DiscussAreaAdapter;
import com.example.cp89.sport11.adapter.DiscussAreaImgAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.bean.TalkDtBean;
import com.example.cp89.sport11.callback.TalkDetailContract;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.presenter.TalkApi2;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.ActionPopup;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 讨论区详情
 */

public class DiscussAreaActivity extends BaseActivity implements TalkDetailContract.Callback {
    /**
     * Intent extra key under which launch stores the thread id and initViews reads it back.
     */
    private static String extraIdKey = "id";
    private static String extraTypeKey = "TYPE";

    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    @BindView(R.id.tv_thumb_up)
    TextView mTvThumbUp;
    @BindView(R.id.edt_comment)
    ClearEditText mEdtComment;

    private Unbinder unbinder;
    private DiscussAreaActivity activity;
    private DiscussAreaImgAdapter imgAdapter;
    private DiscussAreaAdapter commentAdapter;
    private TalkApi2 presenter;
    private String talkId;      //讨论的ID
    private TalkDtBean talkDetail;
    /**
     * Current comment page, starting at 1. Page 1 replaces the list and higher pages append to it.
     * It is reset to 1 after a comment is posted and when a discuss refresh event arrives.
     */
    private int pageIndex = 1;
    /**
     * Data index of the comment whose like or delete request is pending. The callbacks read it
     * back, so it must be set before the presenter call.
     */
    private int selectedPosition = 0;
    /**
     * Thread type, overwritten from the loaded detail; only whether it equals 1 is passed on to
     * the action popup.
     */
    private int talkType = 1;

    /**************** item head children view ***************/
    private ImageView headImage;        //头像
    private TextView nickNameText;      //用户名
    private TextView gradeText;         //等级
    private TextView timeText;          //时间
    private TextView followText;        //关注
    private TextView titleText;         //标题
    private TextView updateTimeText;    //更新时间
    private TextView contentText;       //内容
    private RecyclerView imageRecyclerView;       //图片列表

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Sets only the id extra, so talkType keeps its default of 1 until the detail arrives.
     */
    public static void launch(Context context, String talkId) {
        Intent intent = new Intent(context, DiscussAreaActivity.class);
        intent.putExtra(extraIdKey, talkId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_area);
        // Binding must happen before initViews, which dereferences the bound views.
        unbinder = ButterKnife.bind(this);
        activity = this;
        initViews();
        loadData();
    }

    private void initViews() {
        // The presenter is created first because every listener below and loadData call into it.
        presenter = new TalkApi2(this);
        talkId = getIntent().getStringExtra(extraIdKey);
        mBarNormal.setTitleText("讨论区");
        mBarNormal.setRightImagSrc(R.mipmap.ico_more);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new DiscussAreaAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(commentAdapter);

        // The parent is passed only for layout params and the view is not attached; as the
        // adapter's header it sits at adapter position 0, ahead of every comment.
        View view = getLayoutInflater().inflate(R.layout.item_discuss_area_head, (ViewGroup) mRecyclerView.getParent(), false);
        commentAdapter.setHeaderView(view);
        headImage = view.findViewById(R.id.iv_head);
        nickNameText = view.findViewById(R.id.tv_nick_name);
        gradeText = view.findViewById(R.id.tv_grade);
        timeText = view.findViewById(R.id.tv_time);
        followText = view.findViewById(R.id.tv_follow);
        titleText = view.findViewById(R.id.tv_discuss_title);
        updateTimeText = view.findViewById(R.id.tv_time_2);
        contentText = view.findViewById(R.id.tv_content);
        imageRecyclerView = view.findViewById(R.id.rv_img);

        imageRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        imgAdapter = new DiscussAreaImgAdapter(new ArrayList<>());
        imageRecyclerView.setAdapter(imgAdapter);

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail may not have arrived yet; until showTalkDetail runs, taps on the
                // header are ignored.
                if (talkDetail == null)
                    return;
                PersonInfoActivity.start(activity, talkDetail.getUser_id());
            }
        });
        nickNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (talkDetail == null)
                    return;
                PersonInfoActivity.start(activity, talkDetail.getUser_id());
            }
        });
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (talkDetail == null)
                    return;
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Compares the thread author's id string with the logged-in user's id converted to
                // a string; for example, user id 42 becomes "42", and the two must match exactly.
                if (talkDetail.getUser_id().equals("" + UserManager.getInstance().getUserInfo().getUserId())) {
                    ToastUtils.showToast("自己不能关注自己");
                    return;
                }
                // The current state is read from the label text. The cases match literal strings,
                // so the plus_follow and already_follow resources must hold exactly these texts
                // for either branch to run. The style flips before the request returns; showFollow
                // and updateFollow later only set the label and show a toast.
                switch (followText.getText().toString()) {
                    case "加关注":
                        DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.white), activity.getResources().getDimension(R.dimen.dp_30), 1, CommonUtils.getColor(activity, R.color.red), followText);
                        followText.setText(getString(R.string.already_follow));
                        followText.setTextColor(CommonUtils.getColor(activity, R.color.red));

                        presenter.followUser(talkDetail.getUser_id());
                        break;
                    case "已关注":
                        DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.red), activity.getResources().getDimension(R.dimen.dp_30), 0, CommonUtils.getColor(activity, R.color.red), followText);
                        followText.setText(getString(R.string.plus_follow));
                        followText.setTextColor(CommonUtils.getColor(activity, R.color.white));

                        presenter.unfollowUser(talkDetail.getUser_id());
                        break;
                }
            }
        });
        mTvThumbUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps inside the fast-click window are dropped, so one tap sends one like
                // request.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Type 1 marks a like on the thread itself; showMessageCode branches on the same
                // type to decide which counter to toggle.
                presenter.thumbUp(talkId, 1);
            }
        });

        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a one-second delay, the next page is requested through loadData, which
                // reloads the detail first. showTalkDetail then fetches comments for the
                // incremented pageIndex, so each extra page also re-renders the header.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex++;
                        loadData();
                    }
                }, 1000);
            }
        }, mRecyclerView);

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs the image adapter's data to be an ArrayList, which showTalkDetail
                // supplies through setNewData.
                PictureShowActivity.start(activity, position, (ArrayList<String>) imgAdapter.getData());
            }
        });
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position is a data index that excludes the header, which is why every row
                // refresh or removal below adds one to it.
                switch (view.getId()) {
                    case R.id.iv_img:
                    case R.id.tv_nick_name:
                        PersonInfoActivity.start(activity, commentAdapter.getItem(position).getUser_id());
                        break;
                    case R.id.tv_reply:
                        DiscussReplyActivity.start(activity, JsonUtils.toJsonString(commentAdapter.getItem(position)));
                        break;
                    case R.id.tv_thumb_up:
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        // Saved so that the like result can be applied to this comment when
                        // showMessageCode runs.
                        selectedPosition = position;
                        presenter.thumbUp(commentAdapter.getItem(position).getId(), 2);
                        break;
                    case R.id.tv_del:
                        new ConfirmDialog(activity, "", "是否确定删除这条评论?", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // 删除成功后按此位置移除列表项
                                selectedPosition = position;
                                presenter.deleteComment(commentAdapter.getItem(position).getId());
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                        break;
                }
            }
        });


        // If the field gains focus while the user is logged out, the login screen opens and the
        // focus is dropped, so a guest is not left with an active input.
        mEdtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    mEdtComment.clearFocus();
                }
            }
        });
        mEdtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND: // 发送评论
                        // The keyboard's send action reuses the send button's handler, so the same
                        // login, profile and grade checks run before sendComment.
                        onViewClicked(findViewById(R.id.tv_send));
                        return true;
                }
                return false;
            }
        });
    }

    private void loadData() {
        // Only the detail is requested here. Comments are fetched from showTalkDetail, so a
        // comment page is always loaded after its detail.
        presenter.loadTalkDetail(talkId);
    }

    @Override
    public void showTalkDetail(TalkDtBean talkDetail) {
        this.talkDetail = talkDetail;
        // Kept for the action popup on the right of the title bar.
        talkType = talkDetail.getType();
        ImageLoader.loadTrophyImage(activity, talkDetail.getLogo(), headImage);
        nickNameText.setText(talkDetail.getNickname());
        // The grade is shown as "LV" followed by the number; for example, 5 becomes "LV5".
        gradeText.setText("LV" + talkDetail.getGrade());
        timeText.setText(CommonUtils.formatDateTime(talkDetail.getUpd_time()));

        titleText.setText(talkDetail.getTitle());
        updateTimeText.setText(CommonUtils.formatDateTime(talkDetail.getUpd_time()));
        contentText.setText(talkDetail.getContent());

        // A count of zero shows an empty label rather than "0"; the same rule is used wherever
        // these counters are redrawn.
        mTvReply.setText(talkDetail.getReply() == 0 ? "" : talkDetail.getReply() + "");
        mTvThumbUp.setText(talkDetail.getThumbUp() == 0 ? "" : talkDetail.getThumbUp() + "");

        // An is_follow of "0" means not followed and gets the filled red pill with white text. Any
        // other value, including null, gets the white outlined pill with red text.
        if ("0".equals(talkDetail.getIs_follow())) {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.red), activity.getResources().getDimension(R.dimen.dp_30), 0, CommonUtils.getColor(activity, R.color.red), followText);
            followText.setText(getString(R.string.plus_follow));
            followText.setTextColor(CommonUtils.getColor(activity, R.color.white));
        } else {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.white), activity.getResources().getDimension(R.dimen.dp_30), 1, CommonUtils.getColor(activity, R.color.red), followText);
            followText.setText(getString(R.string.already_follow));
            followText.setTextColor(CommonUtils.getColor(activity, R.color.red));
        }
        // The filled icon marks a thread the user has already liked.
        if (talkDetail.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(activity,mTvThumbUp, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(activity,mTvThumbUp, R.mipmap.ico_info_group_8_1);
        }
        if (!TextUtils.isEmpty(talkDetail.getCoverImage())) {
            // Cover image paths are joined by "||", and the regex escapes both pipes; for example,
            // "a.jpg||b.jpg" yields two entries. If the split yields nothing, the previous image
            // list is left in place.
            String[] ss = talkDetail.getCoverImage().split("\\|\\|");
            List<String> list = new ArrayList<>();
            for (String s : ss)
                list.add(s);
            if (!CollectionUtils.isEmpty(list)) {
                imgAdapter.setNewData(list);
                imgAdapter.notifyDataSetChanged();
            }
        }

        // Requests ten comments for whatever page pageIndex points at, page 1 on first load.
        presenter.loadTalkComments(pageIndex, 10, talkId);
    }

    @Override
    public void showTalkComments(TalkCommentListBean commentListBean) {
        // Page 1 replaces the list, as after a post or a refresh event, while later pages append.
        if (pageIndex == 1)
            commentAdapter.setNewData(commentListBean.getData());
        else
            commentAdapter.addData(commentListBean.getData());

        commentAdapter.notifyDataSetChanged();
        // pageCount arrives as a string and is parsed, so a non-numeric value throws. With
        // pageCount "3", page 3 ends load-more, and pages 1 and 2 complete the load and re-enable
        // it.
        if (pageIndex >= Integer.parseInt(commentListBean.getPageCount())) {
            commentAdapter.loadMoreEnd();
        } else {
            commentAdapter.loadMoreComplete();
            commentAdapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showMessageCode(String message, int type) {
        // The thread's like is toggled locally from its previous state. For example, unliked with
        // a count of 4 becomes liked with 5, and liked with 1 becomes unliked with an empty label.
        if (type == 1) { //主题点赞
            if (talkDetail.getIsThumbUp() == 0) {
                CommonUtils.setLeftDrawable(activity,mTvThumbUp, R.mipmap.ico_info_group_8_1);
                talkDetail.setThumbUp((talkDetail.getThumbUp() + 1));
                mTvThumbUp.setText(talkDetail.getThumbUp() == 0 ? "" : talkDetail.getThumbUp() + "");
                talkDetail.setIsThumbUp(1);
            } else {
                CommonUtils.setLeftDrawable(activity,mTvThumbUp, R.mipmap.ico_info_group_8);
                talkDetail.setThumbUp((talkDetail.getThumbUp() - 1));
                mTvThumbUp.setText(talkDetail.getThumbUp() == 0 ? "" : talkDetail.getThumbUp() + "");
                talkDetail.setIsThumbUp(0);
            }
            //刷新列表
            ForumEventBus forumEventBus = new ForumEventBus();
            forumEventBus.setRefresh(true);
            EventBus.getDefault().post(forumEventBus);

        } else {  //评论点赞
            // The comment's like flag and count are toggled in its bean. No label is set here,
            // because rebinding the row at selectedPosition + 1 draws the new values.
            if ((commentAdapter.getItem(selectedPosition)).getIsThumbUp() == 0) {
                (commentAdapter.getItem(selectedPosition)).setIsThumbUp(1);
                int num = (commentAdapter.getItem(selectedPosition)).getThumbUp();
                (commentAdapter.getItem(selectedPosition)).setThumbUp(num + 1);
            } else {
                (commentAdapter.getItem(selectedPosition)).setIsThumbUp(0);
                int num = (commentAdapter.getItem(selectedPosition)).getThumbUp();
                (commentAdapter.getItem(selectedPosition)).setThumbUp(num - 1);
            }
            commentAdapter.notifyItemChanged(selectedPosition + 1); // row 0 is the talk header
        }
    }

    @Override
    public void showFollow(FollowBean followBean) {
        // Only the label is set, because the click handler already switched the style.
        followText.setText(getString(R.string.already_follow));
        ToastUtils.showToast(followBean.getItem2());
    }

    @Override
    public void updateFollow(FollowBean followBean) {
        followText.setText(getString(R.string.plus_follow));
        ToastUtils.showToast(followBean.getItem2());
    }

    /**
     * Runs after a comment is posted. It clears the input, goes back to page 1 at the top and
     * reloads that page, then raises the reply count locally by one.
     */
    @Override
    public void showMessage(String message) {
        mEdtComment.setText("");
        pageIndex = 1;
        mRecyclerView.smoothScrollToPosition(0);
        presenter.loadTalkComments(pageIndex, 10, talkId);
        talkDetail.setReply(talkDetail.getReply() + 1);
        mTvReply.setText(talkDetail.getReply() == 0 ? "" : talkDetail.getReply() + "");

        //刷新列表
        ForumEventBus forumEventBus = new ForumEventBus();
        forumEventBus.setRefresh(true);
        EventBus.getDefault().post(forumEventBus);
        ToastUtils.showToast(message);
    }

    /**
     * Handled as a successful comment delete: the entry at selectedPosition is removed from the
     * data, and its row is selectedPosition + 1.
     */
    @Override
    public void showWarning(String message) {
        commentAdapter.getData().remove(selectedPosition);
        commentAdapter.notifyItemRemoved(selectedPosition + 1); // row 0 is the talk header
        // Rows from the removed one onward are rebound, so the positions their click listeners
        // report match the shifted data.
        commentAdapter.notifyItemRangeChanged(selectedPosition + 1, commentAdapter.getItemCount() - selectedPosition - 1);
        // The reply count is lowered by one but never below zero.
        talkDetail.setReply((talkDetail.getReply() > 0) ? talkDetail.getReply() - 1 : 0);
        mTvReply.setText(talkDetail.getReply() == 0 ? "" : talkDetail.getReply() + "");

        //刷新列表
        ForumEventBus forumEventBus = new ForumEventBus();
        forumEventBus.setRefresh(true);
        EventBus.getDefault().post(forumEventBus);

        showToast(message);
    }

    @Override
    public void showNotice(String message) {
        showToast(message);
    }

    private void sendComment() {
        // An empty field stops here with a toast; the check looks only at length, so text that is
        // only spaces still goes through.
        if (TextUtils.isEmpty(mEdtComment.getText().toString())) {
            ToastUtils.showToast("请输入评论内容");
            return;
        }
        // The keyboard is hidden before the request; showMessage clears the field once the post
        // succeeds.
        KeyboardUtils.hideKeyboard(activity);
        presenter.postComment(mEdtComment.getText().toString(), talkId);
    }

    @Subscribe
    public void onEventMainThread(ForumEventBus forumEventBus) {
        // Only the discuss-refresh flag triggers a reload, which fetches page 1 of comments and
        // leaves the header unchanged.
        if (forumEventBus.isDiscussRefresh()) {
            pageIndex = 1;
            presenter.loadTalkComments(pageIndex, 10, talkId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and click listeners; after this, the bound fields are null.
        unbinder.unbind();
    }

    @OnClick({R.id.ib_back, R.id.image_right, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.image_right:
                // The popup gets the thread id and whether the type is 1. Reporting waits for the
                // loaded detail and sends the detail's own id.
                new ActionPopup(activity, talkId, talkType == 1, new ActionPopup.PopupActionListener() {
                            @Override
                            public void onReport() {
                                if (talkDetail == null)
                                    return;
                                presenter.reportComplaint(talkDetail.getId());
                            }
                        })
                        .showPopup(mBarNormal.getRightImage());
                break;
            case R.id.tv_send:
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // Users without completed real-name details are offered the profile screen instead
                // of posting.
                if (!UserManager.getInstance().isRealName()) {
                    new ConfirmDialog(activity, "", "只有完善资料后才能评论哦，是否完善资料?", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            RealNameActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    return;
                }
                // The minimum comment grade from the system config is parsed as an int and
                // compared with the user's grade. For example, with 3 required, a grade-2 user
                // gets the dialog that leads to the points screen, while a grade of 3 or more
                // passes.
                if (Integer.valueOf(CommonUtils.getSysConfig(activity).getComment()) > UserManager.getInstance().getGrade2()) {
                    new ConfirmDialog(activity, "用户LV3才能评论，快去提升等级吧！", "知道了", "如何升级", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            JIfenActivity.start(activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                    return;
                }
                sendComment();
                break;
        }
    }
}
