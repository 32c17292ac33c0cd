/*
 * Holds a url and a content string, stored and returned as given through plain accessors.
 */
package com.example.cp89.sport11.bean;

public class JiFenExchangeBean {

    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
