/*
 * Supplies the user's order list to an AbstractListener, either from sample JSON when
 * MyApplication.isTest is set or from a POST request otherwise. getMyOrder picks the path. Both
 * paths parse the same response shape (err, data, code, content) into BeanMyOrder objects with
 * nested Goods lists, and report the outcome as onSuccess with the list, onLogout or onError. The
 * network path first checks BeanCommonParam for a session timeout, and it signals onStart when the
 * request begins. The test path runs synchronously on the caller's thread.
 */
package com.zendavia.xingfupl.ui.my_order.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.my_order.bean.BeanMyOrder;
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

public class ImpMyOrder implements ModelMyOrder {

    private ACache mCache;
    /**
     * Used to read the sample file, to build HttpUtils and to resolve the error strings the
     * listener receives.
     */
    private Context context;

    public ImpMyOrder(Context context) {
        this.context = context;
        this.mCache = ACache.get(context);
    }

    @Override
    public void getMyOrder(AbstractListener listener, int pay_status, int page, int pageSize) {
        // The flag is read on every call, so changing it at runtime changes the source of the next
        // request. The test path ignores pay_status, page and pageSize and always returns the
        // whole sample.
        if (MyApplication.isTest) {
            testGetMyOrder(listener);
        } else {
            doGetMyOrder(listener, pay_status, page, pageSize);
        }
    }

