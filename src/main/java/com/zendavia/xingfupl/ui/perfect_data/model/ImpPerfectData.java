/*
 * Implements ModelPerfectData by posting form parameters through HttpUtils and turning each JSON
 * reply into AbstractListener calls. Every request forwards onStart, then handles the reply the
 * same way. An "err" of 0 stores any returned data in shared singletons and calls onSuccess;
 * otherwise a "code" of 10207 calls onLogout, and any other code calls onError with the server's
 * "content". Unparseable replies report data_error, and transport failures report
 * connection_error. The country and area lists stored here are what DialogSelectCountryOrArea
 * displays, so the matching request has to succeed before that dialog opens.
 */
package com.zendavia.xingfupl.ui.perfect_data.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanCountryList;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanPerfectData;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanPhoneAddress;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改资料 业务实现
 */
public class ImpPerfectData implements ModelPerfectData{

    private Context context;
    private ACache mCache;      // 缓存


    /**
     * The context is reused for every HttpUtils instance and for the listener's error strings.
     */
    public ImpPerfectData(Context context) {
        this.context = context;
        mCache = ACache.get(this.context);
    }

    /**
     * 判断 是否完善资料
     */
    @Override
    public void isPerfectDat(AbstractListener listener,int isEdit) {
        // Each public method only forwards to its private counterpart, which builds and sends the
        // request.
        doIsPerfectDat(listener,isEdit);
    }

    /**
     * 根据手机号 获取 地址
     */
    @Override
    public void getPhoneAddress(AbstractListener listener, String phone) {
        doGetPhoneAddress(listener,phone);
    }

    /**
     * 发送手机验证码
     */
    @Override
    public void getCheckCode(AbstractListener listener, String mobile, String country) {
        doGetCheckCode(listener,mobile,country);
    }

    /**
     * 保存资料
     */
    @Override
    public void save(AbstractListener listener, String realName, String phone, String checkCode, String detailedAddress, String area) {
        doSave(listener,realName,phone,checkCode,detailedAddress,area);
    }

