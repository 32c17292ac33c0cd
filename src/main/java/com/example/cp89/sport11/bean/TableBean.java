/*
 * Holds grouped table data for a sectioned list: a group_count and a list of DataBeanX groups,
 * each with a name, colors and its own list of team rows. DataBeanX extends the
 * BaseRecyclerViewAdapterHelper SectionEntity, so an instance is either a section header built
 * from header text or a content item wrapping one DataBean row. The two constructors set different
 * fields, so code reading an instance must know which one built it.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class TableBean {

    /**
     * group_count is stored independently of data, and this class does not keep it equal to
     * data.size().
     */
    private int group_count;
    private List<DataBeanX> data;

    public int getGroup_count() {
        return group_count;
    }

    public void setGroup_count(int group_count) {
        this.group_count = group_count;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * As a SectionEntity, each instance also carries the library's isHeader flag, header text and
     * t item, which the superclass constructors set.
     */
    public static class DataBeanX extends SectionEntity<TableBean.DataBeanX.DataBean> {

        private String name;
        private String color;
        /**
         * This list is distinct from the single row passed to the content constructor. Neither
         * constructor fills it, so it reads null until setData runs.
         */
        private List<DataBean> data;
        /**
         * tempcolor is set only by the header constructor; content items leave it null.
         */
        private String tempcolor;
        /**
         * headPosition is set only by the header constructor. Content items keep 0, which reads
         * the same as a header at position 0.
         */
        private int headPosition;

        /**
         * Header constructor: passes isHeader and header to SectionEntity and fills headPosition,
         * color and tempcolor, leaving name and data null. Passing false for isHeader gives a
         * non-header with no row, since t stays null.
         */
        public DataBeanX(boolean isHeader, String header, int headPosition, String color, String tempcolor) {
            super(isHeader, header);
            this.headPosition = headPosition;
            this.color = color;
            this.tempcolor = tempcolor;
        }

        /**
         * Content constructor: wraps one DataBean row as the section item and sets color. The
         * single-item SectionEntity constructor marks the instance as not a header.
         */
        public DataBeanX(DataBean t, String color) {
            super(t);
            this.color = color;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public String getTempcolor() {
            return tempcolor;
        }

        public void setTempcolor(String tempcolor) {
            this.tempcolor = tempcolor;
        }

        public int getHeadPosition() {
            return headPosition;
        }

        public void setHeadPosition(int headPosition) {
            this.headPosition = headPosition;
        }

        /**
         * One team row in which every field, including counts and position, is a String. Sorting
         * rows by position or points compares text unless the values are parsed, so "10" sorts
         * before "9".
         */
        public static class DataBean {

            private String goals;
            private String goals_against;
            private String won;
            private String draw;
            private String loss;
            private String position;
            private String team_name;
            private String total;
            private String points;
            private String team_logo;
            private String team_id;

            public String getGoals() {
                return goals;
            }

            public void setGoals(String goals) {
                this.goals = goals;
            }

            public String getGoals_against() {
                return goals_against;
            }

            public void setGoals_against(String goals_against) {
                this.goals_against = goals_against;
            }

            public String getWon() {
                return won;
            }

            public void setWon(String won) {
                this.won = won;
            }

            public String getDraw() {
                return draw;
            }

            public void setDraw(String draw) {
                this.draw = draw;
            }

            public String getLoss() {
                return loss;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getTeam_name() {
                return team_name;
            }

            public void setTeam_name(String team_name) {
                this.team_name = team_name;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getPoints() {
                return points;
            }

            public void setPoints(String points) {
                this.points = points;
            }

            public String getTeam_logo() {
                return team_logo;
            }

            public void setTeam_logo(String team_logo) {
                this.team_logo = team_logo;
            }

            public String getTeam_id() {
                return team_id;
            }

            public void setTeam_id(String team_id) {
                this.team_id = team_id;
            }
        }
    }
}
