/*
 * Base fragment type whose four public hooks, for a BiSaiEventBus, a FollowEventBus, an
 * UpdateBBEventBus and a loaded list of MatchBBBean.MatchListBean, all do nothing here, so a
 * subclass overrides only the ones it uses.
 */
package com.example.cp89.sport11.fragment;

import com.example.cp89.sport11.base.BaseFragment;
import com.example.cp89.sport11.bean.MatchBBBean;
import com.example.cp89.sport11.eventbus.BiSaiEventBus;
import com.example.cp89.sport11.eventbus.FollowEventBus;
import com.example.cp89.sport11.eventbus.UpdateBBEventBus;

import java.util.ArrayList;

public class BaseBiSaiBBFragment extends BaseFragment {

    public void onBiSaiEvent(BiSaiEventBus bus) {}

    public void onFollowEvent(FollowEventBus bus) {}

    public void onUpdateBBEvent(UpdateBBEventBus bus) {}

    public void onMatchBBListLoaded(ArrayList<MatchBBBean.MatchListBean> matchBBBeanList) {
    }

}
