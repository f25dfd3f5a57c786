/*
 * Carries one row of the point history: the direction of the change, which point type it belongs
 * to, the amount, the operation and business codes with their display names, a description, the
 * operating user, the time it was added and the balance. ActivityMyPointDetail gets a list of
 * these from ImpMyPoint.getMyPointDetail and hands it to the adapter without reading any field
 * itself. Every field has a plain getter and setter with no checks, so nulls and any numeric
 * values pass through unchanged.
 */
package com.zendavia.xingfupl.ui.my_points.bean;

public class BeanMyPointDetail {
    /**
     * type : 操作类型(0 全部, 1 收入,2 支出)
     * point_type : 积分类型编码（虚拟币类型）
     * point_name : 积分类型名称
     * point_unit : 积分单位
     * point : 积分数量
     * operation_type : 操作编码
     * operation_type_name : 操作名称
     * business_type : 业务类型编码
     * business_type_name : 业务类型名称
     * msg : 描述
     * operation_user : 操作用户
     * addtime : 添加时间
     * balance : 余额
     */

    private int type;
    /**
     * point_type, point_name and point_unit match the fields of the same names in BeanMyPoint, so
     * a history row can be matched to a balance by point_type.
     */
    private String point_type;
    private String point_name;
    private String point_unit;
    private double point;
    /**
     * Codes and names come in pairs (operation_type with operation_type_name, business_type with
     * business_type_name). The setters keep no link between the two, so each must be set on its
     * own.
     */
    private String operation_type;
    private String operation_type_name;
    private String business_type;
    private String business_type_name;
    private String msg;
    private String operation_user;
    /**
     * Stored as a bare long with no unit fixed in this class, so any code that formats it has to
     * know which time unit the data uses.
     */
    private long addtime;
    private double balance;

    /**
     * The 0/1/2 values match the accType filter that ActivityMyPointDetail sends with its request.
     */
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

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
