/*
 * Collects a bank card's holder, number, deposit bank, card type and phone from five text fields
 * and returns them to the activity that started this one. Tapping the finish button runs
 * checkInput, which stops at the first empty field and shows a toast. Only when all five fields
 * are filled does the handler copy them into a BeanBankInfo, put it in the extra "BankInfo", set
 * result code 153 and finish through AppManager. The activity registers itself with AppManager in
 * onCreate, and both exits close it through AppManager.
 */
package com.zendavia.xingfupl.ui.scholarship.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ActivityAddBankCardBinding;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanBankInfo;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

public class ActivityAddBankCard extends AppCompatActivity {
    private ActivityAddBankCardBinding viewBind;
    private Context context;
    /**
     * Result code sent back with the card; ActivityCashToCard uses 153 as its request code and
     * checks only that request code and a non-null intent.
     */
    private int RESULTCODE = 153;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityAddBankCardBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;

        initView();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button before closing makes any further taps do nothing while the
            // activity finishes.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.btnFinished.setOnClickListener(v -> {
            if(checkInput()){
                // Values are stored exactly as typed, so whitespace-only text is not empty to
                // TextUtils.isEmpty and passes the check.
                BeanBankInfo beanBankInfo = new BeanBankInfo();
                beanBankInfo.setCardholder(viewBind.etCardholder.getText().toString());
                beanBankInfo.setCardNum(viewBind.etCardNum.getText().toString());
                beanBankInfo.setBankOfDeposit(viewBind.etBankOfDeposit.getText().toString());
                beanBankInfo.setCardType(viewBind.etCardType.getText().toString());
                beanBankInfo.setPhone(viewBind.etPhone.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("BankInfo", beanBankInfo);
                setResult(RESULTCODE, intent);
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    /**
     * Checks fields in the order holder, number, bank, type, phone, and returns false at the first
     * empty one, so each tap shows at most one toast.
     */
    private boolean checkInput() {
        if(TextUtils.isEmpty(viewBind.etCardholder.getText().toString())){
            ToastUtils.showShort(getString(R.string.input_cardholder));
            return false;
        }
        if(TextUtils.isEmpty(viewBind.etCardNum.getText().toString())){
            ToastUtils.showShort(getString(R.string.input_card_num));
            return false;
        }
        if(TextUtils.isEmpty(viewBind.etBankOfDeposit.getText().toString())){
            ToastUtils.showShort(getString(R.string.input_bank_of_deposit));
            return false;
        }
        if(TextUtils.isEmpty(viewBind.etCardType.getText().toString())){
            ToastUtils.showShort(getString(R.string.input_card_type));
            return false;
        }
        if(TextUtils.isEmpty(viewBind.etPhone.getText().toString())){
            ToastUtils.showShort(getString(R.string.input_back_phone));
            return false;
        }

        return true;
    }
}
