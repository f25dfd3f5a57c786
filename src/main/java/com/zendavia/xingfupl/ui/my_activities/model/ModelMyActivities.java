/*
 * Contract for fetching one page of activities into an AbstractListener callback.
 */
package com.zendavia.xingfupl.ui.my_activities.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelMyActivities {
    void getMyActivities(AbstractListener listener,int pageIndex,int pageSize);
}
