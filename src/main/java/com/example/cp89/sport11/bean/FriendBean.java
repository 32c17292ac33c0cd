/*
 * Holds one page of user records plus an int page count; each record has a user id, nickname, fan
 * count, logo and an int status, all stored and returned unchanged through plain accessors.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class FriendBean {

    private List<DataBean> data;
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

    public static class DataBean {

        /**
         * user_id and fans are strings, so fan counts need parsing before any arithmetic, and a
         * string sort places "100" before "99".
         */
        private String user_id;
        private String nickname;
        private String fans;
        private String logo;
        /**
         * status reads 0 when never set, since it is a primitive int; any meaning of its values is
         * decided outside this class.
         */
        private int status;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
