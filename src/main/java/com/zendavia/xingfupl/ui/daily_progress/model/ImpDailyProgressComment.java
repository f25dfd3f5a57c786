/*
 * Loads the comments on a post, posts a new comment and records a view of a post, and turns each
 * JSON reply into BeanDailyProgressComment objects for an AbstractListener. getComment and comment
 * read a bundled asset file when MyApplication.isTest is set and send an HTTP POST otherwise,
 * while Watch always sends a POST. Each network path first checks the timeout flag on
 * BeanCommonParam and, if it is set, calls onLogout without sending a request. Every reply is read
 * the same way: err 0 is success and carries data, any other err is split by its code into
 * onLogout or onError with the server's content text, and a parse failure becomes onError with the
 * data_error string.
 */
package com.zendavia.xingfupl.ui.daily_progress.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgressComment;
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
 * 朋友点评加载数据方法实现
 */
public class ImpDailyProgressComment implements ModelDailyProgressComment {
    private ACache mCache;
    /**
     * Used to read asset JSON, to build each HttpUtils and to resolve the error strings passed to
     * the listener.
     */
    private Context context;

    public ImpDailyProgressComment(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    /**
     * The listener gets a List<BeanDailyProgressComment> in the order of the reply's data array.
     * page and pageSize go to the server unchanged and are ignored in test mode.
     */
    @Override
    public void getComment(AbstractListener abstractListener, int id, int page, int pageSize) {
        if (MyApplication.isTest) {
            testGetComment(abstractListener);
        } else {
            doGetComment(abstractListener, id, page, pageSize);
        }
    }

    /**
     * On success the listener gets the one comment from the reply as a single
     * BeanDailyProgressComment, not a list. In test mode id and content are not used.
     */
    @Override
    public void comment(AbstractListener abstractListener, int id, String content) {
        if (MyApplication.isTest) {
            testComment(abstractListener);
        } else {
            doComment(abstractListener, id, content);
        }
    }

    /**
     * Has no test branch, so it sends a request even when MyApplication.isTest is set. Success
     * comes back through the no-argument onSuccess.
     */
    @Override
    public void Watch(AbstractListener abstractListener, int id) {
        doWatch(abstractListener, id);
    }

    /**
     * Reads json/daily_progress_comment.json from assets and maps it with the same fields as
     * doGetComment. It runs on the caller's thread, so the listener is called before getComment
     * returns and onStart is never called.
     */
    private void testGetComment(AbstractListener abstractListener) {
        String json = GetJsonDataUtils.getJson(context, "json/daily_progress_comment.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int err = jsonObject.getInt("err");
            if (err == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<BeanDailyProgressComment> list = new ArrayList<>();
                // A missing key or wrong type in any element throws JSONException and drops the
                // whole list, so the listener gets data_error instead of a partial list. An empty
                // data array gives an empty list through onSuccess.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    BeanDailyProgressComment beanDailyProgressComment = new BeanDailyProgressComment();
                    beanDailyProgressComment.setId(object.getInt("id"));
                    beanDailyProgressComment.setTitle(object.getString("title"));
                    beanDailyProgressComment.setContent(object.getString("content"));
                    beanDailyProgressComment.setAddtime(object.getLong("addtime"));

                    JSONObject userinfo = object.getJSONObject("userinfo");
                    BeanDailyProgressComment.UserInfo userInfo = new BeanDailyProgressComment.UserInfo();
                    userInfo.setId(userinfo.getInt("id"));
                    userInfo.setName(userinfo.getString("name"));
                    userInfo.setHeadpath(userinfo.getString("headpath"));
                    beanDailyProgressComment.setUser(userInfo);

                    list.add(beanDailyProgressComment);
                }
                abstractListener.onSuccess(list);
            } else {
                // Code 10207 is handled like the local timeout check and goes to onLogout. A
                // non-zero err whose reply has no code key throws and ends as data_error.
                if (jsonObject.getInt("code") == 10207) {
                    abstractListener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    abstractListener.onError(jsonObject.getString("content"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            abstractListener.onError(context.getString(R.string.data_error));
        }
    }

    private void doGetComment(final AbstractListener abstractListener, int id, int page, int pageSize) {

        // Checked before the request is built, so no request is sent while the flag is set. In
        // that case the listener gets onLogout and never onStart.
        if (BeanCommonParam.getInstance().isTimeout()) {
            abstractListener.onLogout(context.getString(R.string.login_timeout));
        } else {
            String url = "https://api.example/index.php/comment/Apicomment/getList";
            Map<String, Object> params = new HashMap<>();
            // sign_id together with sign_name "invitation" names the item whose comments are
            // wanted; doComment sends the same pair when posting.
            params.put("sign_id", id);
            params.put("sign_name", "invitation");
            params.put("page", page);
            params.put("pageSize", pageSize);
            // A new HttpUtils is made for each request. Its callback calls onStart first and then
            // either onSuccess with the raw body or onError.
            new HttpUtils(context).post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    // The super call comes before the listener's onStart, so HttpCallback's own
                    // start handling runs first.
                    super.onStart();
                    abstractListener.onStart();
                }

                @Override
                public void onSuccess(String response) {
                    Logger.json(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int err = jsonObject.getInt("err");
                        if (err == 0) {
                            // Each element is mapped the same way as in testGetComment, including
                            // the nested userinfo object with id, name and headpath.
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BeanDailyProgressComment> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                BeanDailyProgressComment beanDailyProgressComment = new BeanDailyProgressComment();
                                beanDailyProgressComment.setId(object.getInt("id"));
                                beanDailyProgressComment.setTitle(object.getString("title"));
                                beanDailyProgressComment.setContent(object.getString("content"));
                                beanDailyProgressComment.setAddtime(object.getLong("addtime"));

                                JSONObject userinfo = object.getJSONObject("userinfo");
                                BeanDailyProgressComment.UserInfo userInfo = new BeanDailyProgressComment.UserInfo();
                                userInfo.setId(userinfo.getInt("id"));
                                userInfo.setName(userinfo.getString("name"));
                                userInfo.setHeadpath(userinfo.getString("headpath"));
                                beanDailyProgressComment.setUser(userInfo);

                                list.add(beanDailyProgressComment);
                            }
                            abstractListener.onSuccess(list);
                        } else {
                            // The routing of non-zero err values matches the test path, so both
                            // modes report failures to the listener the same way.
                            if (jsonObject.getInt("code") == 10207) {
                                abstractListener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                abstractListener.onError(jsonObject.getString("content"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        abstractListener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                    Logger.e(errorMessage);
                    abstractListener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * Reads json/daily_progress_comment_publish.json and parses it synchronously, as
     * testGetComment does.
     */
    private void testComment(AbstractListener abstractListener) {
        String json = GetJsonDataUtils.getJson(context, "json/daily_progress_comment_publish.json");
        Logger.json(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            int err = jsonObject.getInt("err");
            if (err == 0) {
                // Here data is a single object, not an array as in the list reply.
                JSONObject object = jsonObject.getJSONObject("data");
                BeanDailyProgressComment beanDailyProgressComment = new BeanDailyProgressComment();
                beanDailyProgressComment.setId(object.getInt("id"));
                beanDailyProgressComment.setTitle(object.getString("title"));
                beanDailyProgressComment.setContent(object.getString("content"));
                beanDailyProgressComment.setAddtime(object.getLong("addtime"));

                JSONObject userinfo = object.getJSONObject("userinfo");
                BeanDailyProgressComment.UserInfo userInfo = new BeanDailyProgressComment.UserInfo();
                // Only name and headpath are copied into UserInfo; the user id is not read from
                // this reply.
                userInfo.setName(userinfo.getString("name"));
                userInfo.setHeadpath(userinfo.getString("headpath"));
                beanDailyProgressComment.setUser(userInfo);

                abstractListener.onSuccess(beanDailyProgressComment);
            } else {
                if (jsonObject.getInt("code") == 10207) {
                    abstractListener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    abstractListener.onError(jsonObject.getString("content"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            abstractListener.onError(context.getString(R.string.data_error));
        }
    }

    /**
     * Posts a new comment on the item named by id. On success the reply's data holds the stored
     * comment, which is parsed and returned.
     */
    private void doComment(final AbstractListener abstractListener, int id, String content) {

        if (BeanCommonParam.getInstance().isTimeout()) {
            abstractListener.onLogout(context.getString(R.string.login_timeout));
        } else {
            String url = "https://api.example/index.php/comment/Apicomment/member_submit";
            final Map<String, Object> params = new HashMap<>();
            params.put("sign_id", id);
            // content is sent as given, so any empty or length check has to happen before comment
            // is called.
            params.put("content", content);
            params.put("sign_name", "invitation");
            new HttpUtils(context).post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    abstractListener.onStart();
                }

                @Override
                public void onSuccess(String response) {
                    Logger.json(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int err = jsonObject.getInt("err");
                        if (err == 0) {
                            // A missing data object or userinfo object throws and ends as
                            // data_error, even though err was 0.
                            JSONObject object = jsonObject.getJSONObject("data");
                            BeanDailyProgressComment beanDailyProgressComment = new BeanDailyProgressComment();
                            beanDailyProgressComment.setId(object.getInt("id"));
                            beanDailyProgressComment.setTitle(object.getString("title"));
                            beanDailyProgressComment.setContent(object.getString("content"));
                            beanDailyProgressComment.setAddtime(object.getLong("addtime"));

                            JSONObject userinfo = object.getJSONObject("userinfo");
                            BeanDailyProgressComment.UserInfo userInfo = new BeanDailyProgressComment.UserInfo();
                            userInfo.setName(userinfo.getString("name"));
                            userInfo.setHeadpath(userinfo.getString("headpath"));
                            beanDailyProgressComment.setUser(userInfo);

                            abstractListener.onSuccess(beanDailyProgressComment);
                        } else {
                            if (jsonObject.getInt("code") == 10207) {
                                abstractListener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                abstractListener.onError(jsonObject.getString("content"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        abstractListener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    super.onError(errorMessage);
                    Logger.e(errorMessage);
                    abstractListener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * Posts only the item id to the browse endpoint. Only err, code and content are read from the
     * reply.
     */
    private void doWatch(final AbstractListener abstractListener, int id) {

        if (BeanCommonParam.getInstance().isTimeout()) {
            abstractListener.onLogout(context.getString(R.string.login_timeout));
        } else {
            String url = "https://api.example/index.php/invitation/Apiinvitation/member_invitation_browse";
            final Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            new HttpUtils(context).post(url, params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    abstractListener.onStart();
                }

                @Override
                public void onSuccess(String response) {
                    Logger.json(response);
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int err = jsonObject.getInt("err");
                        if (err == 0) {
                            // The reply carries nothing the listener needs, so it gets the
                            // no-argument onSuccess.
                            abstractListener.onSuccess();
                        } else {
                            if (jsonObject.getInt("code") == 10207) {
                                abstractListener.onLogout(context.getString(R.string.login_timeout));
                            } else {
                                abstractListener.onError(jsonObject.getString("content"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        abstractListener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String errorMessage) {
                    // As in the other requests, the real error is logged and the listener gets
                    // connection_error.
                    super.onError(errorMessage);
                    Logger.e(errorMessage);
                    abstractListener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }
}