    /**
     * 判断 是否完善资料
     */
    private void doIsPerfectDat(AbstractListener listener,int isEdit) {
        Map<String, Object> httpParams = new HashMap<>();
        // The isEdit value is sent unchanged as the "isEdit" form field.
        httpParams.put("isEdit", isEdit);
        new HttpUtils(context).post("http://api.example/index.php/member/Apimember/member_is_perfect_datum", httpParams,
        new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //0:请求成功
                    if (jsonObject.getInt("err") == 0) {
                        JSONObject userinfoObject = jsonObject.getJSONObject("userinfo");
                        // is_perfect is always stored. The name, mobile and address fields are
                        // written only when it is non-zero, so a 0 reply leaves whatever values
                        // the singleton already holds.
                        BeanPerfectData.getInstance().setIs_perfect(userinfoObject.getInt("is_perfect"));
                        if (userinfoObject.getInt("is_perfect") != 0) {
                            BeanPerfectData.getInstance().setReal_name(userinfoObject.getString("real_name"));
                            BeanPerfectData.getInstance().setMobile(userinfoObject.getString("mobile"));
                            BeanPerfectData.getInstance().setAddr(userinfoObject.getString("addr"));
                            JSONObject addr_valueObject = userinfoObject.getJSONObject("addr_value");
                            BeanPerfectData.getInstance().setProvince(addr_valueObject.getString("province"));
                            BeanPerfectData.getInstance().setCity(addr_valueObject.getString("city"));
                            // The region value is read from the key "arae" inside addr_value.
                            BeanPerfectData.getInstance().setRegion_addr(addr_valueObject.getString("arae"));
                        }
                        JSONArray countryArray = jsonObject.getJSONArray("country");
                        List<BeanCountryList.Country> listCountry = new ArrayList<>();
                        // China ("86", "CN") is always inserted at index 0, ahead of the server's
                        // entries. If the server sends two countries, the list holds three and
                        // they sit at indexes 1 and 2.
                        BeanCountryList.Country country = new BeanCountryList.Country();
                        country.setName("中国");
                        country.setCode("86");
                        country.setCodeName("CN");
                        listCountry.add(country);
                        for (int i = 0; i < countryArray.length(); i++) {
                            // Each server entry is a nested array read by position: 0 is the name,
                            // 1 is the dial code, and 2 is the code name.
                            JSONArray arrayChild = countryArray.getJSONArray(i);
                            country = new BeanCountryList.Country();
                            country.setName(arrayChild.getString(0));
                            country.setCode(arrayChild.getString(1));
                            country.setCodeName(arrayChild.getString(2));
                            listCountry.add(country);
                        }
                        // The whole stored list is replaced, not merged, each time this succeeds.
                        BeanCountryList.getInstance().setCountryList(listCountry);
                        listener.onSuccess();
                    }else {
                        // The "code" field is read only on failure. If it is missing, getInt
                        // throws and the catch block reports data_error instead.
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        }
                        else listener.onError(jsonObject.getString("content"));
                    }
                } catch (JSONException e) {
                    // A parse failure at any point leaves the singleton holding whatever setters
                    // already ran before the exception.
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                    listener.onError(context.getString(R.string.data_error));
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                Logger.e(error);
                // The raw transport error is only logged; the listener always receives the generic
                // connection_error text.
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

    /**
     * 根据手机号 获取 地址
     */
    private void doGetPhoneAddress(AbstractListener listener, String phone) {
        // 接口     mobile         phone       手机号
        Map<String, Object> httpParams = new HashMap<>();
        // The phone number is sent under the field name "mobile".
        httpParams.put("mobile", phone);
        new HttpUtils(context).post("http://api.example/index.php/member/Apimember/get_region_addr", httpParams,
        new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //0:请求成功
                    if (jsonObject.getInt("err") == 0) {
                        // The reply nests its data: data has province and city, data.data has the
                        // city code, and data.data.area holds the areas.
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        BeanPhoneAddress.getInstance().setProvince(dataObject.getString("province"));
                        BeanPhoneAddress.getInstance().setCity(dataObject.getString("city"));
                        JSONObject childObject = dataObject.getJSONObject("data");
                        BeanPhoneAddress.getInstance().setCityCode(childObject.getString("code"));
                        JSONObject areaObject = childObject.getJSONObject("area");
                        List<BeanPhoneAddress.Area> list = new ArrayList<>();
                        // Each value of the "area" object becomes one Area built from its name and
                        // code. The object keys themselves are discarded.
                        Iterator<?> keys = areaObject.keys();
                        while (keys.hasNext()) {
                            Object nextKey = keys.next();
                            JSONObject obj = areaObject.getJSONObject(nextKey.toString());
                            BeanPhoneAddress.Area area = new BeanPhoneAddress.Area();
                            area.setName(obj.getString("name"));
                            area.setCode(obj.getString("code"));
                            list.add(area);
                        }
                        // The built list replaces the stored area list, and list positions are
                        // what the dialog returns.
                        BeanPhoneAddress.getInstance().setListArea(list);
                        listener.onSuccess();
                    }else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        }
                        else listener.onError(jsonObject.getString("content"));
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

    /**
     * 发送手机验证码
     */
    private void doGetCheckCode(AbstractListener listener, String mobile, String country) {
        // 接口     mobile        string   手机号
        Map<String, Object> httpParams = new HashMap<>();
        String url;
        // Only the exact value "CN" uses the domestic endpoint, which gets just the mobile number.
        // Any other value goes to the foreign endpoint and is also sent as "code". A null country
        // throws here.
        if (country.equals("CN")) {
            httpParams.put("mobile", mobile);
            url = "http://api.example/index.php/verify/index/m_verify";
        }
        else {
            httpParams.put("mobile", mobile);
            httpParams.put("code", country);
            url = "http://api.example/index.php/verify/index/message_foreign_verify";
        }
        new HttpUtils(context).post(url, httpParams,
        new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //0:请求成功
                    if (jsonObject.getInt("err") == 0) {
                        // Success stores nothing; the code itself arrives outside this request.
                        listener.onSuccess();
                    }else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        }
                        else listener.onError(jsonObject.getString("content"));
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


    private void doSave(AbstractListener listener, String realName, String phone, String checkCode, String detailedAddress, String area) {
        // 接口   real_name      string   真实姓名
        //       mobile         string   手机号
        //       code           string   验证码
        //       addr           string   详细地址
        //       region_addr    string   所在地区
        Map<String, Object> httpParams = new HashMap<>();
        // Each argument maps to a server field, and area is sent as "region_addr".
        httpParams.put("real_name",realName);
        httpParams.put("mobile",phone);
        httpParams.put("code",checkCode);
        httpParams.put("addr",detailedAddress);
        httpParams.put("region_addr",area);
        new HttpUtils(context).post("http://api.example/index.php/member/Apimember/member_perfect_datum", httpParams,
        new HttpUtils.HttpCallback() {
            @Override
            public void onStart() {
                super.onStart();
                listener.onStart();
            }

            @Override
            public void onSuccess(String data) {
                Logger.json(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("err") == 0) {
                        // Only the listener is notified here; BeanPerfectData is not refreshed
                        // until isPerfectDat runs again.
                        listener.onSuccess();
                    }else {
                        if (jsonObject.getInt("code") == 10207) {
                            listener.onLogout(context.getString(R.string.login_timeout));
                        }
                        else listener.onError(jsonObject.getString("content"));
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
                // The failure path is identical to the other requests, so the listener cannot tell
                // which call failed from the message alone.
                listener.onError(context.getString(R.string.connection_error));
            }
        });
    }

}
