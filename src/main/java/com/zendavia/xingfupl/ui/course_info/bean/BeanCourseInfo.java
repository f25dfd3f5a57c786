/*
 * Holds one course's full detail: the listing fields plus content, viewing state, a purchase flag,
 * a share url and two lists of pricing data. Every member is a private field behind a setter, most
 * with a getter, and no method checks or derives anything, so values come back exactly as set.
 * Writing an instance serializes every non-transient field, both lists and their elements
 * included. No serialVersionUID is declared, so the computed ID changes with any field edit, and
 * copies written under the old shape no longer read back.
 */
package com.zendavia.xingfupl.ui.course_info.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One course's detail, as ImpCourseInfo reads it. ActivityCourse passes it to ActivityBuy as the
 * "bean" extra, so it and every list it holds are Serializable. type is 1 for video and 2 for audio.
 */
public class BeanCourseInfo implements Serializable {

    private int id;
    private String title;
    private String thumb;
    private String videopath;
    private double price;
    /**
     * The three prices are independent; no relation between them is enforced. For example, a
     * market_price below price is stored unchanged.
     */
    private double market_price;
    private double group_price;
    private int coursetypeid;
    /**
     * Read back through getType. A value other than 1 or 2 is stored as is, because the setter
     * does no range check.
     */
    private int type;
    private int sort;
    private int status;
    private int view_num;
    private int chapter_num;
    private int buy_num;
    /**
     * addtime, starttime and endtime are longs, so second counts above 2147483647 fit without
     * overflow.
     */
    private long addtime;
    private String content;
    private int see_status;
    private long starttime;
    private long endtime;
    private String rebate;
    /**
     * The declared type List is not itself Serializable. Writing the course succeeds only if the
     * actual list object, an ArrayList for example, and each of its elements are Serializable;
     * otherwise ObjectOutputStream throws NotSerializableException. A null list is written as
     * null.
     */
    private List<BeanInfoVipprice> vipprice;
    /**
     * The same rule applies here: a non-Serializable list or element makes the write of the whole
     * course fail, not just this field.
     */
    private List<BeanInfoDeductionpoint> deductionpoint;
    private int lecturer_id;
    private String lecturer_name;
    private String lecturer_describe;
    private String lecturer_headPath;
    /**
     * 1 means the member has bought the course.
     */
    private int is_pay;
    private String share_url;
    private String description;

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

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public double getPrice() {
        return price;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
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

    public int getChapter_num() {
        return chapter_num;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSee_status(int see_status) {
        this.see_status = see_status;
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

    public List<BeanInfoVipprice> getVipprice() {
        return vipprice;
    }

    public void setVipprice(List<BeanInfoVipprice> vipprice) {
        this.vipprice = vipprice;
    }

    public List<BeanInfoDeductionpoint> getDeductionpoint() {
        return deductionpoint;
    }

    public void setDeductionpoint(List<BeanInfoDeductionpoint> deductionpoint) {
        this.deductionpoint = deductionpoint;
    }

    public void setLecturer_id(int lecturer_id) {
        this.lecturer_id = lecturer_id;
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

    /**
     * Stays 0 unless setIs_pay is called with 1, so a course whose flag was never set counts as
     * not bought.
     */
    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
