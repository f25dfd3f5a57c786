/*
 * Screen where the user fills in real name, phone, country, area, verification code and full
 * address, then saves them through ImpPerfectData. On creation it requests the stored profile and
 * pre-fills the non-empty fields from the BeanPerfectData singleton. When the phone field loses
 * focus, a phone lookup fills province and city from BeanPhoneAddress and reveals the country
 * selector. Country and area are picked in DialogSelectCountryOrArea, and btnSign records which of
 * the two was asked for. Requesting a code starts a 60-second countdown on the button, and every
 * listener clears the stored login key and restarts the app on logout.
 */
package com.zendavia.xingfupl.ui.perfect_data.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityPerfectDataBinding;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanCountryList;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanPerfectData;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanPhoneAddress;
import com.zendavia.xingfupl.ui.perfect_data.model.ImpPerfectData;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.text.DecimalFormat;

public class ActivityPerfectData extends BaseActivity {
    private ActivityPerfectDataBinding viewBind;
    private ImpPerfectData imp;
    private Context context;
    /**
     * Both picker launches share this request code. btnSign, not the code, tells their results
     * apart.
     */
    private static final int REQUESTCODE = 153;
    /**
     * btnSign is written before each picker launch and kept across recreation through
     * onSaveInstanceState. This lets onActivityResult still tell which picker answered.
     */
    private String btnSign;
    /**
     * -1 means nothing has been picked, and it matches the default used when the result extra is
     * missing.
     */
    private int countryIndex = -1, areaIndex = -1;
    /**
     * These values are only set from picker results. checkInput requires both, so text pre-filled
     * from the server does not count as a selection.
     */
    private String areaCode, countryCodeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores which picker is open if the activity was recreated while the dialog was
        // showing.
        if (savedInstanceState != null) {
            btnSign = savedInstanceState.getString("btnSign");
        }
        viewBind = ActivityPerfectDataBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpPerfectData(this);
        initView();
        // initView runs before the profile request so the views and handlers exist when the result
        // arrives.
        imp.isPerfectDat(new lisIsPerfectDat(), 1);
    }

    private void initView() {
        // The country selector stays hidden until the phone field has lost focus once.
        viewBind.tvCountry.setVisibility(View.GONE);
        viewBind.toobarBack.setOnClickListener(v -> {
            // The back button is disabled first so repeated taps cannot finish the activity twice.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        // A lookup fires on every focus loss, even when the phone text is empty.
        viewBind.etPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                imp.getPhoneAddress(new lisgetPhoneAddress(), viewBind.etPhone.getText().toString());
                viewBind.tvCountry.setVisibility(View.VISIBLE);
            }
        });
        viewBind.tvGetCheckCode.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(viewBind.etPhone.getText().toString())) {
                // A code is only requested once a country has been picked, because the country
                // code name is sent with the phone number.
                if (!TextUtils.isEmpty(countryCodeName)) {
                    imp.getCheckCode(new lisGetCheckCode(), viewBind.etPhone.getText().toString(), countryCodeName);
                } else {
                    ToastUtils.showShort(getString(R.string.select_country));
                }
            } else {
                ToastUtils.showShort(getString(R.string.input_phone));
            }
        });
        viewBind.tvCountry.setOnClickListener(v -> {
            btnSign = "country";
            Intent intent = new Intent(context, DialogSelectCountryOrArea.class);
            intent.putExtra("btnSign", btnSign);
            startActivityForResult(intent, REQUESTCODE);
        });
        viewBind.tvSelectArea.setOnClickListener(v -> {
            btnSign = "area";
            Intent intent = new Intent(context, DialogSelectCountryOrArea.class);
            intent.putExtra("btnSign", btnSign);
            startActivityForResult(intent, REQUESTCODE);
        });
        // Only a fully validated form is sent, and it sends the picked areaCode rather than the
        // area label.
        viewBind.btnSave.setOnClickListener(v -> {
            if (checkInput()) {
                String realName = viewBind.etRealName.getText().toString();
                String phone = viewBind.etPhone.getText().toString();
                String checkCode = viewBind.etCheckCode.getText().toString();
                String addressAll = viewBind.etAddress.getText().toString();
                imp.save(new lisSave(), realName, phone, checkCode, addressAll, areaCode);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("btnSign", btnSign);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so onTick cannot touch the views of a destroyed activity.
        cdt.cancel();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data means the picker closed without an answer. resultCode itself is not
        // inspected.
        if (requestCode == REQUESTCODE && data != null) {
            int index = data.getIntExtra("result", -1);
            if (btnSign.equals("country")) {
                countryIndex = index;
                // When the index is -1, countryIndex resets but the earlier code name and label
                // stay as they were.
                if (index != -1) {
                    countryCodeName = BeanCountryList.getInstance().getCountryList().get(index).getCodeName();
                    viewBind.tvCountry.setText(BeanCountryList.getInstance().getCountryList().get(index).getName() + "(" +
                            countryCodeName + ")");
                }
            }
            if (btnSign.equals("area")) {
                areaIndex = index;
                // The index is resolved against the same BeanPhoneAddress list the area picker
                // showed, so that singleton must still hold the list from the last phone lookup.
                if (index != -1) {
                    areaCode = BeanPhoneAddress.getInstance().getListArea().get(index).getCode();
                    viewBind.tvSelectArea.setText(BeanPhoneAddress.getInstance().getListArea().get(index).getName());
                }
            }
        }
    }

    /**
     * Pads the countdown to two digits, so 9 shows as "09s".
     */
    DecimalFormat df = new DecimalFormat("00");
    /**
     * The counter is kept separately from the timer's remaining milliseconds and is decremented
     * once per tick.
     */
    private int recLen = 60;
    /**
     * The timer runs 60000 ms with 1000 ms ticks. The first tick turns 60 into 59 and shows "59s".
     */
    CountDownTimer cdt = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            recLen--;
            viewBind.tvGetCheckCode.setText(df.format(recLen) + "s");
            viewBind.tvGetCheckCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            viewBind.tvGetCheckCode.setText(getString(R.string.get_check_code));
            viewBind.tvGetCheckCode.setClickable(true);
            // Resetting here makes the next start count down from 60 again, including after early
            // stops that call onFinish directly.
            recLen = 60;
        }
    };

    /**
     * Handles the save request: a blocking loading dialog while it runs, then closing the screen
     * on success.
     */
    private class lisSave extends AbstractListener {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort("信息已保存");
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onError(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            // onFinish is called by hand to restore the code button at once. cancel comes first
            // because calling onFinish alone does not stop the timer.
            cdt.cancel();
            cdt.onFinish();
        }

        @Override
        public void onLogout(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            ACache.get(context).remove("loginKey");
            // The two-second delay lets the toast be seen before the app restarts without its
            // login key.
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * Handles the code request. The countdown starts only after the server confirms the code was
     * sent.
     */
    private class lisGetCheckCode extends AbstractListener {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(getString(R.string.check_code_has_been_sent));
            cdt.start();
        }

        @Override
        public void onError(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            // Restores the button text and clickability and resets the counter after a failed
            // send.
            cdt.onFinish();
        }

        @Override
        public void onLogout(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * Handles the initial profile load by copying each non-empty stored value into its field, so
     * blank values leave the hints showing.
     */
    private class lisIsPerfectDat extends AbstractListener {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();
            if (!TextUtils.isEmpty(BeanPerfectData.getInstance().getReal_name())) {
                viewBind.etRealName.setText(BeanPerfectData.getInstance().getReal_name());
            }
            if (!TextUtils.isEmpty(BeanPerfectData.getInstance().getMobile())) {
                // Setting the phone text here does not trigger the focus listener, so province and
                // city are not looked up again.
                viewBind.etPhone.setText(BeanPerfectData.getInstance().getMobile());
            }
            if (!TextUtils.isEmpty(BeanPerfectData.getInstance().getCountry())) {
                // The stored country is only shown as text. countryCodeName stays unset, so the
                // user must still pick a country before saving or requesting a code.
                viewBind.tvCountry.setText(BeanPerfectData.getInstance().getCountry());
            }
            if (!TextUtils.isEmpty(BeanPerfectData.getInstance().getProvince())) {
                viewBind.tvSelectProvince.setText(BeanPerfectData.getInstance().getProvince());
            }
            if (!TextUtils.isEmpty(BeanPerfectData.getInstance().getCity())) {
                viewBind.tvSelectCity.setText(BeanPerfectData.getInstance().getCity());
            }
            if (!TextUtils.isEmpty(BeanPerfectData.getInstance().getRegion_addr())) {
                viewBind.tvSelectArea.setText(BeanPerfectData.getInstance().getRegion_addr());
            }
            if (!TextUtils.isEmpty(BeanPerfectData.getInstance().getAddr())) {
                viewBind.etAddress.setText(BeanPerfectData.getInstance().getAddr());
            }
        }

        @Override
        public void onError(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            cdt.onFinish();
        }

        @Override
        public void onLogout(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * Handles the phone-number lookup. It shows the province and city that the lookup stored in
     * the BeanPhoneAddress singleton.
     */
    private class lisgetPhoneAddress extends AbstractListener {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();
            // The same singleton also holds the area list that backs the indexes returned by the
            // area picker.
            viewBind.tvSelectProvince.setText(BeanPhoneAddress.getInstance().getProvince());
            viewBind.tvSelectCity.setText(BeanPhoneAddress.getInstance().getCity());
        }

        @Override
        public void onError(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            cdt.cancel();
            cdt.onFinish();
        }

        @Override
        public void onLogout(String err) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(err);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * Checks run in screen order and stop at the first failure, so only one missing-field toast is
     * shown at a time.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(viewBind.etRealName.getText().toString())) {
            ToastUtils.showShort(getString(R.string.input_real_name));
            return false;
        }
        if (TextUtils.isEmpty(viewBind.etPhone.getText().toString())) {
            ToastUtils.showShort(getString(R.string.input_phone));
            return false;
        }
        if (TextUtils.isEmpty(countryCodeName)) {
            ToastUtils.showShort(getString(R.string.select_country));
            return false;
        }
        if (TextUtils.isEmpty(viewBind.etCheckCode.getText().toString())) {
            ToastUtils.showShort(getString(R.string.input_check_code));
            return false;
        }
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtils.showShort(getString(R.string.select_area));
            return false;
        }
        if (TextUtils.isEmpty(viewBind.etAddress.getText().toString())) {
            ToastUtils.showShort(getString(R.string.input_full_address));
            return false;
        }
        return true;
    }

}
