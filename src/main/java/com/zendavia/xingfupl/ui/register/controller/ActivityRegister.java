/*
 * Drives the registration screen: it sets click handlers on its controls and hands each request to
 * an ImpRegister model, passing a listener inner class that shows and dismisses the loading
 * dialog. Picking an album photo uploads it, and the returned BeanHeadPath is kept in a field that
 * submission requires, so the avatar must be uploaded before registration can pass validation. A
 * successful code request starts a 60-second countdown that blocks the code button. A logout
 * result from any request clears the cached login key and restarts the app two seconds later.
 */
package com.zendavia.xingfupl.ui.register.controller;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.sl.utakephoto.exception.TakeException;
import com.sl.utakephoto.manager.ITakePhotoResult;
import com.sl.utakephoto.manager.UTakePhoto;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityRegisterBinding;
import com.zendavia.xingfupl.ui.register.bean.BeanHeadPath;
import com.zendavia.xingfupl.ui.register.model.ImpRegister;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.FileUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册界面
 */
public class ActivityRegister extends BaseActivity implements View.OnClickListener {

	/**
	 * Pads the countdown to two digits, so 5 seconds left shows as "05s".
	 */
	DecimalFormat df     = new DecimalFormat("00");
	/**
	 * Seconds shown on the code button; decremented once per tick and put back to 60 when the
	 * timer finishes.
	 */
	private int           recLen = 60;
	private Context       context;
	/**
	 * Result of the last successful avatar upload; it stays null until an upload succeeds, and
	 * checkInput refuses submission while it is null.
	 */
	private BeanHeadPath  beanHeadPath;
	private ImpRegister   imp;
	/**
	 * Runs for 60 seconds with a one-second interval. Each tick decrements recLen before
	 * formatting it, so the first tick shows "59s". The button is made unclickable so a new code
	 * cannot be requested during the countdown.
	 */
	CountDownTimer cdt = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long l) {
			recLen--;
			viewBind.tvGetCheckCode.setText(df.format(recLen) + "s");
			viewBind.tvGetCheckCode.setClickable(false);
		}

		@Override
		public void onFinish() {
			// Restores the label and clickability and resets recLen, so the next successful
			// request counts down from 60 again.
			viewBind.tvGetCheckCode.setText(getString(R.string.get_check_code));
			viewBind.tvGetCheckCode.setClickable(true);
			recLen = 60;
		}
	};
	private ActivityRegisterBinding viewBind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBind = ActivityRegisterBinding.inflate(LayoutInflater.from(this));
		setContentView(viewBind.getRoot());
		AppManager.getAppManager().addActivity(this);
		context = this;
		imp = new ImpRegister(this);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so no tick or finish callback touches the views after the activity is
		// destroyed.
		cdt.cancel();
		super.onDestroy();
	}

	private void initView() {

		viewBind.toobarBack.setOnClickListener(this);
		viewBind.ivHeadImage.setOnClickListener(this);
		viewBind.tvGetCheckCode.setOnClickListener(this);
		viewBind.tvReadTheAgreement.setOnClickListener(this);
		viewBind.btnLogin.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {

		Map<String, Object> map;
		switch (view.getId()) {
			case R.id.toobar_back:
				// Disabled before finishing so a second tap while the screen closes does not reach
				// finishActivity again.
				viewBind.toobarBack.setEnabled(false);
				AppManager.getAppManager().finishActivity();
				break;
			case R.id.iv_head_image:
				// Opens the album; the picked image comes back to onITakePhotoResult, which
				// uploads it.
				UTakePhoto.with(this).openAlbum().build(new onITakePhotoResult());
				break;
			case R.id.tv_get_check_code:
				// Only an empty phone field is rejected here; no format check is done before the
				// request.
				if (!TextUtils.isEmpty(viewBind.etPhone.getText().toString())) {
					imp.getCheckCode(new lisGetCheckCode(), viewBind.etPhone.getText().toString());
				} else {
					ToastUtils.showShort(getString(R.string.input_phone));
				}
				break;
			case R.id.btn_login:
				if (checkInput()) {
					map = new HashMap<>();
					map.put("username", viewBind.etUserName.getText().toString());
					map.put("password", viewBind.etPassword.getText().toString());
					map.put("affirmPassword", viewBind.etRePassword.getText().toString());
					map.put("mobile", viewBind.etPhone.getText().toString());
					map.put("code", viewBind.etCheckCode.getText().toString());
					// checkInput has already rejected a null beanHeadPath, so this sends the
					// uploaded file id, not its URL, as the avatar reference.
					map.put("headpath", beanHeadPath.getFileid());
					imp.Register(new lisRegister(), map);
				}
				break;
		}
	}

	/**
	 * Checks in a fixed order and stops at the first problem, so only one toast appears: avatar,
	 * user name, phone, code, password, repeated password, whether the two passwords match, then
	 * the agreement checkbox. Returns true only when all checks pass.
	 */
	private boolean checkInput() {
		if (beanHeadPath == null) {
			ToastUtils.showShort(getString(R.string.input_upload_head));
			return false;
		}
		if (TextUtils.isEmpty(viewBind.etUserName.getText().toString())) {
			ToastUtils.showShort(getString(R.string.input_user_name));
			return false;
		}
		if (TextUtils.isEmpty(viewBind.etPhone.getText().toString())) {
			ToastUtils.showShort(getString(R.string.input_phone));
			return false;
		}
		if (TextUtils.isEmpty(viewBind.etCheckCode.getText().toString())) {
			ToastUtils.showShort(getString(R.string.input_check_code));
			return false;
		}
		if (TextUtils.isEmpty(viewBind.etPassword.getText().toString())) {
			ToastUtils.showShort(getString(R.string.input_password));
			return false;
		}
		if (TextUtils.isEmpty(viewBind.etRePassword.getText().toString())) {
			ToastUtils.showShort(getString(R.string.input_re_password));
			return false;
		}
		if (!viewBind.etPassword.getText().toString().equals(viewBind.etRePassword.getText().toString())) {
			ToastUtils.showShort(getString(R.string.re_pwd_error));
			return false;
		}
		if (!viewBind.cbReadTheAgreement.isChecked()) {
			ToastUtils.showShort(getString(R.string.input_read_the_agreement));
			return false;
		}
		return true;
	}

	/**
	 * Listener for the code request; only onSuccess starts the countdown, so a failed request
	 * leaves the button clickable.
	 */
	private class lisGetCheckCode extends AbstractListener {

		@Override
		public void onStart() {

			DialogLoading.with(context).setCanceled(false).show();
		}

		@Override
		public void onSuccess() {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(getString(R.string.check_code_has_been_sent));
			cdt.start();
		}

		@Override
		public void onError(String errorMessage) {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMessage);
		}

		@Override
		public void onLogout(String errorMessage) {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMessage);
			ACache.get(context).remove("loginKey");
			// The restart is posted 2000 ms later, so the toast is visible before the app
			// restarts.
			new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
		}
	}

	private class lisRegister extends AbstractListener{

		@Override
		public void onStart() {

			DialogLoading.with(context).setCanceled(false).show();
		}

		@Override
		public void onSuccess() {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort("注册成功,请登录.");
			// Closes the registration screen after success; the toast asks the user to log in.
			AppManager.getAppManager().finishActivity();
		}

		@Override
		public void onError(String errorMessage) {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMessage);
		}

		@Override
		public void onLogout(String errorMessage) {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMessage);
			ACache.get(context).remove("loginKey");
			new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
		}
	}
	private class lisUploadImg extends AbstractListener<BeanHeadPath> {

		@Override
		public void onStart() {

			DialogLoading.with(context).setCanceled(false).show();
		}

		@Override
		public void onSuccess(BeanHeadPath data) {

			DialogLoading.with(context).dismiss();
			// Storing the bean here is what lets checkInput pass. The image is then loaded from
			// the returned URL, falling back to img_missing if loading fails.
			beanHeadPath = data;
			Glide.with(context).load(data.getUrl()).error(R.drawable.img_missing).into(viewBind.ivHeadImage);
			// Clears the frame's background once an avatar image is shown.
			viewBind.flHeadImage.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent));
		}

		@Override
		public void onError(String errorMessage) {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMessage);
		}

		@Override
		public void onLogout(String errorMessage) {

			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMessage);
			ACache.get(context).remove("loginKey");
			new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
		}
	}

	private class onITakePhotoResult implements ITakePhotoResult {

		@Override
		public void takeSuccess(List<Uri> images) {

			// Only the first selected image is used.
			Uri imageUri = images.get(0);
			Logger.d("imageUri: " + imageUri);
			// The content Uri is turned into a file path because the upload call takes a path
			// string.
			String imagePath = FileUtils.getRealPathFromUri(context, imageUri);
			Logger.d("imagePath: " + imagePath);
			imp.uploadImg(new lisUploadImg(), imagePath);
		}

		@Override
		public void takeFailure(TakeException e) {

			Logger.e(e.getMessage());
			ToastUtils.showLong(R.string.img_load_error);
		}

		@Override
		public void takeCancel() {

		}
	}
}
