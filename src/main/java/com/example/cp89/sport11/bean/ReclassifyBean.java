/*
 * Represents news grouped under a category and doubles as a list row: the class itself extends the
 * list adapter library's SectionEntity typed to NewsContentBean. Built with the header
 * constructor, an object is a header row that also keeps an id; built from a NewsContentBean, it
 * is an item row for one news entry. Name and the news list are plain fields set through setters.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class ReclassifyBean extends SectionEntity<ReclassifyBean.NewsContentBean> {

    private String id;
    private String name;
    private List<NewsContentBean> newsContent;

    /**
     * Passes isHeader and the header text to SectionEntity and also stores id; name and
     * newsContent stay null on an object built this way.
     */
    public ReclassifyBean(boolean isHeader, String header, String id) {
        super(isHeader, header);
        this.id = id;
    }

    /**
     * Wraps one news entry as an item row; id, name and newsContent all stay null.
     */
    public ReclassifyBean(NewsContentBean t) {
        super(t);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NewsContentBean> getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(List<NewsContentBean> newsContent) {
        this.newsContent = newsContent;
    }

    public static class NewsContentBean {

        /**
         * isHot and isTop are primitive ints, so both read as 0 when never set.
         */
        private int isHot;
        private int isTop;
        /**
         * The update time is text; nothing here parses or orders by it.
         */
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
