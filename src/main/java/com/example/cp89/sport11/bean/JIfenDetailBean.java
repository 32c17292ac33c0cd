/*
 * Holds one page of entries plus an int page count; each entry has a name, an add time, a score
 * and a remainder, all stored as strings.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class JIfenDetailBean {

    private List<DataBean> data;
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public static class DataBean {

        private String name;
        private String add_time;
        /**
         * score and remainder are stored independently, so nothing checks that an entry's
         * remainder follows from the previous remainder plus its score; any such arithmetic needs
         * the caller to parse both strings first.
         */
        private String score;
        private String remainder;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getRemainder() {
            return remainder;
        }

        public void setRemainder(String remainder) {
            this.remainder = remainder;
        }
    }
}
