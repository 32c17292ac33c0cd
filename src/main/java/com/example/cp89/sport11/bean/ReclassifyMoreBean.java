/*
 * Holds one page of news entries and a page count kept as text. Each DataBean has the same five
 * fields as ReclassifyBean.NewsContentBean, but it is a distinct class, so entries from one list
 * cannot be added to the other without copying their fields.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class ReclassifyMoreBean {

    private List<DataBean> data;
    /**
     * A String, unlike the int pageCount in QueryTeamPlayerItemBean, so it must be parsed before
     * numeric use.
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

    public static class DataBean {

        /**
         * Primitive ints that default to 0 when unset, the same as in
         * ReclassifyBean.NewsContentBean.
         */
        private int isHot;
        private int isTop;
        private String upd_time;
        private String title;
        private String id;

        public int getIsHot() {
            return isHot;
        }

        public void setIsHot(int isHot) {
            this.isHot = isHot;
        }

        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
