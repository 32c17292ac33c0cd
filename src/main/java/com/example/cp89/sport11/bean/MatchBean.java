/*
 * Holds a list of event records and a list of match records, with every class here marked
 * Serializable. Each event record has a name, sort letters, an id, several int counters, a
 * five-slot boolean selection array and a counter that addTimes raises. Each match record nests a
 * home and an away side with names, scores and card and corner counts, plus timing, status, links,
 * colours, an optional ad image and a three-level odds list.
 */
package com.example.cp89.sport11.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a MatchBean writes both lists and every element, so the list
 * implementations and element types must all be serializable; no serialVersionUID is declared, so
 * the runtime derives one from the class shape and changing fields changes it.
 */
public class MatchBean implements Serializable {

    /**
     * Event records here and match records in match_list both carry an events_id string; nothing
     * in this class links or checks them, so any matching by id is done by callers.
     */
    private List<MatchEvnetsListBean> match_evnets_list;
    private List<MatchListBean> match_list;

    public List<MatchEvnetsListBean> getMatch_evnets_list() {
        return match_evnets_list;
    }

    public void setMatch_evnets_list(List<MatchEvnetsListBean> match_evnets_list) {
        this.match_evnets_list = match_evnets_list;
    }

    public List<MatchListBean> getMatch_list() {
        return match_list;
    }

    public void setMatch_list(List<MatchListBean> match_list) {
        this.match_list = match_list;
    }

    public static class MatchEvnetsListBean implements Serializable {

        private String events_name;
        /**
         * sortLetters is stored as given; nothing here derives it from events_name or sorts by it.
         */
        private String sortLetters;
        private int hot;
        private String events_id;
        /**
         * Each new instance gets its own five true values, since the initializer runs per object.
         * getArraySelect returns this same array, so writing index 2 through it changes the bean,
         * and setArraySelect accepts any length or null, so callers indexing 0 to 4 depend on what
         * was set.
         */
        private boolean[] arraySelect = {true, true, true, true, true};
        /**
         * yj, jc, bd, zc and nba are separate ints that start at 0; the class attaches no meaning
         * to them and only stores what the setters give.
         */
        private int yj;
        private int jc;
        private int bd;
        private int zc;
        private int times;
        private int nba;

        public String getEvents_name() {
            return events_name;
        }

