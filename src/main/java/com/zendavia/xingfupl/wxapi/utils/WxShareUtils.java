package com.zendavia.xingfupl.wxapi.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page link to WeChat. scene 0 sends to a chat, scene 1 to the moments timeline.
 */
public class WxShareUtils {

    /**
     * The thumbnail is optional: a null bitmap (failed download) shares the link without it.
     * Returns the SDK's answer, false when WeChat is not installed.
     */
    public static boolean shareWeb(Context context, String appId, String webUrl, String title,
                                   String content, Bitmap bitmap, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (bitmap != null) {
            // WeChat limits the thumbnail to 32 KB, so it is scaled down first.
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
