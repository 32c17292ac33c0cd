/*
 * Holds a ranking list and a region list side by side, with one shared logo prefix string. Each
 * ranking record carries a region_id and each region record an id, so a caller can match rankings
 * to regions by comparing those strings; the class itself does no joining, filtering or sorting.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class FBFifaManListBean {

    /**
     * Kept apart from each record's country_logo; joining the prefix and a logo into one value is
     * left to the caller.
     */
    private String logo_prefix;
    private List<RankingBean> ranking;
    private List<RegionBean> region;

    public String getLogo_prefix() {
        return logo_prefix;
    }

    public void setLogo_prefix(String logo_prefix) {
        this.logo_prefix = logo_prefix;
    }

    public List<RankingBean> getRanking() {
        return ranking;
    }

    public void setRanking(List<RankingBean> ranking) {
        this.ranking = ranking;
    }

    public List<RegionBean> getRegion() {
        return region;
    }

    public void setRegion(List<RegionBean> region) {
        this.region = region;
    }

    public static class RankingBean {

        private String team_id;
        private String region_id;
        /**
         * ranking, points and position_changed are strings, so a string sort would put "10" before
         * "9"; numeric ordering needs parsing first.
         */
        private String ranking;
        private String country_name;
        private String points;
        private String position_changed;
        private String country_logo;

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRanking() {
            return ranking;
        }

        public void setRanking(String ranking) {
            this.ranking = ranking;
        }

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getPosition_changed() {
            return position_changed;
        }

        public void setPosition_changed(String position_changed) {
            this.position_changed = position_changed;
        }

        public String getCountry_logo() {
            return country_logo;
        }

        public void setCountry_logo(String country_logo) {
            this.country_logo = country_logo;
        }
    }

    /**
     * Both fields are strings, so matching an id against a ranking's region_id has to use equals
     * rather than == to compare by value.
     */
    public static class RegionBean {

        private String name;
        private String id;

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
}
