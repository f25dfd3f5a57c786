// Stand-in for NineGridView (com.lwkandroid.widget.ninegridview), which the package registry does
// not serve. Only the members the app calls are present.
package com.lwkandroid.widget.ninegridview;

/** One grid image, given by its path or URL. */
public class NineGridBean {

    private final String originUrl;

    public NineGridBean(String originUrl) {
        this.originUrl = originUrl;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
