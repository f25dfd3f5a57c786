/*
 * Keeps the member's profile in one object that lives in a static field for the life of the
 * process. Whoever fills it sets each field on the instance from getInstance, and every later
 * reader gets those same values until they are set again. The strings are stored as given, and
 * is_perfect is an int that stays 0 until it is set.
 */
package com.zendavia.xingfupl.ui.perfect_data.bean;

/**
 * The member's profile as the profile screen shows it. One shared instance, filled by
 * ImpPerfectData.
 */
public class BeanPerfectData {

    /**
     * Static, so the filled profile outlives any one screen; a screen that needs fresh data has to
     * set the fields again, because nothing here resets them.
     */
    private static BeanPerfectData instance;

    /**
     * Creates the shared instance on the first call and returns it on every later call.
     */
    public static BeanPerfectData getInstance() {
        if (instance == null) {
            instance = new BeanPerfectData();
        }
        return instance;
    }

    /**
     * Read as 0 until setIs_perfect is called.
     */
    private int is_perfect;
    /**
     * Like the other string fields, null until its setter runs, so a screen showing it should
     * expect null.
     */
    private String real_name;
    private String mobile;
    private String addr;
    private String province;
    private String city;
    private String region_addr;
    private String country;

    public void setIs_perfect(int is_perfect) {
        this.is_perfect = is_perfect;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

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

    public String getRegion_addr() {
        return region_addr;
    }

    public void setRegion_addr(String region_addr) {
        this.region_addr = region_addr;
    }

    public String getCountry() {
        return country;
    }
}
