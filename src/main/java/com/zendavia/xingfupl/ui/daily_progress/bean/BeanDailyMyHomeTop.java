/*
 * Holds a user's home-page header as plain fields with getters and setters and no logic of its
 * own. ActivityDailyMyHome receives it from its header request. It reads the avatar path,
 * nickname, follow flag and the follow, fans and cumulative-release counts from it to fill the top
 * of the screen.
 */
package com.zendavia.xingfupl.ui.daily_progress.bean;

/**
 * 身定心成 -  我的主页 - 头部
 *
 */
public class BeanDailyMyHomeTop {

    /**
     * Kept as a String, but the follow button passes it through Integer.parseInt before sending
     * it, so it must hold a decimal integer.
     */
    private String id;
    private String nickname;
    private int focus_num;
    /**
     * The same path is loaded twice on the home screen: once as the blurred page background and
     * once as the rounded avatar.
     */
    private String headpath;
    private int is_vip;
    private int continuous_release;
    private int cumulative_release;
    private long lastime;
    private int follow_num;
    /**
     * A value of 0 means not followed and any other value means followed; the follow callback
     * flips it between 0 and 1 locally after a successful request.
     */
    private int is_follow;
    private int is_uservip;
    private int fans_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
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

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_uservip() {
        return is_uservip;
    }

    public void setIs_uservip(int is_uservip) {
        this.is_uservip = is_uservip;
    }

    public int getFans_num() {
        return fans_num;
    }

    public void setFans_num(int fans_num) {
        this.fans_num = fans_num;
    }
}
