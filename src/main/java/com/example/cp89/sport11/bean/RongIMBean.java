/*
 * Holds a level and a nickname as two String fields, each null until its setter runs; level is
 * text, not a number.
 */
package com.example.cp89.sport11.bean;

public class RongIMBean {

    private String level;
    private String nickname;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
