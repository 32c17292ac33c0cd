/*
 * Carries one player's profile as plain mutable fields. Scalar details such as team, country,
 * contract, market value, age, height, weight, foot, position and shirt number are all kept as
 * text. Nested lists hold ability scores, two lists of plain strings, transfer records and honors,
 * and each honor has its own list of season pairs. No method computes anything; every getter
 * returns exactly what its setter last stored, or null for an object field that was never set.
 */
package com.example.cp89.sport11.bean;

import java.util.List;

public class PlayerBasicInfoBean {

    private String team_logo;
    private String team_name;
    private String contract_until;
    private String market_value;
    private String country_logo;
    private String country;
    /**
     * Age, height and weight are Strings, not numbers, so any comparison or arithmetic needs
     * parsing by the caller, and a null means the value was never set.
     */
    private String age;
    private String height;
    private String weight;
    private String preferred_foot;
    private String position;
    private String shirt_number;
    /**
     * Each AbilitysBean carries only a score, so any label for an entry has to come from its
     * position in this list.
     */
    private List<AbilitysBean> abilitys;
    /**
     * Advantages and disadvantages are independent lists of strings; nothing here keeps their
     * lengths or orders related.
     */
    private List<String> advantages;
    private List<String> disadvantages;
    private List<TransfersBean> transfers;
    private List<HonorsBean> honors;

    public String getTeam_logo() {
        return team_logo;
    }

    public void setTeam_logo(String team_logo) {
        this.team_logo = team_logo;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getContract_until() {
        return contract_until;
    }

    public void setContract_until(String contract_until) {
        this.contract_until = contract_until;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getCountry_logo() {
        return country_logo;
    }

    public void setCountry_logo(String country_logo) {
        this.country_logo = country_logo;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPreferred_foot() {
        return preferred_foot;
    }

    public void setPreferred_foot(String preferred_foot) {
        this.preferred_foot = preferred_foot;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShirt_number() {
        return shirt_number;
    }

    public void setShirt_number(String shirt_number) {
        this.shirt_number = shirt_number;
    }

    public List<AbilitysBean> getAbilitys() {
        return abilitys;
    }

    /**
     * Like every list setter here, this stores the caller's list reference as is, so the bean and
     * the caller share one list.
     */
    public void setAbilitys(List<AbilitysBean> abilitys) {
        this.abilitys = abilitys;
    }

    public List<String> getAdvantages() {
        return advantages;
    }

    public void setAdvantages(List<String> advantages) {
        this.advantages = advantages;
    }

    public List<String> getDisadvantages() {
        return disadvantages;
    }

    public void setDisadvantages(List<String> disadvantages) {
        this.disadvantages = disadvantages;
    }

    public List<TransfersBean> getTransfers() {
        return transfers;
    }

    public void setTransfers(List<TransfersBean> transfers) {
        this.transfers = transfers;
    }

    public List<HonorsBean> getHonors() {
        return honors;
    }

    public void setHonors(List<HonorsBean> honors) {
        this.honors = honors;
    }

    /**
     * The score is a primitive double and starts at 0.0, so an entry whose score was never set
     * cannot be told apart from a real score of zero.
     */
    public static class AbilitysBean {

        private double score;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }

    /**
     * Groups an honor's name and logo with the seasons it covers; seasons stays null until
     * setSeasons is called.
     */
    public static class HonorsBean {

        private List<SeasonsBean> seasons;
        private String name;
        private String logo;

        public List<SeasonsBean> getSeasons() {
            return seasons;
        }

        public void setSeasons(List<SeasonsBean> seasons) {
            this.seasons = seasons;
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

        /**
         * Holds two text values named item1 and item2; nothing in this class links them or checks
         * either one.
         */
        public static class SeasonsBean {

            private String item2;
            private String item1;

            public String getItem2() {
                return item2;
            }

            public void setItem2(String item2) {
                this.item2 = item2;
            }

            public String getItem1() {
                return item1;
            }

            public void setItem1(String item1) {
                this.item1 = item1;
            }
        }
    }

    /**
     * One transfer record with six text fields; its id belongs to this record and is separate from
     * any id on the enclosing player bean.
     */
    public static class TransfersBean {

        private String time;
        private String fee;
        private String name;
        private String type;
        private String logo;
        private String id;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
    }
}
