/*
 * Runs the login screen, which has two ways to sign in. The account/password path hands the typed
 * values to ImpLogin with lisLogin as callback. The WeChat path first needs the agreement box
 * ticked, then launches WxLoginUtils.wxLogin. Its result comes back as a BeanEventBusLogin on
 * EventBus and drives a chain: getAccessToken, then getUserInfo, then weixinLogin, each step
 * calling the next only on success. Success on either path opens ActivityMultiplePages. A logout
 * callback clears the cached "loginKey" and restarts the app after 2000 ms. The bus registration
 * in onCreate is paired with the unregister in onDestroy.
 */
package com.zendavia.xingfupl.ui.login.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityLoginBinding;
import com.zendavia.xingfupl.ui.forget_password.controller.ActivityForgetPassword;
import com.zendavia.xingfupl.ui.login.model.ImpLogin;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.register.controller.ActivityRegister;
import com.zendavia.xingfupl.ui.user_protocol.controller.ActivityUserProtocol;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;
import com.zendavia.xingfupl.wxapi.bean.BeanEventBusLogin;
import com.zendavia.xingfupl.wxapi.bean.WXAccessToken;
import com.zendavia.xingfupl.wxapi.bean.WXUserInfo;
import com.zendavia.xingfupl.wxapi.model.ImpWeiXin;
import com.zendavia.xingfupl.wxapi.utils.WxLoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityLogin extends BaseActivity implements View.OnClickListener{
    private ActivityLoginBinding viewBind;
    private Context context;
    /**
     * imp drives the password login and impWeiXin the three WeChat calls. Both are created once in
     * onCreate from this activity.
     */
    private ImpLogin imp;
    private ImpWeiXin impWeiXin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpLogin(this);
        impWeiXin = new ImpWeiXin(context);
        // Registering here is what lets onGetMessage receive the WeChat result. onDestroy
        // unregisters, so the bus stops delivering to this activity once it is destroyed.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for each BeanEventBusLogin posted while registered. It starts the
     * WeChat chain with the code the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(BeanEventBusLogin login) {
        getAccessToken(login.getCode());
    }

    private void initView() {
        // llDialog starts hidden and is made visible only when a WeChat login begins.
        viewBind.llDialog.setVisibility(View.GONE);
        viewBind.btnLogin.setOnClickListener(this);
        viewBind.ivWechatLogin.setOnClickListener(this);
        viewBind.tvForgetPassword.setOnClickListener(this);
        viewBind.tvRegister.setOnClickListener(this);
        viewBind.btnWechatLogin.setOnClickListener(this);
        viewBind.tvAgreement.setOnClickListener(this);
    }

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always toasts, because the current clock is far above 2000 ms.
     */
    private long exitTime = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Needs two presses within 2000 ms to exit. Example: a press at 10000 with exitTime 0
            // gives 10000 > 2000, so it toasts and stores 10000. A press at 11500 gives 1500, not
            // > 2000, so exitApp runs. A press at 12500 instead gives 2500 and only toasts again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong(getString(R.string.exit_app_toast));
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().exitApp(context);
            }

            // Returning true consumes the back key in both branches, so the default back handling
            // never closes the activity here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The request is sent only when both fields are non-empty. The same text is read
                // again for the call after checkInput passes.
                if (checkInput()) {
                    imp.Login(new lisLogin(), viewBind.etUserName.getText().toString(), viewBind.etPassword.getText().toString());
                }

                break;
            case R.id.btn_wechat_login:
            case R.id.iv_wechat_login:
                // Without the ticked agreement box neither WeChat control starts a login; only a
                // toast is shown.
                if (viewBind.cbAgreement.isChecked()) {
                    viewBind.llDialog.setVisibility(View.VISIBLE);
                    WxLoginUtils.wxLogin(context, "WX_APP_ID_PLACEHOLDER");
                } else {
                    ToastUtils.showShort("请阅读并同意用户协议");
                }

                break;

            case R.id.tv_agreement:
                Intent intent = new Intent(context, ActivityUserProtocol.class);
                startActivity(intent);
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(context, ActivityForgetPassword.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(context, ActivityRegister.class));
                break;
            default:
                break;
        }
    }

    private class lisLogin extends AbstractListener {
        @Override
        public void onStart() {
            // The loading dialog is made non-cancelable while the request runs. Each of the other
            // three callbacks dismisses it before acting.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();
            startActivity(new Intent(context, ActivityMultiplePages.class));
            AppManager.getAppManager().finishActivity();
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
            // The cached loginKey is removed before the delayed restart. The 2000 ms delay lets
            // the toast show before reStartApp runs.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    private boolean checkInput() {
        // TextUtils.isEmpty is true only for null or zero length, so a name of spaces passes. The
        // name is checked first, so at most one toast appears per click.
        if (TextUtils.isEmpty(viewBind.etUserName.getText().toString())) {
            ToastUtils.showShort(getString(R.string.input_user_name));
            return false;
        }

        if (TextUtils.isEmpty(viewBind.etPassword.getText().toString())) {
            ToastUtils.showShort(getString(R.string.input_password));
            return false;
        }
        return true;
    }

    private void getAccessToken(String code) {
        impWeiXin.getAccessToken(new AbstractListener<WXAccessToken>() {
            @Override
            public void onSuccess(WXAccessToken wxAccessToken) {
                // Token and openid from the exchange are passed straight into the user-info
                // request, the second step of the chain.
                getUserInfo(wxAccessToken.getAccess_token(), wxAccessToken.getOpenid());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLong(message);
                // A failure at any step of the WeChat chain closes the login screen with finish
                // instead of leaving it open.
                finish();
            }
        }, code);
    }

    private void getUserInfo(String access_token, String openid) {
        impWeiXin.getUserInfo(new AbstractListener<WXUserInfo>() {
            @Override
            public void onSuccess(WXUserInfo wxUserInfo) {
                weixinLogin(wxUserInfo);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showLong(message);
                ActivityLogin.this.finish();
            }
        }, access_token, openid);
    }

    private void weixinLogin(WXUserInfo wxUserInfo) {
        // Unlike lisLogin, these callbacks never touch DialogLoading. onLogout here shows a toast
        // and restarts without finishing the activity.
        impWeiXin.userLogin(new AbstractListener() {
            @Override
            public void onSuccess() {
                startActivity(new Intent(context, ActivityMultiplePages.class));
                AppManager.getAppManager().finishActivity();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showLong(msg);
                finish();
            }

            @Override
            public void onLogout(String msg) {
                ToastUtils.showShort(msg);
                ACache.get(context).remove("loginKey");
                new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
            }
        }, wxUserInfo);
    }
}
