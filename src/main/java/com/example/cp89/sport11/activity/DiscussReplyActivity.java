/*
 * Shows one forum comment (the talk, passed in as JSON) above its paged list of replies, and lets
 * the user reply to it or to a reply, thumb either one up, and delete a reply. onCreate binds the
 * views, initViews parses the talk and wires the list and input listeners, and loadReplies asks
 * CommentReplyApi for a page. The presenter answers through the CommentReplyContract.Callback
 * methods. The fields page, replyId, selectedPosition and isCommentThumbUp carry state from a user
 * action to the callback that finishes it, so they must be set before the presenter call.
 * Callbacks that reload after a post, flip the talk's thumb-up or remove a row also post a
 * ForumEventBus with discussRefresh set.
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
import com.example.cp89.sport11.adapter.InfoReplyAdapter;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.CommentReplyBean;
import com.example.cp89.sport11.bean.TalkCommentListBean;
import com.example.cp89.sport11.callback.CommentReplyContract;
import com.example.cp89.sport11.eventbus.ForumEventBus;
import com.example.cp89.sport11.presenter.CommentReplyApi;
import com.example.cp89.sport11.utils.CollectionUtils;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.JsonUtils;
import com.example.cp89.sport11.utils.KeyboardUtils;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.ClearEditText;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * @Desc 用户评论回复
 */
public class DiscussReplyActivity extends BaseActivity implements CommentReplyContract.Callback {

    /**
     * The bound view fields are filled by ButterKnife.bind in onCreate and set back to null by
     * unbind in onDestroy, so they are only usable between those two calls.
     */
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
     * This extra holds the talk as a JSON string. initViews parses it back into
     * TalkCommentListBean.DataBean.
     */
    private static String EXTRA_BEAN = "bean";
    private CommentReplyApi presenter;

    /**
     * Set to true before a reply's thumb-up and to false before the talk's thumb-up, so
     * showMessageCode knows whether to update the list row at selectedPosition or the header.
     */
    private boolean isCommentThumbUp;
    /**
     * Same instance as this; the anonymous listeners use it as their Context.
     */
    private DiscussReplyActivity activity;
    private InfoReplyAdapter adapter;
    /**
     * One-based page number of the next replies request. Page 1 replaces the list and any higher
     * page appends to it.
     */
    private int page = 1;
    /**
     * When this is empty, submitComment replies to the talk; otherwise it replies to the reply
     * with this id.
     */
    private String replyId = "";//被回复评论的id
    /**
     * Read later by showNotice and showMessageCode when the response arrives, so it is set just
     * before deleteComment or thumbUp.
     */
    private int selectedPosition = 0;//被操作评论的下标
    /**
     * Holds the header's state; showMessageCode changes its thumb-up fields in place instead of
     * reloading it.
     */
    private TalkCommentListBean.DataBean talk;
    private String talkId;
    private Unbinder unbinder;

