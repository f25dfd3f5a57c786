package com.zendavia.xingfupl.ui.activities.bean;

/**
 * One member who has signed up for an event, as listed under the event on ActivityActivities.
 */
public class BeanActivitiesHaveSign {

    private int signup_id;
    private long addtime;
    private int userid;
    private String name;
    private String headPath;

    public void setSignup_id(int signup_id) {
        this.signup_id = signup_id;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPath() {
        return headPath;
    }

    public void setHeadPath(String headPath) {
        this.headPath = headPath;
    }
}
