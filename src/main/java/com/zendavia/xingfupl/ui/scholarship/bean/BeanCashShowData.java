/*
 * Holds the figures a cash-out screen shows: the point kind, its name and unit, a decimal count
 * and the current amount, plus a handling type and number. It is a plain mutable holder with
 * getters and setters and no logic.
 */
package com.zendavia.xingfupl.ui.scholarship.bean;

public class BeanCashShowData {

    /**
     * 1.公共展示数据
     */
    private String point_type;
    private String point_name,point_unit;
    /**
     * Kept as an int; nothing here rounds point with it.
     */
    private int point_decimal;
    /**
     * Unset doubles default to 0.0.
     */
    private double point;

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

    public int getPoint_decimal() {
        return point_decimal;
    }

    public void setPoint_decimal(int point_decimal) {
        this.point_decimal = point_decimal;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }


    /**
     * 2.提现数据
     */
    private int proceduresType;
    private double proceduresNum;

    public int getProceduresType() {
        return proceduresType;
    }

    public void setProceduresType(int proceduresType) {
        this.proceduresType = proceduresType;
    }

    public double getProceduresNum() {
        return proceduresNum;
    }

    public void setProceduresNum(double proceduresNum) {
        this.proceduresNum = proceduresNum;
    }
}
