/*
 * Holds one expert's profile and record as plain fields, with a getter and a setter for each
 * field. Nothing is computed, checked or converted, so each getter returns exactly what the
 * matching setter last stored, or the default if it was never set.
 */
package com.example.cp89.sport11.bean;

public class ExpertDtBean {

    /**
     * The String fields, user_id included, stay null until set. The int fields fans,
     * last_recommend and last_guessing start at 0, so an unset count cannot be told apart from a
     * real zero.
     */
    private String user_id;
    private String nickname;
    private String logo;
    private int fans;
    private String introduce;
    private String skilled_play;
    private String skilled_match;
    private String recommend;
    private String guessing;
    private int last_recommend;
    private int last_guessing;
    /**
     * longest_guessing and already_guessing are Strings while last_recommend and last_guessing are
     * ints, so changing a type here also changes the getter and setter signatures that callers
     * compile against.
     */
    private String longest_guessing;
    private String already_guessing;
    /**
     * is_follow is kept as a String, not a boolean, so whatever text was stored comes back
     * unchanged and any true/false reading of it happens in the caller.
     */
    private String is_follow;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getSkilled_play() {
        return skilled_play;
    }

    public void setSkilled_play(String skilled_play) {
        this.skilled_play = skilled_play;
    }

    public String getSkilled_match() {
        return skilled_match;
    }

    public void setSkilled_match(String skilled_match) {
        this.skilled_match = skilled_match;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getGuessing() {
        return guessing;
    }

    public void setGuessing(String guessing) {
        this.guessing = guessing;
    }

    public int getLast_recommend() {
        return last_recommend;
    }

    public void setLast_recommend(int last_recommend) {
        this.last_recommend = last_recommend;
    }

    public int getLast_guessing() {
        return last_guessing;
    }

    public void setLast_guessing(int last_guessing) {
        this.last_guessing = last_guessing;
    }

    public String getLongest_guessing() {
        return longest_guessing;
    }

    public void setLongest_guessing(String longest_guessing) {
        this.longest_guessing = longest_guessing;
    }

    public String getAlready_guessing() {
        return already_guessing;
    }

    public void setAlready_guessing(String already_guessing) {
        this.already_guessing = already_guessing;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }
}
