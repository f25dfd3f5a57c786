/*
 * Fetches one page of the member's gift list from a remote endpoint and turns the JSON reply into
 * BeanPresent objects for an AbstractListener. getPresent hands straight to doGetPresent, which
 * first checks the shared BeanCommonParam session flag. When that flag reports a timeout, it calls
 * onLogout and sends nothing. Otherwise it posts status, page and pagesize through HttpUtils, and
 * the callback maps each outcome to one listener method: parsed list, session expiry, server
 * message, parse failure or connection failure.
 */
package com.zendavia.xingfupl.ui.my_present.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.my_present.bean.BeanPresent;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpPresent implements ModelPresent {
    private Context context;
    private ACache mCache;

    public ImpPresent(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getPresent(AbstractListener listener, int status, int page, int pageSize) {
        doGetPresent(listener, status, page, pageSize);
    }

    private void doGetPresent(AbstractListener listener, int status, int page, int pageSize) {
        // The session check comes before the request is built, so a timed-out session never
        // reaches the network and only onLogout is called.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        // These keys are what the server receives. The page size goes out as lowercase "pagesize"
        // even though the parameter is named pageSize.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("status", status);
        objectMap.put("page", page);
        objectMap.put("pagesize", pageSize);
        new HttpUtils(context).post("http://api.example/index.php/giving/Apigiving/member_get_give_list", objectMap, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                // The HttpUtils base behaviour runs before the listener is told the request has
                // started.
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // err == 0 is the only success case. A reply without "err" throws
                    // JSONException and is reported through the catch block as a data error.
                    if (jsonObject.getInt("err") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<BeanPresent> presents = new ArrayList<>();
                        // Every element must carry all the fields read below. A missing key or
                        // nested object throws JSONException, which abandons the whole page, so no
                        // partial list is ever delivered.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            BeanPresent present = new BeanPresent();
                            present.setSign(obj.getString("sign"));
                            present.setOvertime(obj.getString("overtime"));
                            present.setDestructionkey(obj.getString("destructionkey"));
                            present.setUsetime(obj.getString("usetime"));
                            JSONObject objgive_info = obj.getJSONObject("give_info");
                            BeanPresent.GiveInfo giveInfo = new BeanPresent.GiveInfo();
                            giveInfo.setThumb(objgive_info.getString("thumb"));
                            giveInfo.setTitle(objgive_info.getString("title"));
                            giveInfo.setPrice(objgive_info.getString("price"));
                            present.setGive_info(giveInfo);
                            JSONObject objgiveuserInfo = obj.getJSONObject("give_userInfo");
                            BeanPresent.GiveUserInfo give_userInfo = new BeanPresent.GiveUserInfo();
                            // The id is read with getInt and becomes a parse failure if the value
                            // cannot be read as an int, while the other fields are kept as
                            // strings.
                            give_userInfo.setId(objgiveuserInfo.getInt("id"));
                            give_userInfo.setName(objgiveuserInfo.getString("name"));
                            give_userInfo.setUsername(objgiveuserInfo.getString("username"));
                            give_userInfo.setHeadpath(objgiveuserInfo.getString("headpath"));
                            present.setGive_userInfo(give_userInfo);
                            presents.add(present);
                        }
                        // An empty "data" array still counts as success and delivers an empty
                        // list, so callers must treat zero items as a valid page.
                        listener.onSuccess(presents);
                    } else {
                        // Code 10207 is handled like the local timeout and sends the user to
                        // logout. Any other code shows the server's "content" text, and a missing
                        // "code" or "content" ends in the catch block.
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are logged, and the user sees only the generic data_error
                    // string rather than the exception text.
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String ex) {
                // The raw transport error is logged, and the listener gets a fixed
                // connection_error message.
                super.onError(ex);
                Logger.e(ex);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }
}
