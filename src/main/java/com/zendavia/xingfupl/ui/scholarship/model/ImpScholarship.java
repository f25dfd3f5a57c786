/*
 * Fetches a member's point income, withdrawal display data, withdrawal submissions, withdrawal
 * records and income/expenditure records, turning each JSON reply into bean objects that are
 * handed to an AbstractListener. Income, cash display data and cash read a bundled JSON asset when
 * MyApplication.isTest is set, and otherwise post form parameters through HttpUtils; cashRecord
 * and expenseRecord always go to the network. Every reply follows one contract: err 0 means parse
 * the body and call onSuccess; otherwise code 10207 goes to onLogout and any other code goes to
 * onError with the server's content text. JSON failures and transport failures become the
 * localized data_error and connection_error strings. The only state is the Context, used for
 * assets, string resources and HttpUtils, plus a cache handle taken at construction.
 */
package com.zendavia.xingfupl.ui.scholarship.model;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanCash;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanCashShowData;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanRecordCash;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanRecordExpense;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanScholarship;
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

/**
 * Test-mode paths call the listener synchronously and never call onStart. Network paths call
 * onStart first and then exactly one of onSuccess, onLogout or onError from the HttpUtils
 * callback. A listener that shows a progress indicator in onStart should therefore also handle a
 * result that arrives without onStart.
 */
public class ImpScholarship implements ModelScholarship {

    /**
     * Captured by every anonymous HttpCallback to resolve string resources after the request
     * finishes, so it is used beyond the call that started the request.
     */
    private Context context;
    @SuppressWarnings("unused")
    private ACache mCache;

    public ImpScholarship(Context context) {
        this.context = context;
        this.mCache = ACache.get(context);
    }


    /**
     * The isTest flag is read on every call, so changing it at runtime switches the data source
     * for the next request. In test mode pointType, selectType, page and pagesize are ignored, and
     * every page returns the same asset content.
     */
    @Override
    public void getIncome(final AbstractListener listener, final String pointType, final int selectType, final int page, final int pagesize) {
        if (MyApplication.isTest) {
            testGetIncome(listener);
        } else {
            doGetIncome(listener, pointType, selectType, page, pagesize);
        }
    }

    /**
     * In test mode pointType is ignored and the asset's first data element is returned whatever
     * point type was asked for.
     */
    @Override
    public void getCashShowData(AbstractListener listener, String pointType) {
        if (MyApplication.isTest) {
            testGetCashShowData(listener);
        } else {
            doGetCashShowData(listener, pointType);
        }
    }

    /**
     * In test mode no request is sent: point, type and way are ignored, and the listener gets
     * whatever the cash.json asset holds.
     */
    @Override
    public void cash(AbstractListener listener, String pointType, double point, int type, String way) {
        if (MyApplication.isTest) {
            testCash(listener);
        } else {
            doCash(listener, pointType, point, type, way);
        }
    }

    /**
     * There is no test branch, so even with isTest set this checks the session timeout and posts
     * to the server.
     */
    @Override
    public void cashRecord(AbstractListener listener, String pointType, int status, int page, int pageSize) {
        doCashRecord(listener, pointType, status, page, pageSize);
    }

    /**
     * Like cashRecord, this always uses the network path regardless of MyApplication.isTest.
     */
    @Override
    public void expenseRecord(AbstractListener listener, String pointType, int selectType, int accType, int page, int pageSize) {
        doExpenseRecord(listener, pointType, selectType, accType, page, pageSize);
    }


