/*
 * Implements the article model by posting form parameters through HttpUtils to three server
 * endpoints: one article's details, one page of its comments, and submitting a new comment. Each
 * public method only forwards to a private worker. Each worker first asks the shared
 * BeanCommonParam singleton whether the session has timed out. If it has, the listener gets
 * onLogout and no request is sent. Otherwise the HttpUtils callback drives the listener: onStart
 * when the request begins, then onSuccess, onLogout or onError depending on the response.
 * Responses are parsed inline with org.json into the article beans.
 */
package com.zendavia.xingfupl.ui.article.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.article.bean.BeanArticleInfo;
import com.zendavia.xingfupl.ui.article.bean.BeanLeaveMessage;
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

public class ImpArticleInfo implements ModelArticleInfo {
    private ACache mCache;
    /**
     * Passed to every HttpUtils request and used to resolve each string resource handed to the
     * listener.
     */
    private Context context;

    public ImpArticleInfo(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    @Override
    public void getArticleInfo(AbstractListener listener, int id) {
        doGetArticleInfo(listener, id);
    }

    @Override
    public void getArticleLeaveMessage(AbstractListener listener, String sign_name, String sign_id, int page, int pagesize) {
        doGetArticleLeaveMessage(listener, sign_name, sign_id, page, pagesize);
    }

    @Override
    public void leaveMessage(AbstractListener listener, String sign_name, String sign_id, String content) {
        doLeaveMessage(listener, sign_name, sign_id, content);
    }

    /**
     * 获取文章详情
     */
    private void doGetArticleInfo(final AbstractListener listener, int id) {
        // This check runs before any request is built, so a timed-out session ends here with
        // onLogout and onStart is never called on this path.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("id", id);
            // The callback below is the only route by which request results reach the listener.
            new HttpUtils(context).post("http://api.example/index.php/helper/Apihelper/getInfo", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String string) {
                    Logger.json(string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // Success means err equals 0. Any other err falls through to the code
                        // check, and if the response has no integer code key, getInt throws and
                        // the catch reports data_error instead of the server's message.
                        if (jsonObject.getInt("err") == 0) {
                            JSONObject json_data = jsonObject.getJSONObject("data");
                            // Every field is read with a get method, so one missing or wrongly
                            // typed key aborts the whole item and lands in the catch; no partially
                            // filled bean reaches the listener.
                            BeanArticleInfo item = new BeanArticleInfo();
                            item.setId(json_data.getInt("id"));
                            item.setTitle(json_data.getString("title"));
                            item.setThumb(json_data.getString("thumb"));
                            item.setAddtime(json_data.getLong("addtime"));
                            item.setContent(json_data.getString("content"));
                            item.setDescribe(json_data.getString("describe"));
                            item.setShare_url(json_data.getString("share_url"));
                            item.setBrowse_num(json_data.getInt("browse_num"));//浏览数
                            // Category and publisher arrive as nested objects; only their title
                            // and name strings are copied onto the flat bean.
                            JSONObject json_parentTitle = json_data.getJSONObject("parent_title");
                            item.setParent_title(json_parentTitle.getString("title"));//文章分类
                            JSONObject json_publisher = json_data.getJSONObject("publisher");
                            item.setPublisherName(json_publisher.getString("name"));//发布者
                            listener.onSuccess(item);
                        } else if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));//登录超时
                        } else {
                            // The server's own content text is passed straight through as the
                            // error message.
                            listener.onError(jsonObject.getString("content"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        // Malformed or incomplete JSON is logged and then reported with the
                        // generic data_error string.
                        listener.onError(context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String error) {
                    super.onError(error);
                    Logger.e(error);
                    // On a transport failure the listener only gets connection_error; the raw
                    // error text goes to the log alone.
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * 获取文章下面的留言
     */
    private void doGetArticleLeaveMessage(AbstractListener listener, String sign_name, String sign_id, int page, int pagesize) {
        // Same timeout guard as the article request: a timed-out session gets onLogout and nothing
        // is posted.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            // page and pagesize are sent unchanged with no range check here, so valid values are
            // up to the caller and the server.
            Map<String, Object> params = new HashMap<>();
            params.put("sign_name", sign_name);
            params.put("sign_id", sign_id);
            params.put("page", page);
            params.put("pagesize", pagesize);
            new HttpUtils(context).post("http://api.example/index.php/comment/Apicomment/getList", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String string) {
                    Logger.json(string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getInt("err") == 0) {
                            // data must be an array. An empty array produces an empty list, which
                            // is still delivered through onSuccess.
                            JSONArray json_data = jsonObject.getJSONArray("data");
                            List<BeanLeaveMessage> data = new ArrayList<>();
                            for (int i = 0; i < json_data.length(); i++) {
                                JSONObject temp = json_data.getJSONObject(i);
                                BeanLeaveMessage item = new BeanLeaveMessage();
                                item.setId(temp.getInt("id"));
                                item.setContent(temp.getString("content"));
                                // Each comment's author name and avatar path sit in a nested
                                // userinfo object. One malformed entry fails the whole page
                                // through the catch, and the entries parsed before it are
                                // discarded.
                                JSONObject temp_content = temp.getJSONObject("userinfo");
                                item.setName(temp_content.getString("name"));
                                item.setHeadpath(temp_content.getString("headpath"));
                                data.add(item);
                            }
                            // The whole page is delivered in a single onSuccess call, in the order
                            // the server listed it.
                            listener.onSuccess(data);
                        } else if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));//登录超时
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
                public void onError(String error) {
                    super.onError(error);
                    Logger.e(error);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

    /**
     * 留言
     */
    private void doLeaveMessage(AbstractListener listener, String sign_name, String sign_id, String content) {
        // Same timeout guard: a timed-out session is told to log out before anything is submitted.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("sign_name", sign_name);
            params.put("sign_id", sign_id);
            // content is sent exactly as given; this method does no trimming or empty check.
            params.put("content", content);
            new HttpUtils(context).post("http://api.example/index.php/comment/Apicomment/member_submit", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String string) {
                    Logger.json(string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        if (jsonObject.getInt("err") == 0) {
                            // Nothing in the response beyond err is read, so the no-argument
                            // onSuccess is used.
                            listener.onSuccess();
                        } else if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));//登录超时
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
                public void onError(String error) {
                    super.onError(error);
                    Logger.e(error);
                    listener.onError(context.getString(R.string.connection_error));
                }
            });
        }
    }

}
