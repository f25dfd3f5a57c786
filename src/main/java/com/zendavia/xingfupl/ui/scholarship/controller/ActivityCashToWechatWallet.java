/*
 * Lets the user withdraw balance to a wallet. It works like the bank card screen but has no card
 * step. Each onStart fetches the "money" cash data, and lisCashShowData stores it in
 * beanCashShowData and shows the balance. The fill-all button, the amount watcher and the confirm
 * button do nothing useful until that field is set. The confirm button sends the amount with 1 and
 * a null card string through imp.cash, and both listeners clear the cached loginKey and restart
 * the app on logout.
 */
package com.zendavia.xingfupl.ui.scholarship.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityCashToWechatWalletBinding;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanCash;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanCashShowData;
import com.zendavia.xingfupl.ui.scholarship.model.ImpScholarship;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

public class ActivityCashToWechatWallet extends BaseActivity {
    private ActivityCashToWechatWalletBinding viewBind;
    private Context context;
    private ImpScholarship imp;
    private BeanCashShowData beanCashShowData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityCashToWechatWalletBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpScholarship(this);

        initView();
    }

    @Override
    protected void onStart() {
        // Runs each time the screen becomes visible, so the balance is reloaded on every return to
        // it.
        super.onStart();
        imp.getCashShowData(new lisCashShowData(), "money");
    }

    private void initView() {
        viewBind.llServiceCharge.setVisibility(View.INVISIBLE);
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.tvCashAll.setOnClickListener(v -> {
            // Before the data loads the tap is ignored; after that the balance fills the field,
            // and the watcher recomputes the fee.
            if (beanCashShowData == null) {
                return;
            }
            viewBind.etCashAmount.setText("" + beanCashShowData.getPoint());
        });

        viewBind.etCashAmount.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // hasAmount parses the field again by itself, so empty text and unparseable text
                // both hide the fee row.
                if(beanCashShowData != null && !TextUtils.isEmpty(viewBind.etCashAmount.getText().toString()) && hasAmount()){
                    double serviceCharge;
                    double realAmount;
                    // A ProceduresNum of zero means no fee; otherwise it is a percentage, e.g.
                    // amount 50 with ProceduresNum 2 gives a fee of 50 / 100 * 2 = 1.0 and a real
                    // amount of 49.0.
                    if(beanCashShowData.getProceduresNum() == 0){
                        viewBind.tvServiceCharge.setText("" + beanCashShowData.getProceduresNum());
                        serviceCharge = beanCashShowData.getProceduresNum();
                        realAmount = Double.parseDouble(viewBind.etCashAmount.getText().toString()) - serviceCharge;
                    }else{
                        serviceCharge = Double.parseDouble(viewBind.etCashAmount.getText().toString())/ 100 * beanCashShowData.getProceduresNum();
                        viewBind.tvServiceCharge.setText("" + serviceCharge);
                        realAmount = Double.parseDouble(viewBind.etCashAmount.getText().toString()) - serviceCharge;
                    }
                    viewBind.tvRealAmount.setText("" + realAmount);
                    viewBind.llServiceCharge.setVisibility(View.VISIBLE);
                }else{
                    viewBind.llServiceCharge.setVisibility(View.INVISIBLE);
                }
            }
        });

        //确认提现
        viewBind.btnConfirmCash.setOnClickListener(v -> {
            // Without loaded data the tap does nothing and shows no message.
            if (beanCashShowData == null) {
                return;
            }
            if(!TextUtils.isEmpty(viewBind.etCashAmount.getText().toString()) && hasAmount()){
                // The balance check allows an amount equal to the point value; above it, only a
                // toast is shown.
                if(Double.parseDouble(viewBind.etCashAmount.getText().toString()) <= beanCashShowData.getPoint()){
                    // Wallet withdrawals pass 1 and null in the places where the card screen
                    // passes 2 and its joined card details.
                    imp.cash(new lisCash(), "money", Double.parseDouble(viewBind.etCashAmount.getText().toString()), 1, null);
                }else{
                    ToastUtils.showShort("余额不足");
                }
            }else{
                ToastUtils.showShort(R.string.input_cash_amount);
            }
        });
    }

    private void showData(BeanCashShowData bean) {
        viewBind.tvBalance.setText("" + bean.getPoint());
    }

    /**
     * Reads the amount field directly instead of taking a parameter, and treats any text
     * Double.parseDouble rejects as no amount.
     */
    private boolean hasAmount() {
        try {
            Double.parseDouble(viewBind.etCashAmount.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //提现
    private class lisCash extends AbstractListener<BeanCash> {

        @Override
        public void onStart() {
            // The loading dialog covers the request and is dismissed in each of the other three
            // callbacks.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanCash bean) {
            // On success the screen closes after the toast, and no new balance is requested.
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort("提现申请已提交");
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onError(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
        }

        @Override
        public void onLogout(String err) {
            // When the session has ended, this removes the cached loginKey entry and restarts the
            // app after 2000 ms so the toast can be read first.
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            //清除登录聚焦保持
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    //获取可提现信息
    private class lisCashShowData extends AbstractListener<BeanCashShowData> {

        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanCashShowData bean) {
            DialogLoading.with(context).dismiss();
            // Saved before showData so later taps and text changes use the loaded values.
            beanCashShowData = bean;
            showData(bean);
        }

        @Override
        public void onError(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
        }

        @Override
        public void onLogout(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            //清除登录聚焦保持
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