    /**
     * 测试模拟获取积分收益列表
     *
     * @param listener 响应回调接口对象
     */
    private void testGetIncome(final AbstractListener listener) {
        // The path is relative to the app's assets. Whatever text comes back is parsed below, and
        // any parse problem ends in the JSONException branch with data_error.
        String json = GetJsonDataUtils.getJson(context, "json/scholarship.json");
        Logger.json(json);
        try {
            // org.json's getInt, getDouble, getString and getJSONObject throw JSONException when a
            // key is missing or has the wrong type. One absent field in any record therefore
            // aborts the whole parse, and the listener gets data_error rather than a partly filled
            // bean.
            JSONObject object = new JSONObject(json);
            int err = object.getInt("err");
            if (err == 0) {
                BeanScholarship scholarship = new BeanScholarship();
                scholarship.setTotal(object.getDouble("total"));
                scholarship.setToday_total(object.getDouble("today_total"));
                scholarship.setWeek_total(object.getDouble("week_total"));
                scholarship.setMonth_total(object.getDouble("month_total"));
                scholarship.setBalance(object.getDouble("balance"));

                // The test asset names the pointInfo keys point_type, point_name and point_unit.
                // The server reply read in doGetIncome uses sign, name and unit for the same three
                // setters.
                JSONObject pointInfoOBJ = object.getJSONObject("pointInfo");
                BeanScholarship.PointInfo pointInfo = new BeanScholarship.PointInfo();
                pointInfo.setPoint_typep(pointInfoOBJ.getString("point_type"));
                pointInfo.setPoint_name(pointInfoOBJ.getString("point_name"));
                pointInfo.setPoint_unit(pointInfoOBJ.getString("point_unit"));

                scholarship.setPointInfo(pointInfo);

                // Records keep the array's order. An empty data array still yields a bean with an
                // empty list and a call to onSuccess.
                JSONArray array = object.getJSONArray("data");
                List<BeanScholarship.Data> data = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject dataObj = array.getJSONObject(i);
                    BeanScholarship.Data beanData = new BeanScholarship.Data();
                    beanData.setPoint_type(dataObj.getString("point_type"));
                    beanData.setPoint_name(dataObj.getString("point_name"));
                    beanData.setPoint_unit(dataObj.getString("point_unit"));
                    beanData.setPoint(dataObj.getDouble("point"));
                    beanData.setOperation_type(dataObj.getString("operation_type"));
                    beanData.setOperation_type_name(dataObj.getString("operation_type_name"));
                    beanData.setBusiness_type(dataObj.getString("business_type"));
                    beanData.setBusiness_type_name(dataObj.getString("business_type_name"));
                    beanData.setMsg(dataObj.getString("msg"));
                    beanData.setOperation_user(dataObj.getString("operation_user"));
                    beanData.setAddtime(dataObj.getLong("addtime"));
                    beanData.setBalance(dataObj.getDouble("balance"));

                    data.add(beanData);
                }
                scholarship.setListData(data);
                listener.onSuccess(scholarship);
            } else {
                // The code is read only when err is non-zero. For example, {"err":1,"code":10207}
                // leads to onLogout with the login-timeout text, while
                // {"err":1,"code":5,"content":"x"} leads to onError("x"). A failure reply without
                // code or content throws and ends as data_error.
                int code = object.getInt("code");
                if (code == 10207) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    listener.onError(object.getString("content"));
                }
            }
        } catch (JSONException e) {
            // The exception is only logged. The listener gets the generic localized data_error
            // text, never the exception message.
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * 真实获取积分收入列表
     *
     * @param listener 响应回调接口对象
     * @param pointType 积分code
     * @param selectType 查询方式
     * @param page 页码
     * @param pagesize 每页数量
     */
    private void doGetIncome(final AbstractListener listener, final String pointType, final int selectType, final int page, final int pagesize) {
        // The local session check runs before any request is built. When it reports a timeout,
        // onLogout is called synchronously with no network traffic and no onStart.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            // Values are boxed into a plain HashMap for HttpUtils. This endpoint receives the page
            // size under the key pageSize, while doCashRecord and doExpenseRecord send it as
            // pagesize.
            Map<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("point_type", pointType);
            params.put("select_type", selectType);
            params.put("pageIndex", page);
            params.put("pageSize", pagesize);
            // A new HttpUtils is created for each request, and the anonymous callback below is the
            // only route by which the outcome reaches the listener.
            new HttpUtils(context)
                    .post("https://api.example/index.php/accounts/Apiaccounts/member_income_list", params,
                            new HttpUtils.HttpCallback() {
                                @Override
                                public void onStart() {
                                    // The superclass hook runs before the listener is told the
                                    // request has started, so HttpUtils's own start handling comes
                                    // first.
                                    super.onStart();
                                    listener.onStart();
                                }

                                @Override
                                public void onSuccess(String t) {
                                    Logger.json(t);
                                    try {
                                        // The reply goes through the same err/code/content
                                        // contract as the test asset, so the listener cannot tell
                                        // which source produced the bean.
                                        JSONObject object = new JSONObject(t);
                                        int err = object.getInt("err");
                                        if (err == 0) {
                                            BeanScholarship scholarship = new BeanScholarship();
                                            scholarship.setTotal(object.getDouble("total"));
                                            scholarship.setToday_total(object.getDouble("today_total"));
                                            scholarship.setWeek_total(object.getDouble("week_total"));
                                            scholarship.setMonth_total(object.getDouble("month_total"));
                                            scholarship.setBalance(object.getDouble("balance"));

                                            // The server's pointInfo object is read with the keys
                                            // sign, name and unit, not the point_-prefixed keys of
                                            // the test asset.
                                            JSONObject pointInfoOBJ = object.getJSONObject("pointInfo");
                                            BeanScholarship.PointInfo pointInfo = new BeanScholarship.PointInfo();
                                            pointInfo.setPoint_typep(pointInfoOBJ.getString("sign"));
                                            pointInfo.setPoint_name(pointInfoOBJ.getString("name"));
                                            pointInfo.setPoint_unit(pointInfoOBJ.getString("unit"));

                                            scholarship.setPointInfo(pointInfo);

                                            // Each element is mapped field by field into
                                            // BeanScholarship.Data. A single malformed record
                                            // aborts the whole page through the catch below.
                                            JSONArray array = object.getJSONArray("data");
                                            List<BeanScholarship.Data> data = new ArrayList<>();
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject dataObj = array.getJSONObject(i);
                                                BeanScholarship.Data beanData = new BeanScholarship.Data();
                                                beanData.setPoint_type(dataObj.getString("point_type"));
                                                beanData.setPoint_name(dataObj.getString("point_name"));
                                                beanData.setPoint_unit(dataObj.getString("point_unit"));
                                                beanData.setPoint(dataObj.getDouble("point"));
                                                beanData.setOperation_type(dataObj.getString("operation_type"));
                                                beanData.setOperation_type_name(dataObj.getString("operation_type_name"));
                                                beanData.setBusiness_type(dataObj.getString("business_type"));
                                                beanData.setBusiness_type_name(dataObj.getString("business_type_name"));
                                                beanData.setMsg(dataObj.getString("msg"));
                                                beanData.setOperation_user(dataObj.getString("operation_user"));
                                                beanData.setAddtime(dataObj.getLong("addtime"));
                                                beanData.setBalance(dataObj.getDouble("balance"));

                                                data.add(beanData);
                                            }
                                            scholarship.setListData(data);
                                            listener.onSuccess(scholarship);
                                        } else {
                                            int code = object.getInt("code");
                                            if (code == 10207) {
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
                                public void onError(String strMsg) {
                                    // Transport failures log the raw message but give the listener
                                    // the localized connection_error. This lets callers tell a
                                    // network failure from a malformed reply, which gets
                                    // data_error.
                                    super.onError(strMsg);
                                    Logger.e(strMsg);
                                    listener.onError(context.getString(R.string.connection_error));
                                }
                            });
        }
    }

    /**
     * 测试模拟获取提现展示信息
     *
     * @param listener 响应回调接口对象
     */
    private void testGetCashShowData(final AbstractListener listener) {
        // The asset holds the same shape as the server reply for withdrawal display data, with a
        // data array whose first element is used.
        String json = GetJsonDataUtils.getJson(context, "json/cash_show_data.json");
        Logger.json(json);
        try {
            JSONObject object = new JSONObject(json);
            int err = object.getInt("err");
            if (err == 0) {
                // Only element 0 is used and any further elements are ignored. An empty array
                // makes getJSONObject(0) throw, which ends as data_error.
                JSONArray array = object.getJSONArray("data");
                JSONObject obj = array.getJSONObject(0);
                BeanCashShowData cashShowData = new BeanCashShowData();
                cashShowData.setPoint_type(obj.getString("point_type"));
                cashShowData.setPoint_name(obj.getString("point_name"));
                cashShowData.setPoint_unit(obj.getString("point_unit"));
                // point_decimal is an int stored as-is, and no rounding is applied here.
                cashShowData.setPoint_decimal(obj.getInt("point_decimal"));
                cashShowData.setPoint(obj.getDouble("point"));
                // proceduresType and proceduresNum are copied unchanged into the bean. No fee is
                // worked out in this class.
                cashShowData.setProceduresType(obj.getInt("proceduresType"));
                cashShowData.setProceduresNum(obj.getDouble("proceduresNum"));

                listener.onSuccess(cashShowData);
            } else {
                int code = object.getInt("code");
                if (code == 10207) {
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

    /**
     * 真实获取提现展示信息
     *
     * @param listener 响应回调接口对象
     * @param pointType 积分code
     */
    private void doGetCashShowData(final AbstractListener listener, final String pointType) {
        // A timed-out session ends here with onLogout, before any request is made.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            // pointType is the only parameter sent for display data.
            params.put("point_type", pointType);
            new HttpUtils(context)
                    .post("https://api.example/index.php/accounts/Apipoint/member_withdrawal_list", params,
                            new HttpUtils.HttpCallback() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    listener.onStart();
                                }

                                @Override
                                public void onSuccess(String t) {
                                    Logger.json(t);
                                    try {
                                        JSONObject object = new JSONObject(t);
                                        int err = object.getInt("err");
                                        if (err == 0) {
                                            JSONArray array = object.getJSONArray("data");
                                            // As in the test path, only the first element of data
                                            // is read. An empty array ends in data_error through
                                            // the catch below.
                                            JSONObject obj = array.getJSONObject(0);
                                            BeanCashShowData cashShowData = new BeanCashShowData();
                                            cashShowData.setPoint_type(obj.getString("point_type"));
                                            cashShowData.setPoint_name(obj.getString("point_name"));
                                            cashShowData.setPoint_unit(obj.getString("point_unit"));
                                            cashShowData.setPoint_decimal(obj.getInt("point_decimal"));
                                            cashShowData.setPoint(obj.getDouble("point"));
                                            cashShowData.setProceduresType(obj.getInt("proceduresType"));
                                            cashShowData.setProceduresNum(obj.getDouble("proceduresNum"));

                                            listener.onSuccess(cashShowData);
                                        } else {
                                            int code = object.getInt("code");
                                            if (code == 10207) {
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
                                public void onError(String strMsg) {
                                    super.onError(strMsg);
                                    Logger.e(strMsg);
                                    listener.onError(context.getString(R.string.connection_error));
                                }
                            });
        }
    }

    /**
     * 测试模拟提现
     *
     * @param listener 响应回调接口对象
     */
    private void testCash(final AbstractListener listener) {
        // The cash.json asset is parsed with data as a single object, not an array.
        String json = GetJsonDataUtils.getJson(context, "json/cash.json");
        Logger.json(json);
        try {
            JSONObject object = new JSONObject(json);
            int err = object.getInt("err");
            if (err == 0) {
                // getJSONObject fails with JSONException if data is an array or missing, which
                // leads to data_error.
                JSONObject dataObj = object.getJSONObject("data");
                BeanCash beanCash = new BeanCash();
                beanCash.setPoint_type(dataObj.getString("point_type"));
                beanCash.setPoint_name(dataObj.getString("point_name"));
                beanCash.setPoint_unit(dataObj.getString("point_unit"));
                beanCash.setPoint(dataObj.getDouble("point"));
                beanCash.setIco(dataObj.getString("ico"));
                beanCash.setType(dataObj.getInt("type"));
                beanCash.setWay(dataObj.getString("way"));
                beanCash.setStatus(dataObj.getInt("status"));
                beanCash.setMsg(dataObj.getString("msg"));
                beanCash.setAddtime(dataObj.getLong("addtime"));

                listener.onSuccess(beanCash);
            } else {
                int code = object.getInt("code");
                if (code == 10207) {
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

    /**
     * 真实提现
     *
     * @param listener 响应回调接口对象
     * @param pointType 积分code
     * @param point     提现积分
     * @param type      提现方式
     * @param way       账户信息
     */
    private void doCash(final AbstractListener listener, final String pointType, final double point, final int type, final String way) {
        // The session check comes before any withdrawal request, so no withdrawal parameters leave
        // the device when the session has timed out.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("point_type", pointType);
            // point is boxed as a Double and type as an Integer. How they are turned into form
            // text is left to HttpUtils.
            params.put("point", point);
            params.put("type", type);
            // TextUtils.isEmpty is true for both null and "", so for example way = "" or way =
            // null leaves the way key out of the request entirely. Callers whose withdrawal type
            // needs no account info can pass either.
            if (!TextUtils.isEmpty(way)) {
                params.put("way", way);
            }
            new HttpUtils(context)
                    .post("https://api.example/index.php/accounts/Apipoint/member_withdrawal_list", params,
                            new HttpUtils.HttpCallback() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    listener.onStart();
                                }

                                @Override
                                public void onSuccess(String t) {
                                    Logger.json(t);
                                    try {
                                        JSONObject object = new JSONObject(t);
                                        int err = object.getInt("err");
                                        if (err == 0) {
                                            // The network reply's data is read as an array and
                                            // only element 0 becomes the BeanCash. testCash reads
                                            // data as a single object instead. An empty array here
                                            // ends in data_error.
                                            JSONArray array = object.getJSONArray("data");
                                            JSONObject dataObj = array.getJSONObject(0);
                                            BeanCash beanCash = new BeanCash();
                                            beanCash.setPoint_type(dataObj.getString("point_type"));
                                            beanCash.setPoint_name(dataObj.getString("point_name"));
                                            beanCash.setPoint_unit(dataObj.getString("point_unit"));
                                            beanCash.setPoint(dataObj.getDouble("point"));
                                            beanCash.setIco(dataObj.getString("ico"));
                                            beanCash.setType(dataObj.getInt("type"));
                                            beanCash.setWay(dataObj.getString("way"));
                                            beanCash.setStatus(dataObj.getInt("status"));
                                            beanCash.setMsg(dataObj.getString("msg"));
                                            beanCash.setAddtime(dataObj.getLong("addtime"));

                                            listener.onSuccess(beanCash);
                                        } else {
                                            int code = object.getInt("code");
                                            if (code == 10207) {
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
                                public void onError(String strMsg) {
                                    super.onError(strMsg);
                                    Logger.e(strMsg);
                                    listener.onError(context.getString(R.string.connection_error));
                                }
                            });
        }
    }

    /**
     * 获取提现记录
     *
     * @param listener 响应回调接口对象
     * @param pointType 积分code
     * @param status     查询类型
     * @param page       页码
     * @param pagesize   每页显示条数
     */
    private void doCashRecord(final AbstractListener listener, final String pointType, final int status, final int page, final int pagesize) {
        // Withdrawal records have no test branch, so this timeout check is the first step of every
        // cashRecord call.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("point_type", pointType);
            // status selects which withdrawal records the server returns, and it is sent unchanged
            // alongside the lower-case page and pagesize keys.
            params.put("status", status);
            params.put("page", page);
            params.put("pagesize", pagesize);
            new HttpUtils(context)
                    .post("https://api.example/index.php/accounts/Apipoint/member_get_withdrawal_list", params,
                            new HttpUtils.HttpCallback() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    listener.onStart();
                                }

                                @Override
                                public void onSuccess(String t) {
                                    Logger.json(t);
                                    try {
                                        JSONObject object = new JSONObject(t);
                                        int err = object.getInt("err");
                                        if (err == 0) {
                                            BeanRecordCash beanRecordCash = new BeanRecordCash();
                                            // count_num and num are top-level fields of the reply,
                                            // read before the list. If either is missing, the
                                            // whole response is rejected with data_error.
                                            beanRecordCash.setCount_unm(object.getInt("count_num"));
                                            beanRecordCash.setNum(object.getDouble("num"));
                                            JSONArray array = object.getJSONArray("data");
                                            List<BeanRecordCash.Record> list = new ArrayList<>();
                                            // Each record becomes a BeanRecordCash.Record in
                                            // server order. An empty array gives an empty list and
                                            // still calls onSuccess.
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject obj = array.getJSONObject(i);
                                                BeanRecordCash.Record record = new BeanRecordCash.Record();
                                                record.setPoint_type(obj.getString("point_type"));
                                                record.setPoint_name(obj.getString("point_name"));
                                                record.setPoint_unit(obj.getString("point_unit"));
                                                record.setPoint(obj.getDouble("point"));
                                                record.setIco(obj.getString("ico"));
                                                record.setType(obj.getInt("type"));
                                                record.setWay(obj.getString("way"));
                                                record.setStatus(obj.getInt("status"));
                                                record.setMsg(obj.getString("msg"));
                                                record.setAddtime(obj.getLong("addtime"));

                                                list.add(record);
                                            }
                                            // The listener receives the wrapper bean holding both
                                            // the totals and the list, not the list alone.
                                            beanRecordCash.setList(list);
                                            listener.onSuccess(beanRecordCash);
                                        } else {
                                            int code = object.getInt("code");
                                            if (code == 10207) {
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
                                public void onError(String strMsg) {
                                    // The superclass hook runs first, then the raw error is
                                    // logged, and the listener gets only the localized
                                    // connection_error text.
                                    super.onError(strMsg);
                                    Logger.e(strMsg);
                                    listener.onError(context.getString(R.string.connection_error));
                                }
                            });
        }
    }

    /**
     * 获取余额收支
     *
     * @param listener 响应回调接口对象
     * @param pointType 积分code
     * @param selectType       查询类型
     * @param accType          查询交易类型
     * @param page             页码
     * @param pageSize         每页显示条数
     */
    private void doExpenseRecord(final AbstractListener listener, final String pointType, final int selectType, final int accType, final int page, final int pageSize) {
        // The income/expenditure request is skipped entirely when the local session has timed out,
        // and the listener is told through onLogout.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("point_type", pointType);
            params.put("select_type", selectType);
            // accType uses a camel-case key, while page and pagesize are lower case.
            params.put("accType", accType);
            params.put("page", page);
            params.put("pagesize", pageSize);
            new HttpUtils(context)
                    .post("https://api.example/index.php/accounts/Apiaccounts/member_income_expenditure_lists", params,
                            new HttpUtils.HttpCallback() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    listener.onStart();
                                }

                                @Override
                                public void onSuccess(String t) {
                                    Logger.json(t);
                                    try {
                                        JSONObject object = new JSONObject(t);
                                        int err = object.getInt("err");
                                        if (err == 0) {
                                            // No top-level totals are read from this reply, only
                                            // the data array.
                                            JSONArray array = object.getJSONArray("data");
                                            List<BeanRecordExpense> list = new ArrayList<>();
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject obj = array.getJSONObject(i);
                                                BeanRecordExpense expense = new BeanRecordExpense();
                                                // type is the first field read, so a record without
                                                // it fails before any other field is checked.
                                                expense.setType(obj.getInt("type"));
                                                expense.setPoint_type(obj.getString("point_type"));
                                                expense.setPoint_name(obj.getString("point_name"));
                                                expense.setPoint_unit(obj.getString("point_unit"));
                                                expense.setPoint(obj.getDouble("point"));
                                                expense.setOperation_type(obj.getString("operation_type"));
                                                expense.setOperation_type_name(obj.getString("operation_type_name"));
                                                expense.setBusiness_type(obj.getString("business_type"));
                                                expense.setBusiness_type_name(obj.getString("business_type_name"));
                                                expense.setMsg(obj.getString("msg"));
                                                expense.setOperation_user(obj.getString("operation_user"));
                                                expense.setAddtime(obj.getLong("addtime"));
                                                expense.setBalance(obj.getDouble("balance"));

                                                list.add(expense);
                                            }
                                            // Unlike the other network calls, this passes a bare
                                            // List<BeanRecordExpense> to onSuccess instead of a
                                            // wrapper bean, so the receiving code must cast to a
                                            // list.
                                            listener.onSuccess(list);
                                        } else {
                                            int code = object.getInt("code");
                                            if (code == 10207) {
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
                                public void onError(String strMsg) {
                                    super.onError(strMsg);
                                    Logger.e(strMsg);
                                    // As in the other network paths, the listener never sees the
                                    // transport message, only the localized connection_error
                                    // string.
                                    listener.onError(context.getString(R.string.connection_error));
                                }
                            });
        }
    }
}
