/*
 * Loads a member's points data for the UI: the balance of one point type, a point ranking, and a
 * paged list of point records, each handed to an AbstractListener as parsed beans. Each public
 * method reads MyApplication.isTest on every call to choose between parsing a bundled JSON file
 * and posting to the server through HttpUtils. The server paths first ask the shared
 * BeanCommonParam whether the session has timed out, then forward onStart and parse the reply
 * inside the HTTP callback. Every parser expects the same envelope: err 0 carries a data payload,
 * otherwise code 10207 goes to onLogout and any other code goes to onError with the content text.
 */
package com.zendavia.xingfupl.ui.my_points.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPoint;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointDetail;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointRanking;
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
 * 我的积分数据接口
 */
public class ImpMyPoint implements ModelMyPoint {

    private ACache mCache;
    /**
     * Used for building HttpUtils, reading string resources for listener messages and loading the
     * test JSON files, so it must stay valid while requests are in flight.
     */
    private Context context;

    /**
     * The cache is fetched here from the same context, before any request method can run.
     */
    public ImpMyPoint(Context context) {
        this.context = context;
        this.mCache = ACache.get(this.context);
    }

    @Override
    public void getMyPoint(final AbstractListener listener, String point_type) {
        // The test branch returns its result before this method returns, skips the session timeout
        // check and never calls listener.onStart, so a caller cannot rely on onStart preceding
        // onSuccess.
        if (MyApplication.isTest) {//测试数据
            testGetMyPoint(listener);
        } else {//真实数据
            doGetMyPoint(listener, point_type);
        }
    }

    @Override
    public void getMyPointRanking(AbstractListener listener, int num, String point_type, int select_type) {
        // num, point_type and select_type go to the server as-is; the test branch ignores them all
        // and always returns the same file content.
        if (MyApplication.isTest) {//测试数据
            testGetMyPointRanking(listener);
        } else {//真实数据
            doGetMyPointRanking(listener, num, point_type, select_type);
        }
    }

    @Override
    public void getMyPointDetail(AbstractListener listener, String point_type, int select_type, int accType, int page, int pageSize) {
        // page and pageSize are passed straight through, so page numbering (starting at 0 or 1) is
        // whatever the server expects; the test branch ignores every filter and paging argument.
        if (MyApplication.isTest) {//测试数据
            testGetMyPointDetail(listener);
        } else {//真实数据
            doGetMyPointDetail(listener, point_type, select_type, accType, page, pageSize);
        }
    }

