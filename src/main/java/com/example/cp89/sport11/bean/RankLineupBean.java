/*
 * Serves as a row for the adapter library's SectionEntity, built either as a header with a title
 * or as an item wrapping one ManagerBean. It also carries four player lists and a manager, all
 * made of ManagerBean.
 */
package com.example.cp89.sport11.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * SectionEntity's type argument is ManagerBean, so the item constructor takes one ManagerBean and
 * the header constructor takes a flag and a title String.
 */
public class RankLineupBean extends SectionEntity<RankLineupBean.ManagerBean> {


    private List<ManagerBean> f_players;
    private List<ManagerBean> m_players;
    private List<ManagerBean> d_players;
    private List<ManagerBean> g_players;
    /**
     * The four lists and manager are filled only by their setters. Neither constructor sets them,
     * so they are null on every new instance.
     */
    private  ManagerBean manager;

    /**
     * No no-argument constructor exists, so every instance is made through one of these two
     * superclass constructors.
     */
    public RankLineupBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public RankLineupBean( ManagerBean t) {
        super(t);
    }

    public ManagerBean getManager() {
        return manager;
    }

    public void setManager(ManagerBean manager) {
        this.manager = manager;
    }

    public List<ManagerBean> getF_players() {
        return f_players;
    }

    public void setF_players(List<ManagerBean> f_players) {
        this.f_players = f_players;
    }

    public List<ManagerBean> getM_players() {
        return m_players;
    }

    public void setM_players(List<ManagerBean> m_players) {
        this.m_players = m_players;
    }

    public List<ManagerBean> getD_players() {
        return d_players;
    }

    public void setD_players(List<ManagerBean> d_players) {
        this.d_players = d_players;
    }

    public List<ManagerBean> getG_players() {
        return g_players;
    }

    public void setG_players(List<ManagerBean> g_players) {
        this.g_players = g_players;
    }

    /**
     * Used alike for the manager and for every player entry. shirt_number and market_value are
     * Strings stored unchanged, and any field that is not set stays null.
     */
    public static class ManagerBean {

        private String id;
        private String name;
        private String logo;
        private String shirt_number;
        private String market_value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getShirt_number() {
            return shirt_number;
        }

        public void setShirt_number(String shirt_number) {
            this.shirt_number = shirt_number;
        }

        public String getMarket_value() {
            return market_value;
        }

        public void setMarket_value(String market_value) {
            this.market_value = market_value;
        }
    }
}
