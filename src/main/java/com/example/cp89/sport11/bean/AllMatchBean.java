/*
 * Models a two-level list of groups and their child entries for an expandable, multi-type adapter.
 * A group reports item type 1 and each child type 2. A group hands its children out as a fresh
 * MultiItemEntity list on each call.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the adapter library's expandable item, so the adapter can expand and collapse a group.
 */
public class AllMatchBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    private String name;
    private String logo;
    /**
     * Typed as ChildBean so it can be filled directly, while getChildren exposes the children as
     * MultiItemEntity.
     */
    private List<ChildBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * Returns a new list on each call, so changes to the result never reach this bean. A null
     * children field gives an empty list.
     */
    public List<MultiItemEntity> getChildren() {
        return children == null ? new ArrayList<MultiItemEntity>() : new ArrayList<MultiItemEntity>(children);
    }

    public void setChildren(List<ChildBean> children) {
        this.children = children;
    }

    @Override
    public int getItemType() {
        // The adapter uses the type to choose the row layout; groups and children must keep
        // different values.
        return 1;
    }

    /**
     * Leaf row with its own id, shown under a group.
     */
    public static class ChildBean implements MultiItemEntity {

        private String name;
        private String logo;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int getItemType() {
            // Must stay different from the group's type 1.
            return 2;
        }
    }
}
