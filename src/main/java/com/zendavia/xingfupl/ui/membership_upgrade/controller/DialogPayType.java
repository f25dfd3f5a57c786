/*
 * Bottom-aligned, full-width activity that lets the user pick WeChat or account-balance payment
 * for a membership and then submits the order. It reads the plan id, interval, interval unit and
 * gift flag from the launching intent, with -1 as the default for each int, keeps the two
 * checkboxes mutually exclusive while tracking the choice in pay_type, and calls memberGroupPay on
 * confirm. Every successful order response is passed to WxPayUtils.wxPay to start the WeChat
 * payment. Errors are toasted, and a logout response clears the cached login and restarts the app
 * after two seconds.
 */
package com.zendavia.xingfupl.ui.membership_upgrade.controller;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityDialogPayTypeBinding;
import com.zendavia.xingfupl.ui.membership_upgrade.bean.BeanMembershipPay;
import com.zendavia.xingfupl.ui.membership_upgrade.model.ImpMembershipUpgrade;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;
import com.zendavia.xingfupl.wxapi.utils.WxPayUtils;

public class DialogPayType extends AppCompatActivity {

    private Context context;
    private ActivityDialogPayTypeBinding viewBind;
    private IWXAPI api;
    /**
     * "APP" is the WeChat choice and matches the box checked by default in initView; "Balance" is
     * set when the balance box is checked.
     */
    private String pay_type = "APP";
    private ImpMembershipUpgrade imp;

    private int id;
    private int interval;
    private String interval_unit;
    private int isGive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogPayTypeBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        context = this;


        imp = new ImpMembershipUpgrade(this);
        // The API object is created and registered with the app id before any payment can be
        // started.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);    //初始化微信api
        api.registerApp("YOUR_WECHAT_APP_ID");                                             //注册appid

        // Touching outside the window finishes the activity, dismissing it like a dialog.
        setFinishOnTouchOutside(true);
        setWindowStyles();
        Intent intent=getIntent();
        id= intent.getIntExtra("id",-1);
        interval= intent.getIntExtra("interval",-1);
        interval_unit= intent.getStringExtra("interval_unit");
        isGive= intent.getIntExtra("isGive",-1);

        initView();
    }

    private void setWindowStyles() {
        // Gravity, full screen width and wrap-content height take effect only after setAttributes
        // below.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels; // 宽度为屏幕宽度
        lp.height = ActionBar.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        // Checked before the listener is attached, so no callback fires and pay_type keeps its
        // "APP" default.
        viewBind.cbWechat.setChecked(true);
        // Only checking a box changes pay_type; unchecking leaves the last chosen type in place.
        viewBind.cbWechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                viewBind.cbAccountBalance.setChecked(false);
                pay_type = "APP";
            }
        });
        viewBind.cbAccountBalance.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                viewBind.cbWechat.setChecked(false);
                pay_type = "Balance";
            }
        });

        viewBind.btnConfirmPay.setOnClickListener(v -> {
            // Guards the case where the user has unchecked both boxes.
            if (!viewBind.cbWechat.isChecked() && !viewBind.cbAccountBalance.isChecked()) {
                ToastUtils.showShort("请选择支付方式");
            } else {
                // pay_type is passed for both of the last two arguments.
                imp.memberGroupPay(new lisMemberGroupPay(), id, interval, interval_unit, isGive, pay_type, pay_type);
            }
        });

    }


    /**
     * 会员购买回调
     */
    private class lisMemberGroupPay extends AbstractListener<BeanMembershipPay> {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanMembershipPay bean) {
            DialogLoading.with(context).dismiss();

            // The partner id, prepay id, package, nonce, timestamp and signature all come from the
            // server's order response; only the app id is fixed here.
            WxPayUtils.wxPay(
                    context,
                    "YOUR_WECHAT_APP_ID",
                    bean.getPartnerid(),
                    bean.getPrepayid(),
                    bean.getPackageValue(),
                    bean.getNoncestr(),
                    bean.getTimestamp(),
                    bean.getSign());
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
            // Like the upgrade screen, the restart is delayed 2000 ms after the login cache entry
            // is removed.
            new Handler().postDelayed(() -> {
                //重启App
                AppManager.getAppManager().reStartApp(context);
            }, 2000);
        }
    }


}
