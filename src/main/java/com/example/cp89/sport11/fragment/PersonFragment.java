package com.example.cp89.sport11.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.c.a.a_2;
import com.example.cp89.sport11.R;
import com.example.cp89.sport11.activity.ExpertApplyActivity;
import com.example.cp89.sport11.activity.FeedbackActivity;
import com.example.cp89.sport11.activity.FriendActivity;
import com.example.cp89.sport11.activity.JIfenActivity;
import com.example.cp89.sport11.activity.LaunchRecommendActivity;
import com.example.cp89.sport11.activity.LoginActivity;
import com.example.cp89.sport11.activity.MessageListActivity;
import com.example.cp89.sport11.activity.PersonInfoActivity;
import com.example.cp89.sport11.activity.RealNameActivity;
import com.example.cp89.sport11.activity.RecordActivity;
import com.example.cp89.sport11.activity.SettingActivity;
import com.example.cp89.sport11.activity.WebUrlActivity;
import com.example.cp89.sport11.api.ApiCallback;
import com.example.cp89.sport11.api.ApiClient;
import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.JiFenExchangeBean;
import com.example.cp89.sport11.bean.SignBean;
import com.example.cp89.sport11.bean.UserInfoBean;
import com.example.cp89.sport11.utils.CommonUtils;
import com.example.cp89.sport11.utils.ImageLoader;
import com.example.cp89.sport11.utils.ToastUtils;
import com.example.cp89.sport11.utils.UserManager;
import com.example.cp89.sport11.views.dialog.ShareDialog;
import com.example.cp89.sport11.views.dialog.ShareDialog2;
import com.example.cp89.sport11.views.dialog.SignDialog;

import java.util.HashMap;

import q.rorbin.badgeview.QBadgeView;

