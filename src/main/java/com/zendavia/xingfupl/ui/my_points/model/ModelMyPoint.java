/*
 * Contract for points data: a single balance, a ranking and a paged detail list, each delivering
 * results or failures through AbstractListener callbacks.
 */
package com.zendavia.xingfupl.ui.my_points.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelMyPoint {

    //获取我的积分
    void getMyPoint(AbstractListener listener, String point_type);

    //积分排名
    void getMyPointRanking(AbstractListener listener, int num, String point_type, int select_type);

    //积分详情
    void getMyPointDetail(AbstractListener listener, String point_type, int select_type, int accType, int page, int pageSize);

}
