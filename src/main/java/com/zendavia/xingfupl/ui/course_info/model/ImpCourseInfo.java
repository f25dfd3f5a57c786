/*
 * Supplies course detail data (course info, chapter catalogue, related courses), records viewing
 * and submits orders through the ModelCourseInfo methods, each reporting back through an
 * AbstractListener rather than a return value. The three read methods check the global
 * MyApplication.isTest flag: when set they parse a bundled JSON asset synchronously, otherwise
 * they check the shared session for timeout and post to the server, parsing the reply inside an
 * HttpUtils callback. Every reply uses one envelope: err 0 means success, otherwise code 10207
 * goes to onLogout and any other code's content text goes to onError. Replies are copied field by
 * field into bean objects, and both course-info paths share one deduction-list helper.
 */
package com.zendavia.xingfupl.ui.course_info.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseCatalogue;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseCataloguePoint;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseInfo;
import com.zendavia.xingfupl.ui.course_info.bean.BeanInfoDeductionpoint;
import com.zendavia.xingfupl.ui.course_info.bean.BeanInfoVipprice;
import com.zendavia.xingfupl.ui.course_info.bean.BeanRelated;
import com.zendavia.xingfupl.ui.main.bean.BeanCommonParam;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;
import com.zendavia.xingfupl.wxapi.bean.BeanWXPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the Context for asset reads, string resources and request construction; a fresh HttpUtils
 * is created for every request, so no request object is shared between calls.
 */
public class ImpCourseInfo implements ModelCourseInfo {
    private Context context;
    private ACache mCache;

    /**
     * The context is stored and reused by every later call, including the callbacks that run after
     * a request completes.
     */
    public ImpCourseInfo(Context context) {
        this.context = context;
        mCache = ACache.get(context);
    }

    /**
     * Chooses the asset path or the network path on each call by reading MyApplication.isTest, so
     * changing the flag at runtime takes effect on the next call.
     */
    @Override
    public void getCourseInfo(AbstractListener listener, int id) {
        if (MyApplication.isTest) {
            testGetCourseInfo(listener);
        } else {
            doGetCourseInfo(listener, id);
        }
    }

    /**
     * Same switch as getCourseInfo; in test mode page and pageSize are ignored, so the whole asset
     * list comes back whatever page is asked for.
     */
    @Override
    public void getCourseCatalogue(AbstractListener listener, int courseId, int page, int pageSize) {
        if (MyApplication.isTest) {
            testGetCourseCatalogue(listener);
        } else {
            doGetCourseCatalogue(listener, courseId, page, pageSize);
        }
    }

    /**
     * On the network path id is sent as the course id; in test mode id, page and pageSize are all
     * ignored.
     */
    @Override
    public void getRelated(AbstractListener listener, int id, int page, int pageSize) {
        if (MyApplication.isTest) {
            testGetRelated(listener);
        } else {
            doGetRelated(listener, id, page, pageSize);
        }
    }

    /**
     * In test mode nothing is sent and the listener receives no callback at all, not even onStart,
     * so callers must not wait on one there.
     */
    @Override
    public void browseRecords(AbstractListener listener, int id, int chapterId, int time) {
        if (!MyApplication.isTest) {
            doBrowseRecords(listener, id, chapterId, time);
        }
    }

    /**
     * There is no isTest check here: payment always goes to the server, even in test mode.
     */
    @Override
    public void pay(AbstractListener listener, String orderSign, String deduction, int id, int isGive) {
        doPay(listener, orderSign, deduction, id, isGive);
    }

