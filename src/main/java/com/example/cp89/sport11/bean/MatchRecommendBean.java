/*
 * Wraps a single list of entries. Each entry is a flat record mixing strings (nickname, rates,
 * times, names, score, id) with int codes (isBuyUser, play_code, status, outcome). Values pass
 * unchanged between setters and getters, and every field starts as null or 0. Because last_rate,
 * score and already_guessing are strings while the codes are ints, callers must parse the strings
 * before comparing numbers, and must treat 0 in an int field as possibly meaning it was never set.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchRecommendBean {

    /**
     * Null until setData runs; an empty list and a null list are separate states, and a caller has
     * to test for both.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String nickname;
        private String already_guessing;
        private String last_rate;
        private String play_name;
        private String recommend_time;
        /**
         * Kept as an int although it is named like a flag; the class does not limit it to 0 and 1,
         * so any int set here is returned as it is.
         */
        private int isBuyUser;
        private String score;
        private String title_name;
        private String title_value;
        /**
         * play_code is a raw int and play_name is a string; the bean does not keep the two in
         * step, so each must be set on its own.
         */
        private int play_code;
        private String logo;
        /**
         * status and outcome are independent ints; nothing here ties a given status to a permitted
         * outcome.
         */
        private int status;
        private int outcome;
        private String bet_name;
        private String id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAlready_guessing() {
            return already_guessing;
        }

        public void setAlready_guessing(String already_guessing) {
            this.already_guessing = already_guessing;
        }

        public String getLast_rate() {
            return last_rate;
        }

        public void setLast_rate(String last_rate) {
            this.last_rate = last_rate;
        }

        public String getPlay_name() {
            return play_name;
        }

        public void setPlay_name(String play_name) {
            this.play_name = play_name;
        }

        public String getRecommend_time() {
            return recommend_time;
        }

        public void setRecommend_time(String recommend_time) {
            this.recommend_time = recommend_time;
        }

        public int getIsBuyUser() {
            return isBuyUser;
        }

        public void setIsBuyUser(int isBuyUser) {
            this.isBuyUser = isBuyUser;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getTitle_value() {
            return title_value;
        }

        public void setTitle_value(String title_value) {
            this.title_value = title_value;
        }

        public int getPlay_code() {
            return play_code;
        }

        public void setPlay_code(int play_code) {
            this.play_code = play_code;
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

        public String getBet_name() {
            return bet_name;
        }

        public void setBet_name(String bet_name) {
            this.bet_name = bet_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
