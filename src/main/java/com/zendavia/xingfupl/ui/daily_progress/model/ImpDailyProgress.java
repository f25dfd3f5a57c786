/*
 * Loads the daily-progress screen's data and sends its user actions: a friend ranking, two totals,
 * a paged list of posts, follow and praise requests, publishing a post, and uploading an image.
 * Each public method either parses a bundled JSON asset at once when MyApplication.isTest is set,
 * or sends an HTTP POST and parses the reply in the callback. Every reply is read the same way:
 * "err" 0 means success and the parsed bean, or nothing, goes to listener.onSuccess. Otherwise
 * "code" 10207 goes to onLogout, and any other code goes to onError with the reply's "content"
 * text. Except for the upload, each network path first checks BeanCommonParam's timeout and calls
 * onLogout without sending anything when the login has expired.
 */
package com.zendavia.xingfupl.ui.daily_progress.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendList;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendRanking;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanTotal;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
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
 * @Description: modelDailyProgress接口实现类
 */
public class ImpDailyProgress implements ModelDailyProgress {
    /**
     * Used to read JSON assets, to look up the login_timeout, data_error and connection_error
     * strings, and to build a new HttpUtils for each request.
     */
    private Context context;
    /**
     * Cache handle set once in the constructor from ACache.get(context).
     */
    private ACache mCache;

