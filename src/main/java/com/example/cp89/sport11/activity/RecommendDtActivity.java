/*
 * Shows one recommendation in detail: the tipster's profile, the match, the picks, the reason and
 * the result, plus a paid-unlock bar and an ad slot. onCreate binds the views, reads the id from
 * the intent, and asks a RecommendApi presenter for the detail. The presenter answers through the
 * RecommendDetailContract callbacks, mainly showRecommendDetail, which fills every view and keeps
 * the bean in recommendBean. Click handlers read that bean to follow the author, open the match,
 * share, or spend points to unlock the picks. The ad slot is drawn once from stored data and again
 * after each onResume request.
 */
package com.example.cp89.sport11.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseActivity;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.FollowBean;
import com.example.cp89.sport11.bean.RecommendDtBean;
import com.example.cp89.sport11.callback.RecommendDetailContract;
import com.example.cp89.sport11.eventbus.RecommendEventBus;
import com.example.cp89.sport11.presenter.RecommendApi;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.DrawableUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.PrefsHelper;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.NormalTitleBar;
import com.example.cp89.sport11.views.dialog.ConfirmDialog;
import com.example.cp89.sport11.views.dialog.ShareDialog;
import com.example.cp89.sport11.views.dialog.ShareDialog2;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Acts as the contract's callback, so the presenter built in initViews can push results and
 * messages back into this screen.
 */
