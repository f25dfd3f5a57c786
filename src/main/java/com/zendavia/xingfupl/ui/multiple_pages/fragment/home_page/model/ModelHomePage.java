package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * Data source for the home page; id is sent as the banner request's id.
 */
public interface ModelHomePage {

    void getBanner(AbstractListener listener, int id);

    void getRecycler(AbstractListener listener);

}
