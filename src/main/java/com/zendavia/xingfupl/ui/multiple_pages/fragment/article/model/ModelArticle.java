/*
 * Contract for fetching a page of articles, with or without a search keyword, whose outcome
 * arrives through the given listener.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.article.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelArticle {
    void getArtivle(final AbstractListener listener, int page, int pagesize);
    void getArtivle(final AbstractListener listener, String keyword, int page, int pagesize);
}
