/*
 * Holds a match lineup: a formation string for each side, a logo_prefix string, six player lists
 * and two substitution lists. The player lists cover starters, bench and injured for home and
 * away, and all six share HomeFirstBean, so away players use the home-named type. Substitutions
 * use ExchangePLayerBean, which pairs an incoming and an outgoing player with a time. Lists are
 * stored and returned by reference and are null until set. Nothing here joins logo_prefix to any
 * logo field, so any joining is left to whoever reads these values.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchDetailLineupBean {

    private String home_formation;
    private String away_formation;
    /**
     * Kept as a plain string apart from the per-player logo fields; this class never combines the
     * two.
     */
    private String logo_prefix;
    /**
     * home_first through away_injury_player all hold HomeFirstBean, so one item renderer works for
     * every one of these lists and both sides.
     */
    private List<HomeFirstBean> home_first;
    private List<HomeFirstBean> away_first;
    private List<HomeFirstBean> home_bench;
    private List<HomeFirstBean> away_bench;
    private List<HomeFirstBean> home_injury_player;
    private List<HomeFirstBean> away_injury_player;
    /**
     * Substitution lists are separate from the bench lists. Nothing links entries across lists by
     * id, so the same player may appear in both with no cross-check.
     */
    private List<ExchangePLayerBean> home_sub_players;
    private List<ExchangePLayerBean> away_sub_players;

    public String getHome_formation() {
        return home_formation;
    }

    public void setHome_formation(String home_formation) {
        this.home_formation = home_formation;
    }

    public String getAway_formation() {
        return away_formation;
    }

    public void setAway_formation(String away_formation) {
        this.away_formation = away_formation;
    }

    public String getLogo_prefix() {
        return logo_prefix;
    }

    public void setLogo_prefix(String logo_prefix) {
        this.logo_prefix = logo_prefix;
    }

    public List<HomeFirstBean> getHome_first() {
        return home_first;
    }

    public void setHome_first(List<HomeFirstBean> home_first) {
        this.home_first = home_first;
    }

    public List<HomeFirstBean> getAway_first() {
        return away_first;
    }

    public void setAway_first(List<HomeFirstBean> away_first) {
        this.away_first = away_first;
    }

    public List<HomeFirstBean> getHome_bench() {
        return home_bench;
    }

    public void setHome_bench(List<HomeFirstBean> home_bench) {
        this.home_bench = home_bench;
    }

    public List<HomeFirstBean> getAway_bench() {
        return away_bench;
    }

    public void setAway_bench(List<HomeFirstBean> away_bench) {
        this.away_bench = away_bench;
    }

    public List<HomeFirstBean> getHome_injury_player() {
        return home_injury_player;
    }

    public void setHome_injury_player(List<HomeFirstBean> home_injury_player) {
        this.home_injury_player = home_injury_player;
    }

    public List<HomeFirstBean> getAway_injury_player() {
        return away_injury_player;
    }

    public void setAway_injury_player(List<HomeFirstBean> away_injury_player) {
        this.away_injury_player = away_injury_player;
    }

    public List<ExchangePLayerBean> getHome_sub_players() {
        return home_sub_players;
    }

    public void setHome_sub_players(List<ExchangePLayerBean> home_sub_players) {
        this.home_sub_players = home_sub_players;
    }

    public List<ExchangePLayerBean> getAway_sub_players() {
        return away_sub_players;
    }

    public void setAway_sub_players(List<ExchangePLayerBean> away_sub_players) {
        this.away_sub_players = away_sub_players;
    }

    /**
     * One substitution. in_player and out_player are separate types with the same four fields, so
     * code that reads both must go through each type's own getters.
     */
    public static class ExchangePLayerBean {

        private InPlayerBean in_player;
        private OutPlayerBean out_player;
        /**
         * time is a string, so ordering substitutions by it compares text: "9" sorts after "45"
         * unless the values are parsed to numbers first.
         */
        private String time;

        public InPlayerBean getIn_player() {
            return in_player;
        }

        public void setIn_player(InPlayerBean in_player) {
            this.in_player = in_player;
        }

        public OutPlayerBean getOut_player() {
            return out_player;
        }

        public void setOut_player(OutPlayerBean out_player) {
            this.out_player = out_player;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * The incoming player. id is a String, so matching it against HomeFirstBean.id must use
         * equals rather than ==.
         */
        public static class InPlayerBean {

            private String name;
            private String shirt_number;
            private String logo;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShirt_number() {
                return shirt_number;
            }

            public void setShirt_number(String shirt_number) {
                this.shirt_number = shirt_number;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        /**
         * The outgoing player, field for field the same as InPlayerBean, with every field null
         * until set.
         */
        public static class OutPlayerBean {

            private String name;
            private String shirt_number;
            private String logo;
            private String id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShirt_number() {
                return shirt_number;
            }

            public void setShirt_number(String shirt_number) {
                this.shirt_number = shirt_number;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }

    /**
     * One player entry, used alike for starters, bench and injured lists. The reason field exists
     * on every entry, including starters, and is null when not set.
     */
    public static class HomeFirstBean {

        private String name;
        private String position;
        private String reason;
        private String logo;
        private String shirt_number;
        /**
         * x and y are ints that default to 0, so a player whose coordinates were never set reads
         * as (0, 0) instead of being marked as missing.
         */
        private int x;
        private int y;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShirt_number() {
            return shirt_number;
        }

        public void setShirt_number(String shirt_number) {
            this.shirt_number = shirt_number;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
