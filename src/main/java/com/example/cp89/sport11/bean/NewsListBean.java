/*
 * Holds a list of news entries and a String pageCount. Each entry implements MultiItemEntity from
 * BaseRecyclerViewAdapterHelper, so a multi-type adapter calls getItemType to pick a row layout,
 * and that value is read straight from itemType. The entry fields match the news fields of
 * MyCommentBean.DataBean without the comment-only ones. The two types share no interface beyond
 * MultiItemEntity, so code handling both must read fields through each class's own getters.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewsListBean {

    private List<DataBean> data;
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

    /**
     * newsType, coverPlace and itemType are stored separately, and nothing computes itemType from
     * the other two. The list builder must set itemType, or that entry reports type 0 to the
     * adapter.
     */
    public static class DataBean implements MultiItemEntity {

        private String id;
        private int newsType;
        private int coverPlace;
        private int itemType;
        private int isThumbUp;
        private int thumbUp;
        /**
         * coverImage and video are plain strings with no check, so either may be null.
         */
        private String coverImage;
        private int reply;
        private int isHot;
        /**
         * isHot and isTop are ints, not booleans, so any nonzero value that is set is kept as
         * given.
         */
        private int isTop;
        private String upd_time;
        private String title;
        /**
         * browse is a String, while thumbUp and reply are ints, so sorting by browse needs
         * parsing.
         */
        private String browse;
        private String video;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public int getCoverPlace() {
            return coverPlace;
        }

        public void setCoverPlace(int coverPlace) {
            this.coverPlace = coverPlace;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getIsThumbUp() {
            return isThumbUp;
        }

        public void setIsThumbUp(int isThumbUp) {
            this.isThumbUp = isThumbUp;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getReply() {
            return reply;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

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

        public String getBrowse() {
            return browse;
        }

        public void setBrowse(String browse) {
            this.browse = browse;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }
}
