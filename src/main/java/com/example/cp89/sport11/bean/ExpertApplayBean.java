/*
 * Holds a set of text fields plus one int status, each reachable through its own getter and
 * setter, with no validation, formatting or cross-field checks.
 */
package com.example.cp89.sport11.bean;

public class ExpertApplayBean {

    private String logo;
    /**
     * mobile and im are plain strings stored exactly as given; no format or length check happens
     * here, so any text, including an empty string or null, is accepted.
     */
    private String mobile;
    private String nickname;
    private String im;
    private String skilledPlay;
    private String skilledMatch;
    private String applyExplain;
    private String name;
    /**
     * The only numeric field; as a primitive int it reads 0 until set, so a stored 0 cannot be
     * told apart from a value that was never assigned.
     */
    private int expertStatus;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getSkilledPlay() {
        return skilledPlay;
    }

    public void setSkilledPlay(String skilledPlay) {
        this.skilledPlay = skilledPlay;
    }

    public String getSkilledMatch() {
        return skilledMatch;
    }

    public void setSkilledMatch(String skilledMatch) {
        this.skilledMatch = skilledMatch;
    }

    public String getApplyExplain() {
        return applyExplain;
    }

    public void setApplyExplain(String applyExplain) {
        this.applyExplain = applyExplain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getExpertStatus() {
        return expertStatus;
    }

    public void setExpertStatus(int expertStatus) {
        this.expertStatus = expertStatus;
    }
}
