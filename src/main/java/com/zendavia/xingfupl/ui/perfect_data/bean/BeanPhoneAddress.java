package com.zendavia.xingfupl.ui.perfect_data.bean;

import java.util.List;

/**
 * Province, city and the city's areas found for the member's phone number. One shared instance,
 * filled by ImpPerfectData and read by the area picker.
 */
public class BeanPhoneAddress {

    private static BeanPhoneAddress instance;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static BeanPhoneAddress getInstance() {
        if (instance == null) {
            instance = new BeanPhoneAddress();
        }
        return instance;
    }

    private String province;
    private String city;
    private String cityCode;
    private List<Area> listArea;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<Area> getListArea() {
        return listArea;
    }

    public void setListArea(List<Area> listArea) {
        this.listArea = listArea;
    }

    /**
     * One area of the city: name and code.
     */
    public static class Area {

        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
