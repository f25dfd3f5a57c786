package com.zendavia.xingfupl.ui.message_details.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * Description 接口
 */
public interface ModelMessageDetails {

    /**
     * 获取消息信息
     */
    void getMessageDetails(AbstractListener listener, int page, int pageSize, int systemType);

}
