/*
 * Account record of the user with fourteen fields and plain accessors that store and return values
 * without checks. Eight of the fields are ints that read 0 when never set, and six are Strings
 * that read null.
 */
package com.example.cp89.sport11.bean;

public class UserInfoBean {

    /**
     * This is an int id, so a record never filled in reports user 0 rather than null;
     * UserDetailBean holds its userId as a String.
     */
    private int userId;
    private String userName;
    private int grade;
    private String nickname;
    private String mobile;
    private String sex;
    private String im;
    private String logo;
    private int score;
    /**
     * fans and follow are int counts here, while UserDetailBean keeps the same counts as Strings,
     * so copying between the two needs a conversion.
     */
    private int fans;
    private int follow;
    private int praise;
    /**
     * isExpert and isRealName are ints, not booleans; like the other ints they read 0 until set,
     * so 0 covers both an explicit 0 and a missing value.
     */
    private int isExpert;
    private int isRealName;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public void setIsRealName(int isRealName) {
        this.isRealName = isRealName;
    }
}
