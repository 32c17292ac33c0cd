/*
 * Holds a list of entries and a pageCount kept as a String, so callers must parse it before
 * comparing pages. Each entry implements MultiItemEntity from BaseRecyclerViewAdapterHelper, whose
 * multi-type adapter calls getItemType to choose a layout for each row; that value comes only from
 * the itemType field and its setter. Entries combine news-item fields (title, cover image, video,
 * counts, flags) with comment fields (content, used_content, used_nickname, isPower) and news_id.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MyCommentBean {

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
     * getItemType fulfils the MultiItemEntity contract. Nothing derives itemType from newsType or
     * coverPlace, so whoever builds the list must set itemType on each entry, or that row reports
     * type 0.
     */
    public static class DataBean implements MultiItemEntity {

        /**
         * isPower is a String while the other flags here are ints, so it has to be compared as
         * text.
         */
        private String isPower;
        private int thumbUp;
        private String upd_time;
        /**
         * used_nickname and used_content are stored apart from content, and the bean does not link
         * them to any other entry by id.
         */
        private String used_nickname;
        private String content;
        private String used_content;
        /**
         * isThumbUp and thumbUp are separate fields; changing one does not update the other, so a
         * toggle has to set both.
         */
        private int isThumbUp;
        private String coverImage;
        private int itemType;
        private int reply;
        private int isHot;
        private int isTop;
        private String title;
        /**
         * browse is a String, while thumbUp and reply are ints.
         */
        private String browse;
        private String video;
        private int newsType;
        private int coverPlace;
        private String id;
        /** The commented article's id. */
        private String news_id;

        /**
         * Nothing in this class assigns news_id, so this returns null unless the field is filled
         * from outside the class.
         */
        public String getNews_id() {
            return news_id;
        }

        public String getIsPower() {
            return isPower;
        }

        public void setIsPower(String isPower) {
            this.isPower = isPower;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(int thumbUp) {
            this.thumbUp = thumbUp;
        }

        public String getUpd_time() {
            return upd_time;
        }

        public void setUpd_time(String upd_time) {
            this.upd_time = upd_time;
        }

        public String getUsed_nickname() {
            return used_nickname;
        }

        public void setUsed_nickname(String used_nickname) {
            this.used_nickname = used_nickname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUsed_content() {
            return used_content;
        }

        public void setUsed_content(String used_content) {
            this.used_content = used_content;
        }

        public int getIsThumbUp() {
            return isThumbUp;
        }

        public void setIsThumbUp(int isThumbUp) {
            this.isThumbUp = isThumbUp;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
