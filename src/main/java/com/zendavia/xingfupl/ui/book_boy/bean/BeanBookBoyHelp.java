package com.zendavia.xingfupl.ui.book_boy.bean;

/**
 * The help page of the advisor screen: a title and an HTML content.
 */
public class BeanBookBoyHelp {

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
