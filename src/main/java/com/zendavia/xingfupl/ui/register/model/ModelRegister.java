/*
 * Declares the three registration operations, each reporting its outcome through an
 * AbstractListener callback.
 */
package com.zendavia.xingfupl.ui.register.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

import java.util.Map;

public interface ModelRegister {

	void getCheckCode(AbstractListener listener, String phone);

	void uploadImg(AbstractListener listener, String path);

	void Register(AbstractListener listener, Map<String, Object> map);
}
