/*
 * Holds one news article's detail as plain fields, with a getter and a setter for each. Values are
 * stored and returned unchanged; Strings default to null, and the three ints reply, isThumbUp and
 * thumbUp default to 0.
 */
package com.example.cp89.sport11.bean;

public class NewsDetailBean {

    private String id;
    private String title;
    private String content;
    private String classifyId;
    private String newsType;
    private String coverPlace;
    private String coverImage;
    private String video;
    private int reply;
    /**
     * isThumbUp is an int rather than a boolean, so any value passes through and the caller
     * decides what counts as set. It is separate from thumbUp, so moving isThumbUp from 0 to 1
     * leaves thumbUp at 12 unless setThumbUp(13) is also called.
     */
    private int isThumbUp;
    private int thumbUp;
    /**
     * share and browse are Strings while reply and thumbUp are ints, so only the ints can be
     * incremented without parsing.
     */
    private String share;
    private String browse;
    /**
     * upd_time is raw text and is never parsed here, so any date comparison has to parse it first.
     */
    private String upd_time;

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public int getIsThumbUp() {
        return isThumbUp;
    }

    public void setIsThumbUp(int isThumbUp) {
        this.isThumbUp = isThumbUp;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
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
