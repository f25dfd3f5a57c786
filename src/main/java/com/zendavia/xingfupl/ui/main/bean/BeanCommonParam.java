package com.zendavia.xingfupl.ui.main.bean;

import android.text.TextUtils;

import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;

/**
 * State shared by the models. One instance is reached through getInstance.
 */
public class BeanCommonParam {
    private static final BeanCommonParam instance = new BeanCommonParam();

    public static BeanCommonParam getInstance() {
        return instance;
    }

    /**
     * True when no login is held (BeanUserInfo has no auth), so a member request would be refused.
     */
    public boolean isTimeout() {
        return TextUtils.isEmpty(BeanUserInfo.getInstance().getAuth());
    }
}
