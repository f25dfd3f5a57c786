/*
 * Holds one withdrawal result, filled through setters with no getters of its own. Any field that
 * is never set keeps the Java default: null for strings, 0 for the int and long fields, 0.0 for
 * point.
 */
package com.zendavia.xingfupl.ui.scholarship.bean;

/**
 * Result of a withdrawal request. type is 1 for WeChat wallet and 2 for bank card.
 */
public class BeanCash {

    private String point_name;
    private String point_unit;
    private String point_type;
    /**
     * A double amount; it reads 0.0 when never set.
     */
    private double point;
    private String msg;
    /**
     * A long, so it reads 0 when never set.
     */
    private long addtime;
    private String ico;
    private int type;
    private String way;
    /**
     * An int that reads 0 when never set, so 0 is also what an empty answer looks like.
     */
    private int status;

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public void setPoint_unit(String point_unit) {
        this.point_unit = point_unit;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
