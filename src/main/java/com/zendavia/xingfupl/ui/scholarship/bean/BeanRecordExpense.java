/*
 * One expense record as shown by AdapterRecordExpense: amounts, their unit, operation and business
 * names, and a timestamp. It is a plain mutable holder; the adapter reads operation_type_name,
 * business_type_name, point, balance, point_unit and addtime. Unset strings stay null, and numbers
 * stay 0.
 */
package com.zendavia.xingfupl.ui.scholarship.bean;

public class BeanRecordExpense {

    /**
     * 记录展示类型
     */
    private int type;
    /**
     * point_unit is appended after both point and balance in the row, so one unit serves the two
     * amounts.
     */
    private String point_type,point_name,point_unit;
    /**
     * Doubles, so the adapter's string concatenation always shows a decimal part, for example 3.0.
     */
    private double point,balance;
    /**
     * The name field is what the row shows; the code field is only stored.
     */
    private String operation_type,operation_type_name;//操作类型
    /**
     * Same split as the operation fields: the name is displayed, the code is kept alongside it.
     */
    private String business_type,business_type_name;//业务类型
    private String msg;//描述
    private String operation_user;//操作人
    /**
     * A long that the adapter turns into text with String.valueOf before handing it to
     * DateUtils.StampToData.
     */
    private long addtime;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(String operation_type) {
        this.operation_type = operation_type;
    }

    public String getOperation_type_name() {
        return operation_type_name;
    }

    public void setOperation_type_name(String operation_type_name) {
        this.operation_type_name = operation_type_name;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getBusiness_type_name() {
        return business_type_name;
    }

    public void setBusiness_type_name(String business_type_name) {
        this.business_type_name = business_type_name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOperation_user() {
        return operation_user;
    }

    public void setOperation_user(String operation_user) {
        this.operation_user = operation_user;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    /**
     * Shown in the row as "余额: " followed by this value and point_unit.
     */
    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
