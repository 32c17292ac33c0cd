/*
 * Serves as a row in a sectioned list built on BaseRecyclerViewAdapterHelper's SectionEntity. One
 * constructor makes a header row from a title string, and the other makes a content row wrapping a
 * single DataBean. The class also keeps its own name and data list, which neither constructor
 * sets, so one object can carry a group's title and all its entries while rows are built from them
 * one by one. Each DataBean holds two teams' names, logos, ids and scores, plus a match time and
 * an id, all as strings.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class MatchMatchBean extends SectionEntity<MatchMatchBean.DataBean> {

    private String name;
    private List<DataBean> data;

    /**
     * Header row: the flag and the header text go to the base class, while name and data here stay
     * null.
     */
    public MatchMatchBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Content row: the base class stores t as its item with isHeader false, and name and data here
     * stay null.
     */
    public MatchMatchBean(DataBean t) {
        super(t);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Scores are strings, so an empty or missing score is kept as it is rather than turned into 0,
     * and any arithmetic needs parsing first.
     */
    public static class DataBean {

        private String match_time;
        private String away_team_name;
        private String away_score;
        private String home_team_name;
        private String home_score;
        private String away_team_logo;
        private String home_team_logo;
        private String id;
        private String away_team_id;
        private String home_team_id;

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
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

        public String getHome_team_logo() {
            return home_team_logo;
        }

        public void setHome_team_logo(String home_team_logo) {
            this.home_team_logo = home_team_logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAway_team_id() {
            return away_team_id;
        }

        public void setAway_team_id(String away_team_id) {
            this.away_team_id = away_team_id;
        }

        public String getHome_team_id() {
            return home_team_id;
        }

        public void setHome_team_id(String home_team_id) {
            this.home_team_id = home_team_id;
        }
    }
}