public class RecommendDtActivity extends BaseActivity implements RecommendDetailContract.Callback {
    @BindView(R.id.bar_normal)
    NormalTitleBar mBarNormal;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_longest_guessing)
    TextView mTvLongestGuessing;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;

    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;
    @BindView(R.id.tv_home_name)
    TextView mTvHomeName;
    @BindView(R.id.tv_events_name)
    TextView mTvEventsName;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_match_time)
    TextView mTvMatchTime;
    @BindView(R.id.tv_see_data)
    TextView mTvSeeData;
    @BindView(R.id.iv_away_logo)
    ImageView mIvAwayLogo;
    @BindView(R.id.tv_away_name)
    TextView mTvAwayName;

    @BindView(R.id.tv_player_name)
    TextView mTvPlayerName;
    @BindView(R.id.tv_title_name_1)
    TextView mTvTitleName1;
    @BindView(R.id.tv_title_name_2)
    TextView mTvTitleName2;
    @BindView(R.id.tv_title_name_3)
    TextView mTvTitleName3;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_recommend_time)
    TextView mTvRecommendTime;

    @BindView(R.id.iv_outcome)
    ImageView mIvOutcome;

    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.ad_text)
    TextView ad_text;
    @BindView(R.id.ll_open_vip)
    LinearLayout llOpenVip;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.update_content)
    TextView updateContent;

    /**
     * Built in initViews with this screen as its callback; loadData, the follow button and the use
     * button all go through it.
     */
    private RecommendApi presenter;
    /**
     * Holds this so that anonymous listeners and callbacks can pass the screen as a Context
     * without writing the qualified this.
     */
    private RecommendDtActivity activity;
    private Unbinder unbinder;
    private String recommendId;
    /**
     * Starts as an empty bean, so clicks made before showRecommendDetail runs read an object
     * rather than null; showRecommendDetail then replaces it with the loaded detail.
     */
    private RecommendDtBean recommendBean = new RecommendDtBean();

    /**
     * Extra key shared by start, which writes the id, and initViews, which reads it back; both
     * sides must use this same key.
     */
    private static String extraIdKey = "id";

    /**
     * Gives the contract the hosting Activity, as returned by BaseActivity.getBaseActivity.
     */
    @Override
    public Activity getHostActivity() {
        return super.getBaseActivity();
    }

    /**
     * Launches the screen for one recommendation; the id travels as a string extra under
     * extraIdKey.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, RecommendDtActivity.class);
        intent.putExtra(extraIdKey, id);
        context.startActivity(intent);
    }

    /**
     * Order matters here: ButterKnife must bind before initViews touches mBarNormal, and initViews
     * must set the presenter and recommendId before loadData uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_dt);
        unbinder = ButterKnife.bind(this);
        activity = this;
        initViews();
        loadData();
    }

    /**
     * Requests the ad data again on each return to the screen, so the slot can change after the
     * first draw made in initViews.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAdImage();
    }

    /**
     * Asks the User/AdImage endpoint for type "1". On success it stores the raw response string in
     * PrefsHelper under "AD_IMAGE" and then redraws the slot from UserManager.
     */
    @Override
    public void loadAdImage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        ApiClient.request("User", "AdImage", params, String.class, this, new ApiCallback<String>() {
            @Override
            public void onSuccess(String adImage) {
                PrefsHelper.getInstance(activity).putString("AD_IMAGE", adImage);
                showAdImage();
            }

            @Override
            public void onError(int code, String msg) {
                a_2.logError(msg);
            }

            @Override
            public void onStart() {
            }
        }, null);
    }

    /**
     * Draws ad slot 7 only when UserManager has a bean for it and that bean is enabled (1). Mode 1
     * shows the cover image and any other mode shows the text content. Views are only switched to
     * visible here, never hidden.
     */
    private void showAdImage() {
        if (UserManager.getInstance().getAdImage(7) != null) {
            final AdImageBean adBean = UserManager.getInstance().getAdImage(7);
            if (adBean.getEnabled() == 1) {
                if (adBean.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adBean.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adBean.getContent());
                }
                // Both views get a listener whatever the mode, and either one opens the ad link in
                // WebUrlActivity.
                ad_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adBean.getLink());
                    }
                });
                ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebUrlActivity.start(activity, adBean.getLink());
                    }
                });
            }
        }
    }

    /**
     * Reads the recommendation id, sets the title bar text and its share icon, and draws the ad
     * from data already stored, before any network reply arrives.
     */
    private void initViews() {
        presenter = new RecommendApi(this);
        recommendId = getIntent().getStringExtra(extraIdKey);
        // Title bar text for the detail screen.
        mBarNormal.setTitleText("推荐详情");
        mBarNormal.setRightImagSrc(R.mipmap.icon_match_share);
        mBarNormal.getRightImage().setVisibility(View.VISIBLE);
        showAdImage();
    }

    /**
     * Fetches the detail for recommendId; the result comes back through showRecommendDetail.
     */
    private void loadData() {
        presenter.getRecommendDetail(recommendId);
    }

    @Override
    public void showRecommendDetail(RecommendDtBean detail) {
        this.recommendBean = detail;
        if (detail.getDownload() != null) {
            llOpenVip.setVisibility(View.VISIBLE);
            llRecommend.setVisibility(View.GONE);
            updateContent.setText(detail.getDownload().getContent());
        }
        ImageLoader.loadTrophyImage(activity, detail.getLogo(), mIvHead);
        mTvNickName.setText(detail.getNickname());
        // Labels the tipster's recent record: the fixed prefix followed by the already_guessing
        // value.
        mTvLongestGuessing.setText("近10中" + detail.getAlready_guessing());
        // Is_follow "0" draws the red filled "follow" pill with white text. Any other value draws
        // a white pill with a red stroke of width 1 and red text.
        if ("0".equals(detail.getIs_follow())) {
            DrawableUtils.setRoundedBackground(
                    CommonUtils.getColor(activity, R.color.red),
                    activity.getResources().getDimension(R.dimen.dp_30),
                    0,
                    CommonUtils.getColor(activity, R.color.red),
                    mTvFollow);
            mTvFollow.setText(getString(R.string.plus_follow));
            mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.white));
        } else {
            DrawableUtils.setRoundedBackground(
                    CommonUtils.getColor(activity, R.color.white),
                    activity.getResources().getDimension(R.dimen.dp_30),
                    1,
                    CommonUtils.getColor(activity, R.color.red),
                    mTvFollow);
            mTvFollow.setText(getString(R.string.already_follow));
            mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.red));
        }
        // Team logos are stored as partial paths and need the system-config prefix in front of
        // them. The same prefix is used for both the home and the away logo.
        String TEAM_LOGO_PREFIX = CommonUtils.getSysConfig(activity).getTeam_logo_prefix();
        ImageLoader.loadTrophyImage(activity, TEAM_LOGO_PREFIX + detail.getHome_logo(), mIvHomeLogo);
        mTvHomeName.setText(detail.getHome_name());
        mTvEventsName.setText(detail.getEvents_name());
        // Match status "1" shows "VS"; any other status shows the score, so home 2 and away 1
        // gives "2-1".
        mTvScore.setText(!TextUtils.isEmpty(detail.getMatch_status()) && "1".equals(detail.getMatch_status()) ? "VS" : detail.getHome_score() + "-" + detail.getAway_score());
        mTvMatchTime.setText(CommonUtils.formatMonthDayTime(detail.getMatch_time() + ""));
        ImageLoader.loadTrophyImage(activity, TEAM_LOGO_PREFIX + detail.getAway_logo(), mIvAwayLogo);
        mTvAwayName.setText(detail.getAway_name());
        mTvPlayerName.setText(detail.getPlay_name() + "推荐");
        // Names and values are parallel comma lists that pair up by index.
        String[] title_name = detail.getTitle_name().split(",");
        final String[] title_value = detail.getTitle_value().split(",");
        if (title_name != null && title_name.length != 0 && title_value != null && title_value.length != 0) {
            // For play code "1", boxes one to three show pairs 1 to 3 and skip index 0. With names
            // "a,b,c,d" and values "w,x,y,z" the boxes read "bx", "cy" and "dz". For codes "2" and
            // "3", box two shows only value 1 followed by the "球" unit. Any other code leaves the
            // boxes unchanged.
            switch (detail.getPlay_code()) {
                case "1":
                    mTvTitleName1.setText(title_name[1] + title_value[1]);
                    mTvTitleName2.setText(title_name[2] + title_value[2]);
                    mTvTitleName3.setText(title_name[3] + title_value[3]);
                    break;
                case "2":
                case "3":
                    mTvTitleName1.setText(title_name[0] + title_value[0]);
                    mTvTitleName2.setText(title_value[1] + "球");
                    mTvTitleName3.setText(title_name[2] + title_value[2]);
                    break;
                default:
                    break;
            }
        }
        // This styling has to come after the texts are set, because styleTitleView decides by
        // reading each box's current text. IsBuyUser "0" gives all three boxes the plain grey
        // style; any other value highlights the boxes.
        if ("0".equals(detail.getIsBuyUser())) {
            styleNormalView(mTvTitleName1);
            styleNormalView(mTvTitleName2);
            styleNormalView(mTvTitleName3);
        } else {
            styleTitleView(detail, mTvTitleName1);
            styleTitleView(detail, mTvTitleName2);
            styleTitleView(detail, mTvTitleName3);
        }
        mTvReason.setText(detail.getReason());
        mTvRecommendTime.setText("发布于：" + CommonUtils.formatMonthDayTime(detail.getRecommend_time() + ""));
        // Only users with IsBuyUser "0" see the unlock bar. The bar's text is the fixed prefix,
        // then the point cost in red, then the points unit.
        if ("0".equals(detail.getIsBuyUser())) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(detail.getScore());
            // The red span covers the whole score text, from 0 to its length.
            builder.setSpan(new ForegroundColorSpan(CommonUtils.getColor(activity, R.color.red)), 0, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mTvIntegral.append("需要使用");
            mTvIntegral.append(builder);
            mTvIntegral.append("积分");
            mRlBottom.setVisibility(View.VISIBLE);
        } else {
            mRlBottom.setVisibility(View.GONE);
        }
        // Outcomes 1 and 3 share the same icon, 2 and 4 share another, and 5 has a third. Any
        // other value leaves the image as it is.
        switch (detail.getOutcome()) {
            case 1:
                mIvOutcome.setImageResource(R.mipmap.result_mz);
                break;
            case 2:
                mIvOutcome.setImageResource(R.mipmap.result_no_mz);
                break;
            case 3:
                mIvOutcome.setImageResource(R.mipmap.result_mz);
                break;
            case 4:
                mIvOutcome.setImageResource(R.mipmap.result_no_mz);
                break;
            case 5:
                mIvOutcome.setImageResource(R.mipmap.result_none);
                break;
            default:
                break;
        }
    }

    /**
     * Sets only the label to the already-followed text. The pill colours were already switched in
     * onViewClicked before the request was sent.
     */
    @Override
    public void showFollow(FollowBean bean) {
        mTvFollow.setText(getString(R.string.already_follow));
    }

    /**
     * Sets only the label back to the follow text; as with showFollow, the colours were changed at
     * click time.
     */
    @Override
    public void updateFollow(FollowBean bean) {
        mTvFollow.setText(getString(R.string.plus_follow));
    }

    /**
     * Ignores msg. It reloads the detail so the unlocked picks appear, posts a RecommendEventBus
     * with refresh set to true so other screens can reload, and shows a fixed success toast.
     */
    @Override
    public void showMessage(String msg) {
        loadData();
        RecommendEventBus eventBus = new RecommendEventBus();
        eventBus.setRefresh(true);
        EventBus.getDefault().post(eventBus);
        showToast("使用成功");
    }

    /**
     * Picks the style for one pick box, checking in this order. A box whose text contains the bet
     * name gets the rs1 background and white text. Otherwise, when the play name is "胜平负", the box
     * is grey. Otherwise the second box is white with hint-coloured text, and any other box is
     * grey.
     */
    private void styleTitleView(RecommendDtBean bean, TextView textView) {
        if (textView.getText().toString().contains(bean.getBet_name())) {
            textView.setBackground(activity.getResources().getDrawable(R.mipmap.rs1));
            textView.setTextColor(CommonUtils.getColor(activity, R.color.white));
        } else if ("胜平负".equals(bean.getPlay_name())) {
            DrawableUtils.setRoundedBackground(
                    CommonUtils.getColor(activity, R.color.tv_common_gray),
                    activity.getResources().getDimension(R.dimen.dp_5),
                    0,
                    CommonUtils.getColor(activity, R.color.tv_common_gray),
                    textView
            );
            textView.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal));
        } else if (textView.getId() == R.id.tv_title_name_2) {
            DrawableUtils.setRoundedBackground(
                    CommonUtils.getColor(activity, R.color.white),
                    activity.getResources().getDimension(R.dimen.dp_5),
                    0,
                    CommonUtils.getColor(activity, R.color.white),
                    textView
            );
            textView.setTextColor(CommonUtils.getColor(activity, R.color.edt_hint));
        } else {
            DrawableUtils.setRoundedBackground(
                    CommonUtils.getColor(activity, R.color.tv_common_gray),
                    activity.getResources().getDimension(R.dimen.dp_5),
                    0,
                    CommonUtils.getColor(activity, R.color.tv_common_gray),
                    textView
            );
            textView.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal));
        }
    }

    /**
     * Grey rounded box with normal text, used for every box while the picks are still locked.
     */
    private void styleNormalView(TextView textView) {
        DrawableUtils.setRoundedBackground(
                CommonUtils.getColor(activity, R.color.tv_common_gray),
                activity.getResources().getDimension(R.dimen.dp_5),
                0,
                CommonUtils.getColor(activity, R.color.tv_common_gray),
                textView
        );
        textView.setTextColor(CommonUtils.getColor(activity, R.color.tv_normal));
    }

    /**
     * Releases the ButterKnife bindings made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * One handler for all clickable views, chosen by view id.
     */
    @OnClick({R.id.ib_back, R.id.image_right, R.id.rl_head, R.id.tv_follow, R.id.tv_see_data, R.id.tv_use, R.id.tv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.image_right:
                // Opens the share dialog with the fixed type 9 and this recommendation's id. When
                // the dialog reports a share, User/ShareSuccess is called with no parameters, and
                // the server's reply string is shown as a toast.
                new ShareDialog2(9, recommendId, activity, new ShareDialog2.ShareCallback() {
                    @Override
                    public void onClick() {
                        ApiClient.request("User", "ShareSuccess", new HashMap<String, String>(), String.class, getBaseActivity(), new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                ToastUtils.showToast(s);
                            }

                            @Override
                            public void onError(int i, String s) {
                                showToast(s);
                                a_2.logError(s);
                            }

                            @Override
                            public void onStart() {

                            }
                        }, null);
                    }
                });
                break;
            // Opens the author's profile using the user id from the loaded bean.
            case R.id.rl_head:
                OkamiDtActivity.start(activity, recommendBean.getUser_id());
                break;
            case R.id.tv_follow:
                // Following needs a login; without one the login screen opens and nothing else
                // happens.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                if (recommendBean == null) return;
                // The bean's user id is compared as a string with the logged-in id, so a user
                // cannot follow themselves.
                if (recommendBean.getUser_id().equals(UserManager.getInstance().getUserInfo().getUserId() + "")) {
                    ToastUtils.showToast("自己不能关注自己");
                    return;
                }
                // The next action is chosen from the label currently on the button, not from the
                // bean. The plus_follow and already_follow strings must read exactly as these two
                // literals, or a tap matches no case and does nothing.
                String followState = mTvFollow.getText().toString();
                switch (followState) {
                    case "加关注":
                        // The pill is restyled before the request is sent, so the button changes
                        // at once without waiting for the server.
                        DrawableUtils.setRoundedBackground(
                                CommonUtils.getColor(activity, R.color.white),
                                activity.getResources().getDimension(R.dimen.dp_30),
                                1,
                                CommonUtils.getColor(activity, R.color.red),
                                mTvFollow);
                        mTvFollow.setText(getString(R.string.already_follow));
                        mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.red));
                        presenter.followUser(recommendBean.getUser_id());//关注
                        break;
                    case "已关注":
                        DrawableUtils.setRoundedBackground(
                                CommonUtils.getColor(activity, R.color.red),
                                activity.getResources().getDimension(R.dimen.dp_30),
                                0,
                                CommonUtils.getColor(activity, R.color.red),
                                mTvFollow);
                        mTvFollow.setText(getString(R.string.plus_follow));
                        mTvFollow.setTextColor(CommonUtils.getColor(activity, R.color.white));
                        presenter.unfollowUser(recommendBean.getUser_id());//取消关注
                        break;
                }
                break;
            case R.id.tv_see_data:
                // Sport type 1 opens MatchDetailActivity; any other value opens the BB variant.
                if (recommendBean.getSpt_type() == 1) {
                    MatchDetailActivity.start(activity, recommendBean.getMatch_id());
                } else {
                    MatchDetailBBActivity.start(activity, recommendBean.getMatch_id());
                }
                break;
            case R.id.tv_use:
                // Spending points needs a login. After confirming, useScore sends the
                // recommendation id, and showMessage then reloads the detail.
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                new ConfirmDialog(activity, "", "是否使用" + recommendBean.getScore() + "积分进行查看？", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.useScore(recommendId);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
                break;
            case R.id.tv_download:
                // Shares the download block's content and link. The button belongs to the open-VIP
                // area, which showRecommendDetail shows only when that block exists.
                ShareDialog.show(activity, recommendBean.getDownload().getContent(), recommendBean.getDownload().getLink());
                break;
            default:
                break;
        }
    }
}
