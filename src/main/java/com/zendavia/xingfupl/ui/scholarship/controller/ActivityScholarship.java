/*
 * Shows the user's balance and income totals and opens four related screens: two cash-out screens
 * and the two record lists. The totals are requested again in onStart. Because of this they are
 * reloaded every time the screen becomes visible, including on return from a cash-out. The
 * lisScholarship callback shows a blocking loading dialog, then either fills the four text views
 * or shows the error.
 */
package com.zendavia.xingfupl.ui.scholarship.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityScholarshipBinding;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanScholarship;
import com.zendavia.xingfupl.ui.scholarship.model.ImpScholarship;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

/**
 * 收入
 */
public class ActivityScholarship extends AppCompatActivity {
    private ActivityScholarshipBinding viewBind;
    private Context context;
    private ImpScholarship imp;

    /**
     * Paging values are passed with the income request but never change here, so page 1 is always
     * asked for.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityScholarshipBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpScholarship(this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request is made in onStart rather than onCreate so that the totals are reloaded
        // whenever the user comes back to this screen.
        imp.getIncome(new lisScholarship(), "money", 0, pageIndex, pageSize);
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabled on the first tap so the back action can run only once.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        viewBind.flWechat.setOnClickListener(v -> startActivity(new Intent(context, ActivityCashToWechatWallet.class)));
        viewBind.flCard.setOnClickListener(v -> startActivity(new Intent(context, ActivityCashToCard.class)));
        viewBind.flCashHas.setOnClickListener(v -> startActivity(new Intent(context, ActivityRecordCash.class)));
        viewBind.flRecords.setOnClickListener(v -> startActivity(new Intent(context, ActivityRecordExpense.class)));
    }

    private void showData(BeanScholarship result) {
        // Each total is converted to text by string concatenation before it is set.
        viewBind.tvBalance.setText("" + result.getBalance());
        viewBind.tvCumulativeIncome.setText("" + result.getTotal());
        viewBind.tvTodayIncome.setText("" + result.getToday_total());
        viewBind.tvWeekIncome.setText("" + result.getWeek_total());
    }

    private class lisScholarship extends AbstractListener<BeanScholarship> {

        @Override
        public void onStart() {
            // The loading dialog cannot be cancelled, so the screen stays blocked until one of the
            // result handlers dismisses it.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanScholarship result) {
            DialogLoading.with(context).dismiss();
            showData(result);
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
            // Clears the cached login key and restarts the app after two seconds, once the dialog
            // is closed and the toast has been shown.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

}
