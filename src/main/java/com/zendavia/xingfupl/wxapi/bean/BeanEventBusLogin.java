package com.zendavia.xingfupl.wxapi.bean;

/**
 * EventBus message that carries the code of a WeChat login to ActivityLogin, which trades it for an
 * access token.
 */
public class BeanEventBusLogin {

    private String code;

    public BeanEventBusLogin(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
