package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean;

/**
 * One home page banner. content is the image URL the banner shows.
 */
public class BeanBanner {

    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
