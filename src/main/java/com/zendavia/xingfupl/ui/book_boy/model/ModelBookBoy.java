/*
 * Contract for fetching the booking identifier and a help document by id, with results reported
 * through AbstractListener.
 */
package com.zendavia.xingfupl.ui.book_boy.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelBookBoy {
    //获取巡检师
    void getBookBoy(AbstractListener listener);

    //获取预定规则
    void getBookBoyHelp(AbstractListener listener, int id);
}
