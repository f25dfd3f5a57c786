/*
 * Declares the one loading call, which delivers classmates to an AbstractListener.
 */
package com.zendavia.xingfupl.ui.my_classmate.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelMyClassmate {

    void getMyClassmate(AbstractListener listener);
}
