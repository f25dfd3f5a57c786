/*
 * Loads one page of activity records, either from a bundled demo JSON file when the application
 * test flag is set or from a POST request. It parses each element of the "data" array into a
 * BeanActivities and reports the result to an AbstractListener. Both getActivities overloads go
 * through the same test/live switch, and the keyword-less one passes a null keyword. The demo and
 * live paths classify a response the same way: err 0 delivers the list, code 1000 means logout
 * with the login-timeout text, any other code reports the server's "content" string, and
 * unparsable JSON reports the generic data-error text.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.model;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.bean.BeanActivities;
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

public class ImpActivities implements ModelActivities {
    private Context context;
    private ACache mCache;

    public ImpActivities(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getActivities(AbstractListener listener, int status, int pageIndex, int pageSize) {
        // In test mode the status, keyword and paging arguments are ignored, so every page request
        // returns the whole demo file.
        if (MyApplication.isTest) {
            testGetActivities(listener);
        } else {
            // A null keyword reaches doGetActivities, where TextUtils.isEmpty keeps the keyword
            // parameter out of the request.
            doGetActivities(listener, status, null, pageIndex, pageSize);
        }
    }

    @Override
    public void getActivities(AbstractListener listener, int status, String keyword, int pageIndex, int pageSize) {
        if (MyApplication.isTest) {
            testGetActivities(listener);
        } else {
            doGetActivities(listener, status, keyword, pageIndex, pageSize);
        }
    }

    /*
     * 获取演示数据
     *
     * @param listener  监听
     * */
    private void testGetActivities(AbstractListener listener) {
        // The demo data is read through GetJsonDataUtils from the path json/activities.json and
        // then goes through the same parsing rules as a live response.
        String result = GetJsonDataUtils.getJson(context, "json/activities.json");
        Logger.json(result);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);
            // If err is non-zero, the code field is read next. A body with err 1 and no code field
            // makes getInt throw, so the caller gets the data-error message rather than the
            // server's content text.
            if (jsonObject.getInt("err") == 0) {
                JSONArray array = jsonObject.getJSONArray("data");
                List<BeanActivities> listBean = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    BeanActivities bean = new BeanActivities();
                    JSONObject object = array.getJSONObject(i);
                    // Each getter throws JSONException on a missing or wrongly typed field. One
                    // bad element therefore aborts the whole page, and the listener gets only
                    // onError, never a partial list.
                    bean.setId(object.getInt("id"));
                    bean.setTitle(object.getString("title"));
                    bean.setArea(object.getString("area"));
                    bean.setThumb(object.getString("thumb"));
                    bean.setActivitytime(object.getLong("activitytime"));
                    bean.setStarttime(object.getLong("starttime"));
                    bean.setEndtime(object.getLong("endtime"));
                    bean.setNumber(object.getInt("number"));
                    bean.setPrice(object.getDouble("price"));
                    bean.setSponsor(object.getString("sponsor"));
                    bean.setStatus(object.getInt("status"));
                    // The JSON key is signup_num, with an underscore, unlike the other camel-free
                    // keys.
                    bean.setSignupNum(object.getInt("signup_num"));
                    listBean.add(bean);
                }
                listener.onSuccess(listBean);
            } else if (jsonObject.getInt("code") == 1000) {
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                listener.onError(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            // The exception text is only logged. The listener always receives the localized
            // data-error string.
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /*
     * 获取数据
     *
     * @param listener  监听
     * */
    private void doGetActivities(AbstractListener listener, int status, String keyword, int pageIndex, int pageSize) {
        // The session timeout is checked before any request is built. When it has expired, no
        // network call is made and the listener goes straight to onLogout.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("status", status);
            param.put("page", pageIndex);
            param.put("pagesize", pageSize);
            // TextUtils.isEmpty is true for both null and "", so both cases send a request without
            // a keyword field.
            if (!TextUtils.isEmpty(keyword)) {
                param.put("keyword", keyword);
            }
            HttpUtils http = new HttpUtils(context);
            http.post("http://api.example/index.php/activity/Apiactivity/activity_list", param, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    // The listener's onStart is forwarded only after the HttpUtils callback's own
                    // onStart has run.
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("err") == 0) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            List<BeanActivities> listBean = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                BeanActivities bean = new BeanActivities();
                                JSONObject object = array.getJSONObject(i);
                                bean.setId(object.getInt("id"));
                                bean.setTitle(object.getString("title"));
                                bean.setArea(object.getString("area"));
                                bean.setThumb(object.getString("thumb"));
                                bean.setActivitytime(object.getLong("activitytime"));
                                bean.setStarttime(object.getLong("starttime"));
                                bean.setEndtime(object.getLong("endtime"));
                                bean.setNumber(object.getInt("number"));
                                bean.setPrice(object.getDouble("price"));
                                bean.setSponsor(object.getString("sponsor"));
                                bean.setStatus(object.getInt("status"));
                                bean.setSignupNum(object.getInt("signup_num"));
                                listBean.add(bean);
                            }
                            // The list is delivered only after every element has parsed. An empty
                            // data array delivers an empty list, not an error.
                            listener.onSuccess(listBean);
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
                    // A transport failure always reaches the listener as the generic
                    // connection-error text. The raw message is written only to the log.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }


}
