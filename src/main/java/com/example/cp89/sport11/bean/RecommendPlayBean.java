/*
 * Holds one entry with an int code, a name and a list of child entries, where each child has a
 * code, name, value and a selection flag, plus a display flag on the parent. Both levels are plain
 * mutable holders with no logic, so any consistency between the flags and the list is kept by the
 * code that fills them.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class RecommendPlayBean {
    private int play_code;
    private String play_name;
    /**
     * Starts false. Because the accessors are isShowLine/setShowLine, JavaBean introspection
     * reports this as a property named showLine.
     */
    private boolean isShowLine;

    public boolean isShowLine() {
        return isShowLine;
    }

    public void setShowLine(boolean showLine) {
        isShowLine = showLine;
    }

    /**
     * Stays null until setChildren is called, so readers must guard before iterating.
     */
    private List<ChildrenBean> children;

    public int getPlay_code() {
        return play_code;
    }

    public void setPlay_code(int play_code) {
        this.play_code = play_code;
    }

    public String getPlay_name() {
        return play_name;
    }

    public void setPlay_name(String play_name) {
        this.play_name = play_name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getChildren.
     */
    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public static class ChildrenBean {
        private int title_code;
        private String title_name;
        private String title_value;
        /**
         * Uses the same accessor pattern as isShowLine, so the bean property is select. It starts
         * false.
         */
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getTitle_code() {
            return title_code;
        }

        public void setTitle_code(int title_code) {
            this.title_code = title_code;
        }

        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getTitle_value() {
            return title_value;
        }

        public void setTitle_value(String title_value) {
            this.title_value = title_value;
        }
    }
}
