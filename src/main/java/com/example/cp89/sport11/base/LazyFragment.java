/*
 * Delays loading until the fragment's activity is created and the fragment is visible to the user.
 * Whichever of the two happens second triggers onLazyLoad once.
 */
package com.example.cp89.sport11.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * fragment 的懒加载
 */

public abstract class LazyFragment extends BaseFragment {

    private boolean viewCreated;
    protected boolean userVisible;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        tryLazyLoad();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        tryLazyLoad();
    }


    /**
     * 只有该fragment可见而且fragment的视图被创建的时候才会被调用
     */
    private void tryLazyLoad() {
        if (viewCreated && userVisible) {
            // Cleared before loading, so later visibility changes do not reload. A new
            // onActivityCreated sets it again.
            viewCreated = false;
            onLazyLoad();
        }
    }


    /**
     * 抽象方法，懒加载时调用
     */
    protected abstract void onLazyLoad();
}
