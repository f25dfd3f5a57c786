/*
 * Serializable holder for a point record with type, name, unit and an integer amount. Each of
 * these is stored twice, once in fields with a trailing underscore and once without. The two sets
 * are separate fields that no code here links, so setting one does not change the other.
 */
package com.zendavia.xingfupl.ui.course_classification.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class structure;
 * adding, removing or renaming fields makes instances serialized earlier unreadable.
 */
public class BeanDeductionpoint implements Serializable {
    private String point_type_;
    private String point_name_;
    private String point_unit_;
    /**
     * Integer fields default to 0 when their setter has not been called.
     */
    private int point_;
    private String point_type;
    private String point_name;
    private String point_unit;
    private int point;

    public String getPoint_type_() {
        return point_type_;
    }

    public void setPoint_type_(String point_type_) {
        this.point_type_ = point_type_;
    }

    public String getPoint_name_() {
        return point_name_;
    }

    public void setPoint_name_(String point_name_) {
        this.point_name_ = point_name_;
    }

    public String getPoint_unit_() {
        return point_unit_;
    }

    public void setPoint_unit_(String point_unit_) {
        this.point_unit_ = point_unit_;
    }

    public int getPoint_() {
        return point_;
    }

    public void setPoint_(int point_) {
        this.point_ = point_;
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

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }
}
