/*
 * Holds one event of the events tab as plain fields. Getters expose id, title, area, thumb, start
 * and end time, price and status; activitytime, number, sponsor and signupNum can only be set.
 * Times are Unix seconds and status decides how a row is drawn, so both have to arrive in the form
 * the class comments describe.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.bean;

/**
 * One event in the events tab list. Times are Unix seconds.
 */
public class BeanActivities {

    private int id;
    private String title;
    private String area;
    private String thumb;
    /**
     * A third time next to starttime and endtime, in the same seconds; it has no getter, so code
     * reading this class works from starttime and endtime.
     */
    private long activitytime;
    private long starttime;
    private long endtime;
    private int number;
    /**
     * A double, so unrounded sums show binary error (0.1 + 0.2 prints as 0.30000000000000004);
     * format it with a fixed number of decimals for display.
     */
    private double price;
    private String sponsor;
    /**
     * 0 open, 1 hides the time, 2 closed (AdapterActivities).
     */
    private int status;
    /**
     * A plain count set apart from number; nothing here keeps it at or below number.
     */
    private int signupNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setActivitytime(long activitytime) {
        this.activitytime = activitytime;
    }

    public long getStarttime() {
        return starttime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public long getEndtime() {
        return endtime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSignupNum(int signupNum) {
        this.signupNum = signupNum;
    }
}
