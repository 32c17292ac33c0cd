/*
 * Pairs an int item1, which reads 0 until set, with a String item2, which reads null until set.
 */
package com.example.cp89.sport11.bean;

public class SignBean {

    private int item1;
    private String item2;

    public int getItem1() {
        return item1;
    }

    public void setItem1(int item1) {
        this.item1 = item1;
    }

    public String getItem2() {
        return item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }
}
