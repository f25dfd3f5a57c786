/*
 * Loads the classmate list either from a bundled JSON file, when MyApplication.isTest is set, or
 * by an HTTP post, and parses both into BeanMyclassmate objects. Both paths read the same response
 * shape and report through the same AbstractListener. The listener gets onSuccess with the parsed
 * list, onLogout with the login_timeout string, or onError with a message. Only the network path
 * calls onStart, through the HttpUtils callback's own onStart.
 */
package com.zendavia.xingfupl.ui.my_classmate.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.my_classmate.bean.BeanMyclassmate;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpMyClassmate implements ModelMyClassmate {

    private Context context;
    private ACache mCache;

    public ImpMyClassmate(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getMyClassmate(AbstractListener listener) {

        // The flag is read on every call, so the source can switch between requests.
        if (MyApplication.isTest) {
            testGetMyClassmate(listener);
        } else {
            doGetMyClassmate(listener);
        }
    }

    private void testGetMyClassmate(AbstractListener listener) {

        // The JSON text comes from GetJsonDataUtils for this path. There is no callback here, so
        // the listener is called before getMyClassmate returns.
        String json = GetJsonDataUtils.getJson(context, "json/my_classmate.json");
        Logger.json(json);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            // A response with err 0 is a success, and any other err value falls through to the
            // code check below. A missing err or code key throws JSONException, which is reported
            // as data_error.
            if (jsonObject.getInt("err") == 0) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<BeanMyclassmate> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_object = jsonArray.getJSONObject(i);
                    BeanMyclassmate beanMyclassmate = new BeanMyclassmate();
                    beanMyclassmate.setCount(json_object.getInt("count"));
                    // optString lets a missing headpath through. Every other field uses a get
                    // method that throws on a missing key, and that drops the whole list.
                    beanMyclassmate.setHeadpath(json_object.optString("headpath"));
                    beanMyclassmate.setId(json_object.getInt("id"));
                    beanMyclassmate.setLeve(json_object.getInt("leve"));
                    beanMyclassmate.setNickname(json_object.getString("nickname"));
                    // group_id is a nested object: {"id":3,"groupname":"A"} gives group_id 3 and
                    // group_name A.
                    JSONObject group_id = json_object.getJSONObject("group_id");
                    beanMyclassmate.setGroup_id(group_id.getInt("id"));
                    beanMyclassmate.setGroup_name(group_id.getString("groupname"));
                    list.add(beanMyclassmate);
                }
                listener.onSuccess(list);
            } else if (jsonObject.getInt("code") == 10207) {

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

    private void doGetMyClassmate(AbstractListener listener) {

        // When the shared parameters report a timeout, logout is reported at once and no request
        // is sent.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            // The post carries an empty parameter map.
            HashMap<String, Object> map = new HashMap<>();
            HttpUtils httpUtils = new HttpUtils(context);
            httpUtils.post("http://api.example/index.php/member/Apimember/member_recommend_member_level_listt", map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {

                    super.onStart();
                    // Forwarding onStart lets the caller show its loading state only once the
                    // request begins.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {

                    Logger.json(json);
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(json);
                        // Parsing and result routing are the same as in testGetMyClassmate, so a
                        // change to the response shape must be made in both places.
                        if (jsonObject.getInt("err") == 0) {

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BeanMyclassmate> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json_object = jsonArray.getJSONObject(i);
                                BeanMyclassmate beanMyclassmate = new BeanMyclassmate();
                                beanMyclassmate.setCount(json_object.getInt("count"));
                                beanMyclassmate.setHeadpath(json_object.optString("headpath"));
                                beanMyclassmate.setId(json_object.getInt("id"));
                                beanMyclassmate.setLeve(json_object.getInt("leve"));
                                beanMyclassmate.setNickname(json_object.getString("nickname"));
                                JSONObject group_id = json_object.getJSONObject("group_id");
                                beanMyclassmate.setGroup_id(group_id.getInt("id"));
                                beanMyclassmate.setGroup_name(group_id.getString("groupname"));
                                list.add(beanMyclassmate);
                            }
                            listener.onSuccess(list);
                        } else if (jsonObject.getInt("code") == 10207) {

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
                public void onError(String err) {

                    // Runs the base HttpCallback handling before forwarding.
                    super.onError(err);
                    Logger.e(err);
                    // The transport error is logged, and the listener gets the generic
                    // connection_error string instead.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }
}
