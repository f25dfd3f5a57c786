/*
 * Holds one coupon's terms and state as plain fields behind setters, with getters only for title,
 * type, the two amounts and the used code. Nothing checks the codes, so any int is stored for type
 * or used. The class is not Serializable.
 */
package com.zendavia.xingfupl.ui.discount_coupon.bean;

/**
 * One coupon of the member. Times are Unix seconds.
 */
public class BeanDiscountCoupon {

    private int id;
    private String title;
    /**
     * 2 is a discount rate ("8折"); any other value is an amount ("¥20").
     */
    private int type;
    /**
     * Stored as a double, so a rate such as 8.5 is kept whole; an int would cut it to 8.
     */
    private double discount;
    private double full_reduction;
    private int interval;
    private String interval_type;
    private int total;
    private int user_grant;
    private int use_scope;
    /**
     * Stored as longs, so second counts past 2147483647 fit. The setters do not check that endtime
     * comes after starttime.
     */
    private long starttime;
    private long endtime;
    /**
     * 1 to be used, 2 expired, 3 already used.
     */
    private int used;
    private String describe;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 when type was never set, and the type rule treats 0 as an amount.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getFull_reduction() {
        return full_reduction;
    }

    public void setFull_reduction(double full_reduction) {
        this.full_reduction = full_reduction;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setInterval_type(String interval_type) {
        this.interval_type = interval_type;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser_grant(int user_grant) {
        this.user_grant = user_grant;
    }

    public void setUse_scope(int use_scope) {
        this.use_scope = use_scope;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    /**
     * Returns 0 for a coupon whose used was never set, and 0 matches none of the three codes.
     */
    public int getUsed() {
        return used;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
