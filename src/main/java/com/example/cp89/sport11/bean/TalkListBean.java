/*
 * One page of post rows for a list: data holds DataBean rows and pageCount, an int, holds the
 * number of pages. The accessors do no copying, so the list given to setData is the list later
 * returned by getData, and a change through either reference is seen by both. pageCount reads 0
 * when never set.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class TalkListBean {

    private List<DataBean> data;
    /**
     * Because this is an int, an unset count and a reported count of zero both read 0 and cannot
     * be told apart.
     */
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * One post row, a shorter form of TalkDtBean: it has no content, type or is_follow, but adds
     * isPower. Int fields read 0 and String fields read null until set.
     */
    public static class DataBean {

        private String id;
        private String user_id;
        private int isThumbUp;
        private int thumbUp;
        /**
         * isPower is an int here but a String in TalkCommentListBean.DataBean, so code that reads
         * both row types must handle each one separately.
         */
        private int isPower;
        private String upd_time;
        private int reply;
        private String grade;
        private String nickname;
        private String title;
        private String logo;
        private String coverImage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public int getIsPower() {
            return isPower;
        }

        public void setIsPower(int isPower) {
            this.isPower = isPower;
        }

        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }
    }
}
