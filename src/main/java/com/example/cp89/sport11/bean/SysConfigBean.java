/*
 * Collects application-wide settings in one mutable holder: switches, logos, download links and QR
 * codes, permission prompt texts, image path prefixes, chat keys and room ids, and sound values.
 * All values are strings kept exactly as set, except geetest_enabled and recommend_enabled, which
 * are ints. No method validates, converts or combines anything, so every rule about what a value
 * may hold lives with the code that fills or reads the bean.
 */
package com.example.cp89.sport11.bean;

public class SysConfigBean {
    /**
     * These five switches are strings, so readers compare text rather than numbers. An unset
     * switch is null rather than a false-like value.
     */
    private String posting;//发帖
    private String reply;//回复
    private String comment;//评论
    private String vote;//投票
    private String interact;//IM交互
    private String apply_expert;//申请入驻
    private String company;//公司
    private String pc_logo;//logo
    private String mobile_logo;//app_logo
    private String on_line_service;//在线咨询
    /**
     * One string may carry either form named in its note, and nothing here records which form is
     * present. Readers must tell them apart before comparing.
     */
    private String app_version;//app版本包名或版本号
    /**
     * UpdateBean has a field of the same name. The two are separate, and nothing here keeps them
     * in step.
     */
    private String app_api_url;//app接口域名
    /**
     * Links and QR-code values come in pairs, but each is set on its own, so one can be present
     * while its partner is still null.
     */
    private String android_download_url;//安卓下载地址
    private String android_qr_code;//安卓下载二维码
    private String store_download_url;//店铺下载地址
    private String store_qr_code;//店铺下载二维码
    private String app_wgt_url;//app资源包url
    /**
     * This on/off value is a string, while geetest_enabled just below is an int, so the two
     * switches cannot be tested the same way.
     */
    private String sms_verify;//短信验证码是否显示
    /**
     * An int that reads 0 until set. Its setter accepts any int with no range check.
     */
    private int geetest_enabled; //极验验证是否显示
    private String app_recommend_url;//WAP推荐
    /**
     * The three permission texts are independent strings, each returned exactly as set.
     */
    private String saveStore;//app存储权限说明
    private String browseStore;//app图厍-存储权限说明
    private String uploadStore;//app上传图片-存储权限说明
    /**
     * The four prefixes are stored verbatim. Nothing here adds or strips a separator, so joining
     * one with a file name is left to the reader.
     */
    private String country_logo_prefix;//图片——地址
    private String competition_logo_pre;//图片——地址
    private String team_logo_prefix;//图片——地址
    private String player_logo_prefix;//图片——地址
    /**
     * The key, visitor token and two room ids are plain strings returned as stored, with no expiry
     * or format handling in this class.
     */
    private String im_app_key;//IM appkey
    private String im_visitor_token;//IM游客token
    private String im_fb_chatroomid;//IM,足球房间号
    private String im_bb_chatroomid;//IM,篮球房间号
    /**
     * The three sound values are kept as strings and returned as set. Nothing here loads or checks
     * them.
     */
    private String fb_goal_voice;//足球滚球new进球
    private String fb_red_voice;//足球滚球new红卡
    private String bb_goal_voice;//篮球滚球new进球
    /**
     * Starts at 0, so an instance that never receives a value reads as the switched-off state
     * given in this field's note.
     */
    private int recommend_enabled;//比赛分析--推荐的开关 0:关闭  1:开启
    public int getRecommend_enabled() {
        return recommend_enabled;
    }

    /**
     * There is no range check, so 2 or -1 would be stored and returned unchanged. A test of == 1
     * would treat either of them as off, while a test of != 0 would treat them as on.
     */
    public void setRecommend_enabled(int recommend_enabled) {
        this.recommend_enabled = recommend_enabled;
    }


    public int getGeetest_enabled() {
        return geetest_enabled;
    }

    public void setGeetest_enabled(int geetest_enabled) {
        this.geetest_enabled = geetest_enabled;
    }


    public String getFb_goal_voice() {
        return fb_goal_voice;
    }

    public void setFb_goal_voice(String fb_goal_voice) {
        this.fb_goal_voice = fb_goal_voice;
    }

    public String getFb_red_voice() {
        return fb_red_voice;
    }

    public void setFb_red_voice(String fb_red_voice) {
        this.fb_red_voice = fb_red_voice;
    }

    public String getBb_goal_voice() {
        return bb_goal_voice;
    }

