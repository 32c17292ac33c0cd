/*
 * Holds one list of entries, each made of a match time, an event name, home and away names, and an
 * id, all as strings. The list is null until setData runs, and each entry's fields are null until
 * their setters run.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchSelectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * match_time is a String, so sorting by it compares text, not time values, unless the
         * caller parses it.
         */
        private String match_time;
        private String events_name;
        private String home_name;
        private String away_name;
        private String id;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