    /**
     * 获取我的积分详情
     */
    private void doGetMyPointDetail(final AbstractListener listener, String point_type, int select_type, int accType, int page, int pageSize) {
        BeanCommonParam bean = BeanCommonParam.getInstance();
        // Checked before building the request, so an expired session reports onLogout and returns
        // without posting; onStart is never called in that case.
        if (bean.isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        // Keys are the server's form field names and must match them exactly; int arguments are
        // autoboxed into the map.
        Map<String, Object> params = new HashMap<>();
        params.put("point_type", point_type);
        params.put("select_type", select_type);
        params.put("accType", accType);
        params.put("page", page);
        params.put("pageSize", pageSize);
        new HttpUtils(context).post("https://api.example/index.php/accounts/Apiaccounts/member_income_expenditure_lists", params,
                new HttpUtils.HttpCallback() {
                    @Override
                    public void onStart() {
                        // listener.onStart runs only once HttpUtils reports the request starting,
                        // which lets the UI show a loading state.
                        super.onStart();
                        listener.onStart();
                    }

                    @Override
                    public void onSuccess(String t) {
                        Logger.json(t);
                        try {
                            JSONObject json = new JSONObject(t);
                            // A reply without an integer err field throws JSONException and ends
                            // in the data_error message rather than onError with server text.
                            int errCode = json.getInt("err");
                            if (errCode == 0) {
                                // data must be an array here; an empty array produces an empty
                                // list that still goes to onSuccess, so the caller has to handle
                                // zero rows as success.
                                JSONArray array = json.getJSONArray("data");
                                List<BeanMyPointDetail> beanLists = new ArrayList<>();
                                BeanMyPointDetail bean = null;
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject dataO = array.getJSONObject(i);
                                    // A new bean is created for each element, so each list entry
                                    // is a distinct object even though the variable is reused.
                                    bean = new BeanMyPointDetail();
                                    bean.setPoint_type(dataO.getString("point_type"));
                                    bean.setPoint_name(dataO.getString("point_name"));
                                    bean.setPoint_unit(dataO.getString("point_unit"));
                                    // Every key is read with a throwing getter, so one record
                                    // missing any field aborts the whole page and no partial list
                                    // is delivered.
                                    bean.setPoint(dataO.getDouble("point"));
                                    bean.setOperation_type(dataO.getString("operation_type"));
                                    bean.setOperation_type_name(dataO.getString("operation_type_name"));
                                    bean.setBusiness_type(dataO.getString("business_type"));
                                    bean.setBusiness_type_name(dataO.getString("business_type_name"));
                                    bean.setMsg(dataO.getString("msg"));
                                    bean.setOperation_user(dataO.getString("operation_user"));
                                    // addtime is read as a long, so a value beyond int range such
                                    // as 1700000000000 still fits.
                                    bean.setAddtime(dataO.getLong("addtime"));
                                    bean.setBalance(dataO.getDouble("balance"));
                                    beanLists.add(bean);
                                }
                                listener.onSuccess(beanLists);
                            } else if (json.getInt("code") == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                listener.onError(json.getString("content"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Logger.e(e.getMessage());
                            // Parse failures are reported through onError with a localized string,
                            // so the caller sees the same callback as for a server error.
                            listener.onError(context.getString(R.string.data_error));
                        }
                    }

                    @Override
                    public void onError(String strMsg) {
                        super.onError(strMsg);
                        Logger.e(strMsg);
                        // Transport failures replace the HttpUtils message with connection_error;
                        // the original text reaches only the log.
                        listener.onError(context.getString(R.string.connection_error));
                    }
                });
    }

    /**
     * 测试获取我的积分详情
     */
    private void testGetMyPointDetail(AbstractListener listener) {
        // Relative path handed to GetJsonDataUtils together with the context; the file must use
        // the same envelope as the live reply.
        String filePath = "json/my_point_detail.json";
        String strJson = GetJsonDataUtils.getJson(context, filePath);
        Logger.json(strJson);

        try {
            JSONObject json = new JSONObject(strJson);
            int errCode = json.getInt("err");
            if (errCode == 0) {
                JSONArray array = json.getJSONArray("data");
                List<BeanMyPointDetail> beanLists = new ArrayList<>();
                BeanMyPointDetail bean = null;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject dataO = array.getJSONObject(i);
                    bean = new BeanMyPointDetail();
                    // Unlike the server parser, the test data also supplies an integer type for
                    // each record, which is set on the bean.
                    bean.setType(dataO.getInt("type"));
                    bean.setPoint_type(dataO.getString("point_type"));
                    bean.setPoint_name(dataO.getString("point_name"));
                    bean.setPoint_unit(dataO.getString("point_unit"));
                    bean.setPoint(dataO.getDouble("point"));
                    bean.setOperation_type(dataO.getString("operation_type"));
                    bean.setOperation_type_name(dataO.getString("operation_type_name"));
                    bean.setBusiness_type(dataO.getString("business_type"));
                    bean.setBusiness_type_name(dataO.getString("business_type_name"));
                    bean.setMsg(dataO.getString("msg"));
                    bean.setOperation_user(dataO.getString("operation_user"));
                    bean.setAddtime(dataO.getLong("addtime"));
                    bean.setBalance(dataO.getDouble("balance"));
                    beanLists.add(bean);
                }
                listener.onSuccess(beanLists);
            } else if (json.getInt("code") == 10207) {
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                listener.onError(json.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * 获取我的积分接口
     *
     * @param point_type 指定积分类型
     */
    private void doGetMyPoint(final AbstractListener listener, String point_type) {
        BeanCommonParam bean = BeanCommonParam.getInstance();
        if (bean.isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // point_type selects which single balance the server returns.
        params.put("point_type", point_type);
        new HttpUtils(context).post("https://api.example/index.php/accounts/Apipoint/member_point_single", params,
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
                            JSONObject json = new JSONObject(t);
                            int errCode = json.getInt("err");
                            if (errCode == 0) {
                                // Here data is a single object, not an array, holding one balance
                                // with its icon string.
                                JSONObject dataO = json.getJSONObject("data");
                                BeanMyPoint beanMyPoint = new BeanMyPoint();
                                beanMyPoint.setPoint_type(dataO.getString("point_type"));
                                beanMyPoint.setPoint_name(dataO.getString("point_name"));
                                beanMyPoint.setPoint_unit(dataO.getString("point_unit"));
                                // point is read as a double, so fractional balances such as 12.5
                                // are kept.
                                beanMyPoint.setPoint(dataO.getDouble("point"));
                                beanMyPoint.setIco(dataO.getString("ico"));
                                listener.onSuccess(beanMyPoint);
                            } else if (json.getInt("code") == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                listener.onError(json.getString("content"));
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

    /**
     * 测试获取我的积分接口
     */
    private void testGetMyPoint(AbstractListener listener) {
        String filePath = "json/my_point.json";
        String strJson = GetJsonDataUtils.getJson(context, filePath);
        // The file is parsed exactly like the server reply in doGetMyPoint, giving the same bean
        // shape in both modes.
        Logger.json(strJson);

        try {
            JSONObject json = new JSONObject(strJson);
            int errCode = json.getInt("err");
            if (errCode == 0) {
                JSONObject dataO = json.getJSONObject("data");
                BeanMyPoint beanMyPoint = new BeanMyPoint();
                beanMyPoint.setPoint_type(dataO.getString("point_type"));
                beanMyPoint.setPoint_name(dataO.getString("point_name"));
                beanMyPoint.setPoint_unit(dataO.getString("point_unit"));
                beanMyPoint.setPoint(dataO.getDouble("point"));
                beanMyPoint.setIco(dataO.getString("ico"));
                listener.onSuccess(beanMyPoint);
            } else if (json.getInt("code") == 10207) {
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                listener.onError(json.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * 测试获取积分排名接口
     */
    private void testGetMyPointRanking(AbstractListener listener) {
        String filePath = "json/my_point_ranking.json";
        String strJson = GetJsonDataUtils.getJson(context, filePath);
        Logger.json(strJson);

        try {
            JSONObject json = new JSONObject(strJson);
            int errCode = json.getInt("err");
            if (errCode == 0) {
                // The ranking payload nests three parts in one data object: point type metadata,
                // the current_user object and another array also keyed data.
                JSONObject dataO = json.getJSONObject("data");
                BeanMyPointRanking beanMyPointRanking = new BeanMyPointRanking();
                beanMyPointRanking.setPoint_type(dataO.getString("point_type"));
                beanMyPointRanking.setPoint_name(dataO.getString("point_name"));
                beanMyPointRanking.setPoint_unit(dataO.getString("point_unit"));
                //当前用户数据
                JSONObject currentUserO = dataO.getJSONObject("current_user");
                BeanMyPointRanking.CurrentUser currentUser = new BeanMyPointRanking.CurrentUser();
                currentUser.setUserid(currentUserO.getInt("userid"));
                currentUser.setNickname(currentUserO.getString("nickname"));
                // The current user's point and ranking are read as strings while list entries read
                // them as ints, so the two bean types hold these values differently.
                currentUser.setPoint(currentUserO.getString("point"));
                currentUser.setHeadpath(currentUserO.getString("headpath"));
                currentUser.setRanking(currentUserO.getString("ranking"));
                beanMyPointRanking.setCurrent_user(currentUser);
                //其它用户数据
                JSONArray rankingA = dataO.getJSONArray("data");
                List<BeanMyPointRanking.RankingData> rankingBeanLists = new ArrayList<>();
                BeanMyPointRanking.RankingData rankingBean = null;
                for (int i = 0; i < rankingA.length(); i++) {
                    JSONObject rankingO = rankingA.getJSONObject(i);
                    rankingBean = new BeanMyPointRanking.RankingData();
                    rankingBean.setUserid(rankingO.getInt("userid"));
                    rankingBean.setNickname(rankingO.getString("nickname"));
                    // getInt is used for point and ranking, so an entry whose value cannot be read
                    // as a number fails the whole ranking.
                    rankingBean.setPoint(rankingO.getInt("point"));
                    rankingBean.setHeadpath(rankingO.getString("headpath"));
                    rankingBean.setRanking(rankingO.getInt("ranking"));
                    rankingBeanLists.add(rankingBean);
                }
                // Entries keep the order they have in the array; no sorting by ranking happens
                // here.
                beanMyPointRanking.setRanking(rankingBeanLists);
                listener.onSuccess(beanMyPointRanking);
            } else if (json.getInt("code") == 10207) {
                listener.onLogout(context.getString(R.string.login_timeout));
            } else {
                listener.onError(json.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * 获取积分排名接口
     */
    private void doGetMyPointRanking(final AbstractListener listener, int num, String point_type, int select_type) {
        BeanCommonParam bean = BeanCommonParam.getInstance();
        if (bean.isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // num is sent as given; how many ranking rows come back is decided by the server.
        params.put("num", num);
        params.put("point_type", point_type);
        params.put("select_type", select_type);
        new HttpUtils(context).post("https://api.example/index.php/accounts/Apipoint/member_point_ranking", params,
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
                            JSONObject json = new JSONObject(t);
                            int errCode = json.getInt("err");
                            if (errCode == 0) {
                                JSONObject dataO = json.getJSONObject("data");
                                BeanMyPointRanking beanMyPointRanking = new BeanMyPointRanking();
                                beanMyPointRanking.setPoint_type(dataO.getString("point_type"));
                                beanMyPointRanking.setPoint_name(dataO.getString("point_name"));
                                beanMyPointRanking.setPoint_unit(dataO.getString("point_unit"));
                                //当前用户数据
                                JSONObject currentUserO = dataO.getJSONObject("current_user");
                                BeanMyPointRanking.CurrentUser currentUser = new BeanMyPointRanking.CurrentUser();
                                currentUser.setUserid(currentUserO.getInt("userid"));
                                currentUser.setNickname(currentUserO.getString("nickname"));
                                currentUser.setPoint(currentUserO.getString("point"));
                                currentUser.setHeadpath(currentUserO.getString("headpath"));
                                currentUser.setRanking(currentUserO.getString("ranking"));
                                beanMyPointRanking.setCurrent_user(currentUser);
                                //其它用户数据
                                JSONArray rankingA = dataO.getJSONArray("data");
                                List<BeanMyPointRanking.RankingData> rankingBeanLists = new ArrayList<>();
                                BeanMyPointRanking.RankingData rankingBean = null;
                                for (int i = 0; i < rankingA.length(); i++) {
                                    JSONObject rankingO = rankingA.getJSONObject(i);
                                    rankingBean = new BeanMyPointRanking.RankingData();
                                    rankingBean.setUserid(rankingO.getInt("userid"));
                                    rankingBean.setNickname(rankingO.getString("nickname"));
                                    rankingBean.setPoint(rankingO.getInt("point"));
                                    rankingBean.setHeadpath(rankingO.getString("headpath"));
                                    rankingBean.setRanking(rankingO.getInt("ranking"));
                                    rankingBeanLists.add(rankingBean);
                                }
                                beanMyPointRanking.setRanking(rankingBeanLists);
                                listener.onSuccess(beanMyPointRanking);
                            } else if (json.getInt("code") == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                // The server's content text is passed to onError unchanged; if it
                                // is missing, the JSONException leads to data_error instead.
                                listener.onError(json.getString("content"));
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
                        // Same mapping as the other requests: any transport failure surfaces as
                        // connection_error after being logged.
                        listener.onError(context.getString(R.string.connection_error));
                    }
                });
    }

}
