/*
 * Holds a two-sided game statistics record in which home and away are both HomeBean, so one
 * structure describes either side and code that handles one side works for the other. Each
 * HomeBean carries the team name and logo, a list of per-player rows, three leader entries and a
 * block of team totals. Player rows keep every stat as text, while team totals and leader values
 * are ints, so mixing the two needs a parse on the player side. All nested types are static, so
 * they can be built without an outer instance, and every getter returns the stored reference as
 * is.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class StatisticsBBBean {

    /**
     * home and away share the HomeBean type despite its name; away holds the other side's data in
     * the same shape.
     */
    private HomeBean home;
    private HomeBean away;

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public HomeBean getAway() {
        return away;
    }

    public void setAway(HomeBean away) {
        this.away = away;
    }

    /**
     * Per-side statistics container. Neither field declarations nor setters create defaults, so
     * each object field reads null until it is set.
     */
    public static class HomeBean {

        /**
         * List of per-player rows returned as the stored reference, so sorting or filtering it in
         * place changes the data this bean holds.
         */
        private List<PlayerStatsBean> player_stats;
        /**
         * The three leader fields use three distinct classes with identical fields, so a
         * BestPointsBean cannot be passed where a BestReboundsBean is expected; shared display
         * code must take the common values out first.
         */
        private BestPointsBean best_points;
        private BestReboundsBean best_rebounds;
        private BestAssistsBean best_assists;
        /**
         * Team totals are ints that read 0 when unset.
         */
        private TeamStatsBean team_stats;
        private String team_logo;
        /**
         * team_name and team_logo are text and stay null until set.
         */
        private String team_name;

        public List<PlayerStatsBean> getPlayer_stats() {
            return player_stats;
        }

        public void setPlayer_stats(List<PlayerStatsBean> player_stats) {
            this.player_stats = player_stats;
        }

        public BestPointsBean getBest_points() {
            return best_points;
        }

        public void setBest_points(BestPointsBean best_points) {
            this.best_points = best_points;
        }

        public BestReboundsBean getBest_rebounds() {
            return best_rebounds;
        }

        public void setBest_rebounds(BestReboundsBean best_rebounds) {
            this.best_rebounds = best_rebounds;
        }

        public BestAssistsBean getBest_assists() {
            return best_assists;
        }

        public void setBest_assists(BestAssistsBean best_assists) {
            this.best_assists = best_assists;
        }

        public TeamStatsBean getTeam_stats() {
            return team_stats;
        }

        public void setTeam_stats(TeamStatsBean team_stats) {
            this.team_stats = team_stats;
        }

        public String getTeam_logo() {
            return team_logo;
        }

        public void setTeam_logo(String team_logo) {
            this.team_logo = team_logo;
        }

        public String getTeam_name() {
            return team_name;
        }

        public void setTeam_name(String team_name) {
            this.team_name = team_name;
        }

        /**
         * Leader entry for points, with a logo, shirt number and name as text and the leading
         * value as an int that reads 0 until set.
         */
        public static class BestPointsBean {

            /**
             * logo is text only; nothing here loads or checks an image.
             */
            private String logo;
            /**
             * The shirt number is text, so sorting by it is lexical, with "10" before "9".
             */
            private String shirt_number;
            private String name;
            /**
             * The value the leader is shown for; as an int it cannot hold a fractional average.
             */
            private int value;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShirt_number() {
                return shirt_number;
            }

            public void setShirt_number(String shirt_number) {
                this.shirt_number = shirt_number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Has the same four fields as BestPointsBean, kept as a separate type for the rebounds
         * leader.
         */
        public static class BestReboundsBean {

            private String logo;
            private String shirt_number;
            private String name;
            /**
             * Reads 0 when never set, which looks the same as a real zero.
             */
            private int value;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShirt_number() {
                return shirt_number;
            }

            public void setShirt_number(String shirt_number) {
                this.shirt_number = shirt_number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Same shape again for the assists leader. A change to one leader class is not reflected
         * in the other two, so they must be kept in step by hand.
         */
        public static class BestAssistsBean {

            private String logo;
            private String shirt_number;
            private String name;
            private int value;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShirt_number() {
                return shirt_number;
            }

            public void setShirt_number(String shirt_number) {
                this.shirt_number = shirt_number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * Team totals as six ints; unlike PlayerStatsBean they need no parsing, and each reads 0
         * until set.
         */
        public static class TeamStatsBean {

            /**
             * points here is the team total as an int, while PlayerStatsBean.points is a String,
             * so comparing the two needs a parse.
             */
            private int points;
            private int rebounds;
            private int assists;
            private int blocks;
            private int steals;
            private int turnovers;

            public int getPoints() {
                return points;
            }

            public void setPoints(int points) {
                this.points = points;
            }

            public int getRebounds() {
                return rebounds;
            }

            public void setRebounds(int rebounds) {
                this.rebounds = rebounds;
            }

            public int getAssists() {
                return assists;
            }

            public void setAssists(int assists) {
                this.assists = assists;
            }

            public int getBlocks() {
                return blocks;
            }

            public void setBlocks(int blocks) {
                this.blocks = blocks;
            }

            public int getSteals() {
                return steals;
            }

            public void setSteals(int steals) {
                this.steals = steals;
            }

            public int getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(int turnovers) {
                this.turnovers = turnovers;
            }
        }

        /**
         * One player row with all sixteen fields as Strings, including counts such as points and
         * rebounds. Summing rows into totals requires parsing each value, and Integer.parseInt
         * throws NumberFormatException on empty or non-digit text.
         */
        public static class PlayerStatsBean {

            private String name;
            private String shirt_number;
            /**
             * first is stored as text as it stands, with no type or range check.
             */
            private String first;
            /**
             * minutes_played is text, so its format is whatever the setter was given.
             */
            private String minutes_played;
            private String points;
            /**
             * field_goals, three_points and free_throws are single Strings each; no made and
             * attempted counts are split out here, so any split is the caller's job.
             */
            private String field_goals;
            private String three_points;
            private String free_throws;
            /**
             * Defensive and offensive rebounds sit beside a separate rebounds field, and the bean
             * does not compute or check that the total equals their sum.
             */
            private String defensive_rebounds;
            private String offensive_rebounds;
            /**
             * rebounds, assists, steals, blocks and turnovers mirror the TeamStatsBean names but
             * are Strings.
             */
            private String rebounds;
            private String assists;
            private String steals;
            private String blocks;
            private String turnovers;
            /**
             * Like every field in this row, personal_fouls reads null until set.
             */
            private String personal_fouls;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShirt_number() {
                return shirt_number;
            }

            public void setShirt_number(String shirt_number) {
                this.shirt_number = shirt_number;
            }

            public String getFirst() {
                return first;
            }

            public void setFirst(String first) {
                this.first = first;
            }

            public String getMinutes_played() {
                return minutes_played;
            }

            public void setMinutes_played(String minutes_played) {
                this.minutes_played = minutes_played;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getField_goals() {
                return field_goals;
            }

            public void setField_goals(String field_goals) {
                this.field_goals = field_goals;
            }

            public String getThree_points() {
                return three_points;
            }

            public void setThree_points(String three_points) {
                this.three_points = three_points;
            }

            public String getFree_throws() {
                return free_throws;
            }

            public void setFree_throws(String free_throws) {
                this.free_throws = free_throws;
            }

            public String getDefensive_rebounds() {
                return defensive_rebounds;
            }

            public void setDefensive_rebounds(String defensive_rebounds) {
                this.defensive_rebounds = defensive_rebounds;
            }

            public String getOffensive_rebounds() {
                return offensive_rebounds;
            }

            public void setOffensive_rebounds(String offensive_rebounds) {
                this.offensive_rebounds = offensive_rebounds;
            }

            public String getRebounds() {
                return rebounds;
            }

            public void setRebounds(String rebounds) {
                this.rebounds = rebounds;
            }

            public String getAssists() {
                return assists;
            }

            public void setAssists(String assists) {
                this.assists = assists;
            }

            public String getSteals() {
                return steals;
            }

            public void setSteals(String steals) {
                this.steals = steals;
            }

            public String getBlocks() {
                return blocks;
            }

            public void setBlocks(String blocks) {
                this.blocks = blocks;
            }

            public String getTurnovers() {
                return turnovers;
            }

            public void setTurnovers(String turnovers) {
                this.turnovers = turnovers;
            }

            public String getPersonal_fouls() {
                return personal_fouls;
            }

            public void setPersonal_fouls(String personal_fouls) {
                this.personal_fouls = personal_fouls;
            }
        }

        /**
         * Pairs home and away values for one titled comparison. Each side has an int value, a
         * shirt number, a name and a logo, and title labels the pair.
         */
        public static class PointsBean {

            /**
             * away_value and home_value are ints that default to 0, so a missing side reads as 0
             * rather than null.
             */
            private int away_value;
            /**
             * Shirt numbers stay text on both sides.
             */
            private String away_shirt_number;
            private int home_value;
            private String home_shirt_number;
            private String home_name;
            /**
             * title is the one label shared by both sides of the pair.
             */
            private String title;
            private String away_name;
            private String home_logo;
            private String away_logo;

            public int getAway_value() {
                return away_value;
            }

            public void setAway_value(int away_value) {
                this.away_value = away_value;
            }

            public String getAway_shirt_number() {
                return away_shirt_number;
            }

            public void setAway_shirt_number(String away_shirt_number) {
                this.away_shirt_number = away_shirt_number;
            }

            public int getHome_value() {
                return home_value;
            }

            public void setHome_value(int home_value) {
                this.home_value = home_value;
            }

            public String getHome_shirt_number() {
                return home_shirt_number;
            }

            public void setHome_shirt_number(String home_shirt_number) {
                this.home_shirt_number = home_shirt_number;
            }

            public String getHome_name() {
                return home_name;
            }

            public void setHome_name(String home_name) {
                this.home_name = home_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAway_name() {
                return away_name;
            }

            public void setAway_name(String away_name) {
                this.away_name = away_name;
            }

            public String getHome_logo() {
                return home_logo;
            }

            public void setHome_logo(String home_logo) {
                this.home_logo = home_logo;
            }

            public String getAway_logo() {
                return away_logo;
            }

            public void setAway_logo(String away_logo) {
                this.away_logo = away_logo;
            }
        }

        /**
         * Holds one titled home-versus-away points pair as two ints and a label; unlike PointsBean
         * it carries no player names or logos.
         */
        public static class TeamBean {

            /**
             * Both point values read 0 until set, so an unset pair looks like a 0 to 0 tie.
             */
            private int away_points;
            private int home_points;
            /**
             * title labels the pair and is the only non-int field here.
             */
            private String title;

            public int getAway_points() {
                return away_points;
            }

            public void setAway_points(int away_points) {
                this.away_points = away_points;
            }

            public int getHome_points() {
                return home_points;
            }

            public void setHome_points(int home_points) {
                this.home_points = home_points;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
