/*
 * Holds a check flag and three strings, title, data and time, all supplied at construction and
 * changeable later through setters.
 */
package com.example.cp89.sport11.bean;

public class IndexBean {

    private boolean check;
    private String title;
    private String data;
    private String time;

    /**
     * This is the only constructor and it takes all four values, so the class has no no-argument
     * constructor and any code that needs one cannot create it.
     */
    public IndexBean(boolean check, String title, String data, String time) {
        this.check = check;
        this.title = title;
        this.data = data;
        this.time = time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
