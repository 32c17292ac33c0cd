/*
 * Mutable event object with two independent refresh flags, a general one and an info one. Both are
 * false until set and are public as well as exposed through accessors.
 */
package com.example.cp89.sport11.eventbus;

public class InfoEventBus {
    public boolean isRefresh;
    public boolean isInfoDtRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public boolean isInfoDtRefresh() {
        return isInfoDtRefresh;
    }

    public void setInfoDtRefresh(boolean infoDtRefresh) {
        isInfoDtRefresh = infoDtRefresh;
    }
}
