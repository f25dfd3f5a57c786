/*
 * Contract for fetching a share image and reporting the result through a listener.
 */
package com.zendavia.xingfupl.ui.share.model;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;

public interface ModelShare {

    void downloadImage(AbstractListener listener,String url);

}
