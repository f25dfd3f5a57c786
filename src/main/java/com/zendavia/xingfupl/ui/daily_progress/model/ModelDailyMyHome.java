/*
 * Interface for a user's home page: header info by id, a paged list for a user id, and a follow
 * action, each reporting to an AbstractListener.
 */
package com.zendavia.xingfupl.ui.daily_progress.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * 我的首页加载数据接口类
 */
public interface ModelDailyMyHome {
    void getMyHomeInfo(AbstractListener abstractListener, int id);

    void getMyHomeList(AbstractListener abstractListener, int userid, int page, int pagesize);

    void getAttention(AbstractListener abstractListener, int id);
}
