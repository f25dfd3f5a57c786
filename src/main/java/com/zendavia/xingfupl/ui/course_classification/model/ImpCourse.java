/*
 * Loads course categories and paged course lists, turning JSON responses into lists of
 * BeanCourseMenu or BeanCourse. Each public method checks MyApplication.isTest on every call. When
 * it is set, a private method reads a JSON file through GetJsonDataUtils and parses it at once.
 * Otherwise a private method first asks BeanCommonParam whether the session has timed out, then
 * posts parameters with HttpUtils and parses the reply in the callback. Both sources share one
 * envelope: err 0 carries a data array, code 1000 leads to onLogout, and anything else leads to
 * onError with the content text. The AbstractListener gets onStart only on the network path.
 */
package com.zendavia.xingfupl.ui.course_classification.model;

import android.content.Context;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.course_classification.bean.BeanCourse;
import com.zendavia.xingfupl.ui.course_classification.bean.BeanCourseMenu;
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
 * Implements ModelCourse with two interchangeable data sources behind each call, so callers never
 * know which one answered.
 */
public class ImpCourse implements ModelCourse {

    /**
     * Used to read the JSON files, resolve the error strings shown to the listener and build each
     * HttpUtils instance.
     */
    private Context context;
    private ACache mCache;

    public ImpCourse( Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    /**
     * The source is chosen at every call from the global MyApplication.isTest flag. num only
     * reaches the network request; the file path ignores it.
     */
    @Override
    public void getCourseMenu(AbstractListener listener, int num) {
        if (MyApplication.isTest)
            testGetCourseMenu(listener);
        else
            doGetCourseMenu(listener, num);
    }

    /**
     * keyword, typeId, page and size only shape the network request. The file path returns the
     * same list whatever they are.
     */
    @Override
    public void getCourse(AbstractListener listener, String keyword, int typeId, int page, int size) {
        if (MyApplication.isTest)
            testGetCourse(listener);
        else
            doGetCourse(listener, keyword, typeId, page, size);
    }

    /**
     * 模拟获取课程分类
     */
    private void testGetCourseMenu(AbstractListener listener) {
            // The file text is read and parsed on the calling thread, so the listener gets its
            // result before this method returns.
            String jsonData = GetJsonDataUtils.getJson(context, "json/course_menu.json");
            Logger.json(jsonData);
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // Envelope rule: err 0 means success with an array under data. Any other err value
                // falls through to the code and content checks.
                if (jsonObject.getInt("err") == 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    List<BeanCourseMenu> list = new ArrayList<>();
                    // Every key in the loop is read with getInt or getString, which throw
                    // JSONException when the key is missing or cannot be converted. One malformed
                    // entry therefore drops the whole list, and the catch reports data_error
                    // instead.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        BeanCourseMenu bean = new BeanCourseMenu();
                        bean.setId(obj.getInt("id"));
                        bean.setTitle(obj.getString("title"));
                        bean.setEnTitle(obj.getString("en_title"));
                        bean.setIco(obj.getString("ico"));
                        bean.setOrderNum(obj.getInt("order_num"));
                        bean.setParentId(obj.getInt("parent_id"));

                        list.add(bean);
                    }
                    listener.onSuccess(list);
                } else if (jsonObject.getInt("code") == 1000) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else if (jsonObject.getInt("code") == 1000) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    // The server's content text is passed to the listener unchanged as the error
                    // message.
                    listener.onError(jsonObject.getString("content"));
                }
            } catch (JSONException e) {
                // Parse failures are logged, but the listener sees only the generic data_error
                // string, never the exception text.
                e.printStackTrace();
                Logger.e(e.getMessage());
                listener.onError(context.getString(R.string.data_error));
            }
    }

    /**
     * 真实获取课程分类
     */
    private void doGetCourseMenu(AbstractListener listener, int num) {
        // A session that has already timed out short-circuits to onLogout, without sending a
        // request or calling onStart.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            // num is the only parameter of the menu request.
            params.put("num", num);
            // A new HttpUtils is built for each call. The result arrives later through the
            // callback, so this method returns before the listener hears anything.
            HttpUtils httpUtils = new HttpUtils(context);
            httpUtils.post("http://course.example/index.php/curriculum/Apiclass/getTopMenuList", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    try {
                        // Parsing matches testGetCourseMenu key for key, so a change to the menu
                        // JSON shape has to be made in both places.
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("err") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BeanCourseMenu> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                BeanCourseMenu bean = new BeanCourseMenu();
                                bean.setId(obj.getInt("id"));
                                bean.setTitle(obj.getString("title"));
                                bean.setEnTitle(obj.getString("en_title"));
                                bean.setIco(obj.getString("ico"));
                                bean.setOrderNum(obj.getInt("order_num"));
                                bean.setParentId(obj.getInt("parent_id"));

                                list.add(bean);
                            }
                            listener.onSuccess(list);
                        } else if (jsonObject.getInt("code") == 1000) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else if (jsonObject.getInt("code") == 1000) {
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
                public void onError(String error) {
                    super.onError(error);
                    Logger.e(error);
                    listener.onError(context.getString(R.string.connection_error));
                }

            });
        }
    }

    /**
     * 模拟获取课程列表
     */
    private void testGetCourse(AbstractListener listener) {
        // Same synchronous file path as testGetCourseMenu, reading json/course.json instead. No
        // onStart is sent, and no request arguments are used.
        String jsonData = GetJsonDataUtils.getJson(context, "json/course.json");
        Logger.json(jsonData);
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.getInt("err") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<BeanCourse> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    BeanCourse bean = new BeanCourse();

                    // id through addtime are required keys. The three prices are read as doubles
                    // and addtime as a long; a missing or non-numeric value throws and ends in
                    // data_error.
                    bean.setId(obj.getInt("id"));
                    bean.setTitle(obj.getString("title"));
                    bean.setThumb(obj.getString("thumb"));
                    bean.setVideopath(obj.getString("videopath"));
                    bean.setPrice(obj.getDouble("price"));
                    bean.setMarket_price(obj.getDouble("market_price"));
                    bean.setGroup_price(obj.getDouble("group_price"));
                    bean.setCoursetypeid(obj.getInt("coursetypeid"));
                    bean.setDescription(obj.getString("description"));
                    bean.setType(obj.getInt("type"));
                    bean.setSort(obj.getInt("sort"));
                    bean.setStatus(obj.getInt("status"));
                    bean.setView_num(obj.getInt("view_num"));
                    bean.setChapter_num(obj.getInt("chapter_num"));
                    bean.setBuy_num(obj.getInt("buy_num"));
                    bean.setAddtime(obj.getLong("addtime"));
                    // starttime and endtime are optional. When a key is absent its setter is
                    // skipped, so the bean keeps its own default for that field.
                    if (obj.has("starttime")) {
                        bean.setStarttime(obj.getLong("starttime"));
                    }
                    if (obj.has("endtime")) {
                        bean.setEndtime(obj.getLong("endtime"));
                    }
                    // rebate is required and kept as a string, even if the JSON holds a number.
                    bean.setRebate(obj.getString("rebate"));

                    // The lecturer object itself is required, since getJSONObject throws if it is
                    // missing or not an object. Each of its four fields is optional and set only
                    // when present.
                    JSONObject jsonLecturer = obj.getJSONObject("lecturer");
                    if (jsonLecturer.has("id")) {
                        bean.setLecturer_id(jsonLecturer.getInt("id"));
                    }
                    if (jsonLecturer.has("name")) {
                        bean.setLecturer_name(jsonLecturer.getString("name"));
                    }
                    if (jsonLecturer.has("describe")) {
                        bean.setLecturer_describe(jsonLecturer.getString("describe"));
                    }
                    if (jsonLecturer.has("headPath")) {
                        bean.setLecturer_headPath(jsonLecturer.getString("headPath"));
                    }

                    list.add(bean);
                }
                // Entries reach the listener in the order of the data array.
                listener.onSuccess(list);
            } else if (jsonObject.getInt("code") == 1000) {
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
     * 真实获取课程列表
     */
    private void doGetCourse(AbstractListener listener, String keyword, int typeId, int page, int size) {
        // As in doGetCourseMenu, an expired session ends the call at once with onLogout, and no
        // request is made.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            Map<String, Object> params = new HashMap<>();
            // page and pagesize are always sent, unchanged from the caller's page and size.
            params.put("page", page);
            params.put("pagesize", size);
            // TextUtils.isEmpty is true for both null and "", so either one leaves the keyword key
            // out entirely.
            if (!TextUtils.isEmpty(keyword)) {
                params.put("keyword", keyword);
            }
            // -1 means no category filter; any other value, including 0, is sent as special_id.
            // Example: keyword null, typeId -1, page 2, size 10 sends only page=2 and pagesize=10.
            if (typeId != -1) {
                params.put("special_id", typeId);
            }
            HttpUtils httpUtils = new HttpUtils(context);
            // The callback follows doGetCourseMenu: onStart is forwarded first, then the reply is
            // reported as onSuccess, onLogout or onError.
            httpUtils.post("http://course.example/index.php/curriculum/Apicurriculum/getList", params, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    listener.onStart();
                }

                @Override
                public void onSuccess(String result) {
                    Logger.json(result);
                    try {
                        // Parsing matches testGetCourse key for key, including the optional times
                        // and lecturer fields; keep the two in step when the course JSON changes.
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.getInt("err") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            List<BeanCourse> list = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                BeanCourse bean = new BeanCourse();

                                bean.setId(obj.getInt("id"));
                                bean.setTitle(obj.getString("title"));
                                bean.setThumb(obj.getString("thumb"));
                                bean.setVideopath(obj.getString("videopath"));
                                bean.setPrice(obj.getDouble("price"));
                                bean.setMarket_price(obj.getDouble("market_price"));
                                bean.setGroup_price(obj.getDouble("group_price"));
                                bean.setCoursetypeid(obj.getInt("coursetypeid"));
                                bean.setDescription(obj.getString("description"));
                                bean.setType(obj.getInt("type"));
                                bean.setSort(obj.getInt("sort"));
                                bean.setStatus(obj.getInt("status"));
                                bean.setView_num(obj.getInt("view_num"));
                                bean.setChapter_num(obj.getInt("chapter_num"));
                                bean.setBuy_num(obj.getInt("buy_num"));
                                bean.setAddtime(obj.getLong("addtime"));
                                if (obj.has("starttime")) {
                                    bean.setStarttime(obj.getLong("starttime"));
                                }
                                if (obj.has("endtime")) {
                                    bean.setEndtime(obj.getLong("endtime"));
                                }
                                bean.setRebate(obj.getString("rebate"));

                                JSONObject jsonLecturer = obj.getJSONObject("lecturer");
                                if (jsonLecturer.has("id")) {
                                    bean.setLecturer_id(jsonLecturer.getInt("id"));
                                }
                                if (jsonLecturer.has("name")) {
                                    bean.setLecturer_name(jsonLecturer.getString("name"));
                                }
                                if (jsonLecturer.has("describe")) {
                                    bean.setLecturer_describe(jsonLecturer.getString("describe"));
                                }
                                if (jsonLecturer.has("headPath")) {
                                    bean.setLecturer_headPath(jsonLecturer.getString("headPath"));
                                }

                                list.add(bean);
                            }
                            listener.onSuccess(list);
                        } else if (jsonObject.getInt("code") == 1000) {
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
                public void onError(String error) {
                    // Network failures collapse into the generic connection_error message; the raw
                    // error text only reaches the log.
                    super.onError(error);
                    Logger.e(error);
                    listener.onError(context.getString(R.string.connection_error));
                }

            });
        }

    }

}
