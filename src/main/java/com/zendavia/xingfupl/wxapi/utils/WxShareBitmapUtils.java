package com.zendavia.xingfupl.wxapi.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares an image to WeChat. scene 0 sends to a chat, scene 1 to the moments timeline.
 */
public class WxShareBitmapUtils {

    /**
     * Returns the SDK's answer, false when WeChat is not installed or there is no image.
     */
    public static boolean shareBitmap(Context context, String appId, Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return false;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // WeChat limits the thumbnail to 32 KB, so a small copy is used.
        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
