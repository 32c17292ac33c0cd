/*
 * Shows one comment with its paged replies and lets a signed-in user like, reply to or delete
 * them. start passes the comment as a JSON string, initViews parses it, fills the header and wires
 * the list, input box and listeners, and loadReplies asks the CommentApi presenter for a page. The
 * presenter answers through the Callback methods: showCommentReply fills the list, showMessageCode
 * toggles a like, showNotice removes a deleted row, and showMessage or showWarning reload page
 * one. The fields page, replyToId, position and thumbUpOnItem carry state from a user action to
 * the callback that answers it, so each must be set before its request goes out.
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.callback.CommentReplyDetailContract;
import com.example.cp89.sport11.presenter.CommentApi;
import com.example.cp89.sport11.adapter.InfoReplyAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.CommentReplyBean;
import com.example.cp89.sport11.bean.NewsCommentListBean;
import com.example.cp89.sport11.eventbus.InfoEventBus;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class InfoReplyActivity extends BaseActivity implements CommentReplyDetailContract.Callback {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt_comment)
    ClearEditText mEdtComment;
    @BindView(R.id.tv_comment_status)
    TextView mTvCommentStatus;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_thumb_up)
    TextView mTvThumbUp;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Holds this instance so the anonymous listeners can pass it where a Context or Activity is
     * needed.
     */
    private InfoReplyActivity activity;
    private static String EXTRA_BEAN = "bean";
    private CommentApi presenter;
    private InfoReplyAdapter adapter;
    private Unbinder unbinder;
    private int page = 1; //评论列表page
    private String newsId;
    /**
     * When empty, the next send goes to the top-level comment through replyComment; otherwise
     * replyCommentRef receives this id.
     */
    private String replyToId = ""; //回复评论的id
    private NewsCommentListBean.DataBean commentBean;
    /**
     * Read by showMessageCode to choose between updating commentBean and updating the list row at
     * position.
     */
    private boolean thumbUpOnItem; //是否是回复列表中的点赞
    /**
     * Shared by the like and delete paths; the callbacks that finish those requests index the
     * adapter with it.
     */
    private int position = 0; //点击回复列表item的位置

    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    //启动回复界面
    public static void start(Context context, String infoBean) {
        Intent intent = new Intent(context, InfoReplyActivity.class);
        intent.putExtra(EXTRA_BEAN, infoBean);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.anim_up_in, R.anim.anim_up_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_reply);
        unbinder = ButterKnife.bind(this);
        activity = this;
        // Must run before loadReplies, which needs presenter and newsId to be set.
        initViews();
        loadReplies();
    }

    private void initViews() {

        presenter = new CommentApi(this);
        //获取评论Bean
        commentBean = JsonUtils.parseObject(getIntent().getStringExtra(EXTRA_BEAN), NewsCommentListBean.DataBean.class);
        // The comment's own id; loadReplies fetches its replies with it and sendComment uses it
        // for a top-level reply.
        newsId = commentBean.getId();
        //设置评论
        mTvTitle.setText(commentBean.getReply() == 0 ? "暂无回复" : commentBean.getReply() + "条回复");
        mTvName.setText(commentBean.getNickname());
        mTvContent.setText(commentBean.getContent());
        mTvTime.setText(CommonUtils.formatDateTime(commentBean.getUpd_time()));
        // A like count of 0 shows as empty text rather than "0".
        mTvThumbUp.setText(commentBean.getThumbUp() == 0 ? "" : "" + commentBean.getThumbUp());
        ImageLoader.loadTrophyImageResized(activity, commentBean.getLogo(),
                R.mipmap.wait_bg, mIvImg);

        // The filled or empty thumb icon follows whether the user already liked the comment;
        // showMessageCode flips it after each like request.
        if (commentBean.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8_1);
        }
        //设置键盘
        if (UserManager.getInstance().isLoggedIn()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        //recyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InfoReplyAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // The empty view is inflated into the RecyclerView's parent and shown while the adapter
        // holds no rows.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a one-second delay the page advances and the next page is requested;
                // showCommentReply appends it because page is no longer 1.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        loadReplies();
                    }
                }, 1_000);
            }
        }, mRecyclerView);
        //设置item
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping a row body drops any reply target, so the next send answers the
                // top-level comment again.
                KeyboardUtils.hideKeyboard(activity);
                mEdtComment.setHint("请输入回复内容");
                replyToId = "";
                mEdtComment.clearFocus();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                    case R.id.tv_nick_name: //用户头像和昵称

                        PersonInfoActivity.start(activity,
                                InfoReplyActivity.this.adapter.getItem(position).getUser_id());
                        break;
                    case R.id.tv_thumb_up: //回复点赞

                        // Drops rapid repeat taps so one tap does not send two toggle requests.
                        if (CommonUtils.isFastClick()) {
                            return;
                        }
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                        } else {
                            // Both fields must be set before the request, since showMessageCode
                            // gets no id and uses them to find the row to update.
                            InfoReplyActivity.this.position = position;
                            thumbUpOnItem = true;
                            presenter.thumbUp(InfoReplyActivity.this.adapter.getItem(position).getId(), 2);
                        }
                        break;
                    case R.id.tv_reply: //回复评论列表内容

                        //是否登录
                        if (!UserManager.getInstance().isLoggedIn()) {
                            // Guests go to login and the input loses focus so the keyboard does
                            // not open.
                            LoginActivity.start(activity);
                            mEdtComment.clearFocus();
                            break;
                        }
                        //弹出键盘
                        KeyboardUtils.showKeyboard(mEdtComment);
                        //请求接口才用的字段
                        replyToId = InfoReplyActivity.this.adapter.getItem(position).getId();
                        //设置hint
                        mEdtComment.setHint("回复 " + InfoReplyActivity.this.adapter.getItem(position).getNickname() + ":");
                        break;
                    case R.id.tv_del:
                        // Stored so both the confirm action and showNotice, which removes the row
                        // after deletion, act on this position.
                        InfoReplyActivity.this.position = position;
                        new ConfirmDialog(activity, "", "是否确定删除这条评论?",
                                new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.deleteComment(InfoReplyActivity.this.adapter.getItem(
                                                InfoReplyActivity.this.position).getId());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }).show();
                        break;
                }
            }
        });
        //点击输入框时判断是否已经登录
        mEdtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any attempt by a guest to focus the box sends them to login and drops focus.
                if (hasFocus) {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        LoginActivity.start(activity);
                        mEdtComment.clearFocus();
                    }
                }
            }
        });
        mEdtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        // The keyboard's send key takes the same path as the send button, so the
                        // login, real-name and grade checks still apply.
                        onViewClicked(findViewById(R.id.tv_send));
                        return true;
                    default:
                        return false;
                }
            }
        });
    }


    private void loadReplies() {

        // Requests 10 replies per page; the current value of page decides whether showCommentReply
        // replaces or appends.
        presenter.getCommentReplies(newsId, page, 10);
    }

    @Override
    public void showCommentReply(CommentReplyBean bean) {

        if (!CollectionUtils.isEmpty(bean.getData())) {
            mTvCommentStatus.setText("全部评论");
            mTvCommentStatus.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal));
            mTvCommentStatus.setBackgroundResource(R.color.bg_main);
            // The first page replaces the data. Later pages append. An empty later page ends loading
            // more; an empty first page switches the status to "抢先评论".
            if (page == 1) {
                adapter.setNewData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
            adapter.notifyDataSetChanged();
            // pageCount arrives as a string; on page 3 of 3 loading more ends, while on page 2 of
            // 3 the footer resets so the next scroll can load again.
            if (page >= Integer.parseInt(bean.getPageCount())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        } else if (page > 1) {
            adapter.loadMoreEnd();
        } else {
            mTvCommentStatus.setText("抢先评论");
            mTvCommentStatus.setTextColor(CommonUtils.getColor(activity, R.color.pro_red));
            mTvCommentStatus.setBackgroundResource(R.drawable.shape_border_red_stroke);
        }
        // totalCount is parsed on every call, so it must be a numeric string; "0" shows "暂无回复".
        mTvTitle.setText(Integer.parseInt(bean.getTotalCount()) == 0 ? "暂无回复" : bean.getTotalCount() + "条回复");
    }

    @Override
    public void showMessage(String msg) {

        // Clears the input, jumps to the top and reloads page one so the new reply appears; the
        // posted InfoEventBus asks other screens to refresh.
        mEdtComment.setText("");
        page = 1;
        mRecyclerView.smoothScrollToPosition(0);
        loadReplies();
        InfoEventBus infoEventBus = new InfoEventBus();
        infoEventBus.setInfoDtRefresh(true);
        EventBus.getDefault().post(infoEventBus);
        ToastUtils.showToast(msg);
    }

    @Override
    public void showWarning(String msg) {

        // Same reset as showMessage, but it also clears the hint and replyToId so the next send
        // targets the top-level comment.
        mEdtComment.setText("");
        mEdtComment.setHint("");
        replyToId = "";
        page = 1;
        mRecyclerView.smoothScrollToPosition(0);
        loadReplies();
        InfoEventBus infoEventBus = new InfoEventBus();
        infoEventBus.setInfoDtRefresh(true);
        EventBus.getDefault().post(infoEventBus);
        ToastUtils.showToast(msg);
    }


    @Override
    public void showMessageCode(String msg, int code) {

        //点赞返回修改状态
        if (!thumbUpOnItem) { //如果是最原始的评论的话
            // Flips the header like from its current state: with isThumbUp 0 and 4 likes it shows
            // the filled icon and 5 and sets isThumbUp to 1; the next call undoes that.
            if (commentBean.getIsThumbUp() == 0) {
                CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8_1);
                commentBean.setThumbUp(commentBean.getThumbUp() + 1);
                mTvThumbUp.setText(commentBean.getThumbUp() == 0 ? "" : "" + commentBean.getThumbUp());
                commentBean.setIsThumbUp(1);
            } else {
                CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8);
                commentBean.setThumbUp(commentBean.getThumbUp() - 1);
                mTvThumbUp.setText(commentBean.getThumbUp() == 0 ? "" : "" + commentBean.getThumbUp());
                commentBean.setIsThumbUp(0);
            }

            //通知列表刷新
            InfoEventBus infoEventBus = new InfoEventBus();
            infoEventBus.setInfoDtRefresh(true);
            EventBus.getDefault().post(infoEventBus);
        } else { //如果是回复中的某条评论

            // Same toggle applied to the reply at the stored position, then only that row is
            // redrawn.
            if (adapter.getItem(position).getIsThumbUp() == 0) {
                adapter.getItem(position).setIsThumbUp(1);
                adapter.getItem(position).setThumbUp(adapter.getItem(position).getThumbUp() + 1);
            } else {
                adapter.getItem(position).setIsThumbUp(0);
                adapter.getItem(position).setThumbUp(adapter.getItem(position).getThumbUp() - 1);
            }
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showNotice(String msg) {

        // Removes the row at the position saved by the delete tap, then rebinds the rows from
        // there to the end so their positions stay in step with the data.
        adapter.getData().remove(position);
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
        showToast(msg);

        //通知列表刷新
        InfoEventBus infoEventBus = new InfoEventBus();
        infoEventBus.setInfoDtRefresh(true);
        EventBus.getDefault().post(infoEventBus);
    }

    /**
     * 发送评论或者回复评论
     */
    private void sendComment() {
        //提交回复
        if (TextUtils.isEmpty(mEdtComment.getText().toString())) {
            ToastUtils.showToast("请输入评论内容");
        } else {
            KeyboardUtils.hideKeyboard(activity);
            if (TextUtils.isEmpty(replyToId)) {
                presenter.replyComment(mEdtComment.getText().toString(), newsId);
            } else {
                presenter.replyCommentRef(mEdtComment.getText().toString(), replyToId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the base class is destroyed; calling unbind a second time
        // throws.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {

        // Hides the keyboard and pairs the slide-down transition with the slide-up one used in
        // start.
        super.onBackPressed();
        finish();
        KeyboardUtils.hideKeyboard(activity);
        activity.overridePendingTransition(R.anim.anim_down_in, R.anim.anim_down_out);
    }

    @OnClick({R.id.iv_close, R.id.tv_send, R.id.iv_img, R.id.tv_thumb_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_thumb_up:

                if (CommonUtils.isFastClick()) {
                    return;
                }
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                } else {
                    // Marks the like as targeting the header comment, so showMessageCode updates
                    // commentBean and tells other screens to refresh.
                    thumbUpOnItem = false;
                    presenter.thumbUp(commentBean.getId(), 2);
                }
                break;
            case R.id.iv_img:
                PersonInfoActivity.start(activity, commentBean.getUser_id());
                break;
            case R.id.iv_close:
                onBackPressed();
                break;
            case R.id.tv_send: //发表回复

                //是否登录
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    break;
                }

                //判断是否有身份证
                if (!UserManager.getInstance().isRealName()) {
                    new ConfirmDialog(activity, "",
                            "只有完善资料后才能评论哦，是否完善资料?",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    RealNameActivity.start(activity);
                                }

                                @Override
                                public void onCancel() {
                                }
                            }).show();
                    break;
                }

                //判断用户权限是否可以评论
                if (Integer.valueOf(CommonUtils.getSysConfig(activity).getReply())
                        > UserManager.getInstance().getGrade2()) {
                    new ConfirmDialog(
                            activity,
                            "用户LV3才能评论，快去提升等级吧！",
                            "知道了", "如何升级",
                            new ConfirmDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    JIfenActivity.start(activity);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                    break;
                }

                sendComment();
                break;
        }
    }
}