    // 测试获取课程信息
    private void testGetCourseInfo(AbstractListener listener) {
        // Reads the bundled course_info asset; the parse below follows doGetCourseInfo but reads
        // videopath unconditionally and never sets share_url or description.
        String jsonStr = GetJsonDataUtils.getJson(context, "json/course_info.json");
        Logger.json(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Same envelope handling as the live path, so a sample file can also drive the logout
            // and error branches.
            if (jsonObject.getInt("err") == 0) {
                JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                BeanCourseInfo courseInfo = new BeanCourseInfo();
                courseInfo.setId(dataJsonObj.getInt("id"));
                courseInfo.setTitle(dataJsonObj.getString("title"));
                courseInfo.setThumb(dataJsonObj.getString("thumb"));
                courseInfo.setVideopath(dataJsonObj.getString("videopath"));
                courseInfo.setPrice(dataJsonObj.getDouble("price"));
                courseInfo.setMarket_price(dataJsonObj.getDouble("market_price"));
                courseInfo.setGroup_price(dataJsonObj.getDouble("group_price"));
                courseInfo.setCoursetypeid(dataJsonObj.getInt("coursetypeid"));
                courseInfo.setType(dataJsonObj.getInt("type"));
                courseInfo.setSort(dataJsonObj.getInt("sort"));
                courseInfo.setStatus(dataJsonObj.getInt("status"));
                courseInfo.setView_num(dataJsonObj.getInt("view_num"));
                courseInfo.setChapter_num(dataJsonObj.getInt("chapter_num"));
                courseInfo.setBuy_num(dataJsonObj.getInt("buy_num"));
                courseInfo.setAddtime(dataJsonObj.getLong("addtime"));
                courseInfo.setContent(dataJsonObj.getString("content"));
                courseInfo.setSee_status(dataJsonObj.getInt("see_status"));
                // starttime and endtime are optional; when a key is absent its setter is simply
                // skipped.
                if (dataJsonObj.has("starttime")) {
                    courseInfo.setStarttime(dataJsonObj.getLong("starttime"));
                }
                if (dataJsonObj.has("endtime")) {
                    courseInfo.setEndtime(dataJsonObj.getLong("endtime"));
                }
                courseInfo.setRebate(dataJsonObj.getString("rebate"));

                // The vipprice array must be present even if empty; a missing key throws and ends
                // in the data_error branch.
                JSONArray vipJsonArr = dataJsonObj.getJSONArray("vipprice");
                List<BeanInfoVipprice> vipList = new ArrayList<>();
                for (int i = 0; i < vipJsonArr.length(); i++) {
                    JSONObject obj = vipJsonArr.getJSONObject(i);
                    // Only entries whose group_id is 2 are kept; every other entry is dropped, so
                    // vipList can be empty even when the array is not.
                    if (obj.getInt("group_id") == 2) {
                        BeanInfoVipprice vipprice = new BeanInfoVipprice();
                        vipprice.setGroup_id(obj.getInt("group_id"));
                        vipprice.setGroup_name(obj.getString("group_name"));
                        vipprice.setGroup_price(obj.getDouble("price"));
                        vipList.add(vipprice);
                    }
                }
                courseInfo.setVipprice(vipList);

                courseInfo.setDeductionpoint(deductionpoints(dataJsonObj.getJSONArray("deductionpoint")));

                // Lecturer fields come from a nested lecturer object and are flattened onto the
                // course bean.
                JSONObject lecturerJsonObj = dataJsonObj.getJSONObject("lecturer");
                courseInfo.setLecturer_id(lecturerJsonObj.getInt("id"));
                courseInfo.setLecturer_name(lecturerJsonObj.getString("name"));
                courseInfo.setLecturer_describe(lecturerJsonObj.getString("describe"));
                courseInfo.setLecturer_headPath(lecturerJsonObj.getString("headPath"));

                courseInfo.setIs_pay(dataJsonObj.getInt("is_pay"));

                // onSuccess receives the BeanCourseInfo as its argument, so the listener has to
                // cast it back to that type.
                listener.onSuccess(courseInfo);
            } else {
                if (jsonObject.getInt("code") == 10207) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    listener.onError(jsonObject.getString("content"));
                }
            }
        } catch (JSONException e) {
            // Any missing key or wrong type above aborts the whole parse; the listener gets only
            // the generic data_error text and no partially filled bean.
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    // 获取课程信息
    private void doGetCourseInfo(AbstractListener listener, int id) {
        // 先判断token是否过期，如果过期通知登出
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            // Returning here means onStart is never called for this request, so the caller sees
            // onLogout without a preceding onStart and no network call is made.
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        //请求获取课程信息
        new HttpUtils(context).post("http://api.example/index.php/curriculum/Apicurriculum/getInfo", params, new HttpUtils.HttpCallback() {
            // super.onStart runs before the listener is told, so the caller can show progress once
            // HttpUtils has begun.
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            // Receives the raw body text; reaching this callback only means a reply arrived, and
            // the err field still decides between onSuccess, onLogout and onError.
            @Override
            public void onSuccess(String returnStr) {
                Logger.json(returnStr);
                try {
                    JSONObject jsonObject = new JSONObject(returnStr);
                    // 返回成功
                    if (jsonObject.getInt("err") == 0) {
                        JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                        BeanCourseInfo courseInfo = new BeanCourseInfo();
                        courseInfo.setId(dataJsonObj.getInt("id"));
                        courseInfo.setTitle(dataJsonObj.getString("title"));
                        courseInfo.setThumb(dataJsonObj.getString("thumb"));
                        // videopath may be absent from the live reply; an empty string is stored
                        // instead, so the bean's videopath is never left unset on this path.
                        if (dataJsonObj.has("videopath")) {
                            courseInfo.setVideopath(dataJsonObj.getString("videopath"));
                        } else {
                            courseInfo.setVideopath("");
                        }
                        courseInfo.setPrice(dataJsonObj.getDouble("price"));
                        courseInfo.setMarket_price(dataJsonObj.getDouble("market_price"));
                        courseInfo.setGroup_price(dataJsonObj.getDouble("group_price"));
                        courseInfo.setCoursetypeid(dataJsonObj.getInt("coursetypeid"));
                        courseInfo.setType(dataJsonObj.getInt("type"));
                        courseInfo.setSort(dataJsonObj.getInt("sort"));
                        courseInfo.setStatus(dataJsonObj.getInt("status"));
                        courseInfo.setView_num(dataJsonObj.getInt("view_num"));
                        courseInfo.setChapter_num(dataJsonObj.getInt("chapter_num"));
                        courseInfo.setBuy_num(dataJsonObj.getInt("buy_num"));
                        courseInfo.setAddtime(dataJsonObj.getLong("addtime"));
                        courseInfo.setContent(dataJsonObj.getString("content"));
                        courseInfo.setSee_status(dataJsonObj.getInt("see_status"));
                        if (dataJsonObj.has("starttime")) {
                            courseInfo.setStarttime(dataJsonObj.getLong("starttime"));
                        }
                        if (dataJsonObj.has("endtime")) {
                            courseInfo.setEndtime(dataJsonObj.getLong("endtime"));
                        }
                        courseInfo.setRebate(dataJsonObj.getString("rebate"));

                        JSONArray vipJsonArr = dataJsonObj.getJSONArray("vipprice");
                        List<BeanInfoVipprice> vipList = new ArrayList<>();
                        for (int i = 0; i < vipJsonArr.length(); i++) {
                            JSONObject obj = vipJsonArr.getJSONObject(i);
                            if (obj.getInt("group_id") == 2) {
                                BeanInfoVipprice vipprice = new BeanInfoVipprice();
                                vipprice.setGroup_id(obj.getInt("group_id"));
                                vipprice.setGroup_name(obj.getString("group_name"));
                                vipprice.setGroup_price(obj.getDouble("price"));
                                vipList.add(vipprice);
                            }
                        }
                        courseInfo.setVipprice(vipList);

                        // Delegates to deductionpoints, which throws JSONException on any bad
                        // entry; that lands in the catch below like every other parse failure.
                        courseInfo.setDeductionpoint(deductionpoints(dataJsonObj.getJSONArray("deductionpoint")));

                        JSONObject lecturerJsonObj = dataJsonObj.getJSONObject("lecturer");
                        courseInfo.setLecturer_id(lecturerJsonObj.getInt("id"));
                        courseInfo.setLecturer_name(lecturerJsonObj.getString("name"));
                        courseInfo.setLecturer_describe(lecturerJsonObj.getString("describe"));
                        courseInfo.setLecturer_headPath(lecturerJsonObj.getString("headPath"));

                        courseInfo.setIs_pay(dataJsonObj.getInt("is_pay"));
                        // share_url and description are read only on this live path and are
                        // required: a reply without either fails the whole parse.
                        courseInfo.setShare_url(dataJsonObj.getString("share_url"));
                        courseInfo.setDescription(dataJsonObj.getString("description"));

                        listener.onSuccess(courseInfo);
                    } else {
                        // A non-zero err with code 10207 goes to onLogout with the login_timeout
                        // text; any other code passes the server's content string to onError. If
                        // code or content is itself missing, the JSONException path reports
                        // data_error instead.
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            // Transport failures: the server text is only logged, and the caller always gets the
            // generic connection_error string.
            @Override
            public void onError(String returnStr) {
                super.onError(returnStr);
                Logger.e(returnStr);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

    // 测试课程目录
    private void testGetCourseCatalogue(AbstractListener listener) {
        // Asset version of the catalogue parse; unlike doGetCourseCatalogue it does not read
        // mediapath.
        String jsonStr = GetJsonDataUtils.getJson(context, "json/course_catalogue.json");
        Logger.json(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.getInt("err") == 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                List<BeanCourseCatalogue> dataList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject m = jsonArray.getJSONObject(i);
                    BeanCourseCatalogue data = new BeanCourseCatalogue();
                    data.setId(m.getInt("id"));
                    data.setTitle(m.getString("title"));
                    data.setCourseid(m.getInt("courseid"));
                    data.setContent(m.getString("content"));
                    data.setSort(m.getInt("sort"));
                    data.setStatus(m.getInt("status"));
                    data.setPaytype(m.getInt("paytype"));
                    // Each chapter carries its own point array, parsed into a separate list per
                    // chapter; an empty array gives an empty list, not null.
                    JSONArray pointJsonArray = m.getJSONArray("point");
                    List<BeanCourseCataloguePoint> pointList = new ArrayList<>();
                    for (int j = 0; j < pointJsonArray.length(); j++) {
                        JSONObject pointJsonObj = pointJsonArray.getJSONObject(j);
                        BeanCourseCataloguePoint point = new BeanCourseCataloguePoint();
                        point.setPoint_type(pointJsonObj.getString("point_type"));
                        point.setPoint(pointJsonObj.getDouble("point"));
                        point.setPoint_name(pointJsonObj.getString("point_name"));
                        point.setPoint_unit(pointJsonObj.getString("point_unit"));
                        pointList.add(point);
                    }
                    data.setPoints(pointList);

                    dataList.add(data);
                }
                // The same List of BeanCourseCatalogue type is handed to onSuccess as on the live
                // path.
                listener.onSuccess(dataList);
            } else {
                if (jsonObject.getInt("code") == 10207) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    listener.onError(jsonObject.getString("content"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    // 获取课程目录
    private void doGetCourseCatalogue(AbstractListener listener, int courseId, int page, int pageSize) {
        // 先判断token是否过期，如果过期通知登出
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        // Server keys differ from the Java names: courseId goes as courseid and pageSize as
        // pagesize.
        Map<String, Object> params = new HashMap<>();
        params.put("courseid", courseId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        new HttpUtils(context).post("http://api.example/index.php/curriculum/Apicurriculum/getList_chapter", params, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String returnStr) {
                Logger.json(returnStr);
                try {
                    JSONObject jsonObject = new JSONObject(returnStr);
                    // 处理成功
                    if (jsonObject.getInt("err") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<BeanCourseCatalogue> dataList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject m = jsonArray.getJSONObject(i);
                            BeanCourseCatalogue data = new BeanCourseCatalogue();
                            data.setId(m.getInt("id"));
                            data.setTitle(m.getString("title"));
                            data.setCourseid(m.getInt("courseid"));
                            data.setContent(m.getString("content"));
                            data.setSort(m.getInt("sort"));
                            data.setStatus(m.getInt("status"));
                            data.setPaytype(m.getInt("paytype"));
                            // mediapath is required on this path; one chapter without it fails the
                            // parse of the whole page.
                            data.setMediapath(m.getString("mediapath"));
                            JSONArray pointJsonArray = m.getJSONArray("point");
                            List<BeanCourseCataloguePoint> pointList = new ArrayList<>();
                            for (int j = 0; j < pointJsonArray.length(); j++) {
                                JSONObject pointJsonObj = pointJsonArray.getJSONObject(j);
                                BeanCourseCataloguePoint point = new BeanCourseCataloguePoint();
                                point.setPoint_type(pointJsonObj.getString("point_type"));
                                // Catalogue point values are read with getDouble, whereas the
                                // deduction helper reads its point values with getInt.
                                point.setPoint(pointJsonObj.getDouble("point"));
                                point.setPoint_name(pointJsonObj.getString("point_name"));
                                point.setPoint_unit(pointJsonObj.getString("point_unit"));
                                pointList.add(point);
                            }
                            data.setPoints(pointList);

                            dataList.add(data);
                        }
                        // An empty data array produces an empty list delivered through onSuccess,
                        // not an error; the list keeps the server's order.
                        listener.onSuccess(dataList);
                    } else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String returnStr) {
                super.onError(returnStr);
                Logger.e(returnStr);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * The deduction options of a course's "deductionpoint" array, both field sets of each.
     */
    private List<BeanInfoDeductionpoint> deductionpoints(JSONArray deductionpointJsonArray) throws JSONException {
        // Each entry must carry both the underscore-suffixed and the plain point fields; point_
        // and point go through getInt, so a reply value of 2.5 is stored as 2 rather than
        // rejected.
        List<BeanInfoDeductionpoint> deductionpointList = new ArrayList<>();
        for (int i = 0; i < deductionpointJsonArray.length(); i++) {
            // Nothing is caught here: a bad entry throws JSONException out to the caller's catch,
            // and the list built so far is discarded.
            JSONObject obj = deductionpointJsonArray.getJSONObject(i);
            BeanInfoDeductionpoint deductionpoint = new BeanInfoDeductionpoint();
            deductionpoint.setPoint_type_(obj.getString("point_type_"));
            deductionpoint.setPoint_name_(obj.getString("point_name_"));
            deductionpoint.setPoint_unit_(obj.getString("point_unit_"));
            deductionpoint.setPoint_(obj.getInt("point_"));
            deductionpoint.setPoint_type(obj.getString("point_type"));
            deductionpoint.setPoint_name(obj.getString("point_name"));
            deductionpoint.setPoint_unit(obj.getString("point_unit"));
            deductionpoint.setPoint(obj.getInt("point"));
            deductionpointList.add(deductionpoint);
        }
        // An empty input array returns an empty list, never null.
        return deductionpointList;
    }

    // 测试相似课程
    private void testGetRelated(AbstractListener listener) {
        // Reads the bundled related asset; the per-entry fields match doGetRelated exactly.
        String jsonStr = GetJsonDataUtils.getJson(context, "json/related.json");
        Logger.json(jsonStr);
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.getInt("err") == 0) {
                JSONArray jsonarray = jsonObject.getJSONArray("data");
                List<BeanRelated> dataList = new ArrayList<>();
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject m = jsonarray.getJSONObject(i);
                    BeanRelated data = new BeanRelated();
                    data.setId(m.getInt("id"));
                    data.setTitle(m.getString("title"));
                    data.setThumb(m.getString("thumb"));
                    data.setBuy_num(m.getInt("buy_num"));
                    data.setAddtime(m.getLong("addtime"));
                    data.setType(m.getInt("type"));

                    dataList.add(data);
                }
                // onSuccess receives a List of BeanRelated, the same type as on the live path.
                listener.onSuccess(dataList);
            } else {
                if (jsonObject.getInt("code") == 10207) {
                    listener.onLogout(context.getString(R.string.login_timeout));
                } else {
                    listener.onError(jsonObject.getString("content"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Logger.e(e.getMessage());
            listener.onError(context.getString(R.string.data_error));
        }
    }

    // 获取相似课程
    private void doGetRelated(AbstractListener listener, int courseId, int page, int pageSize) {
        // 先判断token是否过期，如果过期通知登出
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        // The courseId parameter is sent under the key id, not courseid as in the catalogue
        // request, and pageSize again goes as pagesize.
        Map<String, Object> params = new HashMap<>();
        params.put("id", courseId);
        params.put("page", page);
        params.put("pagesize", pageSize);
        new HttpUtils(context).post("http://api.example/index.php/curriculum/Apicurriculum/getList_relevant", params, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String returnStr) {
                Logger.json(returnStr);
                try {
                    JSONObject jsonObject = new JSONObject(returnStr);
                    // 处理成功
                    if (jsonObject.getInt("err") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<BeanRelated> dataList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject m = jsonArray.getJSONObject(i);
                            BeanRelated data = new BeanRelated();
                            data.setId(m.getInt("id"));
                            data.setTitle(m.getString("title"));
                            data.setThumb(m.getString("thumb"));
                            data.setBuy_num(m.getInt("buy_num"));
                            data.setAddtime(m.getLong("addtime"));
                            data.setType(m.getInt("type"));

                            dataList.add(data);
                        }
                        listener.onSuccess(dataList);
                    } else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String returnStr) {
                super.onError(returnStr);
                Logger.e(returnStr);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

    // 记录浏览记录
    private void doBrowseRecords(AbstractListener listener, int id, int chapterId, int time) {
        // 先判断token是否过期，如果过期通知登出
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            return;
        }
        // All three values are sent exactly as given, with no range check here.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("chapter_id", chapterId);
        params.put("time", time);
        new HttpUtils(context).post("http://api.example/index.php/curriculum/Apicurriculum/member_browse_records", params, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                // Unlike the read requests, this one still reports onStart, so a caller showing
                // progress for it will see it.
                listener.onStart();
            }

            @Override
            public void onSuccess(String returnStr) {
                Logger.json(returnStr);
                try {
                    JSONObject jsonObject = new JSONObject(returnStr);
                    // 处理成功
                    if (jsonObject.getInt("err") == 0) {
                        listener.onSuccess();
                    } else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String returnStr) {
                super.onError(returnStr);
                Logger.e(returnStr);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

    // 支付
    private void doPay(AbstractListener listener, String orderSign, String deduction, int id, int isGive) {
        // 先判断token是否过期，如果过期通知登出
        if (BeanCommonParam.getInstance().isTimeout()) {
            listener.onLogout(context.getString(R.string.login_timeout));
            // As with the other requests, returning before the post means no onStart and no order
            // is submitted.
            return;
        }
        // The other keys are snake_case but isGive is sent under the camel-case key isGive;
        // orderSign and deduction are passed through unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("order_sign", orderSign);
        params.put("deduction", deduction);
        params.put("id", id);
        params.put("isGive", isGive);
        //提交订单，获取微信支付参数
        new HttpUtils(context).post("http://api.example/index.php/order/Apiorder/member_order_submits", params, new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String returnStr) {
                Logger.json(returnStr);
                try {
                    JSONObject jsonObject = new JSONObject(returnStr);
                    // 处理成功
                    if (jsonObject.getInt("err") == 0) {
                        JSONObject dataJsonObj = jsonObject.getJSONObject("data");
                        // The payment fields sit one level deeper, under data.returnData; a
                        // missing data or returnData object fails the parse and reports
                        // data_error.
                        JSONObject returnDataJsonObj = dataJsonObj.getJSONObject("returnData");
                        BeanWXPay data = new BeanWXPay();

                        // 微信支付参数
                        data.setAppid("YOUR_WX_APP_ID");
                        data.setNoncestr(returnDataJsonObj.getString("noncestr"));
                        // The JSON key package is stored as packageValue, since package cannot be
                        // a Java field name.
                        data.setPackageValue(returnDataJsonObj.getString("package"));
                        data.setPartnerid(returnDataJsonObj.getString("partnerid"));
                        data.setPrepayid(returnDataJsonObj.getString("prepayid"));
                        // timestamp is read with getString, so a numeric timestamp in the reply is
                        // converted to its text form.
                        data.setTimestamp(returnDataJsonObj.getString("timestamp"));
                        data.setSign(returnDataJsonObj.getString("sign"));

                        // The listener receives the filled BeanWXPay; no payment request is
                        // started in this class.
                        listener.onSuccess(data);
                    } else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        } else {
                            listener.onError(jsonObject.getString("content"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String returnStr) {
                super.onError(returnStr);
                Logger.e(returnStr);
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }
}
