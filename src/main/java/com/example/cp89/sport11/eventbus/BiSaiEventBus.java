/*
 * Mutable event object carrying a page type and an update flag. The three static ints supply page
 * type values 0, 1 and 2, and both fields are also public.
 */
package com.example.cp89.sport11.eventbus;

/**
 * Description: 赛事刷新列表EventBus
 */
public class BiSaiEventBus {
    public int refreshPageType;
    public static int BiSaiAll = 0;
    public static int BiSaiIng = 1;
    public static int BiSaiFollow = 2;
    public boolean isUpdate;

    public int getRefreshPageType() {
        return refreshPageType;
    }

    public void setRefreshPageType(int refreshPageType) {
        this.refreshPageType = refreshPageType;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
