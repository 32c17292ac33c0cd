/*
 * Summarises a competition's recent state: the latest begun match, the latest ended match, and a
 * list of result strings. The two match types have the same seven text fields, teams' names and
 * logos, scores and match time, but they are distinct classes, so code written for one will not
 * accept the other. All values are text, and any nested bean or list stays null until its setter
 * is called. There is no logic beyond getters and setters.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class RankBaseInfoBean {

    private LatestBeginMatchBean latest_begin_match;
    private LatestEndMatchBean latest_end_match;
    /**
     * A list of plain strings; nothing here ties its entries to either match bean or fixes its
     * length.
     */
    private List<String> end_matches_result;

    public LatestBeginMatchBean getLatest_begin_match() {
        return latest_begin_match;
    }

    public void setLatest_begin_match(LatestBeginMatchBean latest_begin_match) {
        this.latest_begin_match = latest_begin_match;
    }

    public LatestEndMatchBean getLatest_end_match() {
        return latest_end_match;
    }

    public void setLatest_end_match(LatestEndMatchBean latest_end_match) {
        this.latest_end_match = latest_end_match;
    }

    public List<String> getEnd_matches_result() {
        return end_matches_result;
    }

    public void setEnd_matches_result(List<String> end_matches_result) {
        this.end_matches_result = end_matches_result;
    }

    /**
     * Scores and match time are Strings, so a match that has not started may simply have empty or
     * null score fields; nothing here checks them.
     */
    public static class LatestBeginMatchBean {

        private String home_logo;
        private String home_name;
        private String match_time;
        /**
         * Scores are kept as text, so comparing them needs parsing by the caller.
         */
        private String home_score;
        private String away_score;
        private String away_logo;
        private String away_name;

        public String getHome_logo() {
            return home_logo;
        }

        public void setHome_logo(String home_logo) {
            this.home_logo = home_logo;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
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

        public String getAway_logo() {
            return away_logo;
        }

        public void setAway_logo(String away_logo) {
            this.away_logo = away_logo;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }
    }

    /**
     * Same fields as LatestBeginMatchBean, declared in a different order; the order has no effect
     * on getters or setters.
     */
    public static class LatestEndMatchBean {

        private String match_time;
        private String home_logo;
        private String home_name;
        /**
         * Like the other match bean, scores here are text and may be null if unset.
         */
        private String home_score;
        private String away_logo;
        private String away_name;
        private String away_score;

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getHome_logo() {
            return home_logo;
        }

        public void setHome_logo(String home_logo) {
            this.home_logo = home_logo;
        }

        public String getHome_name() {
            return home_name;
        }

        public void setHome_name(String home_name) {
            this.home_name = home_name;
        }

        public String getHome_score() {
            return home_score;
        }

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public String getAway_logo() {
            return away_logo;
        }

        public void setAway_logo(String away_logo) {
            this.away_logo = away_logo;
        }

        public String getAway_name() {
            return away_name;
        }

        public void setAway_name(String away_name) {
            this.away_name = away_name;
        }

        public String getAway_score() {
            return away_score;
        }

        public void setAway_score(String away_score) {
            this.away_score = away_score;
        }
    }
}
