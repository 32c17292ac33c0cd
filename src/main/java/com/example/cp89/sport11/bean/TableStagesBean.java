/*
 * Mutable holder of a name and an id, both Strings; each getter returns what its setter last
 * stored, or null before any set.
 */
package com.example.cp89.sport11.bean;

public class TableStagesBean {

    private String name;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
