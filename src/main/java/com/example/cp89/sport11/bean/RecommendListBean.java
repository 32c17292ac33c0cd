/*
 * Holds one page of list entries plus a page count: data is a list of DataBean records and
 * pageCount is held as text. getData returns the stored list itself, not a copy, so changes a
 * caller makes to it show in this bean too. Each DataBean is a flat record with names, times, a
 * rate, a logo, ids and two int codes, status and outcome.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class RecommendListBean {

    /**
     * Null until setData is called. A missing page and an empty one differ only as null versus an
     * empty list, so callers should check for both.
     */
    private List<DataBean> data;
    /**
     * Text, not a number, so comparing it with a page index needs a parse, which throws
     * NumberFormatException on empty or non-digit text.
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
     * One list entry; all fields except status and outcome are Strings and read null until set.
     */
    public static class DataBean {

        private String play_name;
        private String isBuyUser;
        private String score;
        private String home_name;
        private String away_name;
        private String match_time;
        /**
         * A rate stored as text, so any numeric use needs a parse first.
         */
        private String last_rate;
        private String already_guessing;
        private String nickname;
        private String events_name;
        private String recommend_time;
        private String logo;
        /**
         * status and outcome are ints that default to 0, so an entry whose codes were never set
         * reads the same as one set to 0.
         */
        private int status;
        private int outcome;
        /**
         * id and user_id are separate text fields, and neither is derived from the other.
         */
        private String id;
        private String user_id;

        public String getPlay_name() {
            return play_name;
        }

        public void setPlay_name(String play_name) {
            this.play_name = play_name;
        }

        public String getIsBuyUser() {
            return isBuyUser;
        }

        public void setIsBuyUser(String isBuyUser) {
            this.isBuyUser = isBuyUser;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getLast_rate() {
            return last_rate;
        }

        public void setLast_rate(String last_rate) {
            this.last_rate = last_rate;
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

        public String getEvents_name() {
            return events_name;
        }

        public void setEvents_name(String events_name) {
            this.events_name = events_name;
        }

        public String getRecommend_time() {
            return recommend_time;
        }

        public void setRecommend_time(String recommend_time) {
            this.recommend_time = recommend_time;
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

        public int getOutcome() {
            return outcome;
        }

        public void setOutcome(int outcome) {
            this.outcome = outcome;
        }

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
    }
}
