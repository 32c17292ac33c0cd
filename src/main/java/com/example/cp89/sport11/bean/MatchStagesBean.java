/*
 * Describes a two-level tree. The top object has a list of stages and a cur_stage_id string. Each
 * stage has an id, a name, an int cur_round and a list of children that hold only a name. Nothing
 * here checks that cur_stage_id matches the id of any stage in data, so a caller looking up the
 * current stage must search the list and handle a missing match.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MatchStagesBean {

    private List<DataBean> data;
    private String cur_stage_id;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getCur_stage_id() {
        return cur_stage_id;
    }

    public void setCur_stage_id(String cur_stage_id) {
        this.cur_stage_id = cur_stage_id;
    }

    public static class DataBean {

        private String id;
        private List<ChildrenBean> children;
        /**
         * Starts at 0, the int default, when it is never set.
         */
        private int cur_round;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public int getCur_round() {
            return cur_round;
        }

        public void setCur_round(int cur_round) {
            this.cur_round = cur_round;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ChildrenBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
