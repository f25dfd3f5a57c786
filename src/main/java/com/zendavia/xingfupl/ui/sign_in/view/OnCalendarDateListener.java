/*
 * Calendar callbacks: one reports a pivot point, the current year and month and two day flags on
 * change; the other reports a clicked DateEntity.
 */
package com.zendavia.xingfupl.ui.sign_in.view;

import android.graphics.Point;

/**
 * 日期点击及改变事件
 *
 */
public interface OnCalendarDateListener {
	void onDateChange(Point pivot, int currentYear, int currentMonth,
                      boolean nowDate, boolean selfMonthDate);

	void onDateItemClick(DateEntity dateEntity);
}
