package com.zendavia.xingfupl.ui.perfect_data.bean;

import java.util.List;

/**
 * The country list of the profile screen. One shared instance, filled by ImpPerfectData and read by
 * the country picker.
 */
public class BeanCountryList {

    private static BeanCountryList instance;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static BeanCountryList getInstance() {
        if (instance == null) {
            instance = new BeanCountryList();
        }
        return instance;
    }

    private List<Country> countryList;

    public List<Country> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<Country> countryList) {
        this.countryList = countryList;
    }

    /**
     * One country: name, dialling code and ISO code name (e.g. "US").
     */
    public static class Country {

        private String name;
        private String code;
        private String codeName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCodeName() {
            return codeName;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }
    }
}
