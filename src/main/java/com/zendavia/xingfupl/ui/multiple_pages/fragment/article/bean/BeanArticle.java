/*
 * Holds one article of the articles tab as plain fields. Getters expose id, title, thumb, describe
 * and browseNum, while parentId, orderNum, addtime and the publisher fields can only be set. No
 * setter checks its input, so a value that is never set stays null for text and 0 for numbers.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.article.bean;

/**
 * One article in the articles tab list.
 */
public class BeanArticle {

    private int id;
    private String title;
    private String thumb;
    private String describe;
    private int parentId;
    private int orderNum;
    /**
     * An int copied in as given; 0 when never set, so a row cannot tell "no views" from "not
     * sent".
     */
    private int browseNum;
    /**
     * Held as long like the times in the other beans; it has no getter here.
     */
    private long addtime;
    private int publisherId;
    private String publisherName;
    private String publisherHeadPath;

    /**
     * 0 means the id was never set, since int fields start at 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setPublisherId(int publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setPublisherHeadPath(String publisherHeadPath) {
        this.publisherHeadPath = publisherHeadPath;
    }
}
