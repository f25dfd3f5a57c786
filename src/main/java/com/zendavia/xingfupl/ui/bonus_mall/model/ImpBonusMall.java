/*
 * Fetches bonus-mall data over HTTP for the screens. Each public method forwards to a private
 * worker, which first checks the session timeout in the shared BeanCommonParam and, if it has
 * expired, calls listener.onLogout without sending anything. Otherwise the worker builds a
 * parameter map, posts it through a new HttpUtils, and passes onStart on to the listener. The
 * reply is JSON whose err field decides between building beans for onSuccess and passing the
 * content message to onError. Parse failures and transport errors both reach the listener as
 * onError with a localized message.
 */
package com.zendavia.xingfupl.ui.bonus_mall.model;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandise;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandiseMenu;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanPoint;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe：积分商城模块 实现类
 */
public class ImpBonusMall implements ModelBonusMall {

    private ACache mCache;
    /**
     * Used to create each HttpUtils and to look up the localized messages passed to listeners.
     */
    private Context context;

    public ImpBonusMall(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }


    @Override
    public void getPointNum(final AbstractListener listener) {
        doPointNum(listener);
    }

    @Override
    public void getConvertibleList(AbstractListener listener, int num) {
        doGetConvertibleList(listener, num);
    }

    @Override
    public void geList(AbstractListener listener, String keyword, int parentId, int page, int pageSize) {
        doGetList(listener, keyword, parentId, page, pageSize);
    }

    @Override
    public void getMenu(AbstractListener listener) {
        // The menu request always sends num 0. Callers of getMenu cannot choose another value.
        doGetMenu(listener, 0);
    }

    @Override
    public void geInfo(AbstractListener listener, int id) {
        doGetInfo(listener, id);
    }

