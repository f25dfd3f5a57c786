/*
 * Contract for loading sign-in history and submitting a sign-in, with results delivered through
 * AbstractListener callbacks.
 */
package com.zendavia.xingfupl.ui.sign_in.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

/**
 * 签到页model
 *
 */
public interface ModelSignIn {
    void getSignInData(AbstractListener listener, long startTime, long endTime);
    void signIn(AbstractListener listener);
}
