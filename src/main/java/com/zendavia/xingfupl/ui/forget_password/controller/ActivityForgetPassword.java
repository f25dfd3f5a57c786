/*
 * Password recovery screen that validates its form and runs the countdown for requesting a
 * verification code. Taps on back, get-code and confirm all go through one onClick switch on view
 * ids. The get-code tap starts a 60-second CountDownTimer that relabels and disables the get-code
 * text on each tick. When the timer finishes, it restores the label and resets the counter;
 * onDestroy cancels the timer. The confirm tap checks that every field is filled and that the two
 * passwords match, and shows a toast for the first failure.
 */
package com.zendavia.xingfupl.ui.forget_password.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityForgetPasswordBinding;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.text.DecimalFormat;

/**
 * 忘记密码
 */
public class ActivityForgetPassword extends BaseActivity implements View.OnClickListener {
    private ActivityForgetPasswordBinding viewBind;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityForgetPasswordBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the views after the screen is destroyed.
        cdt.cancel();
        super.onDestroy();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(this);
        viewBind.tvGetCheckCode.setOnClickListener(this);
        viewBind.btnConfirmRecovery.setOnClickListener(this);
    }

    /**
     * Pads the remaining seconds to two digits, so 5 becomes "05".
     */
    DecimalFormat df = new DecimalFormat("00");
    /**
     * Seconds shown on the label. It drops by one per tick and is reset to 60 in onFinish, so the
     * next run starts full.
     */
    private int recLen = 60;
    /**
     * Runs for 60 000 ms with a 1000 ms interval. The first tick comes right after start, so the
     * label reads "59s" at once. Each tick also keeps the view unclickable until onFinish.
     */
    CountDownTimer cdt = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            recLen--;
            viewBind.tvGetCheckCode.setText(df.format(recLen) + "s");
            viewBind.tvGetCheckCode.setClickable(false);
        }

        public void onFinish() {
            viewBind.tvGetCheckCode.setText(getString(R.string.get_check_code));
            viewBind.tvGetCheckCode.setClickable(true);
            recLen = 60;
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toobar_back:
                // Disabled before the call so repeated taps cannot repeat it.
                viewBind.toobarBack.setEnabled(false);
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_get_check_code:
                cdt.start();
                break;
            case R.id.btn_confirm_recovery:
                checkInput();
                break;
        }
    }

    private boolean checkInput() {
        // Checks run in form order and stop at the first failure, so only one toast shows.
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
            ToastUtils.showShort(getString(R.string.input_new_password));
            return false;
        }
        if (TextUtils.isEmpty(viewBind.etRePassword.getText().toString())) {
            ToastUtils.showShort(getString(R.string.input_re_new_password));
            return false;
        }
        // Compared as exact strings, so case and spaces must match.
        if (!viewBind.etPassword.getText().toString().equals(viewBind.etRePassword.getText().toString())) {
            ToastUtils.showShort(getString(R.string.re_pwd_error));
            return false;
        }
        return true;
    }
}
