/*
 * Serializable data holder for a point amount with its type, name and unit, read and written
 * through plain getters and setters; being Serializable lets it travel inside Intent extras and
 * Bundles.
 */
package com.zendavia.xingfupl.ui.course_info.bean;

import java.io.Serializable;

public class BeanCourseCataloguePoint implements Serializable {

    private String point_type;
    /**
     * Held as a double, so fractional amounts are kept.
     */
    private double point;

    public String getPoint_type() {
        return point_type;
    }

    public void setPoint_type(String point_type) {
        this.point_type = point_type;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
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
}
