/*
 * Holds a list of entries and an int pageCount that stays 0 when never set; unlike the String
 * pageCount in the comment and news list beans, it needs no parsing. Each entry has a title,
 * content, an update time, string id and link_id, and int module_id and read.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class MessageBean {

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

    /**
     * read and module_id are ints that default to 0, so an entry never given a read value looks
     * the same as one explicitly set to 0.
     */
    public static class DataBean {

        private String title;
        private String content;
        private String upd_time;
        private int module_id;
        private String id;
        private int read;
        /**
         * link_id is a separate string from id, and nothing here requires it to be non-null.
         */
        private String link_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public int getModule_id() {
            return module_id;
        }

        public void setModule_id(int module_id) {
            this.module_id = module_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRead() {
            return read;
        }

        public void setRead(int read) {
            this.read = read;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }
    }
}
