/*
 * Contract for the main-screen model; both calls report results only through the listener.
 */
package com.zendavia.xingfupl.ui.main.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelMain {

    void checkUpdate(AbstractListener abstractListener);

    void getLoginCache(AbstractListener listener);

}