    /**
     * 模拟数据，测试用
     */
    private void testGetMyOrder(AbstractListener listener) {
        // Reads the sample JSON that GetJsonDataUtils returns for json/my_order.json.
        String response = GetJsonDataUtils.getJson(context, "json/my_order.json");
        Logger.json(response);

        try {
            // A response that is not valid JSON throws here and ends in the catch, so the listener
            // gets the generic data_error text.
            JSONObject jsonObject = new JSONObject(response);
            // err equal to 0 is the only success case. A missing err key throws and lands in the
            // catch.
            if (jsonObject.getInt("err") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<BeanMyOrder> list = new ArrayList<>();
                // Each array element becomes one BeanMyOrder, kept in array order. An empty data
                // array passes an empty list to onSuccess.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    BeanMyOrder order = new BeanMyOrder();
                    // These getters are strict: a missing key or a value that cannot be converted
                    // to the requested type throws. One malformed order therefore discards the
                    // whole page instead of skipping that entry.
                    order.setId(item.getInt("id"));
                    order.setOrder_sn(item.getString("order_sn"));
                    order.setOrder_amount(item.getDouble("order_amount"));
                    order.setGoods_amount(item.getDouble("goods_amount"));
                    order.setDiscount(item.getInt("discount"));
                    order.setOrder_status(item.getInt("order_status"));
                    order.setPay_status(item.getInt("pay_status"));
                    order.setPay_time(item.getLong("pay_time"));
                    order.setFinish_time(item.getLong("finish_time"));
                    order.setShip_time(item.getLong("ship_time"));
                    order.setMall_model_id(item.getInt("mall_model_id"));
                    order.setPay_type(item.getInt("pay_type"));
                    order.setIs_expense(item.getInt("is_expense"));
                    order.setOrder_come(item.getInt("order_come"));
                    order.setOperation_type(item.getInt("operation_type"));
                    order.setConsignee(item.getString("consignee"));
                    order.setStatus(item.getInt("status"));
                    order.setAddtime(item.getLong("addtime"));
                    order.setBalance(item.getDouble("balance"));
                    JSONArray goodsArray = item.getJSONArray("goods");
                    List<BeanMyOrder.Goods> goodsList = new ArrayList<>();
                    for (int j = 0; j < goodsArray.length(); j++) {
                        JSONObject goodsItem = goodsArray.getJSONObject(j);
                        BeanMyOrder.Goods goods = new BeanMyOrder.Goods();
                        goods.setId(goodsItem.getInt("id"));
                        goods.setTitle(goodsItem.getString("title"));
                        goods.setThumb(goodsItem.getString("thumb"));
                        goods.setPrice(goodsItem.getDouble("price"));
                        goods.setOrder_num(goodsItem.getInt("order_num"));
                        goods.setMall_model_id(goodsItem.getInt("mall_model_id"));
                        // optString is the only lenient read, so a goods entry without property
                        // still parses.
                        goods.setProperty(goodsItem.optString("property"));
                        goodsList.add(goods);
                    }
                    order.setGoods(goodsList);
                    list.add(order);
                }

                listener.onSuccess(list);
            } else if (jsonObject.getInt("code") == 10207) {
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                // Any other failure forwards the server's own content text unchanged.
                listener.onError(jsonObject.getString("content"));
            }

        } catch (JSONException e) {
            // Parse failures are logged and mapped to a fixed string resource, so raw exception
            // text does not reach the listener.
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * 真正连接网络请求
     */
    private void doGetMyOrder(AbstractListener listener, int pay_status, int page, int pageSize) {
        // When the shared session state is already timed out, no request is built and onStart
        // never fires. The listener goes straight to onLogout.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> map = new HashMap<>();
            // A value of -1 means no filter, and the pay_status key is left out of the body.
            // Example: pay_status 1, page 2, pageSize 10 sends {pay_status=1, page=2,
            // pageSize=10}; pay_status -1 with the same paging sends only page and pageSize.
            if (pay_status != -1) {
                map.put("pay_status", pay_status);
            }
            map.put("page", page);
            map.put("pageSize", pageSize);
            // A new HttpUtils is created for each request, and the anonymous callback captures
            // listener and context.
            HttpUtils httpUtils = new HttpUtils(context);
            httpUtils.post("http://shop.example/index.php/order/Apiorder/member_order_list", map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // This is the only place listener.onStart is called; the test path skips it.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String response) {
                    Logger.json(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The success body follows the same rules as the sample: err 0 parses
                        // data, code 10207 means logout, and anything else shows content.
                        if (jsonObject.getInt("err") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BeanMyOrder> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                BeanMyOrder order = new BeanMyOrder();
                                // This uses the same strict parsing as the sample path, so any
                                // missing or mistyped field sends the whole response to
                                // data_error.
                                order.setId(item.getInt("id"));
                                order.setOrder_sn(item.getString("order_sn"));
                                order.setOrder_amount(item.getDouble("order_amount"));
                                order.setGoods_amount(item.getDouble("goods_amount"));
                                order.setDiscount(item.getInt("discount"));
                                order.setOrder_status(item.getInt("order_status"));
                                order.setPay_status(item.getInt("pay_status"));
                                order.setPay_time(item.getLong("pay_time"));
                                order.setFinish_time(item.getLong("finish_time"));
                                order.setShip_time(item.getLong("ship_time"));
                                order.setMall_model_id(item.getInt("mall_model_id"));
                                order.setIs_expense(item.getInt("is_expense"));
                                order.setOrder_come(item.getInt("order_come"));
                                order.setOperation_type(item.getInt("operation_type"));
                                order.setConsignee(item.getString("consignee"));
                                order.setStatus(item.getInt("status"));
                                order.setAddtime(item.getLong("addtime"));
                                JSONArray goodsArray = item.getJSONArray("goods");
                                List<BeanMyOrder.Goods> goodsList = new ArrayList<>();
                                for (int j = 0; j < goodsArray.length(); j++) {
                                    JSONObject goodsItem = goodsArray.getJSONObject(j);
                                    BeanMyOrder.Goods goods = new BeanMyOrder.Goods();
                                    goods.setId(goodsItem.getInt("id"));
                                    goods.setTitle(goodsItem.getString("title"));
                                    goods.setThumb(goodsItem.getString("thumb"));
                                    goods.setPrice(goodsItem.getDouble("price"));
                                    goods.setOrder_num(goodsItem.getInt("order_num"));
                                    goods.setMall_model_id(goodsItem.getInt("mall_model_id"));
                                    goods.setProperty(goodsItem.optString("property"));
                                    goodsList.add(goods);
                                }
                                order.setGoods(goodsList);
                                list.add(order);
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
                public void onError(String message) {
                    super.onError(message);
                    Logger.e(message);
                    // Transport failures log the raw message, but the listener always receives the
                    // generic connection_error text.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }
}
