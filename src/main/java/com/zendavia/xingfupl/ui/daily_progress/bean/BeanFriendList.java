/*
 * Holds one friend's nickname, avatar, release counts, last time and two ids as plain fields;
 * getters cover only nickname, headpath and the two counts. The class is Serializable with no
 * declared serialVersionUID, so changing its fields changes the computed ID and breaks any copy
 * serialized under the old shape.
 */
package com.zendavia.xingfupl.ui.daily_progress.bean;

import java.io.Serializable;

/**
 * 身定心成 - 好友
 *
 * One friend in the friend row and the friend ranking. BeanFriendRanking holds a list of these and is
 * Serializable, so this is Serializable too.
 */
public class BeanFriendList implements Serializable {

    /**
     * id and userid are two separate ints, and nothing ties one to the other. Either one stays 0
     * if its setter is never called.
     */
    private int id;
    private String nickname;
    private String headpath;
    private int continuous_release;
    private int cumulative_release;
    private long lastime;
    private int userid;

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadpath() {
        return headpath;
    }

    public void setHeadpath(String headpath) {
        this.headpath = headpath;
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

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
