/*
 * Plain holder for a match date and an event id, both kept as strings. Each stays null until its
 * setter is called.
 */
package com.example.cp89.sport11.eventbus;

public class MatchFilterBean {
    private String mMatchDate;
    private String eventId;

    public String getmMatchDate() {
        return mMatchDate;
    }

    public void setmMatchDate(String mMatchDate) {
        this.mMatchDate = mMatchDate;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
