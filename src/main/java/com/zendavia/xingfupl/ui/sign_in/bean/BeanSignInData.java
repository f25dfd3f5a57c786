/*
 * Holds the sign-in page state handed to ActivitySignIn's data listener. It carries the streak and
 * total counters, today's status, the point balance in a nested Point, and the signed days as a
 * list of SignInData. ActivitySignIn turns the list into calendar marks and copies the counters
 * and the balance into text views.
 */
package com.zendavia.xingfupl.ui.sign_in.bean;

import java.util.List;

public class BeanSignInData {

    private int days;
    /**
     * Shown as the consecutive-day count in the sentence under the counters.
     */
    private int current_time_total_days;
    /**
     * Only 0 counts as not yet signed today; any other value disables the sign-in button and
     * labels it as already signed.
     */
    private int todaySigned;
    /**
     * Displayed as a bare number in the total-days view.
     */
    private int total_day;
    /**
     * Must be non-null when delivered, because the activity reads its point value without a check.
     */
    private Point point;

    /**
     * Iterated without a null check, so an empty list simply clears the calendar marks but the
     * list itself must be present.
     */
    private List<SignInData> dataList;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getCurrent_time_total_days() {
        return current_time_total_days;
    }

    public void setCurrent_time_total_days(int current_time_total_days) {
        this.current_time_total_days = current_time_total_days;
    }

    public int getTodaySigned() {
        return todaySigned;
    }

    public void setTodaySigned(int todaySigned) {
        this.todaySigned = todaySigned;
    }

    public int getTotal_day() {
        return total_day;
    }

    public void setTotal_day(int total_day) {
        this.total_day = total_day;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public List<SignInData> getDataList() {
        return dataList;
    }

    public void setDataList(List<SignInData> dataList) {
        this.dataList = dataList;
    }



    /**
     * Balance details; of these fields, the activity displays only point.
     */
    public static class Point{
        private String point_type;
        private String point_name;
        private String point_unit;
        private double point;
        private String ico;
        private int decimal;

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

        public int getDecimal() {
            return decimal;
        }

        public void setDecimal(int decimal) {
            this.decimal = decimal;
        }
    }

    /**
     * One recorded sign-in. Only date is read by ActivitySignIn, which splits it on underscores
     * into three integers and marks that day on the calendar, so each part must parse as a decimal
     * integer or parseInt throws.
     */
    public static class SignInData{
        private int id;
        private int userid;
        private long addtime;
        private double point;
        private String date; // year_month_day
        private String positionX;
        private String positionY;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public double getPoint() {
            return point;
        }

        public void setPoint(double point) {
            this.point = point;
        }

        public String getPositionX() {
            return positionX;
        }

        public void setPositionX(String positionX) {
            this.positionX = positionX;
        }

        public String getPositionY() {
            return positionY;
        }

        public void setPositionY(String positionY) {
            this.positionY = positionY;
        }
    }

}
