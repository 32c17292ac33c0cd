/*
 * Carries one slide entry as strings, with plain get/set pairs and no checks, conversions or
 * defaults beyond null.
 */
package com.example.cp89.sport11.bean;

public class SlideBean {
    /**
     * Every field starts null, so a getter on an unset slide returns null rather than an empty
     * string.
     */
    private String id;//轮播id
    private String title;//轮播标题
    private String classifyId;//轮播url
    private String newsType;//轮播模板
    private String coverPlace;//轮播终端
    private String coverImage;//轮播封面URL
    /**
     * The four counters are kept as strings, so a caller needing arithmetic must parse them, for
     * example Integer.parseInt("12"). It must also handle null or non-numeric text, which makes
     * that call throw NumberFormatException.
     */
    private String reply;//回复数
    private String thumbUp;//点赞数
    private String share;//分享数
    private String browse;//阅读数
    /**
     * Kept as text exactly as set. No date parsing or format is enforced here.
     */
    private String upd_time;//创建时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getCoverPlace() {
        return coverPlace;
    }

    public void setCoverPlace(String coverPlace) {
        this.coverPlace = coverPlace;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(String thumbUp) {
        this.thumbUp = thumbUp;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getUpd_time() {
        return upd_time;
    }

    public void setUpd_time(String upd_time) {
        this.upd_time = upd_time;
    }
}