    private void doPointNum(final AbstractListener listener) {
        // Runs before any network work. On an expired session, onLogout is called synchronously
        // and onStart is never called, so a caller's onLogout may run without a dialog ever having
        // been shown.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            // Left empty, because the point request sends no parameters of its own.
            Map<String, Object> map = new HashMap<>();
            new HttpUtils(context).post("http://mall.example/index.php/accounts/Apipoint/member_point", map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Passed to the caller once HttpUtils reports the request has started. Screens
                    // use this to show their loading dialog.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    // Logs the raw reply body before parsing.
                    Logger.json(t);
                    try {
                        JSONObject json1 = new JSONObject(t);
                        // getInt throws JSONException when err is missing or not numeric. The
                        // catch below then reports data_error.
                        int err = json1.getInt("err");
                        if (err == 0) {
                            JSONObject jsonData = json1.getJSONObject("data");
                            // Reads a nested path. For example,
                            // {"err":0,"data":{"point":{"point":120}}} produces a BeanPoint with
                            // pointNum 120.
                            JSONObject jsonPoint = jsonData.getJSONObject("point");
                            BeanPoint beanPoint = new BeanPoint();
                            beanPoint.setPointNum(jsonPoint.getInt("point"));
                            listener.onSuccess(beanPoint);
                        } else if (json1.getInt("code") == 1000) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            // Any other nonzero err passes the server's content text straight to
                            // the caller.
                            listener.onError(json1.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        // A malformed reply gives the caller the generic data_error string. The
                        // exception text goes only to the log.
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String strMsg) {
                    super.onError(strMsg);
                    Logger.e(strMsg);
                    // Transport failures log the raw message, but the caller always receives the
                    // generic connection_error string.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    private void doGetConvertibleList(final AbstractListener listener, int num) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> map = new HashMap<>();
            // Sends the caller's num value unchanged as the num parameter.
            map.put("num", num);
            new HttpUtils(context).post("http://mall.example/index.php/goods/Apigoods/getList_buy", map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    Logger.json(t);
                    try {
                        JSONObject json1 = new JSONObject(t);
                        int err = json1.getInt("err");
                        if (err == 0) {
                            // data must be an array here. An empty array reaches onSuccess as an
                            // empty list, not an error.
                            JSONArray jsonData = json1.getJSONArray("data");
                            List<BeanMerchandise> list = new ArrayList<>();
                            // Each element must carry id, title, thumb and price. If one field is
                            // missing from any element, the whole list is dropped and data_error
                            // is reported.
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject json2 = jsonData.getJSONObject(i);
                                BeanMerchandise beanMerchandise = new BeanMerchandise();
                                beanMerchandise.setId(json2.getInt("id"));
                                beanMerchandise.setTitle(json2.getString("title"));
                                beanMerchandise.setThumb(json2.getString("thumb"));
                                // Android's getDouble also accepts numeric strings, so "12.5" and
                                // 12.5 both become 12.5.
                                beanMerchandise.setPrice(json2.getDouble("price"));
                                list.add(beanMerchandise);
                            }
                            listener.onSuccess(list);
                        } else {
                            // For a nonzero err this method does not check code and always reports
                            // the content message.
                            listener.onError(json1.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String strMsg) {
                    super.onError(strMsg);
                    Logger.e(strMsg);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    //商品列表查询
    private void doGetList(final AbstractListener listener, String keyword, int parentId, int page, int pageSize) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            // page and pagesize are always sent. keyword is sent only when non-empty, and
            // parent_id only when not -1, so -1 means no category filter. For example, keyword ""
            // with parentId -1 sends only page and pagesize.
            Map<String, Object> map = new HashMap<>();
            map.put("page", page);
            map.put("pagesize", pageSize);
            if (!TextUtils.isEmpty(keyword)) {
                map.put("keyword", keyword);
            }
            if (parentId != -1) {
                map.put("parent_id", parentId);
            }
            // Posts to the paged goods list endpoint, which is separate from the exchangeable-list
            // endpoint used above.
            new HttpUtils(context).post("http://mall.example/index.php/goods/Apigoods/getList", map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    Logger.json(t);
                    try {
                        JSONObject json1 = new JSONObject(t);
                        int err = json1.getInt("err");
                        if (err == 0) {
                            JSONArray jsonData = json1.getJSONArray("data");
                            List<BeanMerchandise> list = new ArrayList<>();
                            // Builds each bean from the same four required fields as the
                            // exchangeable list, keeping the server's order.
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject json2 = jsonData.getJSONObject(i);
                                BeanMerchandise bean = new BeanMerchandise();
                                bean.setId(json2.getInt("id"));
                                bean.setTitle(json2.getString("title"));
                                bean.setThumb(json2.getString("thumb"));
                                bean.setPrice(json2.getDouble("price"));
                                list.add(bean);
                            }
                            listener.onSuccess(list);
                        } else {
                            listener.onError(json1.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String strMsg) {
                    super.onError(strMsg);
                    Logger.e(strMsg);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }

    }

    //商品分类菜单获取
    private void doGetMenu(final AbstractListener listener, int num) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> map = new HashMap<>();
            // num is always 0 here, because getMenu is the only caller and passes 0.
            map.put("num", num);
            new HttpUtils(context).post("http://mall.example/index.php/goods/Apiclass/getTopMenuList", map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    Logger.json(t);
                    try {
                        JSONObject json1 = new JSONObject(t);
                        int err = json1.getInt("err");
                        if (err == 0) {
                            JSONArray jsonData = json1.getJSONArray("data");
                            List<BeanMerchandiseMenu> list = new ArrayList<>();
                            for (int i = 0; i < jsonData.length(); i++) {
                                JSONObject json2 = jsonData.getJSONObject(i);
                                BeanMerchandiseMenu bean = new BeanMerchandiseMenu();
                                // id and title are required. If either is missing, the whole menu
                                // fails with data_error.
                                bean.setId(json2.getInt("id"));
                                bean.setTitle(json2.getString("title"));
                                // The optional fields are set only when their key exists, so a
                                // menu entry without them keeps the bean's default values.
                                if (json2.has("en_title")) {
                                    bean.setEnTitle(json2.getString("en_title"));
                                }
                                if (json2.has("ico")) {
                                    bean.setIco(json2.getString("ico"));
                                }
                                if (json2.has("order_num")) {
                                    bean.setOrderNum(json2.getInt("order_num"));
                                }
                                if (json2.has("parent_id")) {
                                    bean.setParentId(json2.getInt("parent_id"));
                                }
                                list.add(bean);
                            }
                            // The list is delivered in the order the server returned it.
                            listener.onSuccess(list);
                        } else {
                            listener.onError(json1.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String strMsg) {
                    super.onError(strMsg);
                    Logger.e(strMsg);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    //商品详情查询
    private void doGetInfo(final AbstractListener listener, int id) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> map = new HashMap<>();
            // The id goes out exactly as given, including -1 from a detail screen opened without
            // an id extra.
            map.put("id", id);
            new HttpUtils(context).post("http://mall.example/index.php/goods/Apigoods/getInfo", map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    Logger.json(t);
                    try {
                        JSONObject json1 = new JSONObject(t);
                        int err = json1.getInt("err");
                        if (err == 0) {
                            // Unlike the list calls, data is a single object here. An array in its
                            // place throws and becomes data_error.
                            JSONObject json2 = json1.getJSONObject("data");
                            BeanMerchandise bean = new BeanMerchandise();
                            bean.setId(json2.getInt("id"));
                            bean.setTitle(json2.getString("title"));
                            bean.setThumb(json2.getString("thumb"));
                            bean.setPrice(json2.getDouble("price"));
                            // The detail reply also carries content, which ActivityMerchandise
                            // renders as HTML. A missing content key fails the whole parse.
                            bean.setContent(json2.getString("content"));
                            // Delivers one BeanMerchandise rather than a list.
                            listener.onSuccess(bean);
                        } else {
                            listener.onError(json1.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String strMsg) {
                    super.onError(strMsg);
                    Logger.e(strMsg);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

}
