/*
 * Holds a vote tally: two int counts, an int result and a pk string, with no logic tying them
 * together.
 */
package com.example.cp89.sport11.bean;

public class VoteDetailBean {
//    home_total		主队支持数
//    away_total		客队支持数
//    vote_result		投票结果
//    pk		对决

    private int home_total;
    /**
     * Counts default to 0, and nothing here computes a share. For example, 3 and 1 give 75% home,
     * but 0 and 0 leave nothing to divide by.
     */
    private int away_total;
    private String pk;
    private int vote_result;

    public int getHome_total() {
        return home_total;
    }

    public void setHome_total(int home_total) {
        this.home_total = home_total;
    }

    public int getAway_total() {
        return away_total;
    }

    public void setAway_total(int away_total) {
        this.away_total = away_total;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public int getVote_result() {
        return vote_result;
    }

    public void setVote_result(int vote_result) {
        this.vote_result = vote_result;
    }
}
