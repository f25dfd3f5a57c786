package com.zendavia.xingfupl.ui.scholarship.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * Data access contract for the scholarship screens. Every method returns nothing. Results, errors
 * and logout requests arrive only through the listener, and the onSuccess payload type differs per
 * method.
 */
public interface ModelScholarship {
    /**
     * 获取积分收益列表
     *
     * @param listener 响应回调接口对象
     */
    void getIncome(AbstractListener listener, String pointType, int selectType, int page, int pagesize);

    /**
     * 获取提现展示信息
     *
     * @param listener 响应回调接口对象
     */
    void getCashShowData(AbstractListener listener, String pointType);

    /**
     * 提现
     *
     * @param listener 响应回调接口对象
     * @param point     提现积分
     * @param type      提现方式
     * @param way       账户信息
     */
    void cash(AbstractListener listener, String pointType, double point, int type, String way);

    /**
     * 获取提现记录
     *
     * @param listener 响应回调接口对象
     * @param status     查询类型
     */
    void cashRecord(AbstractListener listener, String pointType, int status, int page, int pageSize);

    /**
     * 获取余额收支
     *
     * @param listener 响应回调接口对象
     * @param selectType       查询类型
     * @param accType          查询交易类型
     * @param page             页码
     * @param pageSize         每页显示条数
     */
    void expenseRecord(AbstractListener listener, String pointType, int selectType, int accType, int page, int pageSize);
}
