/*
 * Holds three lists for one match: text entries, incident records and stat rows. Each element is a
 * nested static bean of plain fields with getters and setters. No constructor fills anything, so
 * each list stays null until its setter runs, and the int fields of the nested beans start at 0.
 * Nothing here orders, filters or links the three lists, so callers must handle null and empty
 * lists themselves.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchDetailLiveBean {

    /**
     * The getter returns the same list reference the setter stored, so changes a caller makes to
     * that list also change this bean's contents.
     */
    private List<TliveBean> tlive;
    private List<IncidentsBean> incidents;
    private List<StatsBean> stats;

    public List<TliveBean> getTlive() {
        return tlive;
    }

    public void setTlive(List<TliveBean> tlive) {
        this.tlive = tlive;
    }

    public List<IncidentsBean> getIncidents() {
        return incidents;
    }

    public void setIncidents(List<IncidentsBean> incidents) {
        this.incidents = incidents;
    }

    public List<StatsBean> getStats() {
        return stats;
    }

    public void setStats(List<StatsBean> stats) {
        this.stats = stats;
    }

    /**
     * The fields of one incident are not checked against each other: player_name and the out/in
     * player pair are separate values, and type is a raw int whose meaning the bean does not
     * define.
     */
    public static class IncidentsBean {

        private String player_name;
        private int type;
        private String time;
        private String out_player_name;
        private String in_player_name;
        private int position;

        public String getPlayer_name() {
            return player_name;
        }

        public void setPlayer_name(String player_name) {
            this.player_name = player_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOut_player_name() {
            return out_player_name;
        }

        public void setOut_player_name(String out_player_name) {
            this.out_player_name = out_player_name;
        }

        public String getIn_player_name() {
            return in_player_name;
        }

        public void setIn_player_name(String in_player_name) {
            this.in_player_name = in_player_name;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Pairs a home and an away count under a type code; both counts are int, so a value that was
     * never set reads as 0, not null.
     */
    public static class StatsBean {

        private int type;
        private int home;
        private int away;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getHome() {
            return home;
        }

        public void setHome(int home) {
            this.home = home;
        }

        public int getAway() {
            return away;
        }

        public void setAway(int away) {
            this.away = away;
        }
    }

    /**
     * The data string is stored as given, while position and type are raw ints that stay 0 when
     * unset.
     */
    public static class TliveBean {

        private String data;
        private int position;
        private int type;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
