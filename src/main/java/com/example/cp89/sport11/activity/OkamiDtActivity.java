/*
 * Shows one expert's profile page: header stats, a paged list of their recommendations, an ad
 * slot, and follow and share buttons. The user id comes in through the launch intent, and onCreate
 * asks the presenter for the detail. The presenter's showExpertDetail callback fills the header
 * and then requests the list page held in pageNo, so each list page is fetched only after a detail
 * response. Load-more bumps pageNo and repeats that detail-then-list chain, and
 * showExpertDetailList replaces the rows on page 1 and appends them on later pages. Follow taps
 * restyle the button at once, and the follow callbacks then adjust the fan count on the cached
 * expert.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.adapter.OkamiDtAdapter;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.ExpertDtBean;
import com.example.cp89.sport11.bean.ExpertDtListBean;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.callback.ExpertDetailContract;
import com.example.cp89.sport11.presenter.ExpertPresenter;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ShareDialog2;

import java.util.ArrayList;
import java.util.HashMap;

public class OkamiDtActivity extends BaseActivity implements ExpertDetailContract.Callback {
    /**
     * Intent extra key shared by start, which writes it, and initViews, which reads it.
     */
    private static String userIdExtra = "user_id";

    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.tv_last_guessing)
    TextView mTvLastGuessing;
    @BindView(R.id.tv_already_guessing)
    TextView mTvAlreadyGuessing;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private Unbinder unbinder;
    /**
     * Reference to this activity, used as the Context inside anonymous listeners, where this would
     * mean the listener itself.
     */
    private OkamiDtActivity activity;

    private OkamiDtAdapter adapter;
    /**
     * 1-based page of the recommendation list; load-more increments it, and showExpertDetailList
     * reads it to choose between replacing and appending.
     */
    private int pageNo = 1;

    private ExpertPresenter presenter;
    /**
     * Last detail response; showFollow and updateFollow change its fan count, so they rely on
     * showExpertDetail having run first.
     */
    private ExpertDtBean expert;
    private String userId;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.ad_text)
    TextView ad_text;

    /**
     * Returns the activity held by the base class, as the ExpertDetailContract callback requires.
     */
    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * userId travels as a string extra under userIdExtra and is read back in initViews. It is sent
     * as-is with every detail, list, follow and share request.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, OkamiDtActivity.class);
        starter.putExtra(userIdExtra, userId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_okami);
        unbinder = ButterKnife.bind(this);
        activity = this;
        // initViews must run before loadDetail, because it creates the presenter and reads userId,
        // and loadDetail uses both.
        initViews();
        loadDetail();
    }

    private void initViews() {
        presenter = new ExpertPresenter(this);
        userId = getIntent().getStringExtra(userIdExtra);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new OkamiDtAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent and is shown while the adapter
        // holds no items.
        adapter.setEmptyView(R.layout.layout_load_empty, (ViewGroup) mRecyclerView.getParent());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The item id is a number, so it is turned into a string with + "" for
                // RecommendDtActivity.
                RecommendDtActivity.start(activity, adapter.getItem(i).getId() + "");
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The one-second delay before the next page is posted on the RecyclerView, so the
                // fetch starts on the UI thread.
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is bumped before loadDetail, which re-requests the detail;
                        // showExpertDetail then asks for the list at the new pageNo.
                        pageNo++;
                        loadDetail();
                    }
                }, 1000);
            }
        }, mRecyclerView);
        // Draws the ad from whatever is already cached, before the refresh started in onResume
        // returns.
        showAdImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the ad config each time the screen returns to the foreground, not only on
        // first create.
        loadAdImage();
    }

    @Override
    public void loadAdImage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        ApiClient.request("User", "AdImage", params,
                String.class, this, new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // The raw response is stored under "AD_IMAGE" before showAdImage
                        // reads slot 6 again, so the slot is redrawn after each successful
                        // refresh.
                        PrefsHelper.getInstance(activity).putString("AD_IMAGE", response);
                        showAdImage();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        a_2.error(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }, null);
    }

    private void showAdImage() {
        // The ad shows only when slot 6 exists and enabled is 1: as an image when mode is 1, and
        // as text for any other mode.
        if (UserManager.getInstance().getAdImage(6) != null) {
            AdImageBean adImage = UserManager.getInstance().getAdImage(6);
            if (adImage.getEnabled() == 1) {
                if (adImage.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImage.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImage.getContent());
                }
                // Both views get the same listener, so whichever one is visible opens the ad link
                // in WebUrlActivity.
                ad_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
                ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
            }
        }
    }

    private void loadDetail() {
        // Only the detail is fetched here; the list request comes from showExpertDetail.
        presenter.loadExpertDetail(userId);
    }

    @Override
    public void showExpertDetail(ExpertDtBean expertDtBean) {
        // Kept so the follow callbacks can change the fan count without another request.
        expert = expertDtBean;

        ImageLoader.loadTrophyImage(activity, expertDtBean.getLogo(), mIvHead);

        mTvNickName.setText(expertDtBean.getNickname());
        mTvFans.setText("粉丝：" + expertDtBean.getFans());
        // is_follow "0", a string, gives a red background with white text; any other value, null
        // included, gives a white background with red text.
        if ("0".equals(expertDtBean.getIs_follow())) {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.red),
                    activity.getResources().getDimension(R.dimen.dp_30),
                    0, CommonUtils.getColor(activity, R.color.red), mTvFollow);
            mTvFollow.setText(getString(R.string.plus_follow));
            mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.white));
        } else {
            DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.white),
                    activity.getResources().getDimension(R.dimen.dp_30),
                    1, CommonUtils.getColor(activity, R.color.red), mTvFollow);
            mTvFollow.setText(getString(R.string.already_follow));
            mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.red));
        }

        mTvIntroduce.setText(expertDtBean.getIntroduce());

        // Hit rate in percent: last_guessing divided by last_recommend, times 100, with a zero
        // recommend count giving 0 instead of a division. For 3 hits out of 4 the value is 75.0,
        // whose string goes through formatPrice before "%" is appended.
        String last_guessing = CommonUtils.formatPrice((expertDtBean.getLast_recommend() == 0 ? 0f : (float) expertDtBean.getLast_guessing()
                / (float) expertDtBean.getLast_recommend() * 100) + "") + "%";
        SpannableString last_recommend_str = new SpannableString(last_guessing);
        // Only the last character, the % sign, is set to 10dp and raised as superscript; the span
        // from length()-1 to length() covers exactly that character.
        last_recommend_str.setSpan(new AbsoluteSizeSpan(10, true), last_guessing.length() - 1, last_guessing.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        last_recommend_str.setSpan(new SuperscriptSpan(), last_guessing.length() - 1, last_guessing.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvLastGuessing.setText(last_recommend_str);

        // The trailing 红 after the count gets the same one-character size and superscript styling.
        String already_guessing = expertDtBean.getAlready_guessing() + "红";
        SpannableString already_guessing_str = new SpannableString(already_guessing);
        already_guessing_str.setSpan(new AbsoluteSizeSpan(10, true), already_guessing.length() - 1, already_guessing.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        already_guessing_str.setSpan(new SuperscriptSpan(), already_guessing.length() - 1, already_guessing.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvAlreadyGuessing.setText(already_guessing_str);
        // The list page is requested only here, after the header is filled, with a page size of
        // 10.
        presenter.loadExpertList(pageNo, 10, userId);
    }

    @Override
    public void showExpertDetailList(ExpertDtListBean expertDtListBean) {
        // Page 1 replaces the adapter data, and later pages append. With a pageCount of 3, page 3
        // calls loadMoreEnd so load-more stops, while pages 1 and 2 mark the load complete and
        // keep load-more on.
        if (pageNo == 1) {
            adapter.setNewData(expertDtListBean.getData());
        } else {
            adapter.addData(expertDtListBean.getData());
        }
        adapter.notifyDataSetChanged();

        if (pageNo >= expertDtListBean.getPageCount()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
            adapter.setEnableLoadMore(true);
        }
    }

    @Override
    public void showFollow(FollowBean bean) {
        // Runs after a successful follow; the tap already set this text, and the cached fan count
        // rises by one before it is shown.
        mTvFollow.setText(getString(R.string.already_follow));
        expert.setFans(expert.getFans() + 1);
        mTvFans.setText("粉丝：" + expert.getFans());
        ToastUtils.showToast(bean.getItem2());
    }


    @Override
    public void updateFollow(FollowBean bean) {
        // Mirror of showFollow for unfollow: the text goes back to the follow label and the cached
        // fan count drops by one.
        mTvFollow.setText(getString(R.string.plus_follow));
        expert.setFans(expert.getFans() - 1);
        mTvFans.setText("粉丝：" + expert.getFans());
        ToastUtils.showToast(bean.getItem2());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views and their click listeners after the base teardown.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // The share dialog is built with the constant 8 and the expert id. Its callback
                // reports ShareSuccess to the server and toasts either the reply or the error
                // message.
                new ShareDialog2(8, userId, activity,
                        new ShareDialog2.ShareCallback() {
                            @Override
                            public void onClick() {
                                ApiClient.request("User", "ShareSuccess",
                                        new HashMap<String, String>(), String.class, getBaseActivity(),
                                        new ApiCallback<String>() {
                                            @Override
                                            public void onSuccess(String response) {
                                                ToastUtils.showToast(response);
                                            }

                                            @Override
                                            public void onError(int code, String msg) {
                                                showToast(msg);
                                                a_2.error(msg);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }, null);
                            }
                        });

                break;
            case R.id.tv_follow:
                // Logged-out users are sent to login. Otherwise the expert id is compared, as a
                // string, with the signed-in user's id, so users can't follow themselves.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                if (userId.equals(UserManager.getInstance().getUserInfo().getUserId() + "")) {
                    ToastUtils.showToast("自己不能关注自己");
                    return;
                }
                // The action is chosen from the button's current text, which must equal the
                // literal 加关注 or 已关注; any other text does nothing. The button is restyled before
                // the presenter call, and showFollow or updateFollow later updates the fan count.
                switch (mTvFollow.getText().toString()) {
                    case "加关注":
                        DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.white),
                                activity.getResources().getDimension(R.dimen.dp_30),
                                1, CommonUtils.getColor(activity, R.color.red), mTvFollow);
                        mTvFollow.setText(getString(R.string.already_follow));
                        mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.red));
                        presenter.follow(userId);
                        break;
                    case "已关注":
                        DrawableUtils.setRoundedBackground(CommonUtils.getColor(activity, R.color.red),
                                activity.getResources().getDimension(R.dimen.dp_30),
                                0, CommonUtils.getColor(activity, R.color.red), mTvFollow);
                        mTvFollow.setText(getString(R.string.plus_follow));
                        mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.white));
                        presenter.unfollow(userId);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
