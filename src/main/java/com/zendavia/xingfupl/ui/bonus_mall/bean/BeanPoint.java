/*
 * Carries the point balance that the bonus mall screen displays.
 */
package com.zendavia.xingfupl.ui.bonus_mall.bean;

public class BeanPoint {

    private int pointNum;

    public int getPointNum() {
        return pointNum;
    }

    public void setPointNum(int pointNum) {
        this.pointNum = pointNum;
    }

}
