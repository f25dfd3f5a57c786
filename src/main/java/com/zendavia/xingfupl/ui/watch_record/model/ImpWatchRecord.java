/*
 * Loads one page of watch-history records and delivers them, or a failure, to an AbstractListener.
 * getWatchRecord picks the source from MyApplication.isTest: a bundled JSON asset read
 * synchronously, or an HTTP POST whose reply arrives through a HttpUtils callback. Both paths
 * parse the same reply shape, with an err field, a data array of records that each nest a
 * lecturer, and a code and content message on failure. Success calls onSuccess with a list, a code
 * of 10207 calls onLogout, and other failures call onError with a message string.
 */
package com.zendavia.xingfupl.ui.watch_record.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.ui.watch_record.bean.BeanWatchRecord;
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

public class ImpWatchRecord implements ModelWatchRecord {
    private Context context;
    private ACache mCache;

    public ImpWatchRecord(Context context) {
        this.context = context;
        this.mCache = ACache.get(context);
    }

    @Override
    public void getWatchRecord(AbstractListener listener, int pageIndex, int pageSize) {
        // The asset path ignores pageIndex and pageSize, so every load-more receives the same
        // records again.
        if(MyApplication.isTest){
            testGetWatchRecord(listener);
        }else{
            doGetWatchRecord(listener, pageIndex, pageSize);
        }
    }

    private void testGetWatchRecord(AbstractListener listener){
        // The asset is read through GetJsonDataUtils and parsed on the calling thread, so the
        // listener is called before getWatchRecord returns.
        String string = GetJsonDataUtils.getJson(context, "json/watch_record.json");
        Logger.json(string);
        try {
            JSONObject object = new JSONObject(string);
            // An err of 0 marks success; any other value falls through to the code check below.
            if (object.getInt("err") == 0) {
                JSONArray arrData = object.getJSONArray("data");
                List<BeanWatchRecord> list = new ArrayList<>();
                // getInt, getString, getDouble and getJSONObject throw JSONException when a key is
                // missing or has the wrong type, so one malformed record turns the whole page into
                // the data_error message rather than a partial list; an empty data array yields
                // onSuccess with an empty list.
                for (int i = 0; i < arrData.length(); i++) {
                    JSONObject jsonObjItem = arrData.getJSONObject(i);
                    BeanWatchRecord bean = new BeanWatchRecord();
                    bean.setId(jsonObjItem.getInt("id"));
                    bean.setTitle(jsonObjItem.getString("title"));
                    bean.setThumb(jsonObjItem.getString("thumb"));
                    bean.setChapter_title(jsonObjItem.getString("chapter_title"));
                    bean.setPrice(jsonObjItem.getDouble("price"));

                    JSONObject jsonObjLecturer = jsonObjItem.getJSONObject("lecturer");
                    BeanWatchRecord.Lecturer lecturer = new BeanWatchRecord.Lecturer();
                    lecturer.setId(jsonObjLecturer.getInt("id"));
                    lecturer.setName(jsonObjLecturer.getString("name"));
                    lecturer.setDescribe(jsonObjLecturer.getString("describe"));
                    lecturer.setHeadPath(jsonObjLecturer.getString("headPath"));
                    bean.setLecturer(lecturer);

                    list.add(bean);
                }
                listener.onSuccess(list);
            } else {
                // Code 10207 is reported through onLogout, which makes the activity clear its
                // login key and restart the app.
                if (object.getInt("code") == 10207) {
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

    private void doGetWatchRecord(AbstractListener listener, int pageIndex, int pageSize){
        // A session timeout detected locally reports onLogout without making any network call.
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
        } else {
            String baseUrl = "http://api.example/index.php/";
            String api = "curriculum/Apicurriculum/member_get_browse_records";
            String url = baseUrl + api;
            Map<String, Object> map = new HashMap<>();
            // Page and size are sent under the keys page and pagesize; pageIndex is 1-based as
            // kept by the caller.
            map.put("page", pageIndex);
            map.put("pagesize", pageSize);
            new HttpUtils(this.context).post(url, map, new HttpUtils.HttpCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Forwards the request start to the caller's listener after HttpUtils' own
                    // onStart handling.
                    listener.onStart();
                }

                @Override
                public void onSuccess(String s) {
                    Logger.json(s);
                    try {
                        JSONObject object = new JSONObject(s);
                        // Same parsing and routing as the asset path, so both must change together
                        // if the reply format changes.
                        if (object.getInt("err") == 0) {
                            JSONArray arrData = object.getJSONArray("data");
                            List<BeanWatchRecord> list = new ArrayList<>();
                            for (int i = 0; i < arrData.length(); i++) {
                                JSONObject jsonObjItem = arrData.getJSONObject(i);
                                BeanWatchRecord bean = new BeanWatchRecord();
                                bean.setId(jsonObjItem.getInt("id"));
                                bean.setTitle(jsonObjItem.getString("title"));
                                bean.setThumb(jsonObjItem.getString("thumb"));
                                bean.setChapter_title(jsonObjItem.getString("chapter_title"));
                                bean.setPrice(jsonObjItem.getDouble("price"));

                                JSONObject jsonObjLecturer = jsonObjItem.getJSONObject("lecturer");
                                BeanWatchRecord.Lecturer lecturer = new BeanWatchRecord.Lecturer();
                                lecturer.setId(jsonObjLecturer.getInt("id"));
                                lecturer.setName(jsonObjLecturer.getString("name"));
                                lecturer.setDescribe(jsonObjLecturer.getString("describe"));
                                lecturer.setHeadPath(jsonObjLecturer.getString("headPath"));
                                bean.setLecturer(lecturer);

                                list.add(bean);
                            }
                            listener.onSuccess(list);
                        } else {
                            if (object.getInt("code") == 10207) {
                                listener.onLogout(ImpWatchRecord.this.context.getString(R.string.login_timeout));
                            } else {
                                listener.onError(object.getString("content"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Logger.e(e.getMessage());
                        listener.onError(ImpWatchRecord.this.context.getString(R.string.data_error));
                    }
                }

                @Override
                public void onError(String errCode) {
                    super.onError(errCode);
                    Logger.e(errCode);
                    // Transport failures are logged with their code but reach the user only as the
                    // generic connection_error string.
                    listener.onError(ImpWatchRecord.this.context.getString(R.string.connection_error));
                }
            });
        }
    }
}
