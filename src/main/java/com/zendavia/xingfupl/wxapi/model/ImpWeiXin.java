package com.zendavia.xingfupl.wxapi.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.model.ImpMain;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;
import com.zendavia.xingfupl.wxapi.bean.WXAccessToken;
import com.zendavia.xingfupl.wxapi.bean.WXUserInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model of the WeChat sign-in chain: the code is traded for an access token at WeChat, the token
 * for the user's profile, and the profile for a login at the app's server. The first two answers
 * are WeChat's own shape (an error carries errcode/errmsg); the last one is the app's usual
 * {"err":...} shape and fills BeanUserInfo like the password login.
 */
public class ImpWeiXin {
    private static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    private Context context;
    private ACache mCache;

    public ImpWeiXin(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    /**
     * Trades the code from WXEntryActivity for an access token and the user's openid.
     */
    public void getAccessToken(final AbstractListener<WXAccessToken> listener, String code) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token";
        Map<String, Object> map = new HashMap<>();
        map.put("appid", APP_ID);
        map.put("secret", APP_SECRET);
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        new HttpUtils(context).post(url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    // WeChat answers without "err"; a failure is told by errcode/errmsg.
                    if (response.has("errcode") && response.getInt("errcode") != 0) {
                        listener.onError(response.getString("errmsg"));
                        return;
                    }
                    WXAccessToken token = new WXAccessToken();
                    token.setAccess_token(response.getString("access_token"));
                    token.setOpenid(response.getString("openid"));
                    listener.onSuccess(token);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Logger.e(message);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Fetches the profile of openid with the access token issued for it.
     */
    public void getUserInfo(final AbstractListener<WXUserInfo> listener, String accessToken, String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo";
        Map<String, Object> map = new HashMap<>();
        map.put("access_token", accessToken);
        map.put("openid", openid);
        new HttpUtils(context).post(url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.has("errcode") && response.getInt("errcode") != 0) {
                        listener.onError(response.getString("errmsg"));
                        return;
                    }
                    WXUserInfo userInfo = new WXUserInfo();
                    userInfo.setOpenid(response.getString("openid"));
                    userInfo.setNickname(response.getString("nickname"));
                    userInfo.setHeadimgurl(response.getString("headimgurl"));
                    listener.onSuccess(userInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Logger.e(message);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * Logs in at the app's server with the WeChat profile. The answer has the password login's
     * shape: "data" is kept under "loginKey" and BeanUserInfo is filled from it.
     */
    public void userLogin(final AbstractListener listener, WXUserInfo userInfo) {
        String url = "https://www.example/index.php/member/Apinologin/wx_login";
        Map<String, Object> map = new HashMap<>();
        map.put("openid", userInfo.getOpenid());
        map.put("nickname", userInfo.getNickname());
        map.put("headimgurl", userInfo.getHeadimgurl());
        new HttpUtils(context).post(url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject response = new JSONObject(result);
                    if (response.getInt("err") == 0) {
                        // Kept for the next launch; ImpMain reads it back into BeanUserInfo the
                        // same way now and reports to the listener.
                        mCache.put("loginKey", response.getJSONObject("data"));
                        new ImpMain(context).getLoginCache(listener);
                    } else {
                        if (response.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(response.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                Logger.e(message);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }
}
