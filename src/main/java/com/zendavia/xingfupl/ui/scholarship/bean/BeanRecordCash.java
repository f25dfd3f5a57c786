/*
 * Holds a list of withdrawal records together with two summary numbers. The count, the total and
 * the list are each set on their own; nothing here works out one of them from the others. Each
 * Record carries its own amount, unit, time and type, and only those four can be read back.
 */
package com.zendavia.xingfupl.ui.scholarship.bean;

import java.util.List;

/**
 * Withdrawal records: the total amount, the number of records and the records themselves.
 */
public class BeanRecordCash {

    /**
     * Set separately from list, so it can differ from list.size(); code that needs the real number
     * of rows shown should use the list.
     */
    private int count_unm;
    /**
     * Stored as given; the class does not add up the points of the records in list to get it.
     */
    private double num;
    /**
     * Null until setList is called, so iterating over getList() needs a null check.
     */
    private List<Record> list;

    public int getCount_unm() {
        return count_unm;
    }

    public void setCount_unm(int count_unm) {
        this.count_unm = count_unm;
    }

    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public List<Record> getList() {
        return list;
    }

    public void setList(List<Record> list) {
        this.list = list;
    }

    /**
     * One withdrawal. type is 1 for WeChat wallet and 2 for bank card; addtime is Unix seconds.
     */
    public static class Record {

        private String point_name;
        private String point_unit;
        private String point_type;
        /**
         * Read with getPoint; 0.0 when never set.
         */
        private double point;
        private String msg;
        /**
         * A long, so a large time value fits; it reads 0 when never set.
         */
        private long addtime;
        private String ico;
        /**
         * Reads 0 when never set, which matches neither of the two values described for the class.
         */
        private int type;
        private String way;
        private int status;

        public void setPoint_name(String point_name) {
            this.point_name = point_name;
        }

        public String getPoint_unit() {
            return point_unit;
        }

        public void setPoint_unit(String point_unit) {
            this.point_unit = point_unit;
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

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWay(String way) {
            this.way = way;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
