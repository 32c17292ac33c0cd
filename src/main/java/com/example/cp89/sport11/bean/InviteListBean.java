/*
 * Holds a page of records, each a user name and a registration time string, with the total and
 * page counts also kept as strings.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class InviteListBean {

    /**
     * totalCount and pageCount are strings here, unlike the int page counts in several other
     * beans, so callers parse them and handle null or non-numeric text themselves.
     */
    private String totalCount;
    private List<DataBean> data;
    private String pageCount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getPageCount() {
        return pageCount;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public static class DataBean {

        private String user_name;
        /**
         * reg_time is raw text; no parsing, formatting or time zone handling happens here.
         */
        private String reg_time;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }
    }
}
