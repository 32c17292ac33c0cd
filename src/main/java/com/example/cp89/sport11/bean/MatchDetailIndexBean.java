/*
 * Holds one company's odds entry for a match: a company id and name, an initial and a live odds
 * snapshot of the same shape, and a check flag. Values pass through setters and getters unchanged,
 * object fields start null and the flag starts false.
 */
package com.example.cp89.sport11.bean;

public class MatchDetailIndexBean {

    /**
     * The boolean getter is named isCheck rather than getCheck, following the JavaBeans convention
     * for boolean properties.
     */
    private boolean check;
    private LiveOddsBean initial_odds;
    private String company_id;
    private String company_name;
    private LiveOddsBean live_odds;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public LiveOddsBean getInitial_odds() {
        return initial_odds;
    }

    public void setInitial_odds(LiveOddsBean initial_odds) {
        this.initial_odds = initial_odds;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public LiveOddsBean getLive_odds() {
        return live_odds;
    }

    public void setLive_odds(LiveOddsBean live_odds) {
        this.live_odds = live_odds;
    }

    /**
     * Used for both initial_odds and live_odds, so the two snapshots can be compared field by
     * field. All four fields are strings and need parsing before any arithmetic.
     */
    public static class LiveOddsBean {

        private String home;
        private String pankou;
        private String away;
        private String time;

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getPankou() {
            return pankou;
        }

        public void setPankou(String pankou) {
            this.pankou = pankou;
        }

        public String getAway() {
            return away;
        }

        public void setAway(String away) {
            this.away = away;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
