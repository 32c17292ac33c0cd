/*
 * Has the same shape as FollowListBBBean, but its list holds MatchBean.MatchListBean entries,
 * which are a different type. The list is kept by reference and stays null until setMatches is
 * called.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class FollowListBean {

    private String time_des;
    private java.util.List<MatchBean.MatchListBean> matches;

    public String getTime_des() {
        return time_des;
    }

    public void setTime_des(String time_des) {
        this.time_des = time_des;
    }

    public List<MatchBean.MatchListBean> getMatches() {
        return matches;
    }

    public void setMatches(List<MatchBean.MatchListBean> matches) {
        this.matches = matches;
    }
}