    /**
     * The talk string must be JSON for TalkCommentListBean.DataBean. The context is cast to
     * Activity to set the upward transition, so a non-Activity context throws ClassCastException.
     */
    public static void start(Context context, String talk) {
        Intent intent = new Intent(context, DiscussReplyActivity.class);
        intent.putExtra(EXTRA_BEAN, talk);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.anim_up_in, R.anim.anim_up_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_reply);
        // Binding must come before initViews, which writes to the bound views.
        unbinder = ButterKnife.bind(this);
        // This must be set before initViews, because initViews passes activity to ImageLoader,
        // CommonUtils and every listener.
        activity = this;
        initViews();
        // This must run after initViews, because that method creates the presenter and sets
        // talkId.
        loadReplies();
    }

    private void initViews() {
        presenter = new CommentReplyApi(this);
        talk = JsonUtils.parseObject(getIntent().getStringExtra(EXTRA_BEAN), TalkCommentListBean.DataBean.class);
        // talkId is used for every replies page request and as the target of a direct reply to the
        // talk.
        talkId = talk.getId();
        // For example, a reply count of 0 shows the no-replies text, and 5 shows "5条回复".
        mTvTitle.setText(talk.getReply() == 0 ? "暂无回复" : talk.getReply() + "条回复");
        mTvName.setText(talk.getNickname());
        mTvContent.setText(talk.getContent());
        mTvTime.setText(CommonUtils.formatDateTime(talk.getUpd_time()));
        // A count of 0 shows empty text instead of "0", and 3 shows "3".
        mTvThumbUp.setText(talk.getThumbUp() == 0 ? "" : talk.getThumbUp() + "");
        ImageLoader.loadTrophyImageResized(activity, talk.getLogo(), R.mipmap.wait_bg, mIvImg);
        // An isThumbUp of 0 shows the plain icon; any other value shows the filled one.
        if (talk.getIsThumbUp() == 0) {
            CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8);
        } else {
            CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8_1);
        }

        if (UserManager.getInstance().isLoggedIn()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts empty; rows arrive later in showCommentReply.
        adapter = new InfoReplyAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // The empty layout is inflated into the RecyclerView's parent and stands in for the rows
        // while the adapter's list is empty.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        // After a one-second delay, page is incremented and the next page is requested, so
        // showCommentReply appends the rows instead of replacing them.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadReplies();
                    }
                }, 1000);
            }
        }, mRecyclerView);
        // Tapping a row leaves reply mode: clearing replyId makes the next send go to the talk,
        // and the default hint comes back.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击后退出评论回复
                KeyboardUtils.hideKeyboard(activity);
                mEdtComment.setHint("请输入回复内容");
                replyId = "";
                mEdtComment.clearFocus();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_img:
                        PersonInfoActivity.start(activity, DiscussReplyActivity.this.adapter.getItem(position).getUser_id());
                        break;
                    case R.id.tv_del:
                        // The position is stored in selectedPosition only on confirm, so
                        // showNotice removes the row that was actually deleted.
                        new ConfirmDialog(activity, "", "是否确定删除这条评论?", new ConfirmDialog.ConfirmListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                selectedPosition = position;
                                presenter.deleteComment((DiscussReplyActivity.this.adapter.getItem(position)).getId());
                            }
                        }).show();
                        break;
                    case R.id.tv_nick_name:

                        PersonInfoActivity.start(activity, (DiscussReplyActivity.this.adapter.getItem(position)).getUser_id());
                        break;

                    case R.id.tv_reply:
                        // A guest is sent to login, and the input loses focus so it does not stay
                        // active.
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            mEdtComment.clearFocus();
                            return;
                        }
                        KeyboardUtils.showKeyboard(mEdtComment);
                        // A non-empty replyId makes submitComment use postReplyReference, and the
                        // hint names the user being answered.
                        replyId = (DiscussReplyActivity.this.adapter.getItem(position)).getId();
                        mEdtComment.setHint("回复 " + (DiscussReplyActivity.this.adapter.getItem(position)).getNickname() + ":");
                        break;

                    case R.id.tv_thumb_up:

                        // isFastClick makes a fast repeated tap return without sending another
                        // thumb-up.
                        if (CommonUtils.isFastClick()) return;
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.start(activity);
                            return;
                        }
                        // Both fields must be set before the request, because showMessageCode
                        // reads them to find and flip this row.
                        selectedPosition = position;
                        isCommentThumbUp = true;
                        presenter.thumbUp((DiscussReplyActivity.this.adapter.getItem(position)).getId(), 2);
                        break;
                }
            }
        });

        // When a guest focuses the input, LoginActivity opens and the focus is dropped again.
        mEdtComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    DiscussReplyActivity.this.mEdtComment.clearFocus();
                }
            }
        });
        mEdtComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard Send action goes through the tv_send click and its login, real-name
                // and grade checks.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onViewClicked(findViewById(R.id.tv_send));
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Requests page number page, 10 replies per page, for talkId; the result arrives in
     * showCommentReply.
     */
    private void loadReplies() {
        presenter.loadCommentReplies(talkId, page, 10);
    }

    @Override
    public void showCommentReply(CommentReplyBean bean) {
        if (!CollectionUtils.isEmpty(bean.getData())) {
            mTvCommentStatus.setText("全部评论");
            mTvCommentStatus.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal) );
            mTvCommentStatus.setBackgroundResource(R.color.bg_main);
            // Page 1 replaces the rows, for example after a post resets page; later pages are
            // appended.
            if (page == 1) {
                adapter.setNewData(bean.getData());
            } else {
                adapter.addData(bean.getData());
            }
            adapter.notifyDataSetChanged();
            // pageCount arrives as a string and is parsed, so non-numeric text throws
            // NumberFormatException. For example, page 3 with pageCount "3" ends load-more, while
            // page 2 of "3" completes this load and keeps load-more enabled.
            if (page >= Integer.parseInt(bean.getPageCount())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(true);
            }
        } else {
            // With an empty page, only the status label changes to the red style; the rows already
            // shown stay.
            mTvCommentStatus.setText("抢先评论");
            mTvCommentStatus.setTextColor(CommonUtils.getColor(activity, R.color.pro_red));
            mTvCommentStatus.setBackgroundResource(R.drawable.shape_border_red_stroke);
        }
        // totalCount is parsed with the same zero rule as in initViews, for example "0" shows the
        // no-replies text.
        mTvTitle.setText(Integer.parseInt(bean.getTotalCount()) == 0 ? "暂无回复" : bean.getTotalCount() + "条回复");
    }

    /**
     * Clears the input and reloads from page 1 at the top so the new reply shows. Unlike
     * showWarning, it keeps replyId and the hint.
     */
    @Override
    public void showMessage(String message) {
        mEdtComment.setText("");

        page = 1;
        mRecyclerView.smoothScrollToPosition(0);
        loadReplies();
        ForumEventBus eventBus = new ForumEventBus();
        eventBus.setDiscussRefresh(true);
        EventBus.getDefault().post(eventBus);
        ToastUtils.showToast(message);
    }

    /**
     * Does the same as showMessage, but also clears the hint and replyId, so the next send goes to
     * the talk.
     */
    @Override
    public void showWarning(String message) {
        mEdtComment.setText("");
        mEdtComment.setHint("");
        replyId = "";
        page = 1;
        mRecyclerView.smoothScrollToPosition(0);
        loadReplies();
        ForumEventBus eventBus = new ForumEventBus();
        eventBus.setDiscussRefresh(true);
        EventBus.getDefault().post(eventBus);
        ToastUtils.showToast(message);
    }


    /**
     * message and code are not read. isCommentThumbUp picks the header or the row. For the header,
     * the flag flips and the count moves by one; for example, 4 not liked becomes 5 liked, and 1
     * liked becomes 0, shown as empty text.
     */
    @Override
    public void showMessageCode(String message, int code) {
        if (!isCommentThumbUp) {
            if (talk.getIsThumbUp() == 0) {
                CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8_1);
                talk.setThumbUp(talk.getThumbUp() + 1);
                mTvThumbUp.setText(talk.getThumbUp() == 0 ? "" : talk.getThumbUp() + "");
                talk.setIsThumbUp(1);
            } else {
                CommonUtils.setLeftDrawable(activity, mTvThumbUp, R.mipmap.ico_info_group_8);
                talk.setThumbUp(talk.getThumbUp() - 1);
                mTvThumbUp.setText(talk.getThumbUp() == 0 ? "" : talk.getThumbUp() + "");
                talk.setIsThumbUp(0);
            }
            ForumEventBus eventBus = new ForumEventBus();
            eventBus.setDiscussRefresh(true);
            EventBus.getDefault().post(eventBus);
        } else {
            // The row at selectedPosition has its flag and count flipped in the adapter's data,
            // then only that row is rebound; no event is posted.
            if (adapter.getItem(selectedPosition).getIsThumbUp() == 0) {
                adapter.getItem(selectedPosition).setIsThumbUp(1);
                adapter.getItem(selectedPosition).setThumbUp(adapter.getItem(selectedPosition).getThumbUp() + 1);
            } else {
                adapter.getItem(selectedPosition).setIsThumbUp(0);
                adapter.getItem(selectedPosition).setThumbUp(adapter.getItem(selectedPosition).getThumbUp() - 1);
            }
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @Override
    public void showNotice(String message) {
        // The row is removed from the adapter's backing list and then announced, so the list and
        // the RecyclerView stay in step.
        adapter.getData().remove(selectedPosition);
        adapter.notifyItemRemoved(selectedPosition);
        // Every row from selectedPosition to the end is rebound. For example, 5 rows left with
        // position 2 gives 3.
        adapter.notifyItemRangeChanged(selectedPosition, adapter.getItemCount() - selectedPosition);
        ForumEventBus eventBus = new ForumEventBus();
        eventBus.setDiscussRefresh(true);
        EventBus.getDefault().post(eventBus);
        showToast(message);
    }

    private void submitComment() {
        // TextUtils.isEmpty rejects only zero-length text, so a text of spaces is still sent.
        if (TextUtils.isEmpty(mEdtComment.getText().toString())) {
            ToastUtils.showToast("请输入评论内容");
            return;
        }
        KeyboardUtils.hideKeyboard(activity);
        // An empty replyId posts to the talk through talkId; otherwise the post references the
        // chosen reply.
        if (TextUtils.isEmpty(replyId)) {
            presenter.postReply(mEdtComment.getText().toString(), talkId);
        } else {
            presenter.postReplyReference(mEdtComment.getText().toString(), replyId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This clears the view fields and the click listeners set in onCreate.
        unbinder.unbind();
    }

    /**
     * Handles header clicks and the send button. The editor's Send action also calls it.
     */
    @OnClick({R.id.iv_close, R.id.iv_img, R.id.tv_name, R.id.tv_send, R.id.tv_thumb_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                DiscussReplyActivity.this.onBackPressed();
                break;
            case R.id.iv_img:
                PersonInfoActivity.start(activity, talk.getUser_id());
                break;
            case R.id.tv_name:
                PersonInfoActivity.start(activity, talk.getUser_id());
                break;
            case R.id.tv_send: // 提交评论
                // Sending is checked in order: logged in, then real name, then grade; the first
                // check that fails shows its prompt and stops.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                if (!UserManager.getInstance().isRealName()) {
                    new ConfirmDialog(activity, "", "只有完善资料后才能评论哦，是否完善资料?", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                        }


                        @Override
                        public void onConfirm() {
                            RealNameActivity.start(activity);
                        }
                    }).show();
                    return;
                }
                // The reply value from the system config is parsed as a minimum grade; non-numeric
                // text throws NumberFormatException. For example, a threshold of 3 blocks a user
                // with grade 2 and shows the upgrade dialog, while grade 3 submits.
                if ((Integer.valueOf(CommonUtils.getSysConfig(activity).getReply())).intValue() > UserManager.getInstance().getGrade2()) {
                    new ConfirmDialog(activity, "用户LV3才能评论，快去提升等级吧！", "知道了", "如何升级", new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                        }


                        @Override
                        public void onConfirm() {
                            JIfenActivity.start(activity);
                        }
                    }).show();
                } else {
                    submitComment();
                }
                break;
            case R.id.tv_thumb_up:
                if (CommonUtils.isFastClick()) return;
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                // false makes showMessageCode update the header instead of a list row.
                isCommentThumbUp = false;
                presenter.thumbUp(talk.getId(), 2);
                break;
        }
    }

    /**
     * Hides the keyboard and plays the downward transition, matching the upward one set in start.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        DiscussReplyActivity.this.finish();
        KeyboardUtils.hideKeyboard(activity);
        activity.overridePendingTransition(R.anim.anim_down_in, R.anim.anim_down_out);
    }

    /**
     * Hands the presenter contract the activity returned by BaseActivity.getBaseActivity.
     */
    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

}
