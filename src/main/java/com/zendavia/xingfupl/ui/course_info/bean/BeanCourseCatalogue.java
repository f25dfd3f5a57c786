package com.zendavia.xingfupl.ui.course_info.bean;

import java.util.List;

/**
 * One chapter in a course's catalogue. paytype 1 marks a chapter that needs the course bought.
 */
public class BeanCourseCatalogue {

    private int id;
    private String title;
    private int sort;
    private int status;
    private String content;
    private int courseid;
    private int paytype;
    /**
     * Points a member earns for the chapter. The adapter calls size() on it, so it must not be
     * null.
     */
    private List<BeanCourseCataloguePoint> points;
    /**
     * Video or audio URL, played according to the course type (1 video, 2 audio).
     */
    private String mediapath;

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCourseid() {
        return courseid;
    }

    public void setCourseid(int courseid) {
        this.courseid = courseid;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public List<BeanCourseCataloguePoint> getPoints() {
        return points;
    }

    public void setPoints(List<BeanCourseCataloguePoint> points) {
        this.points = points;
    }

    public String getMediapath() {
        return mediapath;
    }

    public void setMediapath(String mediapath) {
        this.mediapath = mediapath;
    }
}
