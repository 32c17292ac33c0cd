/*
 * Holds match intelligence as lists of typed text entries. There is a neutral list, good and bad
 * groups that each split into home and away lists, two per-side stats and information blocks, and
 * an int type. Every list entry is a NeutralBean whatever its group, so the group a piece of text
 * belongs to is known only from the list that holds it. Object fields start null and type starts
 * at 0, and no method validates or derives anything.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchDetailIntelligenceBean {

    private List<NeutralBean> neutral;
    private GoodBean good;
    private BadBean bad;
    private BIntelligenceHomeBean b_intelligence_home;
    private BIntelligenceAwayBean b_intelligence_away;
    /**
     * The top-level type defaults to 0 until set, and nothing inside this class branches on its
     * value.
     */
    private int type;

    public List<NeutralBean> getNeutral() {
        return neutral;
    }

    public void setNeutral(List<NeutralBean> neutral) {
        this.neutral = neutral;
    }

    public GoodBean getGood() {
        return good;
    }

    public void setGood(GoodBean good) {
        this.good = good;
    }

    public BadBean getBad() {
        return bad;
    }

    public void setBad(BadBean bad) {
        this.bad = bad;
    }

    public BIntelligenceHomeBean getB_intelligence_home() {
        return b_intelligence_home;
    }

    public void setB_intelligence_home(BIntelligenceHomeBean b_intelligence_home) {
        this.b_intelligence_home = b_intelligence_home;
    }

    public BIntelligenceAwayBean getB_intelligence_away() {
        return b_intelligence_away;
    }

    public void setB_intelligence_away(BIntelligenceAwayBean b_intelligence_away) {
        this.b_intelligence_away = b_intelligence_away;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * GoodBean and BadBean declare identical fields but are separate types, so code that handles
     * both cannot share a single parameter type.
     */
    public static class GoodBean {

        private List<NeutralBean> home;
        private List<NeutralBean> away;

        public List<NeutralBean> getHome() {
            return home;
        }

        public void setHome(List<NeutralBean> home) {
            this.home = home;
        }

        public List<NeutralBean> getAway() {
            return away;
        }

        public void setAway(List<NeutralBean> away) {
            this.away = away;
        }
    }

    public static class BadBean {

        private List<NeutralBean> home;
        private List<NeutralBean> away;

        public List<NeutralBean> getHome() {
            return home;
        }

        public void setHome(List<NeutralBean> home) {
            this.home = home;
        }

        public List<NeutralBean> getAway() {
            return away;
        }

        public void setAway(List<NeutralBean> away) {
            this.away = away;
        }
    }

    /**
     * The home and away blocks also match field for field but are distinct types, each holding two
     * independent strings.
     */
    public static class BIntelligenceHomeBean {

        private String stats;
        private String information;

        public String getStats() {
            return stats;
        }

        public void setStats(String stats) {
            this.stats = stats;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }
    }

    public static class BIntelligenceAwayBean {

        private String stats;
        private String information;

        public String getStats() {
            return stats;
        }

        public void setStats(String stats) {
            this.stats = stats;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }
    }

    /**
     * The only constructor takes both values, so there is no no-argument constructor. Every entry
     * built in code must supply a type and content when it is created, although the setters still
     * allow later changes.
     */
    public static class NeutralBean {

        /**
         * Each entry's own type, separate from the outer class's type field; changing one never
         * affects the other.
         */
        private int type;
        private String content;

        public NeutralBean(int type, String content) {
            this.type = type;
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
