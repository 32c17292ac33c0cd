/*
 * Carries four Strings: an image URL, a title, a web page URL and a description. Setters store
 * whatever they receive, with no check that the URLs are well formed, so any of them may be null
 * or empty when read.
 */
package com.example.cp89.sport11.bean;

public class ShareBean {

    private String imgUrl;
    private String title;
    private String webpageUrl;
    private String description;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
