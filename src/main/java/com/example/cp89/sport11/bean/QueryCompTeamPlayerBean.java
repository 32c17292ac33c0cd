/*
 * Holds three separate result lists, one each for events, teams and players. The three nested
 * types have the same fields, a name, a logo and an id, all as text, but they are distinct
 * classes, so an object of one cannot be used where another is expected. Each list is independent,
 * and any of them stays null until its setter is called. There is no logic beyond getters and
 * setters.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class QueryCompTeamPlayerBean {

    /**
     * The lists carry no link between them; a team entry does not point to an event or a player
     * entry.
     */
    private List<MatcheventsBean> matchevents;
    private List<TeamsBean> teams;
    private List<PlayersBean> players;

    public List<MatcheventsBean> getMatchevents() {
        return matchevents;
    }

    public void setMatchevents(List<MatcheventsBean> matchevents) {
        this.matchevents = matchevents;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamsBean> teams) {
        this.teams = teams;
    }

    public List<PlayersBean> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayersBean> players) {
        this.players = players;
    }

    /**
     * An event entry with name, logo and a text id.
     */
    public static class MatcheventsBean {

        private String name;
        private String logo;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A player entry with the same three text fields as the other two nested types.
     */
    public static class PlayersBean {

        private String name;
        private String logo;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A team entry; its id is a String like the ids of the other entry types.
     */
    public static class TeamsBean {

        private String name;
        private String logo;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
