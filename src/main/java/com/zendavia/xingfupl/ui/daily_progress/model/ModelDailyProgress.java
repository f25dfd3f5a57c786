/*
 * Interface for the post feed: image upload by file path, totals, publishing text with image paths
 * and privacy, paged feed by type, follow, praise and friend lookup, all reporting to an
 * AbstractListener.
 */
package com.zendavia.xingfupl.ui.daily_progress.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

import java.util.List;

/**
 * 朋友圈加载数据接口类
 */
public interface ModelDailyProgress {
    void uploadImg(AbstractListener abstractListener, String path);

    void getTotal(AbstractListener abstractListener);

    void Publish(AbstractListener abstractListener, String content, List<String> thumb, int privacy);

    void getDailyProgress(AbstractListener abstractListener, int pageIndex, int pageSize, int type);

    void getAttention(AbstractListener abstractListener, int id);

    void getPraise(AbstractListener abstractListener, int id);

    void getFriend(AbstractListener abstractListener, int num, int type);
}
