/*
 * Holds a scholarship summary: running totals for all time, today, this week and this month, a
 * balance, the point kind's name and unit, and a list of detail entries. It is a plain mutable
 * holder; the nested PointInfo and Data types carry the unit description and the per-entry
 * details. Object fields such as pointInfo and listData stay null until set, unlike the adapters'
 * lists, which start empty, so readers must check before use.
 */
package com.zendavia.xingfupl.ui.scholarship.bean;

import java.util.List;

public class BeanScholarship {

    /**
     * Numeric totals default to 0.0 when never set.
     */
    private double total;
    private double today_total;
    private double week_total;
    private double month_total;
    /**
     * Stored separately from the per-entry balances in listData.
     */
    private double balance;

    /**
     * Null until setPointInfo is called.
     */
    private PointInfo pointInfo;
    /**
     * Null until setListData is called; getListData returns that same list object, not a copy.
     */
    private List<Data> listData;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getToday_total() {
        return today_total;
    }

    public void setToday_total(double today_total) {
        this.today_total = today_total;
    }

    public double getWeek_total() {
        return week_total;
    }

    public void setWeek_total(double week_total) {
        this.week_total = week_total;
    }

    public double getMonth_total() {
        return month_total;
    }

    public void setMonth_total(double month_total) {
        this.month_total = month_total;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public PointInfo getPointInfo() {
        return pointInfo;
    }

    public void setPointInfo(PointInfo pointInfo) {
        this.pointInfo = pointInfo;
    }

    public List<Data> getListData() {
        return listData;
    }

    public void setListData(List<Data> listData) {
        this.listData = listData;
    }

    /**
     * Describes the point kind that the totals are measured in.
     */
    public static class PointInfo {
        /**
         * Its getter and setter are named after this exact field spelling.
         */
        private String point_typep;
        private String point_name;
        /**
         * Unit text shown next to amounts, as point_unit is in the adapters.
         */
        private String point_unit;

        public String getPoint_typep() {
            return point_typep;
        }

        public void setPoint_typep(String point_typep) {
            this.point_typep = point_typep;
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
    }

    /**
     * One detail entry with the same fields as BeanRecordExpense except the type field. Unset
     * strings are null and numbers are 0.
     */
    public static class Data {
        private String point_type;
        private String point_name,point_unit;
        /**
         * point is the entry's amount and balance the amount after it, in the same unit.
         */
        private double point,balance;
        /**
         * The name field carries display text; the code field is stored alongside it.
         */
        private String operation_type,operation_type_name;//操作类型
        private String business_type,business_type_name;//业务类型
        private String msg;//描述
        private String operation_user;//操作人
        /**
         * A long timestamp in the same form as BeanRecordExpense's addtime.
         */
        private long addtime;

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
}
