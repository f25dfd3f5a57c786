/*
 * Holds one comment's id, title, text, time and author as plain fields; id and title have setters
 * only. The class is not Serializable. Its nested UserInfo is a different class from the poster
 * type of the same simple name in BeanDailyProgress, and it has name where that one has nickname.
 */
package com.zendavia.xingfupl.ui.daily_progress.bean;

/**
 * 身定心成 - 评论
 *
 * One comment under a daily progress post. addtime is Unix seconds.
 */
public class BeanDailyProgressComment {

    private int id;
    private String title;
    private String content;
    private long addtime;
    /**
     * Null until setUser runs, so getUser().getName() throws NullPointerException on a comment
     * built without an author.
     */
    private UserInfo user;

    public void setId(int id) {
        this.id = id;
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

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    /**
     * The author of a comment.
     */
    public static class UserInfo {

        private int id;
        private String name;
        private String headpath;

        public void setId(int id) {
            this.id = id;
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
}
