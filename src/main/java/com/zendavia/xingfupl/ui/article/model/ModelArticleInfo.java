/*
 * Contract for loading article details, paging an article's comments and posting a comment, each
 * reporting its outcome to the AbstractListener passed in instead of returning a value.
 */
package com.zendavia.xingfupl.ui.article.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelArticleInfo {
    void getArticleInfo(AbstractListener listener, int id);

    void getArticleLeaveMessage(AbstractListener listener, String sign_name, String sign_id, int page, int pagesize);

    void leaveMessage(AbstractListener listener, String sign_name, String sign_id, String content);
}
