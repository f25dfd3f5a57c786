package com.zendavia.xingfupl.ui.activities.bean;

import java.io.Serializable;

/**
 * One event's detail page, as ImpActivities reads it. ActivityActivities hands it on as the "bean"
 * extra to the sign-up, poster and pay screens, so it is Serializable. Times are Unix seconds.
 */
public class BeanActivities implements Serializable {

    private int id;
    private String title;
    private String thumb;
    private int number;
    private long activitytime;
    private long starttime;
    private long endtime;
    private double price;
    private String sponsor;
    private int signup_num;
    private String content;
    /**
     * 0 means the member has not signed up yet; ActivityActivities shows the sign-up
     * button only then.
     */
    private int is_signup;
    /**
     * HTML shown on the sign-up success screen.
     */
    private String remind;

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public long getActivitytime() {
        return activitytime;
    }

    public void setActivitytime(long activitytime) {
        this.activitytime = activitytime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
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

    public int getSignup_num() {
        return signup_num;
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

    public int getIs_signup() {
        return is_signup;
    }

    public void setIs_signup(int is_signup) {
        this.is_signup = is_signup;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
