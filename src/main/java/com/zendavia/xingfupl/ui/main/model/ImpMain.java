/*
 * Implements the main-screen model: it asks the server whether an app update exists and restores
 * the logged-in user from the local cache. checkUpdate posts an empty parameter map to a version
 * endpoint and reports through the listener: onStart when the request begins, onSuccess with a
 * BeanUpdate built from "data" when "err" is 0, onLogout for code 10207, and onError for any other
 * code, malformed JSON or a transport failure. getLoginCache reads the JSON stored under
 * "loginKey" in ACache and copies its fields into the shared BeanUserInfo singleton before calling
 * the no-argument onSuccess. Neither method returns anything; every result goes through the
 * listener passed in.
 */
package com.zendavia.xingfupl.ui.main.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.ui.main.bean.BeanUpdate;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpMain implements ModelMain {

    /**
     * Used both to build HttpUtils and to resolve the localized error strings passed to the
     * listener.
     */
    private Context context;
    private ACache mCache;

    public ImpMain(Context context) {
        this.context = context;
        // The cache handle is fetched once here and reused by every getLoginCache call.
        mCache = ACache.get(context);
    }

    @Override
    public void checkUpdate(AbstractListener listener) {
        doCheckUpdate(listener);
    }

    @Override
    public void getLoginCache(AbstractListener listener) {
        doGetCache(listener);
    }

    private void doCheckUpdate(AbstractListener listener) {
        // No fields are added, so the version check sends an empty body.
        Map<String, Object> httpParams = new HashMap<>();

        new HttpUtils(context).post("https://app.example/index.php/index/Test/verify_app_versions", httpParams, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                try {
                    JSONObject resultJsonObject = new JSONObject(s);
                    // A missing or non-numeric "err" throws JSONException, which lands in the
                    // catch and reports data_error.
                    int err = resultJsonObject.getInt("err");
                    //请求成功
                    if (err == 0) {
                        JSONObject jsonObject = resultJsonObject.getJSONObject("data");

                        BeanUpdate beanUpdate = new BeanUpdate();
                        beanUpdate.setVersionName(jsonObject.getString("versionName"));
                        beanUpdate.setAppName(jsonObject.getString("appName"));
                        // The server key "downloadAddr" fills downloadUrl; any missing key here
                        // throws, so onSuccess is never reached and data_error is reported
                        // instead.
                        beanUpdate.setDownloadUrl(jsonObject.getString("downloadAddr"));

                        listener.onSuccess(beanUpdate);
                    } else {
                        // Code 10207 is handled as an expired session; every other code passes the
                        // server's "content" text straight to onError, and a missing "code" also
                        // falls to data_error.
                        if (resultJsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(resultJsonObject.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String errorMessage) {
                super.onError(errorMessage);
                Logger.e(errorMessage);
                // The transport message is only logged; the listener always gets the generic
                // connection_error text.
                listener.onError(context.getString(R.string.connection_error));
            }
        });

    }


    /**
     * 获取本地缓存用户登录信息
     */
    private void doGetCache(AbstractListener listener) {
        // A null result is handled as "not logged in" and reported through onLogout with an empty
        // message.
        JSONObject jsonObject = mCache.getAsJSONObject("loginKey");
        if (jsonObject == null) {
            listener.onLogout("");
        } else {
            try {
                // Each getter throws JSONException on a missing or mistyped key, so fields set
                // before the failing key keep their new values in the singleton while onError is
                // reported.
                BeanUserInfo.getInstance().setLoginip(jsonObject.getString("Loginip"));
                BeanUserInfo.getInstance().setAddr(jsonObject.getString("addr"));
                BeanUserInfo.getInstance().setAddtime(jsonObject.getLong("addtime"));
                BeanUserInfo.getInstance().setAuth(jsonObject.getString("auth"));
                BeanUserInfo.getInstance().setBirthday(jsonObject.getInt("birthday"));
                BeanUserInfo.getInstance().setCowcms_userid(jsonObject.getString("cowcms_userid"));
                BeanUserInfo.getInstance().setEmail(jsonObject.getString("email"));
                BeanUserInfo.getInstance().setGroup_id(jsonObject.getInt("group_id"));
                BeanUserInfo.getInstance().setHeadpath(jsonObject.getString("headpath"));
                BeanUserInfo.getInstance().setId(jsonObject.getInt("id"));
                BeanUserInfo.getInstance().setIs_perfect(jsonObject.getString("is_perfect"));
                BeanUserInfo.getInstance().setIsdel(jsonObject.getInt("isdel"));
                BeanUserInfo.getInstance().setIstest(jsonObject.getInt("istest"));
                BeanUserInfo.getInstance().setLabel(jsonObject.getString("label"));
                BeanUserInfo.getInstance().setLogin_type(jsonObject.getString("login_type"));
                BeanUserInfo.getInstance().setLogintime(jsonObject.getLong("logintime"));
                BeanUserInfo.getInstance().setMobile(jsonObject.getString("mobile"));
                BeanUserInfo.getInstance().setNickname(jsonObject.getString("nickname"));
                BeanUserInfo.getInstance().setPass_prefix(jsonObject.getString("pass_prefix"));
                BeanUserInfo.getInstance().setPassword(jsonObject.getString("password"));
                BeanUserInfo.getInstance().setReal_name(jsonObject.getString("real_name"));
                BeanUserInfo.getInstance().setRecommendid(jsonObject.getInt("recommendid"));
                BeanUserInfo.getInstance().setRegion_addr(jsonObject.getString("region_addr"));
                BeanUserInfo.getInstance().setStatus(jsonObject.getInt("status"));
                BeanUserInfo.getInstance().setUsername(jsonObject.getString("username"));
                // The cached "endtime" becomes the group end time that ActivityMembershipUpgrade
                // formats as the membership expiry.
                BeanUserInfo.getInstance().setGroupEndtime(jsonObject.getLong("endtime"));

                // Group details sit in a nested "groupInfo" object; its absence also ends in
                // data_error.
                JSONObject groupInfoJsonObject = jsonObject.getJSONObject("groupInfo");
                BeanUserInfo.getInstance().setGroupInfoid(groupInfoJsonObject.getInt("id"));
                BeanUserInfo.getInstance().setGroupInfoname(groupInfoJsonObject.getString("groupname"));
                BeanUserInfo.getInstance().setGroupInfoStatus(groupInfoJsonObject.getInt("status"));
                BeanUserInfo.getInstance().setGroupInfoLevel(groupInfoJsonObject.getInt("level"));

                // No payload is passed; callers read the restored values from BeanUserInfo.
                listener.onSuccess();
            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(e.getMessage());
                listener.onError(context.getString(R.string.data_error));
            }
        }
    }


}
