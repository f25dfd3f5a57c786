/*
 * Sends activity requests to the server and reports each result to an AbstractListener. Every
 * public method hands off to a private do* method. Each do* method first checks the shared
 * BeanCommonParam timeout flag; if it is set, it calls onLogout at once and sends no request.
 * Otherwise it builds a fresh HttpUtils whose callback forwards onStart to the listener. Four
 * methods post a parameter map and turn the JSON reply (err, data, code, content) into a bean or
 * list; the two image methods hand a downloaded Bitmap straight to onSuccess.
 */
package com.zendavia.xingfupl.ui.activities.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivities;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivitiesHaveSign;
import com.zendavia.xingfupl.ui.activities.bean.BeanPosters;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;
import com.zendavia.xingfupl.wxapi.bean.BeanWXPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpActivities implements ModelActivities {
    /**
     * Used to build each HttpUtils instance and to resolve the login_timeout, data_error and
     * connection_error strings that the listener receives.
     */
    private Context context;
    private ACache mCache;

    public ImpActivities(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getActivitiesInfo(AbstractListener listener, int id) {
        // Only delegates; all checks and parsing happen in the matching private method.
        doGetActivitiesInfo(listener, id);
    }

    @Override
    public void getActivitiesHaveSign(AbstractListener listener, int id) {
        doGetActivitiesHaveSign(listener, id);
    }

    @Override
    public void pay(AbstractListener listener, int rid, String pay_type) {
        doPay(listener, rid, pay_type);
    }

    @Override
    public void posters(AbstractListener listener, int id) {
        doPosters(listener, id);
    }

    @Override
    public void downloadImageBG(AbstractListener listener, String url) {
        doDownloadImageBG(listener, url);
    }

    @Override
    public void downloadImageHI(AbstractListener listener, String url) {
        doDownloadImageHI(listener, url);
    }

    private void doGetActivitiesInfo(final AbstractListener listener, int id) {
        // Session check done on the caller's thread: when it passes, no HTTP call is made and the
        // listener gets onLogout without any onStart.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            // A new HttpUtils is created per call, so requests share no client state here; the
            // callback captures the final listener.
            new HttpUtils(context).post(
                    "https://api.example/index.php/activity/Apiactivity/activity_getInfo", params,
                    new HttpUtils.HttpCallback() {
                        @Override
                        public void onStart() {
                            // The base onStart runs before the listener's, keeping whatever
                            // HttpUtils does on start ahead of the listener.
                            super.onStart();
                            listener.onStart();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Logger.json(s);
                            try {
                                // Any parse failure from here on, such as a non-JSON body, a
                                // missing key or a wrong type, jumps to the catch block and ends
                                // as data_error.
                                JSONObject info = new JSONObject(s);
                                int err = info.getInt("err");
                                // err 0 is the only success case; any other value goes to the code
                                // and content branch.
                                if (err == 0) {
                                    JSONObject data = info.getJSONObject("data");
                                    BeanActivities beanActivities = new BeanActivities();
                                    // Every field uses a strict getter that throws when the key is
                                    // absent, so a partly filled bean is never passed to
                                    // onSuccess.
                                    beanActivities.setId(data.getInt("id"));
                                    beanActivities.setTitle(data.getString("title"));
                                    beanActivities.setThumb(data.getString("thumb"));
                                    beanActivities.setNumber(data.getInt("number"));
                                    // The three time fields are read as long; getLong also accepts
                                    // numeric strings, while text that is not a number throws.
                                    beanActivities.setActivitytime(data.getLong("activitytime"));
                                    beanActivities.setStarttime(data.getLong("starttime"));
                                    beanActivities.setEndtime(data.getLong("endtime"));
                                    beanActivities.setPrice(data.getDouble("price"));
                                    beanActivities.setSponsor(data.getString("sponsor"));
                                    beanActivities.setSignup_num(data.getInt("signup_num"));
                                    beanActivities.setContent(data.getString("content"));
                                    // is_signup is stored as the raw int the server sends; no
                                    // mapping to a boolean happens here.
                                    beanActivities.setIs_signup(data.getInt("is_signup"));
                                    beanActivities.setRemind(data.getString("remind"));
                                    listener.onSuccess(beanActivities);
                                } else {
                                    // "code" is read only when err is non-zero; if that reply
                                    // lacks "code", the JSONException path reports data_error
                                    // instead.
                                    int code = info.getInt("code");
                                    // Code 10207 sends the same onLogout and message as the local
                                    // timeout check, so the listener handles both the same way.
                                    if (code == 10207) {
                                        listener.onLogout(context.getString(R.string.login_timeout));
                                    } else {
                                        // The server's own "content" text is passed to onError
                                        // unchanged, so the user sees the server wording rather
                                        // than a local string.
                                        String content = info.getString("content");
                                        listener.onError(content);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Logger.e(e.getMessage());
                                // The parse detail only goes to the log; the listener gets only
                                // the generic data_error string.
                                listener.onError(context.getString(R.string.data_error));
                            }

                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            Logger.e(message);
                            // Transport failures are logged with their own message, but the
                            // listener always gets the fixed connection_error string.
                            listener.onError(context.getString(R.string.connection_error));
                        }
                    }
            );
        }
    }

    /**
     * Same request and reply handling as doGetActivitiesInfo, except that "data" is an array and
     * the result is a List of BeanActivitiesHaveSign.
     */
    private void doGetActivitiesHaveSign(final AbstractListener listener, int id) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            new HttpUtils(context).post(
                    "https://api.example/index.php/activity/Apiactivity/activity_get_signup", params,
                    new HttpUtils.HttpCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            listener.onStart();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Logger.json(s);
                            try {
                                JSONObject info = new JSONObject(s);
                                int err = info.getInt("err");
                                if (err == 0) {
                                    // An empty "data" array gives an empty list, which still goes
                                    // to onSuccess, not onError.
                                    JSONArray jsonArray = info.getJSONArray("data");
                                    List<BeanActivitiesHaveSign> list = new ArrayList<>();
                                    // Elements keep the server order: a reply with two entries
                                    // yields a list of size 2 with index 0 first. One bad element
                                    // throws and drops the whole list.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject data = jsonArray.getJSONObject(i);
                                        BeanActivitiesHaveSign beanActivitiesHaveSign = new BeanActivitiesHaveSign();
                                        beanActivitiesHaveSign.setSignup_id(data.getInt("signup_id"));
                                        beanActivitiesHaveSign.setAddtime(data.getLong("addtime"));
                                        beanActivitiesHaveSign.setUserid(data.getInt("userid"));
                                        beanActivitiesHaveSign.setName(data.getString("name"));
                                        beanActivitiesHaveSign.setHeadPath(data.getString("headPath"));
                                        list.add(beanActivitiesHaveSign);
                                    }
                                    listener.onSuccess(list);
                                } else {
                                    int code = info.getInt("code");
                                    if (code == 10207) {
                                        listener.onLogout(context.getString(R.string.login_timeout));
                                    } else {
                                        String content = info.getString("content");
                                        listener.onError(content);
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
                    }
            );
        }
    }

    /**
     * Posts rid and pay_type to submit a signup, and turns the nested payment fields of the reply
     * into a BeanWXPay.
     */
    private void doPay(final AbstractListener listener, int rid, String pay_type) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("rid", rid);
            params.put("pay_type", pay_type);
            new HttpUtils(context).post(
                    "https://api.example/index.php/activity/Apiactivity/member_submit_signup", params,
                    new HttpUtils.HttpCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            listener.onStart();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Logger.json(s);
                            try {
                                JSONObject info = new JSONObject(s);
                                int err = info.getInt("err");
                                if (err == 0) {
                                    // The payment fields sit two levels deep, in data.returnData;
                                    // if either object is missing, the result is data_error.
                                    JSONObject data = info.getJSONObject("data");
                                    JSONObject returnData = data.getJSONObject("returnData");
                                    BeanWXPay beanWXPay = new BeanWXPay();
                                    // The app id is a fixed string set here; it is not read from
                                    // the reply, unlike the other six fields.
                                    beanWXPay.setAppid("YOUR_WECHAT_APP_ID");
                                    beanWXPay.setNoncestr(returnData.getString("noncestr"));
                                    // The JSON key "package" is stored through setPackageValue;
                                    // the other keys match their setter names.
                                    beanWXPay.setPackageValue(returnData.getString("package"));
                                    beanWXPay.setPartnerid(returnData.getString("partnerid"));
                                    beanWXPay.setPrepayid(returnData.getString("prepayid"));
                                    // timestamp is read with getString, so a numeric timestamp in
                                    // the reply becomes its string form on the bean.
                                    beanWXPay.setTimestamp(returnData.getString("timestamp"));
                                    beanWXPay.setSign(returnData.getString("sign"));
                                    // Only the filled bean reaches the listener; this class does
                                    // not start any payment itself.
                                    listener.onSuccess(beanWXPay);
                                } else {
                                    int code = info.getInt("code");
                                    if (code == 10207) {
                                        listener.onLogout(context.getString(R.string.login_timeout));
                                    } else {
                                        String content = info.getString("content");
                                        listener.onError(content);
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
                    }
            );
        }
    }

    /**
     * Fetches the data for a share poster: the user's head image path, nickname, background image
     * and a url, returned as one BeanPosters.
     */
    private void doPosters(final AbstractListener listener, int id) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            new HttpUtils(context).post(
                    "https://api.example/index.php/activity/Apiactivity/getPoster", params,
                    new HttpUtils.HttpCallback() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            listener.onStart();
                        }

                        @Override
                        public void onSuccess(String s) {
                            Logger.json(s);
                            try {
                                JSONObject info = new JSONObject(s);
                                int err = info.getInt("err");
                                if (err == 0) {
                                    JSONObject data = info.getJSONObject("data");
                                    BeanPosters beanPosters = new BeanPosters();
                                    beanPosters.setHeadpath(data.getString("headpath"));
                                    beanPosters.setNickname(data.getString("nickname"));
                                    beanPosters.setBj_img(data.getString("bj_img"));
                                    // The image paths are only stored here; the caller downloads
                                    // them later through downloadImageBG and downloadImageHI.
                                    beanPosters.setUrl(data.getString("url"));
                                    listener.onSuccess(beanPosters);
                                } else {
                                    int code = info.getInt("code");
                                    if (code == 10207) {
                                        listener.onLogout(context.getString(R.string.login_timeout));
                                    } else {
                                        String content = info.getString("content");
                                        listener.onError(content);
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
                    }
            );
        }
    }

    /**
     * Downloads the poster background as a Bitmap. There is no JSON step, so the only outcomes are
     * onSuccess with the bitmap, onError with connection_error, or onLogout.
     */
    private void doDownloadImageBG(final AbstractListener listener, String url) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            // Unlike the posting methods, this call takes just the url and no parameter map.
            new HttpUtils(context).downloadImage(
                    url,
                    new HttpUtils.HttpCallbackDownloadImage() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            listener.onStart();
                        }

                        @Override
                        public void onSuccess(Bitmap b) {
                            // The Bitmap goes to the listener as received; no null check or
                            // scaling is done here.
                            listener.onSuccess(b);
                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            Logger.e(message);
                            listener.onError(context.getString(R.string.connection_error));
                        }
                    }
            );
        }
    }

    /**
     * Same flow as doDownloadImageBG, used for the head image; the two differ only in which public
     * method calls them.
     */
    private void doDownloadImageHI(final AbstractListener listener, String url) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            new HttpUtils(context).downloadImage(
                    url,
                    new HttpUtils.HttpCallbackDownloadImage() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            listener.onStart();
                        }

                        @Override
                        public void onSuccess(Bitmap b) {
                            listener.onSuccess(b);
                        }

                        @Override
                        public void onError(String message) {
                            super.onError(message);
                            Logger.e(message);
                            listener.onError(context.getString(R.string.connection_error));
                        }
                    }
            );
        }
    }
}
