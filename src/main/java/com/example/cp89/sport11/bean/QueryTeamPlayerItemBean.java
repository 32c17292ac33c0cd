/*
 * Holds one page of id/logo/name entries together with the total page count, using plain getters
 * and setters.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class QueryTeamPlayerItemBean {

    private List<DataBean> data;
    /**
     * A primitive int, so it reads as 0 when never set, and an empty result cannot be told from an
     * unset count.
     */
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

    /**
     * Each entry is three strings; id is text, not a number.
     */
    public static class DataBean {

        private String id;
        private String logo;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
    }
}
