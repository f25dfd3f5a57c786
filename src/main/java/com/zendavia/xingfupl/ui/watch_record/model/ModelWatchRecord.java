/*
 * Declares the contract for fetching one page of watch records into a listener.
 */
package com.zendavia.xingfupl.ui.watch_record.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelWatchRecord {
    void getWatchRecord(AbstractListener listener, int pageIndex, int pageSize);
}
