/*
 * Pairs a pub_time value with its display text. The two are set separately, and neither is derived
 * from the other.
 */
package com.example.cp89.sport11.bean;

public class QueryPubTimeListBean {
    //pub_time 发布时间
    //pub_time_text 发布时间对应的时间显示

    private String pub_time;
    private String pub_time_text;

    public String getPub_time() {
        return pub_time;
    }

    public void setPub_time(String pub_time) {
        this.pub_time = pub_time;
    }

    public String getPub_time_text() {
        return pub_time_text;
    }

    public void setPub_time_text(String pub_time_text) {
        this.pub_time_text = pub_time_text;
    }
}
