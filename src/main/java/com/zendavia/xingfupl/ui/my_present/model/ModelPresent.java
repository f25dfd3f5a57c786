/*
 * Contract for loading one page of gifts filtered by status, with results delivered asynchronously
 * through the listener.
 */
package com.zendavia.xingfupl.ui.my_present.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelPresent {
    void getPresent(AbstractListener listener, int status, int page, int pageSize);
}
