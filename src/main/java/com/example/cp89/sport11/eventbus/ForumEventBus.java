/*
 * Mutable event object with two independent refresh flags, a general one and a discussion one.
 * Both are false until set and are readable directly or through the accessors.
 */
package com.example.cp89.sport11.eventbus;

public class ForumEventBus {
    public boolean isRefresh;
    public boolean isDiscussRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isDiscussRefresh() {
        return isDiscussRefresh;
    }

    public void setDiscussRefresh(boolean discussRefresh) {
        isDiscussRefresh = discussRefresh;
    }
}
