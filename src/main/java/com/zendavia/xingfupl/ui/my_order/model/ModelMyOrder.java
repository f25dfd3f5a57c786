package com.zendavia.xingfupl.ui.my_order.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * pay_status -1 sends no status filter, and ImpMyOrder always sends page and pageSize.
 */
public interface ModelMyOrder {
    /**
     * 获取我的订单数据
     *
     * @param listener
     * @param pay_status 订单支付状态
     * @param page       分页
     * @param pageSize   显示数量
     */
    void getMyOrder(AbstractListener listener, int pay_status, int page, int pageSize);
}
