/*
 * Holds a list of named statistic groups. Each group has a name, a selection flag and a list of
 * ranked entries made of rank, name, number, logo, team logo and id. RankPlayerStatBean reuses
 * DataBeanX for its own data list, so both beans share this group shape. Only getters and setters
 * are defined.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class PlayerStatBean {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    public static class DataBeanX {

        private String name;
        /**
         * A primitive boolean that starts as false and changes only through setSelect, so no group
         * is selected until a caller marks one.
         */
        private boolean select;
        private List<DataBean> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * rank and num are text, so any ordering by them has to parse the strings; the list keeps
         * whatever order it was given.
         */
        public static class DataBean {

            private String rank;
            private String name;
            private String num;
            private String logo;
            private String team_logo;
            private String id;

            public String getRank() {
                return rank;
            }

            public void setRank(String rank) {
                this.rank = rank;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTeam_logo() {
                return team_logo;
            }

            public void setTeam_logo(String team_logo) {
                this.team_logo = team_logo;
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