        public void setEvents_name(String events_name) {
            this.events_name = events_name;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public String getEvents_id() {
            return events_id;
        }

        public void setEvents_id(String events_id) {
            this.events_id = events_id;
        }

        public boolean[] getArraySelect() {
            return arraySelect;
        }

        public void setArraySelect(boolean[] arraySelect) {
            this.arraySelect = arraySelect;
        }

        public int getYj() {
            return yj;
        }

        public void setYj(int yj) {
            this.yj = yj;
        }

        public int getJc() {
            return jc;
        }

        public void setJc(int jc) {
            this.jc = jc;
        }

        public int getBd() {
            return bd;
        }

        public void setBd(int bd) {
            this.bd = bd;
        }

        public int getZc() {
            return zc;
        }

        public void setZc(int zc) {
            this.zc = zc;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getNba() {
            return nba;
        }

        public void setNba(int nba) {
            this.nba = nba;
        }

        /**
         * Raises times by one per call, so three calls on a fresh record give 3; past
         * Integer.MAX_VALUE it wraps to Integer.MIN_VALUE, as Java int arithmetic does.
         */
        public void addTimes() {
            times++;
        }
    }

    /**
     * When a match record is serialized, its home and away sides, odds lists and adImageBean are
     * written with it, so a record with a non-null adImageBean also needs that object's class to
     * be serializable.
     */
    public static class MatchListBean implements Serializable {

        /**
         * videoUrl and video, and animationUrl and animation, are separate strings kept side by
         * side; setting one of a pair leaves the other unchanged.
         */
        private String videoUrl;
        private String animationUrl;
        private HomeBean home;
        private AwayBean away;
        private String events_name;
        /**
         * follow, status and status_id are ints that read 0 until set; status and status_id are
         * stored independently and nothing keeps them in step.
         */
        private int follow;
        private String match_time;
        private String video;
        private String animation;
        private int status;
        private String time;
        private String events_id;
        private String id;
        /**
         * The field is named isAdImage but its accessors are isAdImage() and setAdImage, so
         * JavaBeans introspection sees a property called adImage while anything reading fields by
         * name sees isAdImage.
         */
        private boolean isAdImage;
        /**
         * Independent of isAdImage: setAdImage neither creates nor clears this object, so a record
         * can be true with a null adImageBean or false with one set, and callers keep the two
         * consistent.
         */
        private AdImageBean adImageBean;
        private String bg_color;
        private String font_color;
        private String intelligence;
        private String recommend;
        /**
         * Three nested list levels, so reading one string takes odds.get(i).get(j).get(k); any
         * level can be null or shorter than expected, since nothing here fixes sizes.
         */
        private List<List<List<String>>> odds;
        private String note;
        private int status_id;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public void setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
        }

        /**
         * Returns null until setHome is called, so chaining getHome().getName() on a fresh record
         * throws a NullPointerException.
         */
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

        public String getEvents_name() {
            return events_name;
        }

        public void setEvents_name(String events_name) {
            this.events_name = events_name;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getAnimation() {
            return animation;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getEvents_id() {
            return events_id;
        }

        public void setEvents_id(String events_id) {
            this.events_id = events_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isAdImage() {
            return isAdImage;
        }

        public void setAdImage(boolean adImage) {
            isAdImage = adImage;
        }

        public AdImageBean getAdImageBean() {
            return adImageBean;
        }

        public void setAdImageBean(AdImageBean adImageBean) {
            this.adImageBean = adImageBean;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public void setIntelligence(String intelligence) {
            this.intelligence = intelligence;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        /**
         * Returns the stored outer list itself, so changes to it or its inner lists through the
         * returned reference change this record.
         */
        public List<List<List<String>>> getOdds() {
            return odds;
        }

        public void setOdds(List<List<List<String>>> odds) {
            this.odds = odds;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

        /**
         * Has the same field layout as AwayBean apart from the flag name isHomeAddScore; the two
         * classes share no supertype, so code handling both sides treats them as separate types.
         */
        public static class HomeBean implements Serializable {

            private String logo;
            private String name;
            /**
             * score and half_score are strings, so concatenating "2" and "1" gives "21"; parse
             * both before any arithmetic.
             */
            private String score;
            private String half_score;
            /**
             * With accessors isHomeAddScore() and setHomeAddScore, the JavaBeans property name is
             * homeAddScore; the flag starts false.
             */
            private boolean isHomeAddScore;
            private String rank;
            /**
             * Card and corner counts are strings that may be null, so callers parse and null-check
             * them before summing.
             */
            private String red_card;
            private String yellow_card;
            private String corner_kick;
            private int showTime;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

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

            public String getHalf_score() {
                return half_score;
            }

            public void setHalf_score(String half_score) {
                this.half_score = half_score;
            }

            public boolean isHomeAddScore() {
                return isHomeAddScore;
            }

            public void setHomeAddScore(boolean homeAddScore) {
                isHomeAddScore = homeAddScore;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getRed_card() {
                return red_card;
            }

            public void setRed_card(String red_card) {
                this.red_card = red_card;
            }

            public String getYellow_card() {
                return yellow_card;
            }

            public void setYellow_card(String yellow_card) {
                this.yellow_card = yellow_card;
            }

            public String getCorner_kick() {
                return corner_kick;
            }

            public void setCorner_kick(String corner_kick) {
                this.corner_kick = corner_kick;
            }

            public int getShowTime() {
                return showTime;
            }

            public void setShowTime(int showTime) {
                this.showTime = showTime;
            }
        }

        /**
         * Away side of a match, matching HomeBean field for field with isAwayAddScore in place of
         * isHomeAddScore.
         */
        public static class AwayBean implements Serializable {

            private String logo;
            private String name;
            private String score;
            private String half_score;
            /**
             * Starts false; through isAwayAddScore() and setAwayAddScore its JavaBeans property
             * name is awayAddScore.
             */
            private boolean isAwayAddScore;
            private String rank;
            private String red_card;
            private String yellow_card;
            private String corner_kick;
            /**
             * Like HomeBean's showTime, an int that starts at 0 and is stored per side, so home
             * and away values can differ.
             */
            private int showTime;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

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

            public String getHalf_score() {
                return half_score;
            }

            public void setHalf_score(String half_score) {
                this.half_score = half_score;
            }

            public boolean isAwayAddScore() {
                return isAwayAddScore;
            }

            public void setAwayAddScore(boolean awayAddScore) {
                isAwayAddScore = awayAddScore;
            }

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getRed_card() {
                return red_card;
            }

            public void setRed_card(String red_card) {
                this.red_card = red_card;
            }

            public String getYellow_card() {
                return yellow_card;
            }

            public void setYellow_card(String yellow_card) {
                this.yellow_card = yellow_card;
            }

            public String getCorner_kick() {
                return corner_kick;
            }

            public void setCorner_kick(String corner_kick) {
                this.corner_kick = corner_kick;
            }

            public int getShowTime() {
                return showTime;
            }

            public void setShowTime(int showTime) {
                this.showTime = showTime;
            }
        }
    }
}
