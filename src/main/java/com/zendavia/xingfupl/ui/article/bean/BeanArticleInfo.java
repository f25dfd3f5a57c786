/*
 * Holds one article's fields as plain private values, each behind a getter and a setter with no
 * logic of its own, so every value read back is exactly the last one set. The class is
 * Serializable but declares no serialVersionUID, so Java computes one from its members. Adding,
 * removing or retyping a field changes that ID, and an instance written under the old shape then
 * fails to read back.
 */
package com.zendavia.xingfupl.ui.article.bean;

import java.io.Serializable;

/**
 * One article as ImpArticleInfo reads it. ActivityArticleInfo passes it to DialogLeaveMessage as the
 * "bean" extra, so it is Serializable. addtime is Unix seconds.
 */
public class BeanArticleInfo implements Serializable {

    private int id;
    private String title;
    private String thumb;
    /**
     * Stored as a long, so a seconds count above 2147483647, the int limit, fits without overflow.
     */
    private long addtime;
    /**
     * HTML body of the article.
     */
    private String content;
    private String describe;
    private String share_url;
    /**
     * Defaults to 0 when never set, as id does. The String fields stay null until their setters
     * run, so an absent value reads as null, not as an empty string.
     */
    private int browse_num;
    private String parent_title;
    private String publisherName;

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

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(int browse_num) {
        this.browse_num = browse_num;
    }

    public String getParent_title() {
        return parent_title;
    }

    public void setParent_title(String parent_title) {
        this.parent_title = parent_title;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }
}
