package com.zendavia.xingfupl.ui.course_info.bean;

import java.io.Serializable;

/**
 * A course price for one member group, listed by AdapterVipPrice. Held by BeanCourseInfo, so it is
 * Serializable.
 */
public class BeanInfoVipprice implements Serializable {

    private double group_price;
    private int group_id;
    private String group_name;

    public double getGroup_price() {
        return group_price;
    }

    public void setGroup_price(double group_price) {
        this.group_price = group_price;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
