/*
 * Holds a live view of one match: a home stat block, an away stat block and a tlive list of
 * timeline entries. Each is a nested static class whose getters and setters store and return
 * values unchanged. Unlike the beans in MatchBBBean, these classes are not Serializable. Its
 * HomeBean and AwayBean share simple names with MatchBBBean.MatchListBean.HomeBean and AwayBean
 * but are different types with different fields, so the import or qualified name decides which one
 * a caller gets.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchDetailLiveBBBean {

    /**
     * home and away are null on a new instance, so reading a score through them throws
     * NullPointerException until the matching setter has run.
     */
    private HomeBean home;
    private AwayBean away;
    /**
     * tlive is kept by reference, so edits made through getTlive() show in this bean. Entries stay
     * in whatever order the list was built in, because nothing here sorts them.
     */
    private List<TliveBean> tlive;

    public HomeBean getHome() {
        return home;
    }

    public void setHome(HomeBean home) {
        this.home = home;
    }

    public AwayBean getAway() {
        return away;
    }

    public void setAway(AwayBean away) {
        this.away = away;
    }

    public List<TliveBean> getTlive() {
        return tlive;
    }

    public void setTlive(List<TliveBean> tlive) {
        this.tlive = tlive;
    }

    /**
     * score and its parts (one_ to four_score, addtime_score) are Strings, while
     * three_pointers_score, two_pointers_score and free_throws_score are ints. The two groups are
     * stored separately and never cross-checked. For example, the ints 30, 50 and 15 add to 95,
     * yet score may hold "97" and nothing here notices.
     */
    public static class HomeBean {

        private String name;
        private String score;
        private String one_score;
        private String two_score;
        private String three_score;
        private String four_score;
        private String addtime_score;
        private int three_pointers_score;
        private int two_pointers_score;
        private int free_throws_score;
        /**
         * free_throws_accuracy is a double stored exactly as set. No attempt count exists here, so
         * it is not derived from free_throws_score, and its scale is whatever the setter received.
         */
        private double free_throws_accuracy;
        /**
         * fouls and pause are Strings, so any count in them needs parsing before arithmetic.
         */
        private String fouls;
        private String pause;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getOne_score() {
            return one_score;
        }

        public void setOne_score(String one_score) {
            this.one_score = one_score;
        }

        public String getTwo_score() {
            return two_score;
        }

        public void setTwo_score(String two_score) {
            this.two_score = two_score;
        }

        public String getThree_score() {
            return three_score;
        }

        public void setThree_score(String three_score) {
            this.three_score = three_score;
        }

        public String getFour_score() {
            return four_score;
        }

        public void setFour_score(String four_score) {
            this.four_score = four_score;
        }

        public String getAddtime_score() {
            return addtime_score;
        }

        public void setAddtime_score(String addtime_score) {
            this.addtime_score = addtime_score;
        }

        public int getThree_pointers_score() {
            return three_pointers_score;
        }

        public void setThree_pointers_score(int three_pointers_score) {
            this.three_pointers_score = three_pointers_score;
        }

        public int getTwo_pointers_score() {
            return two_pointers_score;
        }

        public void setTwo_pointers_score(int two_pointers_score) {
            this.two_pointers_score = two_pointers_score;
        }

        public int getFree_throws_score() {
            return free_throws_score;
        }

        public void setFree_throws_score(int free_throws_score) {
            this.free_throws_score = free_throws_score;
        }

        public double getFree_throws_accuracy() {
            return free_throws_accuracy;
        }

        public void setFree_throws_accuracy(double free_throws_accuracy) {
            this.free_throws_accuracy = free_throws_accuracy;
        }

        public String getFouls() {
            return fouls;
        }

        public void setFouls(String fouls) {
            this.fouls = fouls;
        }

        public String getPause() {
            return pause;
        }

        public void setPause(String pause) {
            this.pause = pause;
        }
    }

    /**
     * A field-for-field copy of HomeBean with no shared superclass, so adding a stat means editing
     * both classes and their getters and setters.
     */
    public static class AwayBean {

        private String name;
        private String score;
        private String one_score;
        private String two_score;
        private String three_score;
        private String four_score;
        private String addtime_score;
        private int three_pointers_score;
        private int two_pointers_score;
        private int free_throws_score;
        /**
         * As in the home block, this accuracy value is only stored here and never computed from
         * the other fields.
         */
        private double free_throws_accuracy;
        private String fouls;
        private String pause;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getOne_score() {
            return one_score;
        }

        public void setOne_score(String one_score) {
            this.one_score = one_score;
        }

        public String getTwo_score() {
            return two_score;
        }

        public void setTwo_score(String two_score) {
            this.two_score = two_score;
        }

        public String getThree_score() {
            return three_score;
        }

        public void setThree_score(String three_score) {
            this.three_score = three_score;
        }

        public String getFour_score() {
            return four_score;
        }

        public void setFour_score(String four_score) {
            this.four_score = four_score;
        }

        public String getAddtime_score() {
            return addtime_score;
        }

        public void setAddtime_score(String addtime_score) {
            this.addtime_score = addtime_score;
        }

        public int getThree_pointers_score() {
            return three_pointers_score;
        }

        public void setThree_pointers_score(int three_pointers_score) {
            this.three_pointers_score = three_pointers_score;
        }

        public int getTwo_pointers_score() {
            return two_pointers_score;
        }

        public void setTwo_pointers_score(int two_pointers_score) {
            this.two_pointers_score = two_pointers_score;
        }

        public int getFree_throws_score() {
            return free_throws_score;
        }

        public void setFree_throws_score(int free_throws_score) {
            this.free_throws_score = free_throws_score;
        }

        public double getFree_throws_accuracy() {
            return free_throws_accuracy;
        }

        public void setFree_throws_accuracy(double free_throws_accuracy) {
            this.free_throws_accuracy = free_throws_accuracy;
        }

        public String getFouls() {
            return fouls;
        }

        public void setFouls(String fouls) {
            this.fouls = fouls;
        }

        public String getPause() {
            return pause;
        }

        public void setPause(String pause) {
            this.pause = pause;
        }
    }

    /**
     * One timeline entry. quarter, time, note and score are all Strings kept as given, so ordering
     * or filtering by quarter or time needs parsing; compared as text, time "10:00" sorts before
     * "9:05".
     */
    public static class TliveBean {

        /**
         * Every field starts null, so an entry built without its setters returns null from all
         * four getters.
         */
        private String quarter;
        private String time;
        private String note;
        /**
         * score is a single String per entry; this class does not split it into home and away
         * values.
         */
        private String score;

        public String getQuarter() {
            return quarter;
        }

        public void setQuarter(String quarter) {
            this.quarter = quarter;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
