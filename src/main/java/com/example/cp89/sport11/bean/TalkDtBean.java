/*
 * Single-post detail record whose accessors read and write fourteen fields, with no validation or
 * derived values. Unlike the rows in TalkListBean, it also carries content, type and is_follow.
 * The int fields type, reply, thumbUp and isThumbUp read 0 when never set, and the String fields
 * read null.
 */
package com.example.cp89.sport11.bean;

public class TalkDtBean {

    private String user_id;
    private int type;
    private String logo;
    private String nickname;
    /**
     * grade is a String here, while UserDetailBean and UserInfoBean hold it as an int, so values
     * must be converted when copied between them.
     */
    private String grade;
    private String upd_time;
    private String title;
    private String content;
    private int reply;
    private int thumbUp;
    /**
     * is_follow is a String rather than a boolean, so any check of follow state compares text, and
     * null means it was never set.
     */
    private String is_follow;
    private int isThumbUp;
    private String coverImage;
    private String id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getUpd_time() {
        return upd_time;
    }

    public void setUpd_time(String upd_time) {
        this.upd_time = upd_time;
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

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    public int getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(int thumbUp) {
        this.thumbUp = thumbUp;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public int getIsThumbUp() {
        return isThumbUp;
    }

    public void setIsThumbUp(int isThumbUp) {
        this.isThumbUp = isThumbUp;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
