/*
 * Holds a selectable entry: a boolean flag that starts false plus a value string and a text
 * string, all set and read through plain accessors.
 */
package com.example.cp89.sport11.bean;

public class FaceBackTypeBean {

    private boolean select;
    private String value;
    private String text;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
