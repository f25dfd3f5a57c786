/*
 * Holds one message as plain fields filled through setters; only title, content and addtime can be
 * read back through getters. The from fields and the to fields describe the two ends of the
 * message, each with an id, nickname, headpath and login time, and every field starts at null or 0
 * until its setter runs.
 */
package com.zendavia.xingfupl.ui.message_details.bean;

/**
 * One message in a message category. Times are Unix seconds.
 */
public class BeanMessageDetails {

    private int id;
    private String title;
    private String content;
    /**
     * A count of seconds, so it must be multiplied by 1000 before it goes to a millisecond API
     * such as java.util.Date; 1700000000 read as milliseconds is only about 20 days after the
     * epoch.
     */
    private long addtime;
    private int systemType;
    private int islook;
    private int fromId;
    private String fromNickname;
    private String fromHeadpath;
    /**
     * Seconds like addtime, held as long so the multiplication by 1000 into milliseconds fits
     * without int overflow.
     */
    private long fromLogintime;
    private int toId;
    private String toNickname;
    private String toHeadpath;
    /**
     * 0 when never set, which read as a time gives the epoch rather than no time.
     */
    private long toLogintime;

    public void setId(int id) {
        this.id = id;
    }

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

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

    public void setIslook(int islook) {
        this.islook = islook;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    public void setFromHeadpath(String fromHeadpath) {
        this.fromHeadpath = fromHeadpath;
    }

    public void setFromLogintime(long fromLogintime) {
        this.fromLogintime = fromLogintime;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public void setToHeadpath(String toHeadpath) {
        this.toHeadpath = toHeadpath;
    }

    public void setToLogintime(long toLogintime) {
        this.toLogintime = toLogintime;
    }
}
