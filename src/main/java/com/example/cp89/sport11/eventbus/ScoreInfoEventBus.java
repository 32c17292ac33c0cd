/*
 * Event wrapping a sport type, an isRed flag and a list of score items; the three fields have
 * getters but no setters, so within this class only the constructor sets them. Each ScoreInfoItem
 * is a mutable record of a time, both team names, both scores as Strings and a homeAdd flag.
 */
package com.example.cp89.sport11.eventbus;

import java.util.ArrayList;

/**
 * Description: 比分变化（进球、红牌）提示EventBus
 */
public class ScoreInfoEventBus {
    /**
     * FOOTBALL (1) and BASKETBALL (2) are the two sport codes declared here for the type argument.
     */
    public static int FOOTBALL = 1;
    public static int BASKETBALL = 2;
    private int type;
    private boolean isRed;
    private ArrayList<ScoreInfoItem> itemArrayList;

    public ScoreInfoEventBus(int type, boolean isRed, ArrayList<ScoreInfoItem> itemArrayList) {
        this.type = type;
        this.isRed = isRed;
        this.itemArrayList = itemArrayList;
    }

    public int getType() {
        return type;
    }

    public boolean isRed() {
        return isRed;
    }

    /**
     * Returns the list passed to the constructor, not a copy, so a subscriber that modifies it
     * also modifies the publisher's list.
     */
    public ArrayList<ScoreInfoItem> getItemArrayList() {
        return itemArrayList;
    }

    public static class ScoreInfoItem {
        private String time;
        private String home_name;
        private String away_name;
        private String home_score;
        private String away_score;
        /**
         * homeAdd reads false unless it is set, so an item built without setHomeAdd reports false.
         */
        private boolean homeAdd;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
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

        public String getHome_score() {
            return home_score;
        }

        public void setHome_score(String home_score) {
            this.home_score = home_score;
        }

        public String getAway_score() {
            return away_score;
        }

        public void setAway_score(String away_score) {
            this.away_score = away_score;
        }

        public boolean isHomeAdd() {
            return homeAdd;
        }

        public void setHomeAdd(boolean homeAdd) {
            this.homeAdd = homeAdd;
        }
    }
}
