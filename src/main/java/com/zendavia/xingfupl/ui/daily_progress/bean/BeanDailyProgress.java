/*
 * Holds one feed post: its counters, flags, image list and a nested poster record. Each value sits
 * in a private field behind a setter, most with a getter, and nothing is computed. Serializing a
 * post also writes its UserInfo and the thumb list, so all three must stay Serializable, or the
 * whole write fails. No serialVersionUID is declared, so editing the fields of either class
 * changes the computed ID, and older serialized copies stop reading back.
 */
package com.zendavia.xingfupl.ui.daily_progress.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 身定心成 - 一条动态
 *
 * One post of the daily progress feed. The adapters pass it to ActivityDailyProgressComment as the
 * "bean" extra, so it and UserInfo are Serializable. addtime is Unix seconds.
 */
public class BeanDailyProgress implements Serializable {

    private int id;
    /**
     * 0 means the member does not follow the poster.
     */
    private int is_follow;
    private int uservip;
    private String content;
    private int privacy;
    private int view_num;
    private int comment_num;
    /**
     * The counters are plain ints with no floor. The setters accept negative values, and adding
     * one to 2147483647 wraps to -2147483648.
     */
    private int give_num;
    private long addtime;
    private int status;
    /**
     * 0 means the member has not liked the post.
     */
    private int is_fabulous;
    /**
     * Image URLs of the post. The screens call size() on it, so it must not be null.
     */
    private List<String> thumb;
    /**
     * Null until setUserInfo runs; a null poster is written as null.
     */
    private UserInfo userInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns 0 when the flag was never set, so such a post reads as not followed. getIs_fabulous
     * works the same way for likes.
     */
    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setUservip(int uservip) {
        this.uservip = uservip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPrivacy(int privacy) {
        this.privacy = privacy;
    }

    public int getView_num() {
        return view_num;
    }

    public void setView_num(int view_num) {
        this.view_num = view_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getGive_num() {
        return give_num;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_fabulous() {
        return is_fabulous;
    }

    public void setIs_fabulous(int is_fabulous) {
        this.is_fabulous = is_fabulous;
    }

    /**
     * The field has no initial value, so this returns null until setThumb runs. A List<String>
     * serializes only when the list object itself is Serializable, as an ArrayList is, since
     * String already is.
     */
    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * UserInfo is a static nested class, so it exists and serializes on its own. A non-static
     * inner class would also pull the enclosing post into the stream.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * The poster of a BeanDailyProgress.
     */
    public static class UserInfo implements Serializable {

        private int id;
        private String nickname;
        private int focus_num;
        private String headpath;
        private int is_vip;
        /**
         * The release counts are ints that default to 0. Nothing keeps continuous_release at or
         * below cumulative_release.
         */
        private int continuous_release;
        private int cumulative_release;
        private long lastime;
        private int follow_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setFocus_num(int focus_num) {
            this.focus_num = focus_num;
        }

        public String getHeadpath() {
            return headpath;
        }

        public void setHeadpath(String headpath) {
            this.headpath = headpath;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getContinuous_release() {
            return continuous_release;
        }

        public void setContinuous_release(int continuous_release) {
            this.continuous_release = continuous_release;
        }

        public int getCumulative_release() {
            return cumulative_release;
        }

        public void setCumulative_release(int cumulative_release) {
            this.cumulative_release = cumulative_release;
        }

        public void setLastime(long lastime) {
            this.lastime = lastime;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }
    }
}
