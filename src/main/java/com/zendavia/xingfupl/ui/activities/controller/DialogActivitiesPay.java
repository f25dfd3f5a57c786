/*
 * Shows a bottom-sheet style payment chooser for the activity in the intent. Two checkboxes act as
 * a radio pair that selects the pay_type string. Confirming sends the activity id and pay_type to
 * the payment request. On success the returned fields are passed to WxPayUtils.wxPay and the
 * dialog closes; on error it also closes after a toast.
 */
package com.zendavia.xingfupl.ui.activities.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityDialogActivitiesPayBinding;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivities;
import com.zendavia.xingfupl.ui.activities.model.ImpActivities;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;
import com.zendavia.xingfupl.wxapi.bean.BeanWXPay;
import com.zendavia.xingfupl.wxapi.utils.WxPayUtils;

/**
 * 支付
 */
public class DialogActivitiesPay extends AppCompatActivity {

    private ActivityDialogActivitiesPayBinding viewBind;
    private Context context;
    private ImpActivities imp;
    private BeanActivities beanActivities;

    /**
     * Matches the WeChat box being checked by default in initView, so the two agree before any
     * tap.
     */
    private String pay_type = "APP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogActivitiesPayBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        context = this;
        imp = new ImpActivities(this);
        // A tap outside the window finishes this activity, which is how it behaves like a
        // dismissible dialog.
        setFinishOnTouchOutside(true);
        setWindowStyles();

        beanActivities = (BeanActivities) getIntent().getSerializableExtra("bean");

        initView();
    }

    private void setWindowStyles() {
        // Attributes are changed on the current window before setAttributes applies them, so the
        // gravity and size below take effect together.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;// 底部显示那就要设为Bottom

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is the raw screen width in pixels, so the sheet spans edge to edge.
        params.width = getResources().getDisplayMetrics().widthPixels;//设置dialog宽度为屏幕宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private void initView() {

        // 微信
        viewBind.cbWechat.setChecked(true);
        // Only a check, never an uncheck, changes pay_type, so unchecking a box leaves the last
        // chosen type in place.
        viewBind.cbWechat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                viewBind.cbAccountBalance.setChecked(false);
                pay_type = "APP";
            }
        });

        // 账户余额
        viewBind.cbAccountBalance.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Checking this box unchecks WeChat, whose own listener ignores the uncheck, so
            // pay_type ends as "Balance".
            if (isChecked) {
                viewBind.cbWechat.setChecked(false);
                pay_type = "Balance";
            }
        });

        // 确认支付
        viewBind.btnConfirmPay.setOnClickListener(view -> {
            // A tap can uncheck both boxes, so a payment type must be rechecked here before any
            // request is sent.
            if (!viewBind.cbWechat.isChecked() && !viewBind.cbAccountBalance.isChecked()) {
                ToastUtils.showShort("请选择支付方式");
            } else {
                // Sends pay_type as the string "APP" or "Balance" together with the activity id.
                imp.pay(new lisPay(), beanActivities.getId(), pay_type);
            }
        });

    }

    //微信支付获取
    private class lisPay extends AbstractListener<BeanWXPay> {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanWXPay beanWXPay) {
            DialogLoading.with(context).dismiss();
            // Passes the seven server-returned fields through unchanged to start the payment.
            WxPayUtils.wxPay(context,
                    beanWXPay.getAppid(),
                    beanWXPay.getPartnerid(),
                    beanWXPay.getPrepayid(),
                    beanWXPay.getPackageValue(),
                    beanWXPay.getNoncestr(),
                    beanWXPay.getTimestamp(),
                    beanWXPay.getSign()
            );
            // Closes the chooser right after handing off, so this screen does not wait for the
            // payment result.
            finish();
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);

            // Failure also closes the chooser, so the user starts over from the detail page.
            finish();
        }

        @Override
        public void onLogout(String logout) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(logout);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

}
