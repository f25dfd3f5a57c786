/*
 * Contract for loading a protocol record by id, with results reported through an AbstractListener.
 */
package com.zendavia.xingfupl.ui.user_protocol.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelUserProtocol  {

    void getProtocol(AbstractListener listener,int id);
}
