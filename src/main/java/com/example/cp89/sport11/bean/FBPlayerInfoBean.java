/*
 * Holds a name and a logo string, each with a plain getter and setter and no checks.
 */
package com.example.cp89.sport11.bean;

public class FBPlayerInfoBean {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
