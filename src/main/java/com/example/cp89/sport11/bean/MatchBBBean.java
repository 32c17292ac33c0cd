/*
 * Carries a list of matches and a list of event entries, each a nested static class with its own
 * getters and setters. Every class here implements Serializable and none marks a field transient,
 * so writing a MatchBBBean writes the whole graph: each MatchListBean with its HomeBean, AwayBean,
 * OddsBean and adImageBean, and each MatchEvnetsListBean with its arraySelect array. No class
 * declares a serialVersionUID, so adding, removing or retyping a field changes the computed one,
 * and bytes written before the change no longer read back.
 */
package com.example.cp89.sport11.bean;

import java.io.Serializable;
import java.util.List;

public class MatchBBBean implements Serializable {


    /**
     * The field is declared as java.util.List, which is not itself Serializable, so serializing
     * succeeds only when the list set here is a serializable implementation such as ArrayList and
     * its elements are serializable too.
     */
    private java.util.List<MatchListBean> match_list;
    /**
     * Event entries are kept apart from match_list and nothing in this class links them. Both
     * sides hold events_id as a String, so pairing a match with its event needs equals(), not ==.
     */
    private java.util.List<MatchEvnetsListBean> match_evnets_list;

    public List<MatchListBean> getMatch_list() {
        return match_list;
    }

    public void setMatch_list(List<MatchListBean> match_list) {
        this.match_list = match_list;
    }

    public List<MatchEvnetsListBean> getMatch_evnets_list() {
        return match_evnets_list;
    }

    public void setMatch_evnets_list(List<MatchEvnetsListBean> match_evnets_list) {
        this.match_evnets_list = match_evnets_list;
    }

    /**
     * One match row holds its id and event, timing, live state, display colours, follow data,
     * media links, the two team blocks and the odds. It also has fields that let an advertisement
     * row sit in the same list.
     */
    public static class MatchListBean implements Serializable {

        private String id;
        private String events_id;
        private String events_name;
        private String recommend;
        private String time;
        /**
         * sort is a String here but an int in MatchEvnetsListBean. Ordering by this String
         * compares text, so "10" sorts before "9", whereas the int field puts 9 first.
         */
        private String sort;

        /**
         * match_time, time_remaining and quarter are all text and are never parsed here, so any
         * countdown or arithmetic on them has to parse first.
         */
        private String match_time;
        private String quarter;//节数
        private String time_remaining;//剩余时间
        /**
         * bg_color and font_color are stored as raw text. No colour parsing happens in this class,
         * so a malformed value only shows up where it is parsed.
         */
        private String bg_color;
        private String font_color;

        /**
         * important, status and status_id are ints that default to 0 when unset. status and
         * status_id are independent fields, and setting one leaves the other unchanged.
         */
        private int important;
        private int status;
        private int status_id;

        /**
         * follow is an int and focus_num a String, and setting follow leaves focus_num unchanged.
         * Code that changes one and shows both must update each.
         */
        private int follow;
        private String intelligence;
        private String focus_num;

        /**
         * animation and video are separate from the animationUrl and videoUrl fields. No getter or
         * setter copies between the pairs, so a value set on one pair is invisible through the
         * other.
         */
        private String animation;
        private String video;

        /**
         * home, away and odds start null, so a chained call such as getHome().getScore() throws
         * NullPointerException until setHome has been called.
         */
        private HomeBean home;
        private AwayBean away;
        private OddsBean odds;
        //广告推送
        //是否是广告图   true 是   false  非
        private boolean isAdImage;
        //广告图实体
        private AdImageBean adImageBean;
        //动画地址
        private String animationUrl;
        //视频地址
        private String videoUrl;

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

        /**
         * The accessors are named isAdImage and setAdImage, so bean tools see a boolean property
         * called adImage. It defaults to false, so every row counts as a match row unless set.
         */
        public boolean isAdImage() {
            return isAdImage;
        }

        public void setAdImage(boolean adImage) {
            isAdImage = adImage;
        }

        /**
         * adImageBean is independent of the isAdImage flag: setting one does not set the other, so
         * a row can carry an ad bean while the flag is still false.
         */
        public AdImageBean getAdImageBean() {
            return adImageBean;
        }

