/*
 * Serializable holder for a deduction point option. It carries two parallel sets of type, name,
 * unit and amount fields, one plain and one with a trailing underscore, plus a selection flag.
 * ActivityBuy lists these entries and keeps at most one selected. When paying, it sends the
 * selected entry's getPoint_type_ value.
 */
package com.zendavia.xingfupl.ui.course_info.bean;

import java.io.Serializable;

public class BeanInfoDeductionpoint implements Serializable {

    private String point_type;
    private String point_type_;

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

    private String point_name_;
    private String point_unit_;
    private int point_;
    /**
     * Selection state that ActivityBuy's row click handler toggles and its pay button reads; false
     * until set.
     */
    private boolean isSelect;
    private int point;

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

    private String point_name;
    private String point_unit;

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
