/*
 * Holds one stage's name together with the season id and stage id it belongs to, all as text, with
 * plain getters and setters.
 */
package com.example.cp89.sport11.bean;

public class RankTableStagesBean {

    private String stage_name;
    private String season_id;
    /**
     * Both ids are Strings; nothing here checks that the stage belongs to the stored season.
     */
    private String stage_id;

    public String getStage_name() {
        return stage_name;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public String getSeason_id() {
        return season_id;
    }

    public void setSeason_id(String season_id) {
        this.season_id = season_id;
    }

    public String getStage_id() {
        return stage_id;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }
}