    /**
     * The given context is kept for the object's whole lifetime; every request and every error
     * message depends on it.
     */
    public ImpDailyProgress(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    /**
     * The listener receives a BeanFriendRanking. num and type are sent unchanged as the "num" and
     * "type" POST parameters; in test mode both are ignored.
     */
    @Override
    public void getFriend(AbstractListener listener, int num, int type) {
        if (MyApplication.isTest)testGetFriend(listener);
        else doGetFriend(listener, num, type);
    }

    /**
     * The listener receives a BeanTotal holding "released" and "grade". No request parameters are
     * sent.
     */
    @Override
    public void getTotal(AbstractListener listener) {
        if (MyApplication.isTest)testGetTotal(listener);
        else doGetTotal(listener);
    }

    /**
     * The listener receives a List<BeanDailyProgress>. pageIndex, pageSize and type go out under
     * the same key names; the private method calls the first one start.
     */
    @Override
    public void getDailyProgress(AbstractListener listener, int pageIndex, int pageSize, int type) {
        if (MyApplication.isTest)testGetDailyProgress(listener);
        else doGetDailyProgress(listener, pageIndex, pageSize, type);
    }

    /**
     * user_id is sent as "sign_id" together with the fixed sign_name "invitation". On success the
     * listener gets onSuccess() with no argument.
     */
    @Override
    public void getAttention(AbstractListener listener, int user_id) {
        if (MyApplication.isTest)testGetAttention(listener);
        else doGetAttention(listener, user_id, "invitation");
    }

    /**
     * Sends sign_id with the fixed sign_name "invitation". The reply carries no payload, so
     * success is reported through onSuccess() with no argument.
     */
    @Override
    public void getPraise(AbstractListener listener, int sign_id) {
        if (MyApplication.isTest)testPraise(listener);
        else doPraise(listener, sign_id, "invitation");
    }

    /**
     * Has no test branch, so it always goes to the network even when MyApplication.isTest is set.
     */
    @Override
    public void Publish(AbstractListener listener, String content, List<String> thumb, int privacy) {
        doPublish(listener, content, thumb, privacy);
    }

    /**
     * Also always goes to the network. Unlike the other requests, it does not check the login
     * timeout before sending.
     */
    @Override
    public void uploadImg(AbstractListener listener, String path) {
        doUploadImg(listener, path);
    }

    /******************测试接口*****************/
    private void testGetFriend(AbstractListener listener) {
        // The asset is read and parsed synchronously on the caller's thread, and listener.onStart
        // is never called on this path, unlike on the network path.
        String json = GetJsonDataUtils.getJson(context, "json/daily_progress_friend.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Only err == 0 counts as success. If "err" is missing, getInt throws a JSONException
            // and the catch reports data_error.
            if (jsonObject.getInt("err") == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                BeanFriendRanking beanFriendRank = new BeanFriendRanking();
                // "count" is stored separately from the list, so it need not equal the number of
                // entries parsed from "list" below.
                beanFriendRank.setFriendCount(data.getInt("count"));
                JSONObject user = data.getJSONObject("userinfo");
                beanFriendRank.setId(user.getInt("id"));
                beanFriendRank.setNickname(user.getString("nickname"));
                beanFriendRank.setFocus_num(user.getInt("focus_num"));
                beanFriendRank.setHeadpath(user.getString("headpath"));
                beanFriendRank.setIs_vip(user.getInt("is_vip"));
                beanFriendRank.setContinuous_release(user.getInt("continuous_release"));
                beanFriendRank.setCumulative_release(user.getInt("cumulative_release"));
                // "lastime" is read as a long, unlike the other numeric fields, so values outside
                // int range still parse.
                beanFriendRank.setLastime(user.getLong("lastime"));
                beanFriendRank.setRanking(user.getInt("ranking"));
                // An empty "list" array gives an empty friends list, and the call still succeeds.
                JSONArray list = data.getJSONArray("list");
                List<BeanFriendList> beanFriendLists = new ArrayList<>();
                // If any entry lacks one of these keys, getInt/getString throws and the whole
                // parse is abandoned; no partial list reaches the listener.
                for (int i = 0; i < list.length(); i++) {
                    JSONObject list_item = list.getJSONObject(i);
                    BeanFriendList beanFriendList = new BeanFriendList();
                    beanFriendList.setId(list_item.getInt("id"));
                    beanFriendList.setUserid(list_item.getInt("userid"));
                    beanFriendList.setCumulative_release(list_item.getInt("cumulative_release"));
                    beanFriendList.setContinuous_release(list_item.getInt("continuous_release"));
                    beanFriendList.setLastime(list_item.getLong("lastime"));
                    beanFriendList.setNickname(list_item.getString("nickname"));
                    beanFriendList.setHeadpath(list_item.getString("headpath"));
                    beanFriendLists.add(beanFriendList);
                }
                // The list is attached only after every entry has parsed, so the listener always
                // gets a complete BeanFriendRanking.
                beanFriendRank.setFriends(beanFriendLists);
                listener.onSuccess(beanFriendRank);
            } else {
                // "code" is read only when err is non-zero. If it is missing, the JSONException
                // leads to data_error instead of the server's "content" message.
                if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else listener.onError(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            // Any parse failure, whether from missing keys, wrong types or a reply that is not
            // JSON, ends up as the generic data_error text; the details go only to the log.
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * The mapping below is the same as in testGetFriend, so a field change has to be made in both
     * places to keep test mode and network mode in step.
     */
    private void doGetFriend(AbstractListener listener, int num, int type) {
        // When the session has expired, onLogout is called right away and no request is made, so
        // onStart never fires for this call.
        if (BeanCommonParam.getInstance().isTimeout()) {//判断是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("num", num);
            params.put("type", type);
            // A new HttpUtils is built for each call. Its callback forwards onStart, onSuccess and
            // onError to the listener.
            new HttpUtils(context).post("http://api.example/index.php/invitation/Apiinvitation/member_invitation_ranking", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    // The HttpCallback base behaviour runs first, and only then is the listener
                    // told that loading has begun.
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    // The raw reply is logged before parsing, so malformed replies can still be
                    // inspected.
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("err") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            BeanFriendRanking beanFriendRank = new BeanFriendRanking();
                            beanFriendRank.setFriendCount(data.getInt("count"));
                            JSONObject user = data.getJSONObject("userinfo");
                            beanFriendRank.setId(user.getInt("id"));
                            beanFriendRank.setNickname(user.getString("nickname"));
                            beanFriendRank.setFocus_num(user.getInt("focus_num"));
                            beanFriendRank.setHeadpath(user.getString("headpath"));
                            beanFriendRank.setIs_vip(user.getInt("is_vip"));
                            beanFriendRank.setContinuous_release(user.getInt("continuous_release"));
                            beanFriendRank.setCumulative_release(user.getInt("cumulative_release"));
                            beanFriendRank.setLastime(user.getLong("lastime"));
                            beanFriendRank.setRanking(user.getInt("ranking"));
                            JSONArray list = data.getJSONArray("list");
                            List<BeanFriendList> beanFriendLists = new ArrayList<>();
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject list_item = list.getJSONObject(i);
                                BeanFriendList beanFriendList = new BeanFriendList();
                                beanFriendList.setId(list_item.getInt("id"));
                                beanFriendList.setUserid(list_item.getInt("userid"));
                                beanFriendList.setCumulative_release(list_item.getInt("cumulative_release"));
                                beanFriendList.setContinuous_release(list_item.getInt("continuous_release"));
                                beanFriendList.setLastime(list_item.getLong("lastime"));
                                beanFriendList.setNickname(list_item.getString("nickname"));
                                beanFriendList.setHeadpath(list_item.getString("headpath"));
                                beanFriendLists.add(beanFriendList);
                            }
                            beanFriendRank.setFriends(beanFriendLists);
                            listener.onSuccess(beanFriendRank);
                        } else {
                            // The same rule as in every other parser: 10207 sends the user to
                            // re-login, and any other non-zero result shows the server's own
                            // message.
                            if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                // Transport failures log the raw message but give the listener the fixed
                // connection_error text. This lets the UI tell network trouble apart from the
                // data_error of a malformed reply.
                @Override
                public void onError(String json) {
                    super.onError(json);
                    Logger.e(json);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }


    /**
     * Same synchronous asset path as testGetFriend, here producing a BeanTotal from
     * json/daily_progress_total.json.
     */
    private void testGetTotal(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/daily_progress_total.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("err") == 0) {
                JSONObject data = jsonObject.getJSONObject("data");
                // Only "released" and "grade" are read from "data"; any other keys in the object
                // are ignored.
                BeanTotal beanTotal = new BeanTotal();
                beanTotal.setReleased(data.getInt("released"));
                beanTotal.setGrade(data.getInt("grade"));
                listener.onSuccess(beanTotal);
            } else {
                if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else listener.onError(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * Same flow as doGetFriend, and it must be kept in step with testGetTotal's parsing.
     */
    private void doGetTotal(AbstractListener listener) {
        if (BeanCommonParam.getInstance().isTimeout()) {//判断是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {

            // The parameter map is left empty, but it is still posted.
            Map<String, Object> params = new HashMap<String, Object>();
            new HttpUtils(context).post("http://api.example/index.php/invitation/Apiinvitation/nvitation_indexshow", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("err") == 0) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            BeanTotal beanTotal = new BeanTotal();
                            beanTotal.setReleased(data.getInt("released"));
                            beanTotal.setGrade(data.getInt("grade"));
                            // Success delivers a single BeanTotal; either missing field turns the
                            // whole reply into data_error.
                            listener.onSuccess(beanTotal);
                        } else {
                            if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String json) {
                    super.onError(json);
                    Logger.e(json);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }


    /**
     * Here "data" is an array of posts, not an object; a reply where it is an object throws and
     * gives data_error.
     */
    private void testGetDailyProgress(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/daily_progress.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("err") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<BeanDailyProgress> beanDailyProgresses = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    // Each array element becomes one BeanDailyProgress. Counters such as view_num,
                    // comment_num and give_num are copied as given, and is_follow and is_fabulous
                    // are kept as ints.
                    BeanDailyProgress beanDailyProgress = new BeanDailyProgress();
                    beanDailyProgress.setId(data.getInt("id"));
                    beanDailyProgress.setUservip(data.getInt("uservip"));
                    beanDailyProgress.setContent(data.getString("content"));
                    beanDailyProgress.setPrivacy(data.getInt("privacy"));
                    beanDailyProgress.setView_num(data.getInt("view_num"));
                    beanDailyProgress.setComment_num(data.getInt("comment_num"));
                    beanDailyProgress.setGive_num(data.getInt("give_num"));
                    beanDailyProgress.setAddtime(data.getLong("addtime"));
                    beanDailyProgress.setStatus(data.getInt("status"));
                    beanDailyProgress.setIs_follow(data.getInt("is_follow"));
                    beanDailyProgress.setIs_fabulous(data.getInt("is_fabulous"));
                    // "thumb" must be present, even if empty. JSONArray.getString converts
                    // non-string entries to their string form, so numeric ids would also be
                    // accepted.
                    JSONArray array = data.getJSONArray("thumb");
                    List<String> tb=new ArrayList<>();
                    for (int j = 0; j < array.length(); j++) {
                        tb.add(array.getString(j));
                    }
                    beanDailyProgress.setThumb(tb);
                    // Each post embeds its author as a nested "userinfo" object. Unlike the
                    // friend-ranking user, it has "follow_num" and no "ranking".
                    JSONObject userinfo = data.getJSONObject("userinfo");
                    BeanDailyProgress.UserInfo info = new BeanDailyProgress.UserInfo();
                    info.setId(userinfo.getInt("id"));
                    info.setNickname(userinfo.getString("nickname"));
                    info.setFocus_num(userinfo.getInt("focus_num"));
                    info.setHeadpath(userinfo.getString("headpath"));
                    info.setIs_vip(userinfo.getInt("is_vip"));
                    info.setContinuous_release(userinfo.getInt("continuous_release"));
                    info.setCumulative_release(userinfo.getInt("cumulative_release"));
                    info.setLastime(userinfo.getLong("lastime"));
                    info.setFollow_num(userinfo.getInt("follow_num"));
                    beanDailyProgress.setUserInfo(info);
                    beanDailyProgresses.add(beanDailyProgress);
                }
                // The whole list is delivered only once every post has parsed. An empty "data"
                // array gives an empty list and still counts as success.
                listener.onSuccess(beanDailyProgresses);
            } else {
                if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else listener.onError(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * start is sent under the key "pageIndex". For example, start 2, pagesize 10 and type 1 post
     * {pageIndex=2, pageSize=10, type=1}; what counts as a first page is decided by the server.
     */
    private void doGetDailyProgress(AbstractListener listener, int start, int pagesize, int type) {
        if (BeanCommonParam.getInstance().isTimeout()) {//判断是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("pageIndex", start);
            params.put("pageSize", pagesize);
            params.put("type", type);
            // The reply parsing below repeats testGetDailyProgress field for field.
            new HttpUtils(context).post("http://api.example/index.php/invitation/Apiinvitation/member_invitation_list", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("err") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BeanDailyProgress> beanDailyProgresses = new ArrayList<>();
                            // A single malformed post aborts the whole page through the catch
                            // below; no posts are skipped.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject data = jsonArray.getJSONObject(i);
                                BeanDailyProgress beanDailyProgress = new BeanDailyProgress();
                                beanDailyProgress.setId(data.getInt("id"));
                                beanDailyProgress.setUservip(data.getInt("uservip"));
                                beanDailyProgress.setContent(data.getString("content"));
                                beanDailyProgress.setPrivacy(data.getInt("privacy"));
                                beanDailyProgress.setView_num(data.getInt("view_num"));
                                beanDailyProgress.setComment_num(data.getInt("comment_num"));
                                beanDailyProgress.setGive_num(data.getInt("give_num"));
                                beanDailyProgress.setAddtime(data.getLong("addtime"));
                                beanDailyProgress.setStatus(data.getInt("status"));
                                beanDailyProgress.setIs_follow(data.getInt("is_follow"));
                                beanDailyProgress.setIs_fabulous(data.getInt("is_fabulous"));
                                JSONArray array = data.getJSONArray("thumb");
                                List<String> tb=new ArrayList<>();
                                for (int j = 0; j < array.length(); j++) {
                                    tb.add(array.getString(j));
                                }
                                beanDailyProgress.setThumb(tb);
                                JSONObject userinfo = data.getJSONObject("userinfo");
                                BeanDailyProgress.UserInfo info = new BeanDailyProgress.UserInfo();
                                info.setId(userinfo.getInt("id"));
                                info.setNickname(userinfo.getString("nickname"));
                                info.setFocus_num(userinfo.getInt("focus_num"));
                                info.setHeadpath(userinfo.getString("headpath"));
                                info.setIs_vip(userinfo.getInt("is_vip"));
                                info.setContinuous_release(userinfo.getInt("continuous_release"));
                                info.setCumulative_release(userinfo.getInt("cumulative_release"));
                                info.setLastime(userinfo.getLong("lastime"));
                                info.setFollow_num(userinfo.getInt("follow_num"));
                                beanDailyProgress.setUserInfo(info);
                                beanDailyProgresses.add(beanDailyProgress);
                            }
                            listener.onSuccess(beanDailyProgresses);
                        } else {
                            // 10207 forces a re-login here too, just as in the commented parsers.
                            if (jsonObject.getInt("code") == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String json) {
                    // Network failures give the connection_error text, whatever the message from
                    // HttpUtils.
                    super.onError(json);
                    Logger.e(json);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }


    /**
     * Only "err", and on failure "code" and "content", are read; any payload in the asset is
     * ignored.
     */
    private void testGetAttention(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/attention.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("err") == 0) {
                // Success is reported through the no-argument onSuccess, since there is nothing to
                // pass on.
                listener.onSuccess();
            } else {
                if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else listener.onError(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * The value arriving as sign_id is the user_id from getAttention, sent under the key "sign_id"
     * with sign_name "invitation".
     */
    private void doGetAttention(AbstractListener listener, int sign_id, String sign_name) {
        if (BeanCommonParam.getInstance().isTimeout()) {//判断是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sign_id", sign_id);
            params.put("sign_name", sign_name);
            new HttpUtils(context).post("http://api.example/index.php/follow/Apifollow/member_submit", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // There is no result to parse, so err == 0 alone decides success.
                        if (jsonObject.getInt("err") == 0) {
                            listener.onSuccess();
                        } else {
                            if (jsonObject.getInt("code") == 10207) {
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String json) {
                    super.onError(json);
                    Logger.e(json);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * Reads the same json/attention.json asset as testGetAttention, so in test mode praise and
     * follow always give the same outcome.
     */
    private void testPraise(AbstractListener listener) {
        String json = GetJsonDataUtils.getJson(context, "json/attention.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("err") == 0) {
                listener.onSuccess();
            } else {
                if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else listener.onError(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * Sends the same "sign_id"/"sign_name" pair as doGetAttention, and likewise reports only
     * success or failure with no data.
     */
    private void doPraise(AbstractListener listener, int sign_id, String sign_name) {
        if (BeanCommonParam.getInstance().isTimeout()) {//判断是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sign_id", sign_id);
            params.put("sign_name", sign_name);
            new HttpUtils(context).post("http://api.example/index.php/invitation/Apiinvitation/member_invitation_list", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only the result status matters; the reply's data is not read.
                        if (jsonObject.getInt("err") == 0) {
                            listener.onSuccess();
                        } else {
                            if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String json) {
                    super.onError(json);
                    Logger.e(json);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * Posts a new entry. content and privacy are passed through without checks, so empty or null
     * content is left for the server to judge.
     */
    private void doPublish(AbstractListener listener, String content, List<String> thumb, int privacy) {
        if (BeanCommonParam.getInstance().isTimeout()) {//判断是否过期
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("content", content);
            // The List itself is put in the map. How it is encoded in the POST body is up to
            // HttpUtils.post.
            params.put("thumb", thumb);
            params.put("privacy", privacy);
            new HttpUtils(context).post("http://api.example/index.php/invitation/Apiinvitation/member_invitation_add", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String json) {
                    Logger.json(json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("err") == 0) {
                            // Success returns nothing, so a caller that wants to show the new post
                            // must load the list again.
                            listener.onSuccess();
                        } else {
                            if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                                listener.onLogout(context.getString(R.string.login_timeout));
                            } else listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String json) {
                    super.onError(json);
                    Logger.e(json);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }

    }

    /**
     * There is no isTimeout check here, so an upload is tried even after the login has expired. A
     * 10207 reply still leads to onLogout.
     */
    private void doUploadImg(AbstractListener listener, String path) {
        // Uploads the file at the given local path through HttpUtils.uploadImage rather than a
        // form POST; the same callback handling applies.
        new HttpUtils(context).uploadImage("http://api.example/index.php/upload/uploads/upload", path, new HttpUtils.HttpCallback() {

            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String json) {
                Logger.json(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("err") == 0) {
                        // On success the payload sits under "content", not "data". On failure that
                        // same key is read as the error text, so its type depends on "err".
                        JSONObject data = jsonObject.getJSONObject("content");
                        // Only the "fileid" string goes to the listener; any other fields in the
                        // upload reply are dropped.
                        listener.onSuccess(data.getString("fileid"));
                    } else {
                        if (jsonObject.getInt("code") == 10207) {//请求返回码为10207时需要用户重新登录
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else listener.onError(jsonObject.getString("content"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String json) {
                super.onError(json);
                Logger.e(json);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }
}
