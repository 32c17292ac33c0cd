/*
 * Holds one page of records plus an int page count, where each record describes a match with team
 * names, scores, time, event name, a title pair and play and bet descriptions. The getters and
 * setters only store and return values, so what the numbers mean and how scores relate is decided
 * by code that reads the bean.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class ExpertDtListBean {

    private List<DataBean> data;
    /**
     * As an int this reads 0 until set, so a caller looping over pages from 1 to pageCount
     * performs no iterations in that case.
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

    public static class DataBean {

        private String id;
        /**
         * isBuyUser is a string rather than a boolean, so checks against it are string comparisons
         * and a null value must be handled by the caller.
         */
        private String isBuyUser;
        /**
         * score is kept beside separate home_score and away_score strings; the three are stored
         * independently and nothing here keeps them in agreement.
         */
        private String score;
        /**
         * match_status, play_code and outcome are the only ints in the record, so each reads 0
         * when never set; any meaning given to their values lives outside this class.
         */
        private int match_status;
        private String home_score;
        private String away_score;
        private String match_time;
        private String events_name;
        private String home_name;
        private String away_name;
        /**
         * title_name and title_value form a name and value pair stored as two independent strings;
         * setting one leaves the other unchanged.
         */
        private String title_name;
        private String title_value;
        private int play_code;
        private int outcome;
        private String bet_name;
        private String play_name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public int getMatch_status() {
            return match_status;
        }

        public void setMatch_status(int match_status) {
            this.match_status = match_status;
        }

        public String getHome_score() {
            return home_score;
        }

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public String getAway_score() {
            return away_score;
        }

        public void setAway_score(String away_score) {
            this.away_score = away_score;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getEvents_name() {
            return events_name;
        }

        public void setEvents_name(String events_name) {
            this.events_name = events_name;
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

        public String getPlay_name() {
            return play_name;
        }

        public void setPlay_name(String play_name) {
            this.play_name = play_name;
        }
    }
}
