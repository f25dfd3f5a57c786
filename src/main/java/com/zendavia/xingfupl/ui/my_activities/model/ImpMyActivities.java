/*
 * Loads the activity list from the json/my_activities.json asset when MyApplication.isTest is set,
 * or otherwise by POSTing pageIndex and pageSize to the server, and reports the outcome to an
 * AbstractListener. Both paths parse the same envelope. When err is 0, data holds an array of
 * objects mapped field by field into BeanMyActivities. Otherwise code 10207 becomes onLogout with
 * the login-timeout string, and any other code becomes onError with the content text. A JSON
 * failure becomes onError with data_error, and a network failure becomes onError with
 * connection_error. The test path ignores paging and does not call onStart.
 */
package com.zendavia.xingfupl.ui.my_activities.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.my_activities.bean.BeanMyActivities;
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

public class ImpMyActivities implements ModelMyActivities {

    private Context context;
    private ACache mCache;


    public ImpMyActivities(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getMyActivities(AbstractListener listener, int pageIndex, int pageSize) {
        // The source is chosen on each call.
        if (MyApplication.isTest) {
            testGetMyActivities(listener);
        } else {
            doGetMyActivities(listener, pageIndex, pageSize);
        }
    }

    private void testGetMyActivities(AbstractListener listener) {

        // Every pageIndex reads the same asset, so a load-more in test mode appends the same rows
        // again.
        String myActivitiesString = GetJsonDataUtils.getJson(context, "json/my_activities.json");
        Logger.json(myActivitiesString);

        try {

            JSONObject jsonObject = new JSONObject(myActivitiesString);

            // A missing or non-integer err throws JSONException, which the catch below turns into
            // onError.
            int err = jsonObject.getInt("err");
            if (err == 0) {

                JSONArray jsArrData = jsonObject.getJSONArray("data");

                List<BeanMyActivities> list = new ArrayList<>();

                // An empty data array produces an empty list, which is still delivered through
                // onSuccess.
                for (int i = 0; i < jsArrData.length(); i++) {
                    JSONObject item = jsArrData.getJSONObject(i);

                    BeanMyActivities bean = new BeanMyActivities();

                    // Each getter throws if its key is absent or has the wrong type, so one
                    // malformed item fails the whole page rather than being skipped.
                    bean.setId(item.getInt("id"));
                    bean.setTitle(item.getString("title"));
                    bean.setArea(item.getString("area"));
                    // The server path below doesn't read is_signup.
                    bean.setIs_signup(item.getInt("is_signup"));
                    bean.setThumb(item.getString("thumb"));
                    bean.setActivitytime(item.getLong("activitytime"));
                    bean.setStarttime(item.getLong("starttime"));
                    bean.setEndtime(item.getLong("endtime"));
                    bean.setNumber(item.getInt("number"));
                    bean.setPrice(item.getDouble("price"));
                    bean.setSponsor(item.getString("sponsor"));
                    bean.setStatus(item.getInt("status"));
                    bean.setSignup_num(item.getInt("signup_num"));
                    bean.setContent(item.getString("content"));

                    list.add(bean);

                }

                listener.onSuccess(list);

            } else {
                // code and content are read only on this branch; if content is missing, the catch
                // below handles it.
                int err_code = jsonObject.getInt("code");
                if (err_code == 10207) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    String err_content = jsonObject.getString("content");
                    listener.onError(err_content);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            // The parser message goes only to the log, and the listener receives the localized
            // data_error string.
            listener.onError(context.getString(R.string.data_error));
        }
    }

    private void doGetMyActivities(AbstractListener listener, int pageIndex, int pageSize) {

        // 超时
        if (BeanCommonParam.getInstance().isTimeout()) {
            // When the shared session reports a timeout, no request is sent. The listener gets
            // onLogout directly, without onStart.
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> param = new HashMap<>();

            // The body carries only the two paging values, for example pageIndex 2 for the first
            // load-more page.
            param.put("pageIndex", pageIndex);
            param.put("pageSize", pageSize);

            new HttpUtils(context).post("http://app.example/index.php/activity/Apiactivity/member_activity_list", param, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Forwarded so the caller learns that the request has started; the test path
                    // has nothing equivalent.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String response) {

                    Logger.json(response);

                    try {

                        JSONObject jsonObject = new JSONObject(response);

                        int err = jsonObject.getInt("err");
                        if (err == 0) {

                            JSONArray jsArrData = jsonObject.getJSONArray("data");

                            List<BeanMyActivities> list = new ArrayList<>();

                            for (int i = 0; i < jsArrData.length(); i++) {
                                JSONObject item = jsArrData.getJSONObject(i);

                                BeanMyActivities bean = new BeanMyActivities();

                                // The mapping matches the test branch field for field, apart from
                                // the one field noted there.
                                bean.setId(item.getInt("id"));
                                bean.setTitle(item.getString("title"));
                                bean.setArea(item.getString("area"));
                                bean.setThumb(item.getString("thumb"));
                                bean.setActivitytime(item.getLong("activitytime"));
                                bean.setStarttime(item.getLong("starttime"));
                                bean.setEndtime(item.getLong("endtime"));
                                bean.setNumber(item.getInt("number"));
                                bean.setPrice(item.getDouble("price"));
                                bean.setSponsor(item.getString("sponsor"));
                                bean.setStatus(item.getInt("status"));
                                bean.setSignup_num(item.getInt("signup_num"));
                                bean.setContent(item.getString("content"));

                                list.add(bean);

                            }

                            listener.onSuccess(list);

                        } else {
                            int err_code = jsonObject.getInt("code");
                            if (err_code == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                String err_content = jsonObject.getString("content");
                                listener.onError(err_content);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    Logger.e(error);
                    // The transport error text is logged as is, but the listener is told only
                    // connection_error.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }
}
