/*
 * Singleton over PrefsHelper storage for the signed-in user's profile, the login state and fields
 * of a cached system config. The profile is one JSON string under "userinfo". Every getter parses
 * it again, and every setter reads it, changes one field and writes the whole object back. Each
 * method passes the context from setContext to PrefsHelper, and that context is null until
 * setContext runs. Login state is only whether "token" holds text.
 */
package com.example.cp89.sport11.utils;

import android.content.Context;
import android.text.TextUtils;

import com.example.cp89.sport11.bean.AdImageBean;
import com.example.cp89.sport11.bean.SysConfigBean;
import com.example.cp89.sport11.bean.UserInfoBean;

import java.util.List;

public class UserManager {

    private static volatile UserManager instance;

    /**
     * Set by setContext and handed to every PrefsHelper lookup below.
     */
    private Context context;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    private UserManager() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void saveUserInfo(UserInfoBean bean) {
        PrefsHelper.getInstance(context).putString("userinfo", JsonUtils.toJsonString(bean));
    }

    public void clearUserInfo() {
        // Both keys are blanked, so isLoggedIn returns false afterwards.
        PrefsHelper.getInstance(context).putString("userinfo", "");
        PrefsHelper.getInstance(context).putString("token", "");
    }

    public UserInfoBean getUserInfo() {
        // When nothing is stored this default bean is returned, so the getters below receive a
        // bean with default fields rather than null.
        UserInfoBean userInfo = new UserInfoBean();
        String info = PrefsHelper.getInstance(context).getString("userinfo");
        if (!TextUtils.isEmpty(info)) {
            return JsonUtils.parseObject(info, UserInfoBean.class);
        }
        return userInfo;
    }

    public AdImageBean getAdImage(int type) {
        // Ads are stored as a JSON list under "AD_IMAGE". The first entry whose id equals type is
        // returned, and null means nothing is stored or no id matched.
        String adImageStr = PrefsHelper.getInstance(context).getString("AD_IMAGE", "");
        if (!TextUtils.isEmpty(adImageStr)) {
            List<AdImageBean> images = JsonUtils.parseList(adImageStr, AdImageBean.class);
            for (int i = 0; i < images.size(); i++) {
                if (type == images.get(i).getId()) {
                    return images.get(i);
                }
            }
        }
        return null;
    }


    public String getVisitorToken() {
        // The four sys_config getters parse the stored JSON on every call, differ only in the
        // field they read, and return "" when nothing is stored.
        String sysStr = PrefsHelper.getInstance(context).getString("sys_config");
        if (!TextUtils.isEmpty(sysStr)) {
            SysConfigBean sysConfigBean = JsonUtils.parseObject(sysStr, SysConfigBean.class);
            return sysConfigBean.getIm_visitor_token();
        }
        return "";
    }

    public String getChatRoomId() {
        String sysStr = PrefsHelper.getInstance(context).getString("sys_config");
        if (!TextUtils.isEmpty(sysStr)) {
            SysConfigBean sysConfigBean = JsonUtils.parseObject(sysStr, SysConfigBean.class);
            return sysConfigBean.getIm_fb_chatroomid();
        }
        return "";
    }

    public boolean isShowRecommend() {
        return PrefsHelper.getInstance(context).getBoolean("isShowRecommend", false);
    }

    public void setShowRecommend(int isShow) {
        // Only 1 stores true; 0, 2 or -1 all store false.
        PrefsHelper.getInstance(context).putBoolean("isShowRecommend", isShow == 1);
    }

    public String getBbChatRoomId() {
        String sysStr = PrefsHelper.getInstance(context).getString("sys_config");
        if (!TextUtils.isEmpty(sysStr)) {
            SysConfigBean sysConfigBean = JsonUtils.parseObject(sysStr, SysConfigBean.class);
            return sysConfigBean.getIm_bb_chatroomid();
        }
        return "";
    }

    public String getInteract2(){
        String sysStr = PrefsHelper.getInstance(context).getString("sys_config");
        if (!TextUtils.isEmpty(sysStr)) {
            SysConfigBean sysConfigBean = JsonUtils.parseObject(sysStr, SysConfigBean.class);
            return sysConfigBean.getInteract();
        }
        return "";
    }

    public boolean isLoggedIn() {
        // Logged in means only that the stored token is non-empty; clearUserInfo is what makes
        // this false.
        return !TextUtils.isEmpty(PrefsHelper.getInstance(context).getString("token"));
    }

    public String getUserName2() {
        return getUserInfo().getUserName();
    }

    public String getUserId2() {
        // Concatenating with "" gives the id as text, e.g. 42 becomes "42".
        return getUserInfo().getUserId() + "";
    }

    public int getGrade2() {
        return getUserInfo().getGrade();
    }

    public String getNickname2() {
        return getUserInfo().getNickname();
    }

    public String getMobile2() {
        return getUserInfo().getMobile();
    }

    public String getSex2() {
        return getUserInfo().getSex();
    }

    public String getIm2() {
        return getUserInfo().getIm();
    }

    public String getLogo2() {
        return getUserInfo().getLogo();
    }

    public int getScore2() {
        return getUserInfo().getScore();
    }

    public int getFans2() {
        return getUserInfo().getFans();
    }

    public int getFollow2() {
        return getUserInfo().getFollow();
    }

    public int getPraise2() {
        return getUserInfo().getPraise();
    }

    public boolean isExpert() {
        // These flags are stored as ints, and only the value 1 counts as true.
        return getUserInfo().getIsExpert() == 1;
    }

    public boolean isRealName() {
        return getUserInfo().getIsRealName() == 1;
    }

    public void setNickname(String nickname) {
        // A read-modify-write of the whole profile; on an empty store it saves a default bean with
        // only this field filled in.
        UserInfoBean userInfoBean = getUserInfo();
        userInfoBean.setNickname(nickname);
        saveUserInfo(userInfoBean);
    }

    public void setSex(String sex) {
        UserInfoBean userInfoBean = getUserInfo();
        userInfoBean.setSex(sex);
        saveUserInfo(userInfoBean);
    }

    public void setLogo(String logo) {
        UserInfoBean userInfoBean = getUserInfo();
        userInfoBean.setLogo(logo);
        saveUserInfo(userInfoBean);
    }

    public void setMobile(String mobile) {
        UserInfoBean userInfoBean = getUserInfo();
        userInfoBean.setMobile(mobile);
        saveUserInfo(userInfoBean);
    }

    public void setIm(String im) {
        UserInfoBean userInfoBean = getUserInfo();
        userInfoBean.setIm(im);
        saveUserInfo(userInfoBean);
    }

    public void setRealName(int isRealName) {
        UserInfoBean userInfoBean = getUserInfo();
        userInfoBean.setIsRealName(isRealName);
        saveUserInfo(userInfoBean);
    }
}
