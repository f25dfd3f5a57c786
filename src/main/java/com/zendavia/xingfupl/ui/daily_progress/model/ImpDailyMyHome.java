/*
 * Serves a user's home page by calling three server endpoints: the profile header, a paged list of
 * posts, and a follow request. Each reports back through an AbstractListener. The interface
 * methods only forward to private do* methods, and these all follow one pattern. Each checks the
 * login timeout in BeanCommonParam, sends a form POST through HttpUtils, then parses the JSON
 * reply. A reply with err 0 is mapped to beans for onSuccess. Otherwise code 1000 triggers
 * onLogout, and any other reply passes its content text to onError. Parse failures and transport
 * errors reach onError with localized messages.
 */
package com.zendavia.xingfupl.ui.daily_progress.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyMyHomeTop;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress;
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

public class ImpDailyMyHome implements ModelDailyMyHome {
    private Context context;
    private ACache mCache;

    /**
     * The context is kept for string resources and for building a new HttpUtils on every request.
     */
    public ImpDailyMyHome(Context context) {
        this.context = context;
        mCache = ACache.get(this.context);
    }


    @Override
    public void getMyHomeInfo(AbstractListener listener, int id) {
        doMyHomeInfo(listener, id);
    }

    @Override
    public void getMyHomeList(AbstractListener listener, int userid, int page, int pagesize) {
        // The type parameter is fixed at 1 here, so callers of the interface cannot choose another
        // type.
        doMyHomeList(listener, userid, page, pagesize, 1);
    }

    @Override
    public void getAttention(AbstractListener listener, int sign_id) {
        // Follow requests from this class always name the invitation kind, together with the given
        // ID.
        doGetAttention(listener, sign_id, "invitation");
    }

