/*
 * Declares the activity-list loader: a paged request by status, with an optional keyword, answered
 * through an AbstractListener.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelActivities {
    void getActivities(AbstractListener listener, int status, int pageIndex, int pageSize);
    void getActivities(AbstractListener listener, int status, String keyword, int pageIndex, int pageSize);
}
