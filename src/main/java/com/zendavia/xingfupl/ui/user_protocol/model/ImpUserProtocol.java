/*
 * Fetches a protocol record by id with an HTTP POST and turns the JSON reply into a
 * BeanUserProtocol for the caller's listener. getProtocol forwards to doGetProtocol. That method
 * first checks the shared session timeout flag and, when it is set, reports a logout without
 * sending any request. Otherwise the HttpUtils callback forwards onStart, then maps the reply to
 * onSuccess, onLogout or onError. Parse failures and network failures both become onError with a
 * localized message.
 */
package com.zendavia.xingfupl.ui.user_protocol.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.user_protocol.bean.BeanUserProtocol;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpUserProtocol implements ModelUserProtocol {
    private Context context;
    private ACache mCache;

    public ImpUserProtocol(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }


    @Override
    public void getProtocol(AbstractListener listener, int id) {
        doGetProtocol(listener,id);
    }

    private void doGetProtocol(AbstractListener listener, int id) {
        // Checked before the params are built, so an expired session never reaches the network.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            HttpUtils http = new HttpUtils(context);
            http.post("http://api.example/index.php/helper/Apihelper/getInfo", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    Logger.json(t);
                    try {
                        JSONObject ob = new JSONObject(t);
                        // err 0 means success; a missing title or content throws here and falls
                        // through to the data error branch.
                        if (ob.getInt("err") == 0) {
                            JSONObject data = ob.getJSONObject("data");
                            BeanUserProtocol bean = new BeanUserProtocol();
                            bean.setTitle(data.getString("title"));
                            bean.setContent(data.getString("content"));
                            listener.onSuccess(bean);
                        } else if (ob.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            // The error text shown to the user comes from the reply's own content
                            // field.
                            listener.onError(ob.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    super.onError(errorMsg);
                    Logger.e(errorMsg);
                    listener.onError(context.getString(R.string.connection_error));
                }

            });
        }
    }


}
