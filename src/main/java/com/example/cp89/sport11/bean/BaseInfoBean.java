/*
 * Plain data holder for a competition's summary, with two nested holders: the latest match and the
 * champion team. It has getters and setters only, and no checks. Every scalar, counts and scores
 * included, is kept as a String and passed on exactly as received.
 */
package com.example.cp89.sport11.bean;

/**
 * Field names keep the snake_case keys as they stand, so a mapper that works by field name, such
 * as Gson, fills them without annotations. Renaming a field breaks that match.
 */
public class BaseInfoBean {

    /**
     * Null whenever the source has no latest match. Readers must check before using it.
     */
    private LatestMatchBean latest_match;
    private ChampionTeamBean champion_team;
    /**
     * Counts such as team_num stay text; a caller that needs a number has to parse it and handle
     * non-numeric text.
     */
    private String level;
    private String team_num;
    private String player_num;
    private String not_local_player_num;
    /**
     * Kept as sent, including any unit or formatting in the text.
     */
    private String market_value;

    public LatestMatchBean getLatest_match() {
        return latest_match;
    }

    public void setLatest_match(LatestMatchBean latest_match) {
        this.latest_match = latest_match;
    }

    public ChampionTeamBean getChampion_team() {
        return champion_team;
    }

    public void setChampion_team(ChampionTeamBean champion_team) {
        this.champion_team = champion_team;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTeam_num() {
        return team_num;
    }

    public void setTeam_num(String team_num) {
        this.team_num = team_num;
    }

    public String getPlayer_num() {
        return player_num;
    }

    public void setPlayer_num(String player_num) {
        this.player_num = player_num;
    }

    public String getNot_local_player_num() {
        return not_local_player_num;
    }

    public void setNot_local_player_num(String not_local_player_num) {
        this.not_local_player_num = not_local_player_num;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    /**
     * Only a logo, a name and an id; the id is text like the other ids here.
     */
    public static class ChampionTeamBean {

        private String logo;
        private String name;
        private String id;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One fixture with both teams' names, logos, ids and scores, each as text.
     */
    public static class LatestMatchBean {

        /**
         * The time is kept as text in whatever format was received; this class never parses it.
         */
        private String match_time;
        private String home_team_logo;
        private String home_team_name;
        /**
         * Scores are text, so an empty or missing score stays as it came instead of turning into
         * 0.
         */
        private String home_score;
        private String away_team_logo;
        private String away_team_name;
        private String away_score;
        /**
         * The team ids sit apart from the logo and name fields, so readers can open a team by id.
         */
        private String home_team_id;
        private String away_team_id;
        /**
         * The id of the match itself, separate from the two team ids.
         */
        private String id;

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public void setHome_team_logo(String home_team_logo) {
            this.home_team_logo = home_team_logo;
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

        public String getAway_team_logo() {
            return away_team_logo;
        }

        public void setAway_team_logo(String away_team_logo) {
            this.away_team_logo = away_team_logo;
        }

        public String getAway_team_name() {
            return away_team_name;
        }

        public void setAway_team_name(String away_team_name) {
            this.away_team_name = away_team_name;
        }

        public String getAway_score() {
            return away_score;
        }

        public void setAway_score(String away_score) {
            this.away_score = away_score;
        }

        public String getHome_team_id() {
            return home_team_id;
        }

        public void setHome_team_id(String home_team_id) {
            this.home_team_id = home_team_id;
        }

        public String getAway_team_id() {
            return away_team_id;
        }

        public void setAway_team_id(String away_team_id) {
            this.away_team_id = away_team_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
