/*
 * Holds one page of records plus an int page count; each record carries a user id, a follow flag
 * held as an int, a text count, nickname, logo and an int icon. All members are plain stored
 * values with getters and setters.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class ExpertListBean {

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
         * user_id is an int here, so an id that arrives as text must be parsed before setUser_id,
         * and values above Integer.MAX_VALUE cannot be held.
         */
        private int user_id;
        /**
         * is_follow is an int rather than a boolean, so callers test it against numbers, and it
         * reads 0 when unset.
         */
        private int is_follow;
        private String already_guessing;
        private String nickname;
        private String logo;
        private int icon;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public String getAlready_guessing() {
            return already_guessing;
        }

        public void setAlready_guessing(String already_guessing) {
            this.already_guessing = already_guessing;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }
}
