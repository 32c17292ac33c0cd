/*
 * Carries a name, a logo string and a list of seasons, each season holding an id and a label as
 * strings. The seasons list is null until setSeasons is called.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchEventInfoBean {

    private String name;
    private String logo;
    private List<SeasonsBean> seasons;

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

    public List<SeasonsBean> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<SeasonsBean> seasons) {
        this.seasons = seasons;
    }

    /**
     * The id is kept as a String, so any numeric comparison or ordering needs the caller to parse
     * it first.
     */
    public static class SeasonsBean {

        private String season;
        private String id;

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
