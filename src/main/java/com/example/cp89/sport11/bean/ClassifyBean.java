/*
 * Holds three text values, an id, a name and a template, each behind a plain getter and setter
 * with no validation; unset values read as null.
 */
package com.example.cp89.sport11.bean;

public class ClassifyBean {

    private String id;
    private String name;
    private String template;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