public class PersonFragment extends BaseFragment {

    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_fensi)
    TextView tvFensi;
    @BindView(R.id.tv_huozan)
    TextView tvHuozan;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.ll_gr)
    LinearLayout llGr;
    @BindView(R.id.tv_faceback)
    TextView tvFaceback;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_forbid)
    TextView tvForbid;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.ad_image)
    ImageView ad_image;
    @BindView(R.id.image_message)
    ImageView image_message;
    @BindView(R.id.ad_text)
    TextView ad_text;

    QBadgeView badgeView;
    private FragmentActivity activity;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_person, container, false);
        unbinder = ButterKnife.bind(this, mView);
        activity = getActivity();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAdImage();

        if (UserManager.getInstance().isLoggedIn())
            refreshUnreadMessages();
        refreshUserInfoViews();
        if (UserManager.getInstance().isLoggedIn())
            loadUserInfo();

        badgeView = new QBadgeView(getContext());
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setBadgeTextSize(8, true);
        badgeView.setBadgePadding(2, true);
        badgeView.setGravityOffset(20, 8, true);
    }

    //获得未读消息
    public void refreshUnreadMessages() {
        ApiClient.request("User", "UnreadMessage", new HashMap<String, String>(), String.class, getActivity(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    int size = Integer.parseInt(result);
                    badgeView.bindTarget(image_message).setBadgeNumber(size);
                } catch (RuntimeException ex) {
                    badgeView.bindTarget(image_message).setBadgeNumber(0);
                }
            }

            @Override
            public void onError(int code, String message) {
                a_2.b(message);
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    private void refreshUserInfoViews() {
        if (UserManager.getInstance().isShowRecommend()) {
            tvApply.setVisibility(View.VISIBLE);
        } else {
            tvApply.setVisibility(View.GONE);
        }

        tvUserName.setText(UserManager.getInstance().getUserName2());
        ImageLoader.loadTrophyImageSkipCache(activity, UserManager.getInstance().getLogo2(), ivUserLogo);
        tvJifen.setText(UserManager.getInstance().getScore2() + "");
        tvGuanzhu.setText(UserManager.getInstance().getFollow2()+"");
        tvFensi.setText(UserManager.getInstance().getFans2()+"");
        tvHuozan.setText(UserManager.getInstance().getPraise2()+"");

        tvLevel.setText("LV" + UserManager.getInstance().getGrade2());
        tvApply.setText(UserManager.getInstance().isExpert() ? "推荐球赛" : "大神申请");
        if (UserManager.getInstance().isRealName())
            tvRealName.setVisibility(View.INVISIBLE);
        else
            tvRealName.setVisibility(View.VISIBLE);

        switch (UserManager.getInstance().getGrade2()) {
            case 1:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_1);
                break;
            case 2:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_2);
                break;
            case 3:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_3);
                break;
            case 4:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_4);
                break;
            case 5:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_5);
                break;
            case 6:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_6);
                break;
            case 7:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_7);
                break;
            default:
                CommonUtils.setLeftDrawable(activity, tvLevel, R.mipmap.ico_level_1);
                break;
        }

        //显示广告
        if (UserManager.getInstance().getAdImage(10) != null) {
            final AdImageBean adImage = UserManager.getInstance().getAdImage(10);
            if (adImage.getEnabled() == 1) {
                if (adImage.getMode() == 1) {
                    ad_image.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithPlaceholder(activity, adImage.getCoverImg(), ad_image);
                } else {
                    ad_text.setVisibility(View.VISIBLE);
                    ad_text.setText(adImage.getContent());
                }
                ad_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
                ad_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebUrlActivity.start(activity, adImage.getLink());
                    }
                });
            }
        }
    }

    public void refresh() {
        onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    public void signIn() {
        ApiClient.request("User", "SignIn", new HashMap<String, String>(), SignBean.class, getActivity(), new ApiCallback<SignBean>() {
            @Override
            public void onSuccess(SignBean bean) {
                String title = bean.getItem1() == 1 ? "签到成功" : "您今天已经签到过了";
                String message = bean.getItem1() == 1 ? bean.getItem2() : "";
                new SignDialog(activity, title, message).show();
                if (bean.getItem1() == 1)
                    loadUserInfo();
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                a_2.b(message);
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    public void loadUserInfo() {
        ApiClient.request("User", "UserInfo", new HashMap<String, String>(), UserInfoBean.class, getHostActivity(), new ApiCallback<UserInfoBean>() {

            @Override
            public void onSuccess(UserInfoBean result) {
                UserManager.getInstance().saveUserInfo(result);
                tvJifen.setText(UserManager.getInstance().getScore2() + "");
            }

            @Override
            public void onError(int code, String message) {
                hideLoadingDialog();
                showToast(message);
                a_2.b(message);
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    //积分兑换
    public void showIntegralExchangeTip() {
        ApiClient.request("User", "IntegralExchangeTip", new HashMap<String, String>(), JiFenExchangeBean.class, getHostActivity(), new ApiCallback<JiFenExchangeBean>() {

            @Override
            public void onSuccess(JiFenExchangeBean result) {
                if (TextUtils.isEmpty(result.getUrl()))
                    ToastUtils.showToast(result.getContent());
                else {
                    ShareDialog.show(activity, result.getContent(), result.getUrl());
                }
            }

            @Override
            public void onError(int code, String message) {
                showToast(message);
                a_2.b(message);
            }

            @Override
            public void onComplete() {
            }
        }, null);
    }

    @OnClick({R.id.iv_setting, R.id.iv_message,
            R.id.ll_fensi, R.id.ll_guanzhu, R.id.ll_jifen, R.id.ll_huozan, R.id.ll_message, R.id.ll_user_info, R.id.ll_user_info_setting, R.id.tv_jifen_exchange,
            R.id.tv_apply, R.id.tv_faceback, R.id.tv_forbid, R.id.tv_real_name, R.id.tv_record, R.id.tv_share, R.id.tv_sign, R.id.tv_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_fensi:
                //粉丝
                FriendActivity.start(activity, false, UserManager.getInstance().getUserId2());
                break;
            case R.id.ll_guanzhu:
                //关注
                FriendActivity.start(activity, true, UserManager.getInstance().getUserId2());
                break;
            case R.id.ll_jifen:
                //积分
                JIfenActivity.start(activity);
                break;
            case R.id.iv_setting:
            case R.id.ll_user_info_setting:
                //设置
                SettingActivity.start(activity);
                break;
            case R.id.ll_message:
                //消息列表
                MessageListActivity.start(activity);
                break;
            case R.id.ll_user_info:
                //个人中心
                PersonInfoActivity.start(activity, UserManager.getInstance().getUserId2());
                break;
            case R.id.tv_jifen_exchange:
                //积分兑换
                showIntegralExchangeTip();
                break;
            case R.id.tv_apply:
                if (UserManager.getInstance().isExpert())
                    LaunchRecommendActivity.start(activity);
                else
                    ExpertApplyActivity.launch(activity);
                break;
            case R.id.tv_faceback:
                //意见反馈
                FeedbackActivity.launch(activity);
                break;
            case R.id.tv_real_name:
                //实名认证
                RealNameActivity.start(activity);
                break;
            case R.id.tv_record:
                RecordActivity.start(activity);
                break;
            case R.id.tv_share:
                //分享
                new ShareDialog2(10, UserManager.getInstance().getUserId2(), activity, new ShareDialog2.ShareCallback() {
                    @Override
                    public void onClick() {
                        ApiClient.request("User", "ShareSuccess", new HashMap<String, String>(), String.class, getHostActivity(), new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String message) {
                                ToastUtils.showToast(message);
                            }

                            @Override
                            public void onError(int code, String message) {
                                showToast(message);
                                a_2.b(message);
                            }

                            @Override
                            public void onComplete() {
                            }
                        }, null);
                    }
                });
                break;
            case R.id.tv_sign:
                //签到赚积分
                if (!UserManager.getInstance().isLoggedIn()) {
                    LoginActivity.start(activity);
                    return;
                }
                signIn();
                break;
            case R.id.tv_task:
                //任务
                JIfenActivity.start(activity);
                break;
        }

    }
}
