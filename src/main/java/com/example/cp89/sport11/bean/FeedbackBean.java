/*
 * Holds one string field, item2, behind a plain getter and setter.
 */
package com.example.cp89.sport11.bean;

public class FeedbackBean {

    private String item2;

    public String getItem2() {
        return item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }
}
