package com.zendavia.xingfupl.wxapi.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the server's prepay fields to WeChat Pay. The result comes back to WXPayEntryActivity.
 */
public class WxPayUtils {

    /**
     * Sends the PayReq. The SDK returns false when WeChat is not installed.
     */
    public static boolean wxPay(Context context, String appId, String partnerId, String prepayId,
                                String packageValue, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        return api.sendReq(req);
    }
}
