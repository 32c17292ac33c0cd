/*
 * Holds an id and three lists of text values named asia, eu and bs, with getters and setters and
 * no other logic.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class OddsLiveBean {

    private String id;
    /**
     * Setters store the list reference they are given without copying it, so later changes the
     * caller makes to that list show through the getters.
     */
    private List<String> asia;
    private List<String> eu;
    private List<String> bs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getAsia() {
        return asia;
    }

    public void setAsia(List<String> asia) {
        this.asia = asia;
    }

    public List<String> getEu() {
        return eu;
    }

    public void setEu(List<String> eu) {
        this.eu = eu;
    }

    public List<String> getBs() {
        return bs;
    }

    public void setBs(List<String> bs) {
        this.bs = bs;
    }
}
