/*
 * Holds one detailed record as flat fields: an optional nested download block, a logo and
 * nickname, home and away team names, logos and scores, event, play and title names, a reason,
 * times, and ids for a user and a match. Every field is plain storage. Getters return the stored
 * reference and setters overwrite it without checks. A field never set reads null, or 0 for the
 * two int fields outcome and spt_type. Scores and times are kept as text, so any arithmetic or
 * date handling falls to the caller, who must parse and check them.
 */
package com.example.cp89.sport11.bean;

public class RecommendDtBean {

    /**
     * Nested content-and-link block that stays null until setDownload is called, so a caller
     * reading getDownload().getContent() must check for null first.
     */
    private DownloadBean download;
    private String logo;
    private String nickname;
    private String already_guessing;
    /**
     * Kept as a String rather than a boolean, so tests on it must compare text with equals; == on
     * two Strings compares references and can fail even for equal text.
     */
    private String is_follow;
    private String home_logo;
    private String home_name;
    private String events_name;
    private String match_status;
    /**
     * Both scores are text, so adding or comparing them numerically needs Integer.parseInt or
     * similar, which throws NumberFormatException on empty or non-digit text.
     */
    private String home_score;
    private String away_score;
    /**
     * match_time is stored exactly as given; no format is checked here, so parsing it is the
     * caller's job.
     */
    private String match_time;
    private String away_logo;
    private String away_name;
    private String play_name;
    private String title_name;
    private String title_value;
    private String play_code;
    /**
     * A String like is_follow, not a boolean, so the same equals-based comparison applies.
     */
    private String isBuyUser;
    private String reason;
    private String recommend_time;
    /**
     * score is a separate field from home_score and away_score; the three setters write
     * independent values and none is derived from the others.
     */
    private String score;
    /**
     * As an int, an unset value reads 0 and cannot be told apart from a real 0.
     */
    private int outcome;
    private String bet_name;
    private String user_id;
    /**
     * Also an int that reads 0 when never set.
     */
    private int spt_type;
    private String match_id;

    public DownloadBean getDownload() {
        return download;
    }

    public void setDownload(DownloadBean download) {
        this.download = download;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAlready_guessing() {
        return already_guessing;
    }

    public void setAlready_guessing(String already_guessing) {
        this.already_guessing = already_guessing;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getHome_logo() {
        return home_logo;
    }

    public void setHome_logo(String home_logo) {
        this.home_logo = home_logo;
    }

    public String getHome_name() {
        return home_name;
    }

    public void setHome_name(String home_name) {
        this.home_name = home_name;
    }

    public String getEvents_name() {
        return events_name;
    }

    public void setEvents_name(String events_name) {
        this.events_name = events_name;
    }

    public String getMatch_status() {
        return match_status;
    }

    public void setMatch_status(String match_status) {
        this.match_status = match_status;
    }

    public String getHome_score() {
        return home_score;
    }

    public void setHome_score(String home_score) {
        this.home_score = home_score;
    }

    public String getAway_score() {
        return away_score;
    }

    public void setAway_score(String away_score) {
        this.away_score = away_score;
    }

    public String getMatch_time() {
        return match_time;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public String getAway_logo() {
        return away_logo;
    }

    public void setAway_logo(String away_logo) {
        this.away_logo = away_logo;
    }

    public String getAway_name() {
        return away_name;
    }

    public void setAway_name(String away_name) {
        this.away_name = away_name;
    }

    public String getPlay_name() {
        return play_name;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getTitle_value() {
        return title_value;
    }

    public void setTitle_value(String title_value) {
        this.title_value = title_value;
    }

    public String getPlay_code() {
        return play_code;
    }

    public void setPlay_code(String play_code) {
        this.play_code = play_code;
    }

    public String getIsBuyUser() {
        return isBuyUser;
    }

    public void setIsBuyUser(String isBuyUser) {
        this.isBuyUser = isBuyUser;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public int getOutcome() {
        return outcome;
    }

    public void setOutcome(int outcome) {
        this.outcome = outcome;
    }

    public String getBet_name() {
        return bet_name;
    }

    public void setBet_name(String bet_name) {
        this.bet_name = bet_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getSpt_type() {
        return spt_type;
    }

    public void setSpt_type(int spt_type) {
        this.spt_type = spt_type;
    }

    public String getMatch_id() {
        return match_id;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    /**
     * Two-field holder for text and a link; both start null and are stored exactly as given.
     */
    public static class DownloadBean {

        private String content;
        private String link;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
