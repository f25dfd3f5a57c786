/*
 * Loads a page of messages and hands them to an AbstractListener, either from a bundled JSON asset
 * or from a POST request, chosen by MyApplication.isTest in getMessageDetails. Both paths read the
 * same reply envelope. When err is 0, the data array becomes a list of BeanMessageDetails sent
 * through onSuccess. Otherwise code 1000 triggers onLogout with the login-timeout text, and any
 * other reply goes to onError with the reply's content. Unparseable JSON and network failures also
 * end in onError, each with its own localized message.
 */
package com.zendavia.xingfupl.ui.message_details.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.message_details.bean.BeanMessageDetails;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 实现
 */
public class ImpMessageDetails implements ModelMessageDetails {

    /**
     * Used to read the asset, resolve string resources and build HttpUtils.
     */
    private Context context;
    private ACache mCache;

    public ImpMessageDetails(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    /**
     * Routes on the global test flag; page, pageSize and systemType reach only the network path,
     * and the test path ignores them.
     */
    @Override
    public void getMessageDetails(AbstractListener listener, int page, int pageSize, int systemType) {
        if (MyApplication.isTest) {
            testGetMessageDetails(listener);
        } else {
            doGetMessageDetails(listener, page, pageSize, systemType);
        }
    }

    /**
     * 加载数据（测试）
     */
    private void testGetMessageDetails(AbstractListener listener) {
        // The asset is read synchronously, so the listener is called before this method returns
        // and onStart is never sent on this path.
        String json = GetJsonDataUtils.getJson(context, "json/message_details.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Every key read below, including both nested user objects, must exist with the right
            // type; one missing key throws JSONException, which drops the whole list and reports
            // data_error instead of skipping that entry.
            if (jsonObject.getInt("err") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<BeanMessageDetails> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BeanMessageDetails bean = new BeanMessageDetails();
                    bean.setId(object.getInt("id"));
                    bean.setTitle(object.getString("title"));
                    bean.setContent(object.getString("content"));
                    bean.setAddtime(object.getLong("addtime"));
                    bean.setSystemType(object.getInt("system_type"));
                    bean.setIslook(object.getInt("islook"));
                    // 消息发送人信息
                    JSONObject fromUserInfo = object.getJSONObject("from_userinfo");
                    bean.setFromId(fromUserInfo.getInt("id"));
                    bean.setFromNickname(fromUserInfo.getString("nickname"));
                    bean.setFromHeadpath(fromUserInfo.getString("headpath"));
                    bean.setFromLogintime(fromUserInfo.getLong("logintime"));
                    // 消息接收人信息
                    JSONObject toUserInfo = object.getJSONObject("to_userinfo");
                    bean.setToId(toUserInfo.getInt("id"));
                    bean.setToNickname(toUserInfo.getString("nickname"));
                    bean.setToHeadpath(toUserInfo.getString("headpath"));
                    bean.setToLogintime(toUserInfo.getLong("logintime"));
                    list.add(bean);
                }
                listener.onSuccess(list);
            } else if (jsonObject.getInt("code") == 1000) {
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                listener.onError(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * 加载数据（真实）
     */
    private void doGetMessageDetails(AbstractListener listener, int page, int pageSize, int systemType) {
        // The shared session state is checked first, so an expired session goes straight to
        // onLogout and no request is sent.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            String url = "http://service.example/index.php/message/Apimessage/member_to_message_list";
            Map<String, Object> params = new HashMap<>();
            // Keys are the server's parameter names, so pageSize is sent as the lower-case
            // pagesize.
            params.put("page", page);
            params.put("pagesize", pageSize);
            params.put("system_type", systemType);
            HttpUtils httpUtils = new HttpUtils(context);
            httpUtils.post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Only this network path forwards a start event to the listener.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("err") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BeanMessageDetails> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                BeanMessageDetails bean = new BeanMessageDetails();
                                // Unlike the test path, only the five top-level fields are read
                                // here; islook and the sender and receiver fields are left unset.
                                bean.setId(object.getInt("id"));
                                bean.setTitle(object.getString("title"));
                                bean.setContent(object.getString("content"));
                                bean.setAddtime(object.getLong("addtime"));
                                bean.setSystemType(object.getInt("system_type"));
                                list.add(bean);
                            }
                            listener.onSuccess(list);
                        } else if (jsonObject.getInt("code") == 1000) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    Logger.e(msg);
                    // The transport message is only logged; the listener gets the fixed
                    // connection_error text, which keeps network failures apart from the
                    // data_error used for unparseable replies.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

}
