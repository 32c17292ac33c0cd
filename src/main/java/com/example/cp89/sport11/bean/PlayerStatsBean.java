/*
 * Describes a player's statistics for one event, split by season. The outer bean holds the event
 * name and a list of seasons, and each season holds a StatsBean with two lists of name/value
 * pairs. Both the outer bean and SeasonsBean override toString to return a single text field,
 * which lets their objects be shown directly as labels. StatsBean extends the list adapter
 * library's SectionEntity, so it can also be built as a header row or as a row wrapping one
 * name/value pair.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class PlayerStatsBean {

    /**
     * Each SeasonsBean owns its own StatsBean, so statistics are looked up by season, not across
     * the whole event.
     */
    private List<SeasonsBean> seasons;
    private String events_name;

    public List<SeasonsBean> getSeasons() {
        return seasons;
    }

    public void setSeasons(List<SeasonsBean> seasons) {
        this.seasons = seasons;
    }

    public String getEvents_name() {
        return events_name;
    }

    public void setEvents_name(String events_name) {
        this.events_name = events_name;
    }

    /** The season picker shows its entries by this text. */
    @Override
    public String toString() {
        // Returns null if events_name was never set.
        return events_name;
    }

    public static class SeasonsBean {

        private String season;
        private StatsBean stats;

        public String getSeason() {
            return season;
        }

        public void setSeason(String season) {
            this.season = season;
        }

        /**
         * Returns the season text, so a SeasonsBean can be shown anywhere text is expected;
         * returns null if season was never set.
         */
        @Override
        public String toString() {
            return season;
        }

        public StatsBean getStats() {
            return stats;
        }

        public void setStats(StatsBean stats) {
            this.stats = stats;
        }

        /**
         * matches and goals both use the same name/value MatchesBean type, and SectionEntity is
         * typed to it, so an item row wraps one such pair.
         */
        public static class StatsBean extends SectionEntity<PlayerStatsBean.SeasonsBean.StatsBean.MatchesBean> {

            private List<MatchesBean> matches;
            private List<MatchesBean> goals;

            /**
             * Builds a header row with the given title; both lists stay null on an object built
             * this way.
             */
            public StatsBean(boolean isHeader, String header) {
                super(isHeader, header);
            }

            /**
             * Wraps one name/value pair as an item row; matches and goals stay null.
             */
            public StatsBean(MatchesBean t) {
                super(t);
            }

            public List<MatchesBean> getMatches() {
                return matches;
            }

            public void setMatches(List<MatchesBean> matches) {
                this.matches = matches;
            }

            public List<MatchesBean> getGoals() {
                return goals;
            }

            public void setGoals(List<MatchesBean> goals) {
                this.goals = goals;
            }

            /**
             * A single statistic as two strings; value is text, so any numeric use needs parsing.
             */
            public static class MatchesBean {

                private String name;
                private String value;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }
    }
}
