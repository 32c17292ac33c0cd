/*
 * A named option with a selected flag; the constructor sets both, and setSelect lets a list change
 * the flag later without replacing the object.
 */
package com.example.cp89.sport11.bean;

public class WanfaBean {

    private boolean select;
    private String name;

    public WanfaBean(boolean select, String name) {
        this.select = select;
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
