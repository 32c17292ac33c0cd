/*
 * Base fragment that holds a tab index and a visibility flag and declares empty hooks for bus
 * events, a loaded match list, loaded odds, lazy loading and refreshing. Any subclass that wants
 * to react to one of these overrides the matching hook.
 */
package com.example.cp89.sport11.fragment;

import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchBean;
import com.example.cp89.sport11.bean.OddsLiveBean;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.UpdateEventBus;

import java.util.ArrayList;
import java.util.List;

public  class BaseBiSaiFragment extends BaseFragment {

    /**
     * Starts at 0. Nothing in this class reads or changes it, so subclasses assign and use it.
     */
    protected  int tabIndex = 0;
    protected boolean visibleToUser = true;

    /**
     * Stores the flag before calling refreshData, so an override of refreshData already sees the
     * new value. Here refreshData is empty, so the subclass decides what a visibility change
     * reloads.
     */
    public void setVisibleToUser(boolean value) {
        visibleToUser = value;
        refreshData();
    }

    public void onBiSaiEvent(BiSaiEventBus bus) {
    }

    public void onFollowEvent(FollowEventBus bus) {}

    public void onUpdateEvent(UpdateEventBus bus){};

    public void onMatchListLoaded(ArrayList<MatchBean.MatchListBean> bs){};

    public void onOddsLoaded(List<OddsLiveBean> list){};

    public void lazyLoad() {
    }

    public void refreshData() {
    }
}
