package com.zendavia.xingfupl.wxapi.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat sign-in. WeChat answers through WXEntryActivity, which posts the code as a
 * BeanEventBusLogin.
 */
public class WxLoginUtils {

    /**
     * Sends the SendAuth request. The SDK returns false (and nothing happens) when WeChat is not
     * installed.
     */
    public static boolean wxLogin(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        return api.sendReq(req);
    }
}
