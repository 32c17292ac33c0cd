/*
 * Serializable data holder for one ad image entry, with plain getters and setters and no logic.
 * The int fields stay 0 and the strings null when a value is never set.
 */
package com.example.cp89.sport11.bean;

import java.io.Serializable;

/**
 * Serializable so the whole object can be put into an Intent extra or a Bundle.
 */
public class AdImageBean implements Serializable {

    /**
     * Both ints are stored as received; any meaning of their values is decided by the code that
     * reads them.
     */
    private int enabled;
    private int mode;
    private String coverImg;
    private String content;
    private String link;
    private int id;

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
