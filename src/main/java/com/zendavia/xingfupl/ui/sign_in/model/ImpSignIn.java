/*
 * Loads sign-in page data and submits the daily sign-in, reading bundled JSON assets when
 * MyApplication.isTest is set and sending HTTP POST requests otherwise. Each public method picks
 * its path from that flag. The network paths first check the shared login-timeout flag in
 * BeanCommonParam and report a logout without sending anything. Asset and network paths parse the
 * same response shape: err 0 builds a bean for onSuccess, code 10207 reports a login timeout, any
 * other code forwards the server's content text, and any JSON failure becomes the generic
 * data_error message.
 */
package com.zendavia.xingfupl.ui.sign_in.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.sign_in.bean.BeanSignIn;
import com.zendavia.xingfupl.ui.sign_in.bean.BeanSignInData;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到页model实现
 *
 */
public class ImpSignIn implements ModelSignIn {

    private Context context;
    private ACache mCache;

    /**
     * The context is kept for reading assets, resolving string resources and building an HttpUtils
     * for each request.
     */
    public ImpSignIn(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getSignInData(AbstractListener listener, long startTime, long endTime) {
        if (MyApplication.isTest) {
            testGetSignInData(listener);
        } else {
            doGetSignInData(listener, startTime, endTime);
        }
    }

    @Override
    public void signIn(AbstractListener listener) {
        if (MyApplication.isTest) {
            testSignIn(listener);
        } else {
            doSignIn(listener);
        }
    }

    /**
     * Runs synchronously on the caller's thread and never calls listener.onStart, unlike the
     * network path.
     */
    private void testGetSignInData(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/sign_in_data.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // When err is nonzero, a code field must also be present; without it getInt throws,
            // and the catch reports data_error instead of the server's content text.
            if (jsonObject.getInt("err") == 0) {
                BeanSignInData beanSignInData = new BeanSignInData();
                beanSignInData.setDays(jsonObject.getInt("days"));
                beanSignInData.setCurrent_time_total_days(jsonObject.getInt("current_time_total_days"));
                beanSignInData.setTodaySigned(jsonObject.getInt("todaySigned"));
                beanSignInData.setTotal_day(jsonObject.getInt("total_day"));

                // The point settings sit two levels deep under points.point; any missing field
                // throws before onSuccess, so the listener never receives a partly filled bean.
                JSONObject point = jsonObject.getJSONObject("points").getJSONObject("point");
                BeanSignInData.Point p = new BeanSignInData.Point();
                p.setPoint_type(point.getString("point_type"));
                p.setPoint_name(point.getString("point_name"));
                p.setPoint_unit(point.getString("point_unit"));
                p.setPoint(point.getDouble("point"));
                p.setIco(point.getString("ico"));
                p.setDecimal(point.getInt("decimal"));
                beanSignInData.setPoint(p);

                // data must be a JSON object keyed by date strings; if it holds any other JSON
                // type, getJSONObject throws and the whole result becomes data_error.
                JSONObject data = jsonObject.getJSONObject("data");
                List<BeanSignInData.SignInData> list = new ArrayList<>();
                // Each key becomes one SignInData whose date is the key itself, so an empty data
                // object yields an empty list, and list order follows the key iterator.
                Iterator temp = data.keys();
                while (temp.hasNext()) {
                    BeanSignInData.SignInData signInData = new BeanSignInData.SignInData();
                    String keyDate = temp.next().toString();
                    signInData.setDate(keyDate);
                    // The same date entry is fetched again for every field; every field is
                    // required, and any absent one aborts the whole parse.
                    signInData.setId(data.getJSONObject(keyDate).getInt("id"));
                    signInData.setUserid(data.getJSONObject(keyDate).getInt("userid"));
                    signInData.setAddtime(data.getJSONObject(keyDate).getLong("addtime"));
                    signInData.setPoint(data.getJSONObject(keyDate).getDouble("point"));
                    signInData.setPositionX(data.getJSONObject(keyDate).getString("positionX"));
                    signInData.setPositionY(data.getJSONObject(keyDate).getString("positionY"));
                    list.add(signInData);
                }
                beanSignInData.setDataList(list);
                listener.onSuccess(beanSignInData);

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

    /**
     * The timeout check comes before any request, so an expired login produces onLogout with no
     * network traffic and no onStart.
     */
    private void doGetSignInData(final AbstractListener listener, long startTime, long endTime) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            // A bound is sent only when it is not -1; for example startTime 5 with endTime -1 puts
            // only startTime into the map.
            if (startTime != -1) {
                params.put("startTime", startTime);
            }
            if (endTime != -1) {
                params.put("endTime", endTime);
            }
            // The listener is final because the anonymous callback reads it after this method
            // returns, once the request completes.
            new HttpUtils(context).post("https://api.example/index.php/signed/Apisigned/member_signed_info", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Forwarding onStart lets the caller react when the request begins; the asset
                    // path has no such event.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    // This parsing repeats testGetSignInData step for step, so a change in the
                    // response format must be made in both places.
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("err") == 0) {
                            BeanSignInData beanSignInData = new BeanSignInData();
                            beanSignInData.setDays(jsonObject.getInt("days"));
                            beanSignInData.setCurrent_time_total_days(jsonObject.getInt("current_time_total_days"));
                            beanSignInData.setTodaySigned(jsonObject.getInt("todaySigned"));
                            beanSignInData.setTotal_day(jsonObject.getInt("total_day"));

                            JSONObject point = jsonObject.getJSONObject("points").getJSONObject("point");
                            BeanSignInData.Point p = new BeanSignInData.Point();
                            p.setPoint_type(point.getString("point_type"));
                            p.setPoint_name(point.getString("point_name"));
                            p.setPoint_unit(point.getString("point_unit"));
                            p.setPoint(point.getDouble("point"));
                            p.setIco(point.getString("ico"));
                            p.setDecimal(point.getInt("decimal"));
                            beanSignInData.setPoint(p);

                            JSONObject data = jsonObject.getJSONObject("data");
                            List<BeanSignInData.SignInData> list = new ArrayList<>();
                            Iterator temp = data.keys();
                            while (temp.hasNext()) {
                                BeanSignInData.SignInData signInData = new BeanSignInData.SignInData();
                                String keyDate = temp.next().toString();
                                signInData.setDate(keyDate);
                                signInData.setId(data.getJSONObject(keyDate).getInt("id"));
                                signInData.setUserid(data.getJSONObject(keyDate).getInt("userid"));
                                signInData.setAddtime(data.getJSONObject(keyDate).getLong("addtime"));
                                signInData.setPoint(data.getJSONObject(keyDate).getDouble("point"));
                                signInData.setPositionX(data.getJSONObject(keyDate).getString("positionX"));
                                signInData.setPositionY(data.getJSONObject(keyDate).getString("positionY"));
                                list.add(signInData);
                            }
                            beanSignInData.setDataList(list);
                            listener.onSuccess(beanSignInData);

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
                public void onError(String message) {
                    super.onError(message);
                    Logger.e(message);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * Reads json/sign_in.json and returns the awarded point details and the add time from its data
     * object, with the same err, code and content handling as the other paths.
     */
    private void testSignIn(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/sign_in.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("err") == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                BeanSignIn beanSignIn = new BeanSignIn();
                beanSignIn.setPoint(data.getDouble("point"));
                beanSignIn.setPoint_type(data.getString("point_type"));
                beanSignIn.setPoint_name(data.getString("point_name"));
                beanSignIn.setPoint_unit(data.getString("point_unit"));
                beanSignIn.setAddtime(data.getLong("addtime"));
                listener.onSuccess(beanSignIn);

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

    /**
     * Shares the timeout guard and callback flow of doGetSignInData, but sends an empty parameter
     * map.
     */
    private void doSignIn(final AbstractListener listener) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            new HttpUtils(context).post("https://api.example/index.php/signed/Apisigned/member_signed", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only the fields of data are read here; other top-level fields of a
                        // successful response are ignored.
                        if (jsonObject.getInt("err") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            BeanSignIn beanSignIn = new BeanSignIn();
                            beanSignIn.setPoint(data.getDouble("point"));
                            beanSignIn.setPoint_type(data.getString("point_type"));
                            beanSignIn.setPoint_name(data.getString("point_name"));
                            beanSignIn.setPoint_unit(data.getString("point_unit"));
                            beanSignIn.setAddtime(data.getLong("addtime"));
                            listener.onSuccess(beanSignIn);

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
                public void onError(String message) {
                    super.onError(message);
                    Logger.e(message);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

}
