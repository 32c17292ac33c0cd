/*
 * Holds statistic groups for one competition and season, reusing PlayerStatBean.DataBeanX for each
 * group, alongside the competition name, season text and season id.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class RankPlayerStatBean {

    /**
     * Because it reuses DataBeanX, each group here has the same name, select flag and ranked
     * entries as in PlayerStatBean.
     */
    private List<PlayerStatBean.DataBeanX> data;
    private String competition;
    private String season;
    /**
     * season and season_id are separate strings; setting one does not change the other.
     */
    private String season_id;

    public List<PlayerStatBean.DataBeanX> getData() {
        return data;
    }

    public void setData(List<PlayerStatBean.DataBeanX> data) {
        this.data = data;
    }

    public String getCompetition() {
        return competition;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }
}
