/*
 * Calendar day cell: passes year, month and day to its base class and adds public, serializable
 * fields for the day number, week day and display flags.
 */
package com.zendavia.xingfupl.ui.sign_in.view;

import java.io.Serializable;

/**
 * 日期状态实体类
 *
 */

public class DateEntity extends BaseDateEntity implements Serializable {
    public int date;
    public boolean isNowDate;
    public boolean isSelfMonthDate;
    public int weekDay;
    //跟随显示 签到红点
    public boolean hasRecord = false;

    public DateEntity(int year, int month, int day) {
        super(year, month, day);
    }
}
