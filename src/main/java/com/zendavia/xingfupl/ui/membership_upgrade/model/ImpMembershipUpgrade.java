/*
 * Loads the list of membership tiers and starts a membership purchase, each through an HTTP POST
 * whose JSON reply becomes beans handed to an AbstractListener. The public interface methods only
 * delegate to private do-methods. Each do-method first checks the shared session timeout in
 * BeanCommonParam and, if it has expired, calls onLogout without sending anything. Otherwise
 * listener.onStart fires when the request starts, and the reply is routed to exactly one of
 * onSuccess, onLogout or onError.
 */
package com.zendavia.xingfupl.ui.membership_upgrade.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.membership_upgrade.bean.BeanMembershipPay;
import com.zendavia.xingfupl.ui.membership_upgrade.bean.BeanMembershipUpgrade;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpMembershipUpgrade implements ModelMembershipUpgrade {

	private Context context;
	// Application cache实体
	private ACache mCache;

	/**
	 * ACache.get is given the same context that is later used for HttpUtils and for resolving
	 * error strings.
	 */
	public ImpMembershipUpgrade(Context context) {
		this.context = context;
		mCache = ACache.get(context);
	}

	/**
	 * 会员列表
	 */
	@Override
	public void getVIP(AbstractListener listener) {
		doGetVIP(listener);
	}

	/**
	 * 购买会员
	 */
	@Override
	public void memberGroupPay(AbstractListener listener, int id, int interval, String interval_unit, int isGive, String pay_type, String trade_type) {
		doMemberGroupPay(listener,id,interval,interval_unit,isGive,pay_type,trade_type);
	}


	/**
	 * 会员列表
	 */
	private void doGetVIP(final AbstractListener listener) {
		// An expired session short-circuits before any HttpUtils is created, so onStart is never
		// called on this path.
		if (BeanCommonParam.getInstance().isTimeout()){
			listener.onLogout(context.getString(R.string.login_timeout));
			return;
		}
		// The tier list endpoint is posted with an empty parameter map.
		Map<String, Object> params = new HashMap<>();
		HttpUtils http = new HttpUtils(context);
		http.post("https://api.example/index.php/member/Apimember/member_group_list",  params, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }
            @Override
            public void onSuccess(String res) {
                Logger.json(res);
                try {
                    JSONObject jo = new JSONObject(res);
                    // A missing "err" key throws JSONException and ends in the generic data_error
                    // message rather than the server's content.
                    int err = jo.getInt("err");
                    if (err == 0) {
						JSONArray mArray = jo.getJSONArray("data");
                        List<BeanMembershipUpgrade> list = new ArrayList<>();
						// Each element becomes one tier bean with its nested buy_price prices. For
						// example, one tier with two buy_price entries yields a list of size one
						// whose bean holds a two-element price list. Any missing key in any
						// element aborts the whole list and reports data_error.
						for (int i = 0; i < mArray.length(); i++) {
							JSONObject mObject = mArray.getJSONObject(i);
							BeanMembershipUpgrade bean = new BeanMembershipUpgrade();
							bean.setId(mObject.getInt("id"));
							bean.setGroupname(mObject.getString("groupname"));
                            bean.setDescribe(mObject.getString("describe"));
                            bean.setLevel(mObject.getInt("level"));
							bean.setMaxnum(mObject.getInt("maxnum"));
                            JSONArray buy = mObject.getJSONArray("buy_price");
							List<BeanMembershipUpgrade.BuyPrice> buyList = new ArrayList<>();
							for (int k = 0; k < buy.length(); k++) {
								JSONObject bObject = buy.getJSONObject(k);
								BeanMembershipUpgrade.BuyPrice buyPrice = new BeanMembershipUpgrade.BuyPrice();
								buyPrice.setType(bObject.getString("type"));
								buyPrice.setNum(bObject.getInt("num"));
								buyPrice.setPoint_type(bObject.getString("point_type"));
								// The "point" value is read as a double, while "num" must parse as
								// an int.
								buyPrice.setPoint(bObject.getDouble("point"));
                                buyPrice.setPoint_name(bObject.getString("point_name"));
                                buyPrice.setPoint_unit(bObject.getString("point_unit"));
                                buyList.add(buyPrice);
                            }
                            bean.setList(buyList);
                            list.add(bean);
                        }
                        // An empty "data" array still reaches onSuccess, with an empty list.
                        listener.onSuccess(list);
                    } else if (jo.getInt("code") == 10207){
						listener.onLogout(context.getString(R.string.login_timeout));
                    } else {
						listener.onError(jo.getString("content"));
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
                // The raw network message is only logged, and the user sees the generic
                // connection_error string.
                Logger.e(msg);
				listener.onError(context.getString(R.string.connection_error));
            }
        });
	}


	/**
	 * 购买会员
	 * @param listener
	 */
	private void doMemberGroupPay(final AbstractListener listener, int id, int interval, String interval_unit, int isGive, String pay_type, String trade_type) {
		if (BeanCommonParam.getInstance().isTimeout()) {
			listener.onLogout(context.getString(R.string.login_timeout));
			return;
		}
		Map<String, Object> params = new HashMap<>();
		// The keys are sent exactly as named here, with id, interval and isGive as ints and the
		// rest as strings from the caller.
		params.put("id",id);
		params.put("interval",interval);
		params.put("interval_unit",interval_unit);
		params.put("isGive",isGive);
		params.put("pay_type",pay_type);
		params.put("trade_type",trade_type);
		HttpUtils http = new HttpUtils(context);
		http.post("https://api.example/index.php/member/Apimember/member_group_pays", params, new HttpUtils.HttpCallback() {
			@Override
			public void onStart() {
				super.onStart();
				listener.onStart();
			}

			@Override
			public void onSuccess(String res) {
				Logger.json(res);
				try {
					JSONObject jo = new JSONObject(res);
					int err = jo.getInt("err");
					if (err == 0) {
						// The payment fields sit two levels deep, under data.returnData. If either
						// object is absent, the catch block reports data_error.
						JSONObject data = jo.getJSONObject("data").getJSONObject("returnData");
						BeanMembershipPay bean = new BeanMembershipPay();
						// The appid comes from this constant, not from the reply. Every other
						// field is copied from returnData.
						bean.setAppid("YOUR_WECHAT_APP_ID");
						bean.setNoncestr(data.getString("noncestr"));
						// The reply's "package" value is stored through setPackageValue, since
						// package is a reserved word in Java.
						bean.setPackageValue(data.getString("package"));
						bean.setPartnerid(data.getString("partnerid"));
						bean.setPrepayid(data.getString("prepayid"));
						bean.setTimestamp(data.getString("timestamp"));
						bean.setSign(data.getString("sign"));
						listener.onSuccess(bean);
					} else {
						if (jo.getInt("code") == 10207) {
							listener.onLogout(context.getString(R.string.login_timeout));
						} else {
							listener.onError(jo.getString("content"));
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
				listener.onError(context.getString(R.string.connection_error));
			}
		});
	}


}
