/*
 * Implements the three registration calls: check code request, avatar upload and account
 * registration. Each one chooses, by MyApplication.isTest, between reading a bundled JSON asset
 * and making an HTTP request through HttpUtils. Every path parses the reply the same way. An err
 * of 0 means success; otherwise a code of 10207 goes to the listener as a logout with the
 * login_timeout message, and anything else goes as an error carrying the content string. Malformed
 * JSON, including a failed reply with no code field, ends in onError with data_error, and a
 * transport failure ends in onError with connection_error. Only the upload path passes data back,
 * as a BeanHeadPath built from the content object.
 */
package com.zendavia.xingfupl.ui.register.model;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.ui.register.bean.BeanHeadPath;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.GetJsonDataUtils;
import com.zendavia.xingfupl.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpRegister implements ModelRegister {

	/**
	 * Used for reading assets, loading string resources and constructing HttpUtils.
	 */
	private Context context;
	private ACache  mCache;

	public ImpRegister(Context context) {

		this.context = context;
		mCache = ACache.get(context);
	}

	@Override
	public void getCheckCode(AbstractListener listener, String phone) {

		// isTest is read on every call, so changing it affects the next request without rebuilding
		// this model.
		if (MyApplication.isTest) {
			testGetCheckCode(listener);
		} else {
			doGetCheckCode(listener, phone);
		}
	}

	@Override
	public void uploadImg(AbstractListener listener, String path) {

		if (MyApplication.isTest) {
			testUploadImg(listener);
		} else {
			doUploadImg(listener, path);
		}
	}

	@Override
	public void Register(AbstractListener listener, Map<String, Object> map) {

		if (MyApplication.isTest) {
			testRegister(listener);
		} else {
			doRegister(listener, map);
		}
	}

	/**
	 * Reads json/login.json instead of calling the server. On success it copies every field of the
	 * content object into the BeanUserInfo singleton before reporting success, and any missing or
	 * mistyped field throws and ends in the data_error branch.
	 */
	private void testGetCheckCode(AbstractListener listener) {

		String jsonData = GetJsonDataUtils.getJson(context, "json/login.json");
		Logger.json(jsonData);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			if (jsonObject.getInt("err") == 0) {
				jsonObject = jsonObject.getJSONObject("content");

				BeanUserInfo.getInstance().setLoginip(jsonObject.getString("Loginip"));
				BeanUserInfo.getInstance().setAddr(jsonObject.getString("addr"));
				BeanUserInfo.getInstance().setAddtime(jsonObject.getLong("addtime"));
				BeanUserInfo.getInstance().setAuth(jsonObject.getString("auth"));
				BeanUserInfo.getInstance().setBirthday(jsonObject.getInt("birthday"));
				BeanUserInfo.getInstance().setCowcms_userid(jsonObject.getString("cowcms_userid"));
				BeanUserInfo.getInstance().setEmail(jsonObject.getString("email"));
				BeanUserInfo.getInstance().setGroup_id(jsonObject.getInt("group_id"));
				BeanUserInfo.getInstance().setHeadpath(jsonObject.getString("headpath"));
				BeanUserInfo.getInstance().setId(jsonObject.getInt("id"));
				BeanUserInfo.getInstance().setIs_perfect(jsonObject.getString("is_perfect"));
				BeanUserInfo.getInstance().setIsdel(jsonObject.getInt("isdel"));
				BeanUserInfo.getInstance().setIstest(jsonObject.getInt("istest"));
				BeanUserInfo.getInstance().setLabel(jsonObject.getString("label"));
				BeanUserInfo.getInstance().setLogin_type(jsonObject.getString("login_type"));
				BeanUserInfo.getInstance().setLogintime(jsonObject.getLong("logintime"));
				BeanUserInfo.getInstance().setMobile(jsonObject.getString("mobile"));
				BeanUserInfo.getInstance().setNickname(jsonObject.getString("nickname"));
				BeanUserInfo.getInstance().setPass_prefix(jsonObject.getString("pass_prefix"));
				BeanUserInfo.getInstance().setPassword(jsonObject.getString("password"));
				BeanUserInfo.getInstance().setReal_name(jsonObject.getString("real_name"));
				BeanUserInfo.getInstance().setRecommendid(jsonObject.getInt("recommendid"));
				BeanUserInfo.getInstance().setRegion_addr(jsonObject.getString("region_addr"));
				BeanUserInfo.getInstance().setStatus(jsonObject.getInt("status"));
				BeanUserInfo.getInstance().setUsername(jsonObject.getString("username"));

				listener.onSuccess();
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
	 * Posts the phone number under the key mobile. The listener's onStart is raised from the
	 * HttpUtils onStart callback, so the loading dialog appears when the request begins.
	 */
	private void doGetCheckCode(AbstractListener listener, String phone) {

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("mobile", phone);
		HttpUtils httpUtils = new HttpUtils(context);
		httpUtils.post("https://api.example/index.php/verify/index/m_verify", paramMap, new HttpUtils.HttpCallback() {
			@Override
			public void onStart() {

				super.onStart();
				listener.onStart();
			}

			@Override
			public void onSuccess(String response) {

				Logger.json(response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject.getInt("err") == 0) {
						// No data is passed on; the listener only learns that a code was sent.
						listener.onSuccess();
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
			public void onError(String erroMessage) {

				super.onError(erroMessage);
				Logger.e(erroMessage);
				// The transport message is only logged; the listener always gets the generic
				// connection_error text.
				listener.onError(context.getString(R.string.connection_error));
			}
		});
	}

	/**
	 * Reads json/upload_img.json and builds the same BeanHeadPath as the network path, so the
	 * screen behaves the same in test mode.
	 */
	private void testUploadImg(AbstractListener listener) {

		String jsonData = GetJsonDataUtils.getJson(context, "json/upload_img.json");
		Logger.json(jsonData);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			if (jsonObject.getInt("err") == 0) {
				// The content key holds an object on success, while on failure the same key is
				// read as the error string.
				jsonObject = jsonObject.getJSONObject("content");
				BeanHeadPath beanHeadPath = new BeanHeadPath();
				beanHeadPath.setAddtime(jsonObject.getLong("addtime"));
				beanHeadPath.setExp(jsonObject.getString("exp"));
				beanHeadPath.setFileid(jsonObject.getString("fileid"));
				beanHeadPath.setFilename(jsonObject.getString("filename"));
				beanHeadPath.setName(jsonObject.getString("name"));
				beanHeadPath.setParent_id(jsonObject.getInt("parent_id"));
				beanHeadPath.setParent_path(jsonObject.getString("parent_path"));
				beanHeadPath.setSize(jsonObject.getDouble("size"));
				beanHeadPath.setThumb(jsonObject.getBoolean("thumb"));
				beanHeadPath.setUpload_type(jsonObject.getString("upload_type"));
				beanHeadPath.setUrl(jsonObject.getString("url"));
				beanHeadPath.setUserid(jsonObject.getInt("userid"));
				beanHeadPath.setUsertype(jsonObject.getString("usertype"));
				listener.onSuccess(beanHeadPath);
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
	 * Sends the local file at path through HttpUtils.uploadImage and maps the reply to a
	 * BeanHeadPath.
	 */
	private void doUploadImg(AbstractListener listener, String path) {

		HttpUtils httpUtils = new HttpUtils(context);
		httpUtils.uploadImage("https://api.example/index.php/upload/uploads/upload",path, new HttpUtils.HttpCallback() {
			@Override
			public void onStart() {

				super.onStart();
				listener.onStart();
			}

			@Override
			public void onSuccess(String response) {

				Logger.json(response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject.getInt("err") == 0) {
						jsonObject = jsonObject.getJSONObject("content");

						// All thirteen fields are required. getLong, getInt, getDouble and
						// getBoolean throw on a missing or non-convertible value, so one bad field
						// turns the whole reply into data_error even when err is 0.
						BeanHeadPath beanHeadPath = new BeanHeadPath();
						beanHeadPath.setAddtime(jsonObject.getLong("addtime"));
						beanHeadPath.setExp(jsonObject.getString("exp"));
						beanHeadPath.setFileid(jsonObject.getString("fileid"));
						beanHeadPath.setFilename(jsonObject.getString("filename"));
						beanHeadPath.setName(jsonObject.getString("name"));
						beanHeadPath.setParent_id(jsonObject.getInt("parent_id"));
						beanHeadPath.setParent_path(jsonObject.getString("parent_path"));
						beanHeadPath.setSize(jsonObject.getDouble("size"));
						beanHeadPath.setThumb(jsonObject.getBoolean("thumb"));
						beanHeadPath.setUpload_type(jsonObject.getString("upload_type"));
						beanHeadPath.setUrl(jsonObject.getString("url"));
						beanHeadPath.setUserid(jsonObject.getInt("userid"));
						beanHeadPath.setUsertype(jsonObject.getString("usertype"));

						// The activity keeps this bean; its fileid later becomes the headpath
						// register parameter, and its url is shown as the avatar.
						listener.onSuccess(beanHeadPath);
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
			public void onError(String erroMessage) {

				super.onError(erroMessage);
				Logger.e(erroMessage);
				listener.onError(context.getString(R.string.connection_error));
			}
		});
	}

	/**
	 * Reads the same login.json asset as testGetCheckCode but only checks err, so in test mode the
	 * outcome does not depend on the submitted map.
	 */
	private void testRegister(AbstractListener listener) {

		String jsonData = GetJsonDataUtils.getJson(context, "json/login.json");
		Logger.json(jsonData);
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			if (jsonObject.getInt("err") == 0) {
				listener.onSuccess();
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

	private void doRegister(AbstractListener listener, Map<String, Object> map) {

		HttpUtils httpUtils = new HttpUtils(context);
		// The map is posted exactly as the activity built it, with keys username, password,
		// affirmPassword, mobile, code and headpath.
		httpUtils.post("https://api.example/index.php/member/Apinologin/register", map, new HttpUtils.HttpCallback() {
			@Override
			public void onStart() {

				super.onStart();
				listener.onStart();
			}

			@Override
			public void onSuccess(String response) {

				Logger.json(response);
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (jsonObject.getInt("err") == 0) {
						listener.onSuccess();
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
			public void onError(String erroMessage) {

				super.onError(erroMessage);
				Logger.e(erroMessage);
				listener.onError(context.getString(R.string.connection_error));
			}
		});
	}
}
