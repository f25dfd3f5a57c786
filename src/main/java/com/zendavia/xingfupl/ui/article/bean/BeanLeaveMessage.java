/*
 * Carries one comment's id, text, author name and avatar path as plain fields, all with setters;
 * id has no getter. The class is not Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.zendavia.xingfupl.ui.article.bean;

/**
 * One comment left under an article, as listed by AdapterLeaveMessage.
 */
public class BeanLeaveMessage {

    private int id;
    private String content;
    private String name;
    private String headpath;

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
    }
}
