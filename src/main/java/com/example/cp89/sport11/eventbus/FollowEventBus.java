/*
 * Event object carrying a page type, an update flag and an id. Its fields are public, so
 * subscribers may read them directly, and id has only a setter.
 */
package com.example.cp89.sport11.eventbus;

/**
 * Description: 关注/取消关注比赛后刷新列表EventBus; id is the match id.
 */
public class FollowEventBus {
    public int refreshPageType;
    public boolean isUpdate;
    public String id;
    public static int TYPE_BISAI = 1;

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

    public void setId(String id) {
        this.id = id;
    }
}
