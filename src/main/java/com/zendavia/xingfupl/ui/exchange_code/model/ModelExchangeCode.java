package com.zendavia.xingfupl.ui.exchange_code.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * 兑换码
 */
public interface ModelExchangeCode {
    /**
     * 兑换码
     * @param listener AbstractListener
     * @param code 兑换码
     */
    void exchange(AbstractListener listener, String code);
}
