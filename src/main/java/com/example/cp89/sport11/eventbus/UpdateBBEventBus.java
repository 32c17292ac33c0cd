/*
 * Mutable event object for the MatchBBBean lists. It carries a page type, an update flag, a list
 * of MatchBBBean.MatchEvnetsListBean entries and a filter position. All fields keep their defaults
 * until set.
 */
package com.example.cp89.sport11.eventbus;

import com.example.cp89.sport11.bean.MatchBBBean;

import java.util.ArrayList;

/**
 * Description: 赛事刷新列表EventBus
 */
public class UpdateBBEventBus {
    public int refreshPageType;
    public boolean isUpdate;
    /**
     * The list starts empty rather than null. The setter stores the given list reference, so it
     * can replace it with null and later changes to the passed list show through.
     */
    private ArrayList<MatchBBBean.MatchEvnetsListBean> matchEvnetsListBeans = new ArrayList<>();
    /**
     * TYPE_BISAI (1) and TYPE_SAICHENG (2) supply values for refreshPageType, which itself
     * defaults to 0.
     */
    public static int TYPE_BISAI = 1;
    public static int TYPE_SAICHENG = 2;
    /**
     * Defaults to 0 until setFilterCurPosition is called.
     */
    public int filterCurPosition;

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

    public ArrayList<MatchBBBean.MatchEvnetsListBean> getMatchEvnetsListBeans() {
        return matchEvnetsListBeans;
    }

    public void setMatchEvnetsListBeans(ArrayList<MatchBBBean.MatchEvnetsListBean> matchEvnetsListBeans) {
        this.matchEvnetsListBeans = matchEvnetsListBeans;
    }

    public int getFilterCurPosition() {
        return filterCurPosition;
    }

    public void setFilterCurPosition(int filterCurPosition) {
        this.filterCurPosition = filterCurPosition;
    }
}
