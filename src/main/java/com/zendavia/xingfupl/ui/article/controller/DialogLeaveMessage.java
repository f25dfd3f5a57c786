/*
 * A dialog-styled activity where the user types a message on the article passed in the "bean"
 * extra and posts it. Confirm sends only non-empty text through ImpArticleInfo.leaveMessage.
 * lisPostMessage blocks the screen with a loading dialog and closes the activity only on success;
 * ActivityArticleInfo's onResume then reloads its message list.
 */
package com.zendavia.xingfupl.ui.article.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityDialogLeaveMessageBinding;
import com.zendavia.xingfupl.ui.article.bean.BeanArticleInfo;
import com.zendavia.xingfupl.ui.article.model.ImpArticleInfo;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

public class DialogLeaveMessage extends AppCompatActivity {

	private ActivityDialogLeaveMessageBinding viewBind;
	private Context context;

	private BeanArticleInfo beanArticleInfo;

	private ImpArticleInfo imp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBind = ActivityDialogLeaveMessageBinding.inflate(LayoutInflater.from(this));
		setContentView(viewBind.getRoot());

		// Two thirds of MyApplication.width, with the integer division done first: 1080 gives 720,
		// and 1000 gives 666.
		getWindow().setLayout(MyApplication.width / 3 * 2, ViewGroup.LayoutParams.WRAP_CONTENT);

		context = this;

		imp = new ImpArticleInfo(this);

		// A tap outside the window closes it like Cancel, without posting.
		setFinishOnTouchOutside(true);

		// ActivityArticleInfo starts this activity only once its article has loaded, so there the
		// extra is always set.
		beanArticleInfo = (BeanArticleInfo) getIntent().getSerializableExtra("bean");

		initView();
	}

	private void initView() {
		viewBind.tvConfirm.setOnClickListener(v -> {
			// TextUtils.isEmpty rejects only zero-length text, so text made of spaces is still
			// posted.
			if (!TextUtils.isEmpty(viewBind.etContent.getText().toString())){
				imp.leaveMessage(new lisPostMessage(), "helper",
						String.valueOf(beanArticleInfo.getId()),
						viewBind.etContent.getText().toString());
			}
			else {
				ToastUtils.showShort(getString(R.string.input_leave_message));
			}
		});
		viewBind.tvCancel.setOnClickListener(v -> {
			finish();
		});
	}

	private class lisPostMessage extends AbstractListener {

		@Override
		public void onStart() {
			super.onStart();
			DialogLoading.with(context).setCanceled(false).show();
		}

		@Override
		public void onSuccess() {
			DialogLoading.with(context).dismiss();

			// Closes only on success; on error the typed text stays in place so the user can try
			// again.
			finish();
		}

		@Override
		public void onError(String errorMsg) {
			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMsg);
		}

		@Override
		public void onLogout(String errorMsg) {
			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMsg);
			// 清除本地 登录标志的数据
			ACache.get(context).remove("loginKey");
			// Same logout handling as the article screen: the login flag is removed, then the app
			// restarts after 2000 ms.
			new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
		}
	}
}
