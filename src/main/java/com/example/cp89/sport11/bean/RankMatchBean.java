/*
 * Wraps one page of matches grouped by event, plus a page count held as text. DataBean extends the
 * list adapter library's SectionEntity, so one class can stand for an event group, a header row,
 * or an item row wrapping one MatchesBean. The layout matches PlayerMatcheBean except that these
 * matches carry no rating field. The two types are separate classes and are not interchangeable.
 * Apart from the constructors, everything here is a getter or a setter.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class RankMatchBean {

    private List<DataBean> data;
    /**
     * Held as a String, so it needs parsing before any numeric comparison; null means it was never
     * set.
     */
    private String pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * SectionEntity is typed to MatchesBean, so an item row wraps exactly one match; the event
     * fields sit on the same object.
     */
    public static class DataBean extends SectionEntity<RankMatchBean.DataBean.MatchesBean> {

        private String events_id;
        private String events_name;
        private List<MatchesBean> matches;

        /**
         * Creates a header row with the given title and keeps events_id, so a header can identify
         * its event; events_name and matches stay null.
         */
        public DataBean(boolean isHeader, String header, String events_id) {
            super(isHeader, header);
            this.events_id = events_id;
        }

        /**
         * Creates an item row around one match; all event fields stay null, so an item row alone
         * does not know its event.
         */
        public DataBean(MatchesBean t) {
            super(t);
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

        public List<MatchesBean> getMatches() {
            return matches;
        }

        public void setMatches(List<MatchesBean> matches) {
            this.matches = matches;
        }

        /**
         * All fields are text, including both scores and the status; unlike the PlayerMatcheBean
         * match there is no rating.
         */
        public static class MatchesBean {

            private String match_time;
            private String status;
            private String away_name;
            private String away_score;
            private String home_name;
            private String home_score;
            private String away_logo;
            private String home_logo;
            private String id;

            public String getMatch_time() {
                return match_time;
            }

            public void setMatch_time(String match_time) {
                this.match_time = match_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAway_name() {
                return away_name;
            }

            public void setAway_name(String away_name) {
                this.away_name = away_name;
            }

            public String getAway_score() {
                return away_score;
            }

            public void setAway_score(String away_score) {
                this.away_score = away_score;
            }

            public String getHome_name() {
                return home_name;
            }

            public void setHome_name(String home_name) {
                this.home_name = home_name;
            }

            public String getHome_score() {
                return home_score;
            }

            public void setHome_score(String home_score) {
                this.home_score = home_score;
            }

            public String getAway_logo() {
                return away_logo;
            }

            public void setAway_logo(String away_logo) {
                this.away_logo = away_logo;
            }

            public String getHome_logo() {
                return home_logo;
            }

            public void setHome_logo(String home_logo) {
                this.home_logo = home_logo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
