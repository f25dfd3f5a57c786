package com.zendavia.xingfupl.ui.sign_in.view;

/**
 * A calendar day: year, 1-based month and day of the month.
 */
public class BaseDateEntity {
    public int year;
    public int month;
    public int day;

    public BaseDateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
