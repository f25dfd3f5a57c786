/*
 * Loads the rules document with id 25 through ImpBookBoy and shows its title and HTML body.
 * onCreate inflates the binding, registers with AppManager, wires the back button and then starts
 * the request. The lisBookBoyHelp callbacks show and dismiss the loading dialog and fill the two
 * views. They show errors as toasts or, on logout, clear the stored login and restart the app.
 */
package com.zendavia.xingfupl.ui.book_boy.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityBookBoyHelpBinding;
import com.zendavia.xingfupl.ui.book_boy.bean.BeanBookBoyHelp;
import com.zendavia.xingfupl.ui.book_boy.model.ImpBookBoy;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

public class ActivityBookBoyHelp extends BaseActivity {
    private ActivityBookBoyHelpBinding viewBind;
    private Context context;
    private ImpBookBoy imp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityBookBoyHelpBinding.inflate(LayoutInflater
                .from(ActivityBookBoyHelp.this));
        View view = viewBind.getRoot();
        setContentView(view);
        AppManager.getAppManager().addActivity(ActivityBookBoyHelp.this);
        context = ActivityBookBoyHelp.this;
        imp = new ImpBookBoy(context);
        initView();
        // 25 is sent as the "id" request parameter and selects which document the server returns.
        imp.getBookBoyHelp(new lisBookBoyHelp(), 25);
    }

    private void initView() {
        //返回
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabled at once so repeated taps cannot finish activities twice.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
    }

    //规则
    private class lisBookBoyHelp extends AbstractListener<BeanBookBoyHelp> {

        @Override
        public void onStart() {
            // The dialog cannot be cancelled by the user; each of the other three callbacks
            // dismisses it.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanBookBoyHelp response) {
            DialogLoading.with(context).dismiss();
            viewBind.tvTitle.setText(response.getTitle());
            // The content string is rendered as HTML by the view rather than shown as raw markup.
            viewBind.tvHtml.setHtmlFromString(response.getContent());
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
            // Clearing "loginKey" drops the saved login; the restart waits 2000 ms so the toast
            // message stays visible.
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
