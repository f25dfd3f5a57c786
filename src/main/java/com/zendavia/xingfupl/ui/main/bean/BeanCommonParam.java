package com.zendavia.xingfupl.ui.main.bean;

/**
 * State shared by the models. One instance is reached through getInstance.
 */
public class BeanCommonParam {
    private static final BeanCommonParam instance = new BeanCommonParam();

    public static BeanCommonParam getInstance() {
        return instance;
    }

    /**
     * Whether the login has timed out on this side. The app keeps no expiry of its own, so this is
     * false: requests go out, the server refuses a missing or expired login with code 10207 (which
     * the models turn into onLogout), and requests that need no login, such as the user agreement
     * opened from the login screen, are answered.
     */
    public boolean isTimeout() {
        return false;
    }
}
