/*
 * Interface for comments on a post: a paged fetch, posting new text, and recording a view, each
 * reporting its result to the given AbstractListener.
 */
package com.zendavia.xingfupl.ui.daily_progress.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * 朋友点评加载数据接口类
 */
public interface ModelDailyProgressComment {
    void getComment(AbstractListener abstractListener, int id, int page, int pageSize);

    void comment(AbstractListener abstractListener, int id, String content);

    void Watch(AbstractListener abstractListener, int id);
}
