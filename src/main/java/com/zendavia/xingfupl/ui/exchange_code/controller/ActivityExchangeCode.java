/*
 * Screen where the user types or scans a redemption code and submits it. The scan label opens
 * ActivityScan for a result, and the returned "code" extra fills the input field. The exchange
 * button passes non-empty input to ImpExchangeCode, whose callbacks drive the inner listener. That
 * listener shows a loading dialog at start and dismisses it in each outcome callback. On success
 * it also clears the field; on logout it drops the cached login key and restarts the app two
 * seconds later.
 */
package com.zendavia.xingfupl.ui.exchange_code.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityExchangeCodeBinding;
import com.zendavia.xingfupl.ui.exchange_code.bean.BeanExchangeCode;
import com.zendavia.xingfupl.ui.exchange_code.model.ImpExchangeCode;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

/**
 * 兑换码
 */
public class ActivityExchangeCode extends BaseActivity {
    private ActivityExchangeCodeBinding viewBind;
    private Context context;
    private ImpExchangeCode imp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityExchangeCodeBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        // The model keeps this activity as its Context for string resources, the cache and HTTP
        // calls.
        imp = new ImpExchangeCode(this);
        initView();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
                    // Disabled before the call so repeated taps cannot repeat it.
                    viewBind.toobarBack.setEnabled(false);
                    AppManager.getAppManager().finishActivity();
                }
        );
        viewBind.tvScanning.setOnClickListener(v -> startActivityForResult(new Intent(context, ActivityScan.class), REQUESTCODE));
        viewBind.btnExchange.setOnClickListener(v -> {
            // Only an empty string is rejected; input made only of spaces passes this check and is
            // sent as is.
            if (!TextUtils.isEmpty(viewBind.etCode.getText().toString())) {
                imp.exchange(new lisExchangeCode(), viewBind.etCode.getText().toString());
            } else {
                ToastUtils.showShort(context.getString(R.string.input_exchange_code));
            }
        });
    }

    /**
     * Identifies results coming back from ActivityScan.
     */
    private static final int REQUESTCODE = 153;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not resultCode. If the scan screen closes without
        // setting a result, data is null and the field is cleared.
        if (requestCode == REQUESTCODE) {
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("code"))) {
                    viewBind.etCode.setText(data.getStringExtra("code"));
                    Logger.d(data.getStringExtra("code"));
                } else {
                    viewBind.etCode.setText("");
                }
            } else {
                viewBind.etCode.setText("");
            }
        }
    }

    /**
     * Bridges model callbacks to the UI; each exchange tap creates a fresh instance.
     */
    private class lisExchangeCode extends AbstractListener<BeanExchangeCode> {

        @Override
        public void onStart() {
            // Each outcome callback below dismisses this dialog, so any new outcome path must
            // dismiss it too.
            DialogLoading.with(context)
                    .setCanceled(false)
                    .show();
        }

        @Override
        public void onSuccess(BeanExchangeCode value) {
            DialogLoading.with(context).dismiss();
            viewBind.etCode.setText("");
            ToastUtils.showShort("兑换成功");
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }

        @Override
        public void onLogout(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
            // Removes the cached "loginKey" entry, then schedules the app restart 2000 ms later on
            // the current thread's looper.
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

}
