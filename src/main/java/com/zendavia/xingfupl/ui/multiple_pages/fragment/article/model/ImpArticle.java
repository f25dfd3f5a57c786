/*
 * Loads a page of articles for a listener, either by parsing a bundled JSON asset when
 * MyApplication.isTest is set or by POSTing page, pagesize and an optional keyword to a remote
 * list endpoint. The two getArtivle overloads only choose the branch; the keyword-less one passes
 * null, which the request builder treats as no keyword. Both paths turn the response into a
 * List<BeanArticle> and report each outcome through one of onSuccess, onLogout or onError; the
 * network path also forwards onStart. The Context given to the constructor serves the asset read,
 * the HTTP helper and the error strings.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.article.model;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.bean.BeanArticle;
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

public class ImpArticle implements ModelArticle {
    
    /**
     * Read again inside the asynchronous HTTP callbacks for the error strings, so it must stay
     * usable until a request finishes.
     */
    private Context context;
    private ACache mCache;
    
    public ImpArticle(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }
    
    @Override
    public void getArtivle(final AbstractListener listener, int page, int pagesize) {
        // In test mode page and pagesize are ignored and the whole asset list is returned on every
        // call.
        if (MyApplication.isTest) {
            testGetArtivle(listener);
        } else {
            doGetArtivle(listener, null, page, pagesize);
        }
    }
    
    @Override
    public void getArtivle(final AbstractListener listener, String keyword, int page, int pagesize) {
        // Same branching as the overload above, but the keyword is forwarded; test mode ignores it
        // as well.
        if (MyApplication.isTest) {
            testGetArtivle(listener);
        } else {
            doGetArtivle(listener, keyword, page, pagesize);
        }
    }
    
    /**
     * Parses json/article.json on the caller's thread, so the listener is called before getArtivle
     * returns.
     */
    private void testGetArtivle(final AbstractListener listener) {
        
        String jsonStr = GetJsonDataUtils.getJson(context, "json/article.json");
        Logger.json(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // err 0 leads to reading the data array; otherwise code 10207 goes to onLogout and any
            // other code reports the server's content text. If err is non-zero and code is absent,
            // getInt throws and the catch reports data_error instead.
            if (jsonObject.getInt("err") == 0) {
                JSONArray list = jsonObject.getJSONArray("data");
                List<BeanArticle> mList = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject obj = list.getJSONObject(i);
                    BeanArticle bean = new BeanArticle();
                    bean.setId(obj.getInt("id"));
                    bean.setTitle(obj.getString("title"));
                    bean.setThumb(obj.getString("thumb"));
                    bean.setDescribe(obj.getString("describe"));
                    bean.setParentId(obj.getInt("parent_id"));
                    bean.setOrderNum(obj.getInt("order_num"));
                    bean.setBrowseNum(obj.getInt("browse_num"));
                    bean.setAddtime(obj.getLong("addtime"));
                    
                    // The nested publisher object fills the three publisher fields; if it or any
                    // field above is missing, the JSONException aborts the loop and the whole page
                    // becomes a data_error, not just that entry.
                    JSONObject publisher = obj.getJSONObject("publisher");
                    bean.setPublisherId(publisher.getInt("id"));
                    bean.setPublisherName(publisher.getString("name"));
                    bean.setPublisherHeadPath(publisher.getString("headPath"));
                    
                    mList.add(bean);
                }
                listener.onSuccess(mList);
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
    
    /**
     * The session check comes first so no request is sent once BeanCommonParam reports a timeout;
     * the listener then gets onLogout only, without onStart.
     */
    private void doGetArtivle(final AbstractListener listener, String keyword, int page, int pagesize) {
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        // Example: page 2, pagesize 10 and keyword null or "" give {page=2, pagesize=10}; keyword
        // "java" adds keyword=java. TextUtils.isEmpty treats null and "" alike.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("page", page);
        mMap.put("pagesize", pagesize);
        if (!TextUtils.isEmpty(keyword)) {
            mMap.put("keyword", keyword);
        }
        new HttpUtils(context)
                .post("http://api.example/index.php/helper/Apihelper/getList", mMap, new HttpUtils.HttpCallback() {
                    @Override
                    public void onStart() {
                        // HttpUtils' own start handling runs before the caller's listener is told.
                        super.onStart();
                        listener.onStart();
                    }
                    
                    @Override
                    public void onSuccess(String res) {
                        Logger.json(res);
                        
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            // Same err/code/content rules as the test path, but items built here
                            // get no publisher fields.
                            if (jsonObject.getInt("err") == 0) {
                                JSONArray list = jsonObject.getJSONArray("data");
                                List<BeanArticle> mList = new ArrayList<>();
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject obj = list.getJSONObject(i);
                                    BeanArticle bean = new BeanArticle();
                                    bean.setId(obj.getInt("id"));
                                    bean.setTitle(obj.getString("title"));
                                    bean.setThumb(obj.getString("thumb"));
                                    bean.setDescribe(obj.getString("describe"));
                                    bean.setParentId(obj.getInt("parent_id"));
                                    bean.setOrderNum(obj.getInt("order_num"));
                                    bean.setBrowseNum(obj.getInt("browse_num"));
                                    bean.setAddtime(obj.getLong("addtime"));
                                    
                                    mList.add(bean);
                                }
                                listener.onSuccess(mList);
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
                        listener.onError(context.getString(R.string.connection_error));
                    }
                });
    }
}
