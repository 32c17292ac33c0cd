/*
 * Profile summary for one user, held as plain fields with getters and setters that do no checking.
 * The counts follow, fans and thumbUp are Strings here, while grade is an int that reads 0 when
 * never set.
 */
package com.example.cp89.sport11.bean;

public class UserDetailBean {

    private String nickname;
    private String logo;
    private String follow;
    private String fans;
    private String thumbUp;
    private int grade;
    /**
     * userId is a String here, whereas UserInfoBean keeps its userId as an int, so ids must be
     * converted when moved between the two.
     */
    private String userId;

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

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getThumbUp() {
        return thumbUp;
    }

    public void setThumbUp(String thumbUp) {
        this.thumbUp = thumbUp;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
