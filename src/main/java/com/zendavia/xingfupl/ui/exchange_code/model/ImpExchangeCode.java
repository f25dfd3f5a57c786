/*
 * Redeems a code and reports the outcome through an AbstractListener. exchange picks a path from
 * MyApplication.isTest. The test path parses a JSON file. The live path first checks the session
 * timeout and then posts the code over HTTP. Both paths read the same reply shape: err 0 carries a
 * data object that is mapped into BeanExchangeCode. Otherwise, code 10207 means the login has
 * expired, and any other code shows the reply's content text. Parse failures and network errors
 * are turned into localized error messages.
 */
package com.zendavia.xingfupl.ui.exchange_code.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.exchange_code.bean.BeanExchangeCode;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换码实现
 */
public class ImpExchangeCode implements ModelExchangeCode {
    private Context context;
    private ACache mCache;

    public ImpExchangeCode(Context context) {
        this.context = context;
        this.mCache = ACache.get(context);
    }

    @Override
    public void exchange(AbstractListener listener, String code) {
        if (MyApplication.isTest) {
            testExchange(listener);
        } else {
            doExchange(listener, code);
        }
    }

    private void testExchange(AbstractListener listener) {
        // Reads the reply from a JSON file instead of the network. onStart is never called on this
        // path, so the screen shows no loading dialog.
        String json = GetJsonDataUtils.getJson(context, "json/exchange_code.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Example: {"err":0,"data":{...}} fills title, price, describe and thumb. A missing
            // key throws JSONException and ends in the data_error message.
            if (jsonObject.getInt("err") == 0) {
                JSONObject object = jsonObject.getJSONObject("data");
                BeanExchangeCode beanExchangeCode = new BeanExchangeCode();
                beanExchangeCode.setTitle(object.getString("title"));
                beanExchangeCode.setPrice(object.getString("price"));
                beanExchangeCode.setDescribe(object.getString("describe"));
                beanExchangeCode.setThumb(object.getString("thumb"));
                listener.onSuccess(beanExchangeCode);
            } else {
                // When err is non-zero, code 10207 is a login timeout and goes to onLogout; any
                // other code shows the reply's content string.
                if (jsonObject.getInt("code") == 10207) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    listener.onError(jsonObject.getString("content"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    private void doExchange(AbstractListener listener, String code) {
        // An expired local session is reported as a logout without sending the request.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The code is the only request parameter.
        map.put("code", code);
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.post("https://api.example/index.php/giving/Apigiving/member_submit_code", map, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // Forwards the start so the caller can show its loading dialog.
                listener.onStart();
            }

            @Override
            public void onSuccess(String response) {
                Logger.json(response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Same parsing as testExchange. A missing field or a body that is not JSON
                    // falls into the catch and reports data_error.
                    if (jsonObject.getInt("err") == 0) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        BeanExchangeCode beanExchangeCode = new BeanExchangeCode();
                        beanExchangeCode.setTitle(object.getString("title"));
                        beanExchangeCode.setPrice(object.getString("price"));
                        beanExchangeCode.setDescribe(object.getString("describe"));
                        beanExchangeCode.setThumb(object.getString("thumb"));
                        listener.onSuccess(beanExchangeCode);
                    } else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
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
                // The transport message is only logged; the user sees the generic connection_error
                // text.
                listener.onError(context.getString(R.string.connection_error));
            }
        });


    }


}
