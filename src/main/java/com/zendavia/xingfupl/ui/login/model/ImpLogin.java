/*
 * Logs a user in and reports the outcome through an AbstractListener. Login reads json/login.json
 * when MyApplication.isTest is set; otherwise it posts the account and password through HttpUtils.
 * Both paths parse the same response shape and copy every field of "data" and its nested
 * "groupInfo" into the shared BeanUserInfo singleton. They then call onSuccess, or onLogout or
 * onError on failure. Only the network path calls listener.onStart first and stores the data
 * object in ACache under "loginKey".
 */
package com.zendavia.xingfupl.ui.login.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpLogin implements ModelLogin {
    /**
     * Used for the JSON read, string resources and each new HttpUtils, and held for the object's
     * whole lifetime.
     */
    private Context context;
    /**
     * Obtained once in the constructor and written only after a successful network login.
     */
    private ACache mCache;

    public ImpLogin(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void Login(final AbstractListener listener, String account, String password) {
        // The flag is read on every call, so a runtime change affects the next attempt. In test
        // mode the account and password are ignored.
        if (MyApplication.isTest) {
            testLogin(listener);
        } else {
            doLogin(listener, account, password);
        }
    }

    /**
     * 模拟登录，读取本地json
     */
    private void testLogin(final AbstractListener listener) {
        // The loaded text is parsed exactly as a server response would be, so the file must have
        // the same err/data/groupInfo shape.
        String result = GetJsonDataUtils.getJson(context, "json/login.json");
        Logger.json(result);
        try {
            JSONObject response = new JSONObject(result);
            // An err of 0 is success, and any other value falls to the code check. If err is
            // missing, a JSONException is thrown and the result is reported as data_error.
            if (response.getInt("err") == 0) {
                // Each getter below throws JSONException when its key is missing or cannot be
                // converted, so one bad field stops the rest. Setters that already ran stay
                // applied to the singleton, and onSuccess is not called.
                JSONObject jsonObject = response.getJSONObject("data");
                //用户信息
                BeanUserInfo.getInstance().setLoginip(jsonObject.getString("Loginip"));
                BeanUserInfo.getInstance().setAddr(jsonObject.getString("addr"));
                // addtime, logintime and endtime are read as long, so values beyond the int range
                // still fit.
                BeanUserInfo.getInstance().setAddtime(jsonObject.getLong("addtime"));
                //登录密钥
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

                // The top-level endtime is stored as the group end time, even though it sits
                // outside groupInfo.
                BeanUserInfo.getInstance().setGroupEndtime(jsonObject.getLong("endtime"));

                //用户组信息
                JSONObject groupInfo = jsonObject.getJSONObject("groupInfo");
                // groupInfo is a nested object whose id and status are separate from the user's id
                // and status read above.
                BeanUserInfo.getInstance().setGroupInfoid(groupInfo.getInt("id"));
                BeanUserInfo.getInstance().setGroupInfoname(groupInfo.getString("groupname"));
                BeanUserInfo.getInstance().setGroupInfoStatus(groupInfo.getInt("status"));
                BeanUserInfo.getInstance().setGroupInfoLevel(groupInfo.getInt("level"));

                // Test mode ends here without writing to mCache, so nothing is cached under
                // loginKey.
                listener.onSuccess();
            } else {
                // A failure response must also carry an integer code, or a JSONException is
                // thrown. Code 10207 goes to onLogout with the login_timeout text, and every other
                // code goes to onError with the server's content string.
                if (response.getInt("code") == 10207) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    listener.onError(response.getString("content"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            // Parse failures show the user only the generic data_error string; the exception
            // message goes to the log.
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * Puts username and password into a map for HttpUtils.post. The anonymous callback forwards
     * the start, parses the result and maps transport failures.
     */
    private void doLogin(final AbstractListener listener, String account, String password) {
        String url = "https://www.example/index.php/member/Apinologin/login";
        Map<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        // A fresh HttpUtils is built for each attempt.
        new HttpUtils(context).post(url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // The listener gets onStart only on this path, because testLogin never calls it.
                listener.onStart();
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // This parse mirrors testLogin field for field, so a change to the response
                    // format must be made in both places.
                    JSONObject response = new JSONObject(result);
                    if (response.getInt("err") == 0) {
                        JSONObject jsonObject = response.getJSONObject("data");
                        //用户信息
                        BeanUserInfo.getInstance().setLoginip(jsonObject.getString("Loginip"));
                        BeanUserInfo.getInstance().setAddr(jsonObject.getString("addr"));
                        BeanUserInfo.getInstance().setAddtime(jsonObject.getLong("addtime"));
                        //登录密钥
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

                        BeanUserInfo.getInstance().setGroupEndtime(jsonObject.getLong("endtime"));

                        //用户组信息
                        JSONObject groupInfo = jsonObject.getJSONObject("groupInfo");
                        BeanUserInfo.getInstance().setGroupInfoid(groupInfo.getInt("id"));
                        BeanUserInfo.getInstance().setGroupInfoname(groupInfo.getString("groupname"));
                        BeanUserInfo.getInstance().setGroupInfoStatus(groupInfo.getInt("status"));
                        BeanUserInfo.getInstance().setGroupInfoLevel(groupInfo.getInt("level"));

                        // The data object is cached only after every field was read without error,
                        // so a response that fails partway is never cached. MainActivity removes
                        // this same loginKey on logout.
                        mCache.put("loginKey", jsonObject);//登录缓存
                        listener.onSuccess();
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
                // Transport failures log the raw message but report the connection_error string,
                // which lets callers tell them apart from data_error parse failures.
                super.onError(message);
                Logger.e(message);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

}
