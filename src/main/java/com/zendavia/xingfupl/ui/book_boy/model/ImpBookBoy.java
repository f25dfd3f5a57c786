/*
 * Implements ModelBookBoy by posting to the server with HttpUtils and turning JSON replies into
 * AbstractListener callbacks. Both requests first check BeanCommonParam for a session timeout. If
 * it has timed out, onLogout is called at once and no request or onStart happens. Otherwise
 * onStart is forwarded, and a reply with err 0 yields onSuccess. A code of 10207 yields onLogout,
 * any other code yields onError with the server's "content". Unparseable JSON or missing keys give
 * the data_error string, and transport failures give connection_error.
 */
package com.zendavia.xingfupl.ui.book_boy.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.book_boy.bean.BeanBookBoyHelp;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpBookBoy implements ModelBookBoy {
    private Context context;
    private ACache mCache;

    public ImpBookBoy(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getBookBoy(AbstractListener listener) {
        // The public methods only delegate to the private ones, which hold the request logic.
        doGetBookBoy(listener);
    }

    @Override
    public void getBookBoyHelp(AbstractListener listener, int id) {
        doGetBookBoyHelp(listener, id);
    }

    //预定巡检师
    private void doGetBookBoy(AbstractListener listener) {
        // On timeout the listener gets onLogout synchronously and onStart is skipped, so no
        // loading dialog is shown on this path.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            String url = "http://api.example/index.php/member/Apimember/get_my_livehand_api";
            // This request sends an empty parameter map.
            Map<String, Object> params = new HashMap<>();

            new HttpUtils(context).post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    // The super call keeps HttpUtils' own onStart handling before the listener
                    // shows its loading state.
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String response) {
                    Logger.json(response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // getInt throws JSONException if "err" is absent, which lands in the catch
                        // and reports data_error.
                        if (object.getInt("err") == 0) {
                            // The "data" field is passed through as a string, e.g.
                            // {"err":0,"data":"abc"} calls onSuccess("abc").
                            String data = object.getString("data");
                            listener.onSuccess(data);
                        } else {
                            // Only code 10207 is routed to onLogout; if "code" itself is missing,
                            // the JSONException leads to data_error instead.
                            if (object.getInt("code") == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                listener.onError(object.getString("content"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        // Any malformed reply reaches the listener as the fixed data_error text,
                        // not the exception message, which is only logged.
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    Logger.e(msg);
                    // The transport message is logged, but the listener always receives the fixed
                    // connection_error string.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    //帮助文档
    private void doGetBookBoyHelp(AbstractListener listener, int id) {
        // Same timeout short-circuit as doGetBookBoy: onLogout fires without any request.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            String url = "http://api.example/index.php/helper/Apihelper/getInfo";
            Map<String, Object> params = new HashMap<>();
            // The caller's id is the only parameter; ActivityBookBoyHelp passes 25.
            params.put("id", id);

            new HttpUtils(context).post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String response) {
                    Logger.json(response);
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getInt("err") == 0) {
                            // "data" must be an object holding string "title" and "content"; if
                            // either is missing, a JSONException is thrown and data_error is
                            // reported.
                            JSONObject jsonObject = object.getJSONObject("data");
                            BeanBookBoyHelp bean = new BeanBookBoyHelp();
                            bean.setTitle(jsonObject.getString("title"));
                            bean.setContent(jsonObject.getString("content"));
                            listener.onSuccess(bean);
                        } else {
                            // Non-zero err is split the same way as in doGetBookBoy: 10207 means
                            // logout, and otherwise the server's "content" message is shown.
                            if (object.getInt("code") == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                listener.onError(object.getString("content"));
                            }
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
                    // As in the other request, the caller sees the generic connection_error text
                    // rather than the raw message.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }
}
