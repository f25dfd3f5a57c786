/*
 * Serializable value object for one ranking entry, with plain accessors and no validation. It
 * carries profile fields, release counters, a rank position and a list of friend entries. Unlike
 * BeanDailyMyHomeTop, its id is an int. friendCount is stored separately from the friends list,
 * and nothing here keeps the two in step.
 */
package com.zendavia.xingfupl.ui.daily_progress.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 历来成 - 荣耀榜
 *
 */
public class BeanFriendRanking implements Serializable {

    private int id;
    private String nickname;
    private int focus_num;
    private String headpath;
    private int is_vip;
    private int continuous_release;     //连续发布
    private int cumulative_release;     //累计发布
    private long lastime;
    private int follow_num;
    /**
     * Stored exactly as received; nothing here derives it from the release counters or from the
     * friends list.
     */
    private int ranking;
    private int friendCount;
    /**
     * Java serialization writes this list element by element, so a non-null list holding
     * BeanFriendList entries that are not Serializable makes writing the whole object fail with
     * NotSerializableException. The setter stores the caller's list reference without copying it.
     */
    private List<BeanFriendList> friends;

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

    public int getFocus_num() {
        return focus_num;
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

    public int getIs_vip() {
        return is_vip;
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

    public long getLastime() {
        return lastime;
    }

    public void setLastime(long lastime) {
        this.lastime = lastime;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public void setFollow_num(int follow_num) {
        this.follow_num = follow_num;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public List<BeanFriendList> getFriends() {
        return friends;
    }

    public void setFriends(List<BeanFriendList> friends) {
        this.friends = friends;
    }
}
