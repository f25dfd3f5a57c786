/*
 * Holds one point balance of the current user, with its type code, display name, unit, amount and
 * icon, behind plain getters and setters. ActivityMyPoints reads only the amount and unit from it.
 */
package com.zendavia.xingfupl.ui.my_points.bean;

public class BeanMyPoint {
    /**
     * point_type : 积分类型编码（虚拟币类型）
     * point_name : 积分类型名称
     * point_unit : 积分单位
     * point : 积分数量
     * ico : 积分icon
     */

    private String point_type;
    private String point_name;
    private String point_unit;
    /**
     * A double, so ActivityMyPoints shows it through String.valueOf, and a whole amount such as
     * 120 appears as "120.0".
     */
    private double point;
    private String ico;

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

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }
}
