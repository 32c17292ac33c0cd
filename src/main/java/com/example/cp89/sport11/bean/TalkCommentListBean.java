/*
 * Holds one page of comment rows: data is the list of DataBean rows and pageCount is the page
 * count kept as text. The accessors only store and return fields, with no copying or checks, so
 * the list returned by getData is the same object that was set and callers share it. Fields never
 * set stay null for String and List and 0 for int.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class TalkCommentListBean {

    private List<DataBean> data;
    /**
     * Kept as a String, unlike the int pageCount in TalkListBean, so a caller comparing pages must
     * parse it first and handle text that is not a number.
     */
    private String pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * One comment row. The three int fields isThumbUp, thumbUp and reply read 0 when never set,
     * while every String field reads null, so display code has to check text fields for null but
     * not the counts.
     */
    public static class DataBean {

        private String user_id;
        private String id;
        private int isThumbUp;
        private int thumbUp;
        private int reply;
        private String nickname;
        private String content;
        private String upd_time;
        private String logo;
        /**
         * isPower is a String here but an int in TalkListBean.DataBean, so the two row types are
         * not interchangeable for this field.
         */
        private String isPower;
        private String title;
        private String used_nickname;
        private String used_content;
        private String coverImage;
        /** The commented post's id (rows of Talk/MyComment). */
        private String talk_id;

        /**
         * Unlike the other fields, talk_id has a getter but no setter in this class.
         */
        public String getTalk_id() {
            return talk_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIsPower() {
            return isPower;
        }

        public void setIsPower(String isPower) {
            this.isPower = isPower;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUsed_nickname() {
            return used_nickname;
        }

        public void setUsed_nickname(String used_nickname) {
            this.used_nickname = used_nickname;
        }

        public String getUsed_content() {
            return used_content;
        }

        public void setUsed_content(String used_content) {
            this.used_content = used_content;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }
    }
}