    public void setBb_goal_voice(String bb_goal_voice) {
        this.bb_goal_voice = bb_goal_voice;
    }

    public String getIm_app_key() {
        return im_app_key;
    }

    public void setIm_app_key(String im_app_key) {
        this.im_app_key = im_app_key;
    }

    public String getIm_visitor_token() {
        return im_visitor_token;
    }

    public void setIm_visitor_token(String im_visitor_token) {
        this.im_visitor_token = im_visitor_token;
    }

    public String getIm_fb_chatroomid() {
        return im_fb_chatroomid;
    }

    public void setIm_fb_chatroomid(String im_fb_chatroomid) {
        this.im_fb_chatroomid = im_fb_chatroomid;
    }

    public String getIm_bb_chatroomid() {
        return im_bb_chatroomid;
    }

    public void setIm_bb_chatroomid(String im_bb_chatroomid) {
        this.im_bb_chatroomid = im_bb_chatroomid;
    }

    public String getPosting() {
        return posting;
    }

    public void setPosting(String posting) {
        this.posting = posting;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }

    public String getInteract() {
        return interact;
    }

    public void setInteract(String interact) {
        this.interact = interact;
    }

    public String getApply_expert() {
        return apply_expert;
    }

    public void setApply_expert(String apply_expert) {
        this.apply_expert = apply_expert;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPc_logo() {
        return pc_logo;
    }

    public void setPc_logo(String pc_logo) {
        this.pc_logo = pc_logo;
    }

    public String getMobile_logo() {
        return mobile_logo;
    }

    public void setMobile_logo(String mobile_logo) {
        this.mobile_logo = mobile_logo;
    }

    public String getOn_line_service() {
        return on_line_service;
    }

    public void setOn_line_service(String on_line_service) {
        this.on_line_service = on_line_service;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_api_url() {
        return app_api_url;
    }

    public void setApp_api_url(String app_api_url) {
        this.app_api_url = app_api_url;
    }

    public String getAndroid_download_url() {
        return android_download_url;
    }

    public void setAndroid_download_url(String android_download_url) {
        this.android_download_url = android_download_url;
    }

    public String getAndroid_qr_code() {
        return android_qr_code;
    }

    public void setAndroid_qr_code(String android_qr_code) {
        this.android_qr_code = android_qr_code;
    }

    public String getStore_download_url() {
        return store_download_url;
    }

    public void setStore_download_url(String store_download_url) {
        this.store_download_url = store_download_url;
    }

    public String getStore_qr_code() {
        return store_qr_code;
    }

    public void setStore_qr_code(String store_qr_code) {
        this.store_qr_code = store_qr_code;
    }

    public String getApp_wgt_url() {
        return app_wgt_url;
    }

    public void setApp_wgt_url(String app_wgt_url) {
        this.app_wgt_url = app_wgt_url;
    }

    public String getSms_verify() {
        return sms_verify;
    }

    public void setSms_verify(String sms_verify) {
        this.sms_verify = sms_verify;
    }

    public String getApp_recommend_url() {
        return app_recommend_url;
    }

    public void setApp_recommend_url(String app_recommend_url) {
        this.app_recommend_url = app_recommend_url;
    }

    public String getSaveStore() {
        return saveStore;
    }

    public void setSaveStore(String saveStore) {
        this.saveStore = saveStore;
    }

    public String getBrowseStore() {
        return browseStore;
    }

    public void setBrowseStore(String browseStore) {
        this.browseStore = browseStore;
    }

    public String getUploadStore() {
        return uploadStore;
    }

    public void setUploadStore(String uploadStore) {
        this.uploadStore = uploadStore;
    }

    public String getCountry_logo_prefix() {
        return country_logo_prefix;
    }

    public void setCountry_logo_prefix(String country_logo_prefix) {
        this.country_logo_prefix = country_logo_prefix;
    }

    public String getCompetition_logo_pre() {
        return competition_logo_pre;
    }

    public void setCompetition_logo_pre(String competition_logo_pre) {
        this.competition_logo_pre = competition_logo_pre;
    }

    public String getTeam_logo_prefix() {
        return team_logo_prefix;
    }

    public void setTeam_logo_prefix(String team_logo_prefix) {
        this.team_logo_prefix = team_logo_prefix;
    }

    public String getPlayer_logo_prefix() {
        return player_logo_prefix;
    }

    public void setPlayer_logo_prefix(String player_logo_prefix) {
        this.player_logo_prefix = player_logo_prefix;
    }
}
