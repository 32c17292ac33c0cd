/*
 * Holds a match analysis payload as plain mutable objects: a recommend text plus a history object
 * that splits into a home side and an away side. Each side carries a name, three counts and a rate
 * as text, and a list of past match rows. Values go in through setters and come back out of
 * getters unchanged, and no method reads another field, derives a value or validates one. Every
 * field stays null until it is set, so callers must null-check each nested object and list before
 * walking it. Every numeric-looking value is a String and has to be parsed before any arithmetic.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

/**
 * Top-level holder. Both fields start null, so getHistory() returns null until setHistory has run,
 * and any chain such as getHistory().getHome() throws NullPointerException before then.
 */
public class MatchDetailAnalysisBBBean {

    private String recommend;
    private HistoryBean history;

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public HistoryBean getHistory() {
        return history;
    }

    public void setHistory(HistoryBean history) {
        this.history = history;
    }

    /**
     * Splits the history by side. HomeBean and AwayBean declare the same six fields but are
     * separate types. Code that formats one cannot be handed the other, so it has to be written
     * once per side or read each type through its own getters.
     */
    public static class HistoryBean {

        private HomeBean home;
        private AwayBean away;

        public HomeBean getHome() {
            return home;
        }

        public void setHome(HomeBean home) {
            this.home = home;
        }

        public AwayBean getAway() {
            return away;
        }

        public void setAway(AwayBean away) {
            this.away = away;
        }

        /**
         * Summary for one side. match_num, win, lose and winrate are kept as text exactly as they
         * were set. Nothing checks that win plus lose equals match_num, or that winrate agrees
         * with them.
         */
        public static class HomeBean {

            private String name;
            private String match_num;
            private String win;
            private String lose;
            private String winrate;
            /**
             * Rows of past matches. The setter stores the given list reference and the getter
             * returns that same reference, so adding to the list returned by getData() changes
             * this bean's contents.
             */
            private List<DataBean> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMatch_num() {
                return match_num;
            }

            public void setMatch_num(String match_num) {
                this.match_num = match_num;
            }

            public String getWin() {
                return win;
            }

            public void setWin(String win) {
                this.win = win;
            }

            public String getLose() {
                return lose;
            }

            public void setLose(String lose) {
                this.lose = lose;
            }

            public String getWinrate() {
                return winrate;
            }

            public void setWinrate(String winrate) {
                this.winrate = winrate;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }
        }

        /**
         * Mirror of HomeBean for the away side. Nothing shared between the two types keeps their
         * fields aligned, so a change to one has to be repeated by hand in the other.
         */
        public static class AwayBean {

            private String name;
            private String match_num;
            private String win;
            private String lose;
            private String winrate;
            private List<DataBean> data;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMatch_num() {
                return match_num;
            }

            public void setMatch_num(String match_num) {
                this.match_num = match_num;
            }

            public String getWin() {
                return win;
            }

            public void setWin(String win) {
                this.win = win;
            }

            public String getLose() {
                return lose;
            }

            public void setLose(String lose) {
                this.lose = lose;
            }

            public String getWinrate() {
                return winrate;
            }

            public void setWinrate(String winrate) {
                this.winrate = winrate;
            }

            public List<DataBean> getData() {
                return data;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }
        }

        /**
         * One past-match row, used in both sides' data lists. Scores are strings, so comparing
         * them as text orders "10" before "9"; they must be parsed to numbers before they are
         * compared or summed.
         */
        public static class DataBean {

            private String match_date;
            private String events_name;
            private String total_score;
            private String total_score_result;
            private String home_team_name;
            private String home_score;
            private String away_score;
            /**
             * Half-time scores are held here as two separate strings, one per side.
             * MatchDetailAnalysisBean.VsBean instead keeps a single half_score string, so the two
             * row types cannot be rendered by the same half-time code.
             */
            private String home_half_score;
            private String away_half_score;
            private String away_team_name;
            /**
             * let_score and let_score_result, like total_score and total_score_result, are
             * independent strings. Setting one never updates the other, and either may be null
             * while the other is set.
             */
            private String let_score;
            private String let_score_result;

            public String getMatch_date() {
                return match_date;
            }

            public void setMatch_date(String match_date) {
                this.match_date = match_date;
            }

            public String getEvents_name() {
                return events_name;
            }

            public void setEvents_name(String events_name) {
                this.events_name = events_name;
            }

            public String getTotal_score() {
                return total_score;
            }

            public void setTotal_score(String total_score) {
                this.total_score = total_score;
            }

            public String getTotal_score_result() {
                return total_score_result;
            }

            public void setTotal_score_result(String total_score_result) {
                this.total_score_result = total_score_result;
            }

            public String getHome_team_name() {
                return home_team_name;
            }

            public void setHome_team_name(String home_team_name) {
                this.home_team_name = home_team_name;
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

            public String getHome_half_score() {
                return home_half_score;
            }

            public void setHome_half_score(String home_half_score) {
                this.home_half_score = home_half_score;
            }

            public String getAway_half_score() {
                return away_half_score;
            }

            public void setAway_half_score(String away_half_score) {
                this.away_half_score = away_half_score;
            }

            public String getAway_team_name() {
                return away_team_name;
            }

            public void setAway_team_name(String away_team_name) {
                this.away_team_name = away_team_name;
            }

            public String getLet_score() {
                return let_score;
            }

            public void setLet_score(String let_score) {
                this.let_score = let_score;
            }

            public String getLet_score_result() {
                return let_score_result;
            }

            public void setLet_score_result(String let_score_result) {
                this.let_score_result = let_score_result;
            }
        }
    }
}
