/*
 * Holds a fuller match analysis as nested mutable objects. At the top are recommend text and the
 * two team names. Below them sit a list of table rows, a goal distribution split into home and
 * away number lists, injury lists for both sides, and a history with three lists of match rows.
 * Nothing here computes or validates: values pass through setters and getters unchanged, and every
 * object or list field is null until it is set. Several counts here are int rather than String and
 * default to 0, so an unset count cannot be told apart from a real zero.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

/**
 * The nested type names HistoryBean, HomeBean and AwayBean also appear inside
 * MatchDetailAnalysisBBBean. Code that uses both classes must qualify these names through their
 * outer class to keep them apart.
 */
public class MatchDetailAnalysisBean {

    private String recommend;
    private String home_team_name;
    private String away_team_name;
    /**
     * Table rows. The list is stored and returned by reference, so its order and contents are
     * exactly what the setter was given; no sorting by position or points happens here.
     */
    private List<TablesEntity> tables;
    private GoalDistributionBean goal_distribution;
    private InjuryBean injury;
    private HistoryBean history;

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getHome_team_name() {
        return home_team_name;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public String getAway_team_name() {
        return away_team_name;
    }

    public void setAway_team_name(String away_team_name) {
        this.away_team_name = away_team_name;
    }

    public List<TablesEntity> getTables() {
        return tables;
    }

    public void setTables(List<TablesEntity> tables) {
        this.tables = tables;
    }

    public GoalDistributionBean getGoal_distribution() {
        return goal_distribution;
    }

    public void setGoal_distribution(GoalDistributionBean goal_distribution) {
        this.goal_distribution = goal_distribution;
    }

    public InjuryBean getInjury() {
        return injury;
    }

    public void setInjury(InjuryBean injury) {
        this.injury = injury;
    }

    public HistoryBean getHistory() {
        return history;
    }

    public void setHistory(HistoryBean history) {
        this.history = history;
    }

    /**
     * HomeBean and AwayBean below each hold a single int yet are distinct types. A helper that
     * totals them needs one loop per side, each reading getNum(); for example, entries of 1, 2 and
     * 0 give a side total of 3.
     */
    public static class GoalDistributionBean {

        /**
         * Each entry carries only a number, so an entry's index in the list is the only thing that
         * tells it apart from the others.
         */
        private List<HomeBean> home;
        private List<AwayBean> away;

        public List<HomeBean> getHome() {
            return home;
        }

        public void setHome(List<HomeBean> home) {
            this.home = home;
        }

        public List<AwayBean> getAway() {
            return away;
        }

        public void setAway(List<AwayBean> away) {
            this.away = away;
        }

        public static class HomeBean {

            /**
             * Defaults to 0 when never set, which reads the same as a stored zero.
             */
            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }

        public static class AwayBean {

            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }

    /**
     * Both lists hold HomeBeanX, so away injuries use the home-named type. Any field added to
     * HomeBeanX appears on both sides at once.
     */
    public static class InjuryBean {

        private List<HomeBeanX> home;
        private List<HomeBeanX> away;

        public List<HomeBeanX> getHome() {
            return home;
        }

        public void setHome(List<HomeBeanX> home) {
            this.home = home;
        }

        public List<HomeBeanX> getAway() {
            return away;
        }

        public void setAway(List<HomeBeanX> away) {
            this.away = away;
        }

        /**
         * One injured entry, with name, position, reason and logo all as strings. No field is
         * required, so any of them may be null.
         */
        public static class HomeBeanX {

            private String name;
            private String position;
            private String reason;
            private String logo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }

    /**
     * All three lists hold VsBean, so a single row renderer can serve vs, home and away alike.
     * Each list is null until set, independently of the other two.
     */
    public static class HistoryBean {

        private List<VsBean> vs;
        private List<VsBean> home;
        private List<VsBean> away;

        public List<VsBean> getVs() {
            return vs;
        }

        public void setVs(List<VsBean> vs) {
            this.vs = vs;
        }

        public List<VsBean> getHome() {
            return home;
        }

        public void setHome(List<VsBean> home) {
            this.home = home;
        }

        public List<VsBean> getAway() {
            return away;
        }

        public void setAway(List<VsBean> away) {
            this.away = away;
        }

        public static class VsBean {

            private String date;
            private String events_name;
            private String home_team_name;
            /**
             * home_score and away_score are int and can be added directly, for example 2 + 1 = 3.
             * half_score is one String and would need parsing before any such arithmetic.
             */
            private int home_score;
            private int away_score;
            private String half_score;
            private String away_team_name;
            private String pl;
            private String result;
            /**
             * result_ex is an int kept beside the String result. The two are set independently,
             * and an unset result_ex reads as 0.
             */
            private int result_ex;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getEvents_name() {
                return events_name;
            }

            public void setEvents_name(String events_name) {
                this.events_name = events_name;
            }

            public String getHome_team_name() {
                return home_team_name;
            }

            public void setHome_team_name(String home_team_name) {
                this.home_team_name = home_team_name;
            }

            public int getHome_score() {
                return home_score;
            }

            public void setHome_score(int home_score) {
                this.home_score = home_score;
            }

            public int getAway_score() {
                return away_score;
            }

            public void setAway_score(int away_score) {
                this.away_score = away_score;
            }

            public String getHalf_score() {
                return half_score;
            }

            public void setHalf_score(String half_score) {
                this.half_score = half_score;
            }

            public String getAway_team_name() {
                return away_team_name;
            }

            public void setAway_team_name(String away_team_name) {
                this.away_team_name = away_team_name;
            }

            public String getPl() {
                return pl;
            }

            public void setPl(String pl) {
                this.pl = pl;
            }

            public String getResult() {
                return result;
            }

            public void setResult(String result) {
                this.result = result;
            }

            public int getResult_ex() {
                return result_ex;
            }

            public void setResult_ex(int result_ex) {
                this.result_ex = result_ex;
            }
        }
    }

    /**
     * One league table row. Every column, including counts such as played and pts, is a String, so
     * sorting rows by pts as text puts "10" before "9" unless the values are parsed first.
     */
    public static class TablesEntity {

        private String team_name;
        private String played;
        private String lost;
        private String won;
        private String drawn;
        /**
         * diff is stored on its own rather than derived, and no check ties it to goals minus
         * against.
         */
        private String diff;
        private String goals;
        private String against;
        private String pts;
        private String position;

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        public String getPlayed() {
            return played;
        }

        public void setPlayed(String played) {
            this.played = played;
        }

        public String getLost() {
            return lost;
        }

        public void setLost(String lost) {
            this.lost = lost;
        }

        public String getWon() {
            return won;
        }

        public void setWon(String won) {
            this.won = won;
        }

        public String getDrawn() {
            return drawn;
        }

        public void setDrawn(String drawn) {
            this.drawn = drawn;
        }

        public String getDiff() {
            return diff;
        }

        public void setDiff(String diff) {
            this.diff = diff;
        }

        public String getGoals() {
            return goals;
        }

        public void setGoals(String goals) {
            this.goals = goals;
        }

        public String getAgainst() {
            return against;
        }

        public void setAgainst(String against) {
            this.against = against;
        }

        public String getPts() {
            return pts;
        }

        public void setPts(String pts) {
            this.pts = pts;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
