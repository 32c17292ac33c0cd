/*
 * Event object carrying one refresh flag, false until setRefresh is called.
 */
package com.example.cp89.sport11.eventbus;

public class UserDataEventBus {
    public boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

}
