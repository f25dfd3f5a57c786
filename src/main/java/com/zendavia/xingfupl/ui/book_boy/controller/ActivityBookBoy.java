/*
 * Fetches an identifier string from the server through ImpBookBoy and shows it between two string
 * resources, with buttons to copy it or open the rules page. onCreate registers the activity with
 * AppManager, builds the model, wires the click handlers and only then starts the fetch. The
 * lisBookBoy callbacks drive the loading dialog and store the result in wechatID, which the Add
 * handler later passes to DialogCopy. A logout result clears the stored login and restarts the
 * app.
 */
package com.zendavia.xingfupl.ui.book_boy.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityBookBoyBinding;
import com.zendavia.xingfupl.ui.book_boy.model.ImpBookBoy;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

public class ActivityBookBoy extends BaseActivity {
    private ActivityBookBoyBinding viewBind;
    private Context context;
    private ImpBookBoy imp;
    /**
     * Set only in lisBookBoy.onSuccess, so it stays null until the fetch succeeds; pressing Add
     * before then passes a null extra.
     */
    private String wechatID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityBookBoyBinding.inflate(LayoutInflater.from(ActivityBookBoy.this));
        View view = viewBind.getRoot();
        setContentView(view);
        // Registering here lets AppManager's finishActivity() in the back handler and reStartApp()
        // in onLogout act on this activity.
        AppManager.getAppManager().addActivity(ActivityBookBoy.this);
        context = ActivityBookBoy.this;
        imp = new ImpBookBoy(context);
        initView();
        // Runs after initView so the handlers exist before any callback arrives; the listener's
        // onStart shows the loading dialog.
        imp.getBookBoy(new lisBookBoy());
    }


    private void initView() {
        //返回
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button keeps a second tap from calling finishActivity() again while
            // the activity is closing.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        //添加
        viewBind.btnAdd.setOnClickListener(v -> {
            Intent intent = new Intent(context, DialogCopy.class);
            intent.putExtra("wechatID", wechatID);
            startActivity(intent);
        });
        //巡检师预定规则
        viewBind.tvBookBoyHelp.setOnClickListener(v -> {
            startActivity(new Intent(context, ActivityBookBoyHelp.class));
        });
    }


    //获取巡检师
    private class lisBookBoy extends AbstractListener<String> {

        @Override
        public void onStart() {
            // setCanceled(false) stops the user from dismissing the dialog mid-request; every
            // other callback dismisses it.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(String response) {
            DialogLoading.with(context).dismiss();
            wechatID = response;
            // For a response of "abc", the text becomes content_1 + "abc" + content_2.
            String content = getString(R.string.book_boy_content_1)
                    + wechatID
                    + getString(R.string.book_boy_content_2);
            viewBind.tvContent.setText(content);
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
            // The stored "loginKey" is removed before the restart, which is delayed 2000 ms so the
            // toast can be seen.
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
