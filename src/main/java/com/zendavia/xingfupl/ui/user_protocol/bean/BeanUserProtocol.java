package com.zendavia.xingfupl.ui.user_protocol.bean;

/**
 * The user agreement page: a title and an HTML content.
 */
public class BeanUserProtocol {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
