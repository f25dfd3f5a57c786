/*
 * Carries one course of a listing: its identity, display text, three prices, counters, times and
 * lecturer fields. Each value is a private field set through its own setter, and only some fields
 * have getters. No method does more than store or return a value, so nothing is checked: a
 * negative price, or an endtime before starttime, is kept as given. Unlike BeanCourseInfo, this
 * class is not Serializable.
 */
package com.zendavia.xingfupl.ui.course_classification.bean;

/**
 * One course in the course classification list. Times are Unix seconds; prices are shown as read.
 */
public class BeanCourse {

    private int id;
    private String title;
    /**
     * URL-encoded; AdapterCourse decodes it with URLDecoder before loading.
     */
    private String thumb;
    private String videopath;
    /**
     * Prices are doubles, which cannot hold most decimal fractions exactly: 0.1 + 0.2 gives
     * 0.30000000000000004. A whole price of 20 prints as "20.0" through String.valueOf.
     */
    private double price;
    private double market_price;
    private double group_price;
    private int coursetypeid;
    private String description;
    private int type;
    private int sort;
    private int status;
    private int view_num;
    private int chapter_num;
    private int buy_num;
    private long addtime;
    private long starttime;
    private long endtime;
    /**
     * Held as a String while the prices are doubles, so it is kept as text as given and never
     * takes part in arithmetic with them.
     */
    private String rebate;
    private int lecturer_id;
    private String lecturer_name;
    private String lecturer_describe;
    private String lecturer_headPath;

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

    /**
     * Returns the stored value, still encoded. URLDecoder turns "%2F" into "/" and also turns "+"
     * into a space, so a path that contains a literal plus must carry it as "%2B".
     */
    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public double getGroup_price() {
        return group_price;
    }

    public void setGroup_price(double group_price) {
        this.group_price = group_price;
    }

    public void setCoursetypeid(int coursetypeid) {
        this.coursetypeid = coursetypeid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public void setChapter_num(int chapter_num) {
        this.chapter_num = chapter_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setStarttime(long starttime) {
        this.starttime = starttime;
    }

    public void setEndtime(long endtime) {
        this.endtime = endtime;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setLecturer_id(int lecturer_id) {
        this.lecturer_id = lecturer_id;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public void setLecturer_describe(String lecturer_describe) {
        this.lecturer_describe = lecturer_describe;
    }

    public void setLecturer_headPath(String lecturer_headPath) {
        this.lecturer_headPath = lecturer_headPath;
    }
}