    /**查看用户信息*/
    private void doMyHomeInfo(AbstractListener listener, int id){
        // The timeout check runs before any request. When it fires, onLogout is called straight
        // away, with no HTTP call and no onStart.
        if (BeanCommonParam.getInstance().isTimeout()) {// 判断登录是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id",id);

            HttpUtils httpUtils = new HttpUtils(context);
            String url = "http://app.example/index.php/invitation/Apiinvitation/member_invitation_memberinfo";
            // onStart is passed on to the caller before the reply arrives, so the caller can show
            // its loading state.
            httpUtils.post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String t) {
                    Logger.json(t);

                    try {
                        // err is read first, and code is read only when err is not 0. For example,
                        // err 1 with code 1000 logs the user out, and err 1 with code 5 sends
                        // content to onError. A nonzero err with no code key makes getInt throw,
                        // which lands in the data_error branch.
                        JSONObject object = new JSONObject(t);
                        if (object.getInt("err") == 0) {
                            JSONObject data = object.getJSONObject("data");
                            // Every field uses a required getter. One missing key or wrong-typed
                            // value aborts the whole parse into the data_error branch instead of
                            // producing a partly filled bean.
                            BeanDailyMyHomeTop beanDailyMyHomeTop = new BeanDailyMyHomeTop();
                            // The profile id is read as a string here, while the list endpoint
                            // reads ids as ints.
                            beanDailyMyHomeTop.setId(data.getString("id"));
                            beanDailyMyHomeTop.setNickname(data.getString("nickname"));
                            beanDailyMyHomeTop.setFocus_num(data.getInt("focus_num"));
                            beanDailyMyHomeTop.setHeadpath(data.getString("headpath"));
                            beanDailyMyHomeTop.setIs_vip(data.getInt("is_vip"));
                            beanDailyMyHomeTop.setContinuous_release(data.getInt("continuous_release"));
                            beanDailyMyHomeTop.setCumulative_release(data.getInt("cumulative_release"));
                            beanDailyMyHomeTop.setLastime(data.getLong("lastime"));
                            beanDailyMyHomeTop.setFollow_num(data.getInt("follow_num"));
                            beanDailyMyHomeTop.setIs_follow(data.getInt("is_follow"));
                            beanDailyMyHomeTop.setIs_uservip(data.getInt("is_uservip"));

                            beanDailyMyHomeTop.setFans_num(data.getInt("fans_num"));

                            // The single filled bean is handed to onSuccess. Each listener method
                            // gets exactly one call per reply.
                            listener.onSuccess(beanDailyMyHomeTop);

                        } else if (object.getInt("code") == 1000) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(object.getString("content"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON, or a missing or wrong-typed key, is logged. The caller
                        // receives only the generic data_error text.
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String t) {
                    // Transport failure: the raw message is only logged, and the caller receives
                    // the connection_error text.
                    super.onError(t);
                    Logger.e(t);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }


    /**用户的帖子*/
    private void doMyHomeList(AbstractListener listener, int userid, int page, int pagesize, int t_type){
        // Same timeout gate as doMyHomeInfo: an expired login means no request is sent.
        if (BeanCommonParam.getInstance().isTimeout()) {// 判断登录是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("userid",userid);
            params.put("page",page);
            params.put("pagesize",pagesize);
            // type carries t_type, which getMyHomeList always sets to 1. page and pagesize are
            // passed through unchanged.
            params.put("type",t_type);

            HttpUtils httpUtils = new HttpUtils(context);
            String url = "http://app.example/index.php/invitation/Apiinvitation/member_invitation_list";
            httpUtils.post(url, params, new HttpUtils.HttpCallback() {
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
                        if (object.getInt("err") == 0) {
                            // An empty data array still counts as success and sends an empty list
                            // to onSuccess.
                            JSONArray data = object.getJSONArray("data");
                            List<BeanDailyProgress> list = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject o = data.getJSONObject(i);
                                BeanDailyProgress bean = new BeanDailyProgress();
                                bean.setId(o.getInt("id"));
                                bean.setUservip(o.getInt("uservip"));
                                bean.setContent(o.getString("content"));
                                bean.setPrivacy(o.getInt("privacy"));
                                bean.setView_num(o.getInt("view_num"));
                                bean.setComment_num(o.getInt("comment_num"));
                                bean.setGive_num(o.getInt("give_num"));
                                // addtime is read as a long, like lastime in the nested user
                                // block.
                                bean.setAddtime(o.getLong("addtime"));
                                bean.setStatus(o.getInt("status"));
                                bean.setIs_follow(o.getInt("is_follow"));
                                bean.setIs_fabulous(o.getInt("is_fabulous"));

                                // thumb must be an array of strings. Each entry is copied in order
                                // into the bean's image list. An empty array gives an empty list,
                                // and a missing key aborts the whole page.
                                JSONArray jsonArray = o.getJSONArray("thumb");
                                List<String> lisImg = new ArrayList<>();
                                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                                    lisImg.add(jsonArray.getString(i1));
                                }
                                bean.setThumb(lisImg);

                                // This nested author block reads id as an int. Unlike the profile
                                // endpoint, it carries no fans_num, is_follow or is_uservip.
                                JSONObject jo = o.getJSONObject("userinfo");
                                BeanDailyProgress.UserInfo userInfo = new BeanDailyProgress.UserInfo();
                                userInfo.setId(jo.getInt("id"));
                                userInfo.setNickname(jo.getString("nickname"));
                                userInfo.setFocus_num(jo.getInt("focus_num"));
                                userInfo.setHeadpath(jo.getString("headpath"));
                                userInfo.setIs_vip(jo.getInt("is_vip"));
                                userInfo.setContinuous_release(jo.getInt("continuous_release"));
                                userInfo.setCumulative_release(jo.getInt("cumulative_release"));
                                userInfo.setLastime(jo.getLong("lastime"));
                                userInfo.setFollow_num(jo.getInt("follow_num"));
                                bean.setUserInfo(userInfo);

                                // Items are appended in server order, so each page keeps the order
                                // the server sent.
                                list.add(bean);
                            }

                            // The whole page is delivered in one onSuccess call after every item
                            // has parsed.
                            listener.onSuccess(list);

                        } else if (object.getInt("code") == 1000) {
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
                public void onError(String t) {
                    super.onError(t);
                    Logger.e(t);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }



    /**关注*/
    private void doGetAttention(AbstractListener listener, int sign_id, String sign_name){
        if (BeanCommonParam.getInstance().isTimeout()) {// 判断登录是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            // sign_id and sign_name together identify the followed target.
            params.put("sign_id",sign_id);
            params.put("sign_name",sign_name);

            HttpUtils httpUtils = new HttpUtils(context);
            String url = "http://app.example/index.php/follow/Apifollow/member_submit";
            httpUtils.post(url, params, new HttpUtils.HttpCallback() {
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
                        // Nothing from data is read. err 0 alone leads to the no-argument
                        // onSuccess.
                        if (object.getInt("err") == 0) {
                            listener.onSuccess();

                        } else if (object.getInt("code") == 1000) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(object.getString("content"));
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or that lacks err, is reported as data_error.
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String t) {
                    // Network or server failures reach the caller as connection_error, and the raw
                    // message is only logged.
                    super.onError(t);
                    Logger.e(t);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }






}