        public void setAdImageBean(AdImageBean adImageBean) {
            this.adImageBean = adImageBean;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public void setAnimationUrl(String animationUrl) {
            this.animationUrl = animationUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public int getImportant() {
            return important;
        }

        public void setImportant(int important) {
            this.important = important;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEvents_id() {
            return events_id;
        }

        public void setEvents_id(String events_id) {
            this.events_id = events_id;
        }

        public String getEvents_name() {
            return events_name;
        }

        public void setEvents_name(String events_name) {
            this.events_name = events_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus_id() {
            return status_id;
        }

        public void setStatus_id(int status_id) {
            this.status_id = status_id;
        }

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

        public String getTime_remaining() {
            return time_remaining;
        }

        public void setTime_remaining(String time_remaining) {
            this.time_remaining = time_remaining;
        }

        public String getMatch_time() {
            return match_time;
        }

        public void setMatch_time(String match_time) {
            this.match_time = match_time;
        }

        public String getIntelligence() {
            return intelligence;
        }

        public void setIntelligence(String intelligence) {
            this.intelligence = intelligence;
        }

        public String getFocus_num() {
            return focus_num;
        }

        public void setFocus_num(String focus_num) {
            this.focus_num = focus_num;
        }

        public String getAnimation() {
            return animation;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getRecommend() {
            return recommend;
        }

        public void setRecommend(String recommend) {
            this.recommend = recommend;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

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

        public OddsBean getOdds() {
            return odds;
        }

        public void setOdds(OddsBean odds) {
            this.odds = odds;
        }

        /**
         * The score total and its parts (one_ to four_score, addtime_score) are all Strings, and
         * no arithmetic links them, so score is never checked against the parts. For example,
         * parts of "20", "18", "25" and "22" add to 85, yet score can hold "90" and nothing here
         * notices.
         */
        public static class HomeBean implements Serializable {
            /**
             * 加时时间
             */
            private int showTime;
            private String logo;
            private String score;
            private String one_score;
            private String two_score;
            private String three_score;
            private String four_score;
            /**
             * Storing addtime_score does not set the isHomeAddScore flag, and showTime is a
             * separate int defaulting to 0. None of the three is read to decide another.
             */
            private String addtime_score;
            //半情况
            private String half_score;

            private String name;

            /**
             * 是否有加时  true  有   false  没有
             */
            private boolean isHomeAddScore;


            /**
             * Because the field is named isHomeAddScore, the accessors are isHomeAddScore and
             * setHomeAddScore, and the flag defaults to false.
             */
            public boolean isHomeAddScore() {
                return isHomeAddScore;
            }

            public void setHomeAddScore(boolean homeAddScore) {
                isHomeAddScore = homeAddScore;
            }

            public int getShowTime() {
                return showTime;
            }

            public void setShowTime(int showTime) {
                this.showTime = showTime;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getHalf_score() {
                return half_score;
            }

            public void setHalf_score(String half_score) {
                this.half_score = half_score;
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
        }

        /**
         * Has the same fields as HomeBean but is a separate class with no shared code, so a field
         * added to one is absent from the other. Its flag is isAwayAddScore, with accessors
         * isAwayAddScore and setAwayAddScore.
         */
        public static class AwayBean implements Serializable {
            /**
             * 加时时间
             */
            private int showTime;


            private String logo;
            private String score;
            private String one_score;
            private String two_score;
            private String three_score;
            private String four_score;
            private String addtime_score;
            private String name;
            //半情况
            private String half_score;

            /**
             * 是否有加时  true  有   false  没有
             */
            private boolean isAwayAddScore;


            public boolean isAwayAddScore() {
                return isAwayAddScore;
            }

            public void setAwayAddScore(boolean awayAddScore) {
                isAwayAddScore = awayAddScore;
            }

            public int getShowTime() {
                return showTime;
            }

            public void setShowTime(int showTime) {
                this.showTime = showTime;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getHalf_score() {
                return half_score;
            }

            public void setHalf_score(String half_score) {
                this.half_score = half_score;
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
        }

        /**
         * The two odds values are Strings stored as given. No numeric form is kept, so comparing
         * or computing with them needs parsing first.
         */
        public static class OddsBean implements Serializable {

            private String home;
            private String away;

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }
        }
    }

    /**
     * One event entry holds its id and name, several int fields defaulting to 0, an int sort
     * order, a use counter and a five-slot selection array.
     */
    public static class MatchEvnetsListBean implements Serializable {

        private String events_id;
        private String events_name;
        /**
         * nba, zc, hot, jc, bd, classify and yj are plain ints, set and read as given and
         * defaulting to 0. Nothing in this class combines them.
         */
        private int nba;
        private int zc;
        private int hot;
        private int jc;
        private int bd;

        private int classify;
        private int yj;
        private int sort;

        private int times;
        /**
         * Each instance gets its own array of five true values when it is created, so entries
         * never share selection state unless setArraySelect is passed the same array.
         */
        private boolean[] arraySelect = {true, true, true, true, true};

        /**
         * Returns the array itself, not a copy, so writing an element through the returned
         * reference changes this entry's state. For example, getArraySelect()[2] = false leaves
         * {true, true, false, true, true}.
         */
        public boolean[] getArraySelect() {
            return arraySelect;
        }

        /**
         * Replaces the reference without checking length or null. After a three-element array is
         * set, code that reads index 4 throws ArrayIndexOutOfBoundsException.
         */
        public void setArraySelect(boolean[] arraySelect) {
            this.arraySelect = arraySelect;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        /**
         * Adds one to times with no upper bound: from 0, three calls give 3, and past
         * Integer.MAX_VALUE the int wraps to a negative number. setTimes(0) resets it.
         */
        public void addTimes() {
            times++;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getNba() {
            return nba;
        }

        public void setNba(int nba) {
            this.nba = nba;
        }

        public int getClassify() {
            return classify;
        }

        public void setClassify(int classify) {
            this.classify = classify;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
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

        public String getEvents_name() {
            return events_name;
        }

        public void setEvents_name(String events_name) {
            this.events_name = events_name;
        }

        public String getEvents_id() {
            return events_id;
        }

        public void setEvents_id(String events_id) {
            this.events_id = events_id;
        }

    }
}
