/*
 * Holds one event the member signed up for as plain fields. Getters expose id, title, area, start
 * and end time and content; the other fields can only be set. Each value is stored as given and
 * starts at null or 0 until its setter runs.
 */
package com.zendavia.xingfupl.ui.my_activities.bean;

/**
 * One event the member has signed up for. Times are Unix seconds.
 */
public class BeanMyActivities {

    private int id;
    private String title;
    private String area;
    /**
     * Kept as an int, so any value, not just 0 or 1, is stored as given.
     */
    private int is_signup;
    private String thumb;
    /**
     * Seconds like starttime and endtime, but with no getter; readers see only starttime and
     * endtime.
     */
    private long activitytime;
    private long starttime;
    private long endtime;
    private int number;
    /**
     * A double, so format it with fixed decimals for display to hide binary rounding.
     */
    private double price;
    private String sponsor;
    /**
     * Unlike BeanActivities.status, no meaning is given to its values in this class.
     */
    private int status;
    private int signup_num;
    /**
     * Text stored as given; this class neither trims it nor limits its length.
     */
    private String content;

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

    public void setIs_signup(int is_signup) {
        this.is_signup = is_signup;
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

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSignup_num(int signup_num) {
        this.signup_num = signup_num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
