/*
 * Holder for three String values, name, content and link, each null until its setter runs; the
 * accessors neither check nor change what they store.
 */
package com.example.cp89.sport11.bean;

public class UpgradeAppBean {

    private String name;
    private String content;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
