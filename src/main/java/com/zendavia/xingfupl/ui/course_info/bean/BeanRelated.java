/*
 * Holds one related course's id, title, thumbnail, type, buy count and add time as plain fields.
 * type and addtime have setters only. The class is not Serializable.
 */
package com.zendavia.xingfupl.ui.course_info.bean;

/**
 * One course in the "related" tab of a course's detail.
 */
public class BeanRelated {

    private int id;
    private String title;
    private String thumb;
    private int type;
    /**
     * Defaults to 0 when never set.
     */
    private int buy_num;
    private long addtime;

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

    public void setType(int type) {
        this.type = type;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
