/*
 * Carries two integer totals, a released count and a grade, as a plain mutable value object with
 * no logic beyond its accessors.
 */
package com.zendavia.xingfupl.ui.daily_progress.bean;

/**
 * 身定心成 - 总计(已发布天数/修炼等级)
 *
 */
public class BeanTotal {

    private int released;
    private int grade;

    public int getReleased() {
        return released;
    }

    public void setReleased(int released) {
        this.released = released;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }
}
