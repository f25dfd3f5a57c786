package com.zendavia.xingfupl.ui.activities.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * 活动模块
 */
public interface ModelActivities {
    /**
     * 获取活动信息
     */
    void getActivitiesInfo(AbstractListener listener, int id);

    /**
     * 获取已报名人员列表
     */
    void getActivitiesHaveSign(AbstractListener listener, int id);

    /**
     * 支付
     */
    void pay(AbstractListener listener, int rid, String pay_type);

    /**
     * 获取分享海报信息
     */
    void posters(AbstractListener listener, int id);


    /**
     * 下载分享海报_背景
     */
    void downloadImageBG(AbstractListener listener, String url);

    /**
     * 下载分享海报_人头像
     */
    void downloadImageHI(AbstractListener listener, String url);
}
