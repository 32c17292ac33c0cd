/*
 * Pairs one time_des label with a list of MatchBBBean.MatchListBean entries. The list is stored
 * and returned by reference, so edits made through getMatches() change this bean's list.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class FollowListBBBean {

    private String time_des;
    private java.util.List<MatchBBBean.MatchListBean> matches;

    public String getTime_des() {
        return time_des;
    }

    public void setTime_des(String time_des) {
        this.time_des = time_des;
    }

    public List<MatchBBBean.MatchListBean> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchBBBean.MatchListBean> matches) {
        this.matches = matches;
    }
}
