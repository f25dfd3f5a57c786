/*
 * Contract for starting a login with results reported through a listener.
 */
package com.zendavia.xingfupl.ui.login.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelLogin {
    void Login(final AbstractListener listener, String account, String password);
}
