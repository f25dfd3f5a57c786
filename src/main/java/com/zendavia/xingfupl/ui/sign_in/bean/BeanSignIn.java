/*
 * Holds one sign-in reward record: the point amount, its type, name and unit, and a long addtime
 * value.
 */
package com.zendavia.xingfupl.ui.sign_in.bean;

/**
 * ActivitySignIn reads none of these fields; receiving this object only triggers a reload of the
 * sign-in data.
 */
public class BeanSignIn {

    private double point;
    private String point_type;
    private String point_name;
    private String point_unit;
    private long addtime;

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public String getPoint_name() {
        return point_name;
    }

    public void setPoint_name(String point_name) {
        this.point_name = point_name;
    }

    public String getPoint_unit() {
        return point_unit;
    }

    public void setPoint_unit(String point_unit) {
        this.point_unit = point_unit;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
