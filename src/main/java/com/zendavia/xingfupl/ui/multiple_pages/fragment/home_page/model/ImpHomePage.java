/*
 * Supplies the home page banner and section list, either from bundled JSON assets when
 * MyApplication.isTest is set or by HTTP POST. Every path reads the same envelope. err 0 parses
 * "data" into beans for onSuccess; otherwise code 10207 goes to onLogout, and any other code sends
 * the "content" text to onError. A JSON failure reports data_error and a transport failure reports
 * connection_error. The network section array is also stored under "home_data", which
 * FragmentHomePage reads back on its next creation.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanBanner;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanHomePageRecyclerItem;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanKnowledgeItem;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpHomePage implements ModelHomePage {

    private Context context;

    /**
     * Receives the raw section array so FragmentHomePage can rebuild the list without a request.
     */
    private ACache mCache;

    /**
     * The context is kept for asset reading, string resources and each HttpUtils instance.
     */
    public ImpHomePage(Context context) {
        this.context = context;
        this.mCache = ACache.get(context);
    }

    /**
     * MyApplication.isTest picks the bundled asset instead of the network; the id is used only on
     * the network path.
     */
    @Override
    public void getBanner(AbstractListener listener, int id) {
        if (MyApplication.isTest) {
            testGetBanner(listener);
        } else {
            doGeBanner(listener, id);
        }
    }

    /**
     * Same test-or-network switch for the section list.
     */
    @Override
    public void getRecycler(AbstractListener listener) {
        if (MyApplication.isTest) {
            testGetRecycler(listener);
        } else {
            doGeRecycler(listener);
        }
    }

    /**
     * Reads json/banner.json from assets and parses it synchronously, so the listener's callbacks
     * fire before getBanner returns and its onStart is never called.
     */
    private void testGetBanner(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/banner.json");
        Logger.json(json);
        try {
            JSONObject object = new JSONObject(json);
            // err 0 means success; otherwise "code" is read. If err is nonzero and code is absent,
            // getInt throws and the catch reports data_error instead of the server's message. For
            // example, {err:1, code:10207} goes to onLogout, while {err:1, code:5, content:"x"}
            // goes to onError("x").
            if (object.getInt("err") == 0) {
                JSONArray data = object.getJSONArray("data");
                JSONObject jsonTemp;
                BeanBanner item;
                List<BeanBanner> results = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    jsonTemp = data.getJSONObject(i);
                    item = new BeanBanner();
                    item.setUrl(jsonTemp.getString("url"));
                    item.setContent(jsonTemp.getString("content"));
                    results.add(item);
                }
                listener.onSuccess(results);
            } else if (object.getInt("code") == 10207) {
                // Code 10207 is treated as a logged-out session and reported with the
                // login_timeout string.
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                listener.onError(object.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    private void doGeBanner(AbstractListener listener, int id) {
        // A session already marked as timed out goes straight to onLogout without a request.
        // onStart is not called, so no loading dialog is shown.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            // A POST whose only parameter is the id; results arrive through the
            // HttpUtils.HttpCallback methods below.
            new HttpUtils(context).post("http://api.example/index.php/advert/Apiadvert/getInfo", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Forwarded so the caller can show a loading state before the response.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("err") == 0) {
                            JSONArray data = object.getJSONArray("data");
                            JSONObject jsonTemp;
                            BeanBanner item;
                            List<BeanBanner> results = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                jsonTemp = data.getJSONObject(i);
                                item = new BeanBanner();
                                item.setUrl(jsonTemp.getString("url"));
                                item.setContent(jsonTemp.getString("content"));
                                results.add(item);
                            }
                            listener.onSuccess(results);
                        } else if (object.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(object.getString("content"));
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
                    // Transport failures reach the caller as the generic connection_error text;
                    // the raw error is only logged.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * Unlike the network response, the asset's data is an object whose values are sections. They
     * are added in the order keys() yields them, and nothing is cached.
     */
    private void testGetRecycler(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/home_page.json");
        Logger.json(json);
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("err") == 0) {
                JSONObject data = object.getJSONObject("data");
                JSONObject object1;
                BeanKnowledgeItem knowledgeItem;
                BeanHomePageRecyclerItem item;
                List<BeanHomePageRecyclerItem> results = new ArrayList<>();
                Iterator iterator = data.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next().toString();
                    JSONObject jsonTemp = data.getJSONObject(key);
                    item = new BeanHomePageRecyclerItem();
                    item.setTitle(jsonTemp.getString("title"));
                    item.setSubtitle(jsonTemp.getString("subtitle"));
                    item.setCount(jsonTemp.getInt("count"));
                    item.setShowType(jsonTemp.getInt("showType"));
                    JSONArray jsonData = jsonTemp.getJSONArray("data");
                    List<BeanKnowledgeItem> knowledgeItems = new ArrayList<>();
                    for (int j = 0; j < jsonData.length(); j++) {
                        object1 = jsonData.getJSONObject(j);
                        knowledgeItem = new BeanKnowledgeItem();
                        knowledgeItem.setId(object1.getInt("id"));
                        knowledgeItem.setTitle(object1.getString("title"));
                        knowledgeItem.setAddtime(object1.getLong("addtime"));
                        knowledgeItem.setEndtime(object1.getLong("endtime"));
                        knowledgeItem.setPrace(object1.getDouble("price"));
                        knowledgeItem.setMarketPrice(object1.getDouble("market_price"));
                        knowledgeItem.setActivityType(object1.getInt("activity_type"));
                        knowledgeItem.setThumb(object1.getString("thumb"));
                        knowledgeItem.setDescription(object1.getString("description"));
                        knowledgeItem.setGroup_price(object1.getDouble("group_price"));
                        knowledgeItem.setType(object1.getInt("type"));
                        knowledgeItems.add(knowledgeItem);
                    }
                    item.setData(knowledgeItems);
                    results.add(item);
                }
                listener.onSuccess(results);
            } else if (object.getInt("code") == 10207) {
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                listener.onError(object.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * Same timeout check and envelope handling as doGeBanner, but it sends no parameters and
     * parses an array of sections.
     */
    private void doGeRecycler(AbstractListener listener) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            HashMap<String, Object> params = new HashMap<>();
            new HttpUtils(context).post("http://api.example/index.php/index/Apiindex/special", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Forwarded so lisRecycler can decide whether to show its loading dialog.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    try {
                        JSONObject object = new JSONObject(result);
                        if (object.getInt("err") == 0) {
                            JSONArray data = object.getJSONArray("data");
                            // The array is saved before parsing, so it is cached even if a later
                            // entry fails to parse. FragmentHomePage.getCache would then hit the
                            // same error and start from an empty list.
                            saveCache(data);
                            JSONObject object1;
                            BeanKnowledgeItem knowledgeItem;
                            BeanHomePageRecyclerItem item;
                            List<BeanHomePageRecyclerItem> results = new ArrayList<>();
                            // Each element becomes one section with title, subtitle, count,
                            // showType and a data array of items, in array order.
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonTemp = data.getJSONObject(i);
                                item = new BeanHomePageRecyclerItem();
                                item.setTitle(jsonTemp.getString("title"));
                                item.setSubtitle(jsonTemp.getString("subtitle"));
                                item.setCount(jsonTemp.getInt("count"));
                                item.setShowType(jsonTemp.getInt("showType"));
                                JSONArray jsonData = jsonTemp.getJSONArray("data");
                                List<BeanKnowledgeItem> knowledgeItems = new ArrayList<>();
                                for (int j = 0; j < jsonData.length(); j++) {
                                    object1 = jsonData.getJSONObject(j);
                                    knowledgeItem = new BeanKnowledgeItem();
                                    knowledgeItem.setId(object1.getInt("id"));
                                    knowledgeItem.setTitle(object1.getString("title"));
                                    knowledgeItem.setAddtime(object1.getLong("addtime"));
                                    knowledgeItem.setEndtime(object1.getLong("endtime"));
                                    knowledgeItem.setPrace(object1.getDouble("price"));
                                    knowledgeItem.setMarketPrice(object1.getDouble("market_price"));
                                    knowledgeItem.setActivityType(object1.getInt("activity_type"));
                                    knowledgeItem.setThumb(object1.getString("thumb"));
                                    knowledgeItem.setDescription(object1.getString("description"));
                                    knowledgeItem.setGroup_price(object1.getDouble("group_price"));
                                    knowledgeItem.setType(object1.getInt("type"));
                                    knowledgeItems.add(knowledgeItem);
                                }
                                item.setData(knowledgeItems);
                                results.add(item);
                            }
                            // Delivered only after the whole array has parsed; a failure in any
                            // section yields onError with data_error and no partial list.
                            listener.onSuccess(results);
                        } else if (object.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(object.getString("content"));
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
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * Stores the array under "home_data", the key FragmentHomePage.getCache reads.
     */
    private void saveCache(JSONArray array) {
        // kept for one week (in seconds)
        mCache.put("home_data", array, 604800);
    }
}
