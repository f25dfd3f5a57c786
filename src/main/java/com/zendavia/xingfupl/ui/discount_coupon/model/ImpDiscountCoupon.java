/*
 * Fetches one page of discount coupons for a given status and turns the JSON reply into
 * BeanDiscountCoupon objects for the caller's listener. If the shared BeanCommonParam reports a
 * timeout, onLogout is called and no request is sent; otherwise page, pagesize and status are
 * posted through HttpUtils. A reply with err 0 is parsed item by item into a list that is passed
 * to onSuccess. Any other err value passes the server's content message to onError, and parse or
 * connection failures become onError with a localized message.
 */
package com.zendavia.xingfupl.ui.discount_coupon.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.discount_coupon.bean.BeanDiscountCoupon;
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

//优惠券列表接口类
public class ImpDiscountCoupon implements ModelDiscountCoupon {
    private Context context;
    private ACache mCache;

    public ImpDiscountCoupon(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getDiscountCoupon(AbstractListener listener, int status, int page, int pageSize) {
        doGetDiscountCoupon(listener, status, page, pageSize);
    }

    private void doGetDiscountCoupon(AbstractListener listener, int status,
                                     int page, int pageSize) {
        BeanCommonParam bCommParam = BeanCommonParam.getInstance();
        // Checked before any request is built, so an expired login reaches the listener's onLogout
        // directly and nothing is posted.
        if (bCommParam.isTimeout()) {//token过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {//token未过期
            // The page number is passed through unchanged, so it is 1-based when it comes from the
            // activity.
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("pagesize", pageSize);
            params.put("status", status);
            HttpUtils http = new HttpUtils(context);
            String url = "http://api.example/index.php/coupon/Apicoupon/member_user_coupon_list";
            http.post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Forwards the start event to the caller's listener after HttpUtils' own
                    // handling.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    try {
                        JSONObject jsonObj = new JSONObject(json);
                        // An err of 0 means success; any other value is treated as a failure whose
                        // message is read from content.
                        if (jsonObj.getInt("err") == 0) {//成功
                            JSONArray jsonArray = jsonObj.getJSONArray("data");
                            List<BeanDiscountCoupon> data = new ArrayList<>();
                            // Every field is read with a strict getter, so a single missing or
                            // mistyped key in any item throws JSONException and the whole page is
                            // replaced by the data_error message.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonItem = jsonArray.getJSONObject(i);
                                BeanDiscountCoupon item = new BeanDiscountCoupon();
                                item.setId(jsonItem.getInt("id"));
                                item.setTitle(jsonItem.getString("title"));
                                item.setType(jsonItem.getInt("type"));
                                item.setDiscount(jsonItem.getDouble("discount"));
                                item.setFull_reduction(jsonItem.getDouble("full_reduction"));
                                item.setInterval(jsonItem.getInt("interval"));
                                item.setInterval_type(jsonItem.getString("interval_type"));
                                item.setTotal(jsonItem.getInt("total"));
                                item.setUser_grant(jsonItem.getInt("user_grant"));
                                item.setUse_scope(jsonItem.getInt("use_scope"));
                                item.setStarttime(jsonItem.getLong("starttime"));
                                item.setEndtime(jsonItem.getLong("endtime"));
                                item.setUsed(jsonItem.getInt("used"));
                                item.setDescribe(jsonItem.getString("describe"));
                                data.add(item);
                            }
                            // An empty data array still counts as success and produces an empty
                            // list.
                            listener.onSuccess(data);
                        } else {//失败
                            listener.onError(jsonObj.getString("content"));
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
                    // The raw error is only logged; the listener receives the generic
                    // connection_error string.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }
}
