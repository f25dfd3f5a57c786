/*
 * Lets the user withdraw balance to a bank card. Each onStart asks ImpScholarship for the "money"
 * cash data, and lisCashShowData stores the reply in beanCashShowData and shows its point value as
 * the balance. The fill-all button, the amount watcher and the confirm button all wait for that
 * field to be set. Tapping the card text opens ActivityAddBankCard for a result, and
 * onActivityResult keeps the returned BeanBankInfo and shows its card number. The confirm button
 * checks the card, the amount and the balance before calling imp.cash, whose lisCash callbacks
 * close the screen on success or reset the login on logout.
 */
package com.zendavia.xingfupl.ui.scholarship.controller;

import android.content.Context;
import android.content.Intent;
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
import com.zendavia.xingfupl.databinding.ActivityCashToCardBinding;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanBankInfo;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanCash;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanCashShowData;
import com.zendavia.xingfupl.ui.scholarship.model.ImpScholarship;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

public class ActivityCashToCard extends BaseActivity {
    private ActivityCashToCardBinding viewBind;
    private Context context;
    private ImpScholarship imp;
    private BeanCashShowData beanCashShowData;
    private BeanBankInfo beanBankInfo;
    /**
     * Request code for ActivityAddBankCard; onActivityResult matches on this alone and ignores
     * resultCode.
     */
    private int REQUESTCODE = 153;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityCashToCardBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpScholarship(this);

        initView();
    }

    @Override
    protected void onStart() {
        // Runs every time the screen returns to the foreground, including coming back from
        // ActivityAddBankCard, so the balance is fetched again each time.
        super.onStart();
        imp.getCashShowData(new lisCashShowData(), "money");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUESTCODE){
            // If the card screen closes without setting a result, data is null and any card chosen
            // earlier stays in place.
            if(data != null){
                beanBankInfo = (BeanBankInfo) data.getSerializableExtra("BankInfo");
                viewBind.tvCardInfo.setText(beanBankInfo.getCardNum());
            }
        }

    }

    private void initView() {
        // The fee row stays hidden until there is both a valid amount and loaded cash data.
        viewBind.llServiceCharge.setVisibility(View.INVISIBLE);
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.tvCardInfo.setOnClickListener(v -> {
            startActivityForResult(new Intent(context, ActivityAddBankCard.class), REQUESTCODE);
        });

        viewBind.tvCashAll.setOnClickListener(v -> {
            // The tap does nothing before the cash data arrives; after that it writes the whole
            // balance into the field, which fires the watcher below and recomputes the fee.
            if(beanCashShowData == null){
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
                // The fee row is shown only for a non-empty, parseable amount after the cash data
                // has loaded; any other text hides it.
                if(!TextUtils.isEmpty(viewBind.etCashAmount.getText().toString()) && beanCashShowData != null
                        && isNumber(viewBind.etCashAmount.getText().toString())){
                    double serviceCharge;
                    double realAmount;
                    // A ProceduresNum of zero means no fee; otherwise it is used as a percentage,
                    // e.g. amount 200 with ProceduresNum 5 gives a fee of 200 / 100 * 5 = 10.0 and
                    // a real amount of 190.0.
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
            // A card must be chosen first, and this check shows a toast, while missing cash data
            // below returns without any message.
            if(beanBankInfo == null){
                ToastUtils.showShort("请添加银行卡信息");
                return;
            }
            if(beanCashShowData == null){
                return;
            }
            if(!TextUtils.isEmpty(viewBind.etCashAmount.getText().toString()) && isNumber(viewBind.etCashAmount.getText().toString())){
                // An amount equal to the balance is allowed; anything above it shows the
                // insufficient-balance toast and sends nothing.
                if(Double.parseDouble(viewBind.etCashAmount.getText().toString()) <= beanCashShowData.getPoint()){
                    // Card details are joined with | in the fixed order holder, number, bank,
                    // type, phone, so a field that itself contains | would shift the later parts.
                    String bankInfo = beanBankInfo.getCardholder() + "|" +
                            beanBankInfo.getCardNum() + "|" +
                            beanBankInfo.getBankOfDeposit() + "|" +
                            beanBankInfo.getCardType() + "|" +
                            beanBankInfo.getPhone();
                    // This screen passes 2 and the joined card string, while the wallet screen
                    // passes 1 and null in the same positions.
                    imp.cash(new lisCash(), "money", Double.parseDouble(viewBind.etCashAmount.getText().toString()), 2, bankInfo);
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
     * Parsing is the test: any text Double.parseDouble accepts, such as "12.5" or "1e3", counts as
     * a number.
     */
    private boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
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
            // A successful submission closes the screen after the toast; the balance is not
            // requested again here.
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
            // app through AppManager after 2000 ms, giving the toast time to show.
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
            // Stored before showData so the fill-all button, the amount watcher and the confirm
            // button can see the loaded values.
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
