/*
 * Shows one activity's detail page for the id passed in the intent and reloads it on every resume.
 * Two requests run in a fixed order: details first, then, only after they succeed, the list of
 * people who have signed up. One loading dialog covers both requests. The details decide whether
 * the sign-up button or the voucher row is shown. The loaded detail bean is handed to the sign-up,
 * notice and poster screens.
 */
package com.zendavia.xingfupl.ui.activities.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityActivitiesBinding;
import com.zendavia.xingfupl.ui.activities.adapter.AdapterActivitiesHaveSign;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivities;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivitiesHaveSign;
import com.zendavia.xingfupl.ui.activities.model.ImpActivities;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityActivities extends BaseActivity {

    private ActivityActivitiesBinding viewBind;
    private Context context;
    private ImpActivities imp;
    private int id;
    private BeanActivities beanActivities;
    private AdapterActivitiesHaveSign adapter;
    private List<BeanActivitiesHaveSign> listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityActivitiesBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);

        context = this;
        imp = new ImpActivities(this);
        // Defaults to -1 when the intent carries no "id" extra; that value is still sent to the
        // request.
        id = getIntent().getIntExtra("id", -1);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means returning from the sign-up or payment
        // screens reloads the sign-up status and list.
        getData();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(view -> {
            // Disabling the button first means a fast double tap calls finishActivity only once.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        // 立即报名
        viewBind.btnSignUpNow.setOnClickListener(view -> {
            Intent intent = new Intent(context, ActivityActivitiesSignUp.class);
            // Passes the detail bean from the last successful fetch, which is Serializable since
            // it travels as an extra.
            intent.putExtra("bean", beanActivities);
            startActivity(intent);
        });

        // 联系客服见报名说明
        viewBind.llContactCustomerService.setOnClickListener(view -> {
            Intent intent = new Intent(context, ActivityActivitiesSignUpSuccess.class);
            intent.putExtra("bean", beanActivities);
            startActivity(intent);
        });

        // 生成分享海报
        viewBind.llPosters.setOnClickListener(view -> {
            Intent intent = new Intent(context, ActivityActivitiesPosters.class);
            intent.putExtra("bean", beanActivities);
            startActivity(intent);
        });

        initRecycler();
    }

    private void initRecycler() {
        // Attaches an empty list first so the RecyclerView has an adapter before any data arrives;
        // the second request later swaps the list in.
        listBean = new ArrayList<>();
        adapter = new AdapterActivitiesHaveSign(context);
        adapter.setList(listBean);

        viewBind.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        viewBind.recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    private void getData() {
        // A new listener per call keeps each fetch's callbacks separate; its onSuccess starts the
        // second request.
        imp.getActivitiesInfo(new lisActivitiesInfo(), id);
    }

    private class lisActivitiesInfo extends AbstractListener<BeanActivities> {
        @Override
        public void onStart() {
            super.onStart();
            // The dialog is left open on success and only dismissed when the sign-up list arrives
            // or either request fails or logs out.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanActivities beanActivities) {
            ActivityActivities.this.beanActivities = beanActivities;
            viewBind.toolbarTitle.setText(beanActivities.getTitle());

            Glide.with(context).load(beanActivities.getThumb()).error(R.drawable.img_missing).into(viewBind.ivThumb);

            viewBind.tvHaveSign.setText(beanActivities.getSignup_num() + "人已购买");

            viewBind.tvHtml.setHtmlFromString(beanActivities.getContent());

            // 判断是否报名
            int is_signup = beanActivities.getIs_signup();
            // 0 means not signed up. Any other value is shown as the voucher number itself, so
            // 1234 displays "凭证: 1234".
            if (is_signup == 0) {
                // 去报名
                viewBind.llHaveSignedUp.setVisibility(View.GONE);
                viewBind.btnSignUpNow.setVisibility(View.VISIBLE);
            } else {
                // 已报名
                viewBind.btnSignUpNow.setVisibility(View.GONE);
                viewBind.llHaveSignedUp.setVisibility(View.VISIBLE);
                viewBind.tvVoucher.setText("凭证: " + is_signup);
            }

            // Chained here so the sign-up list is only requested once the details have loaded.
            imp.getActivitiesHaveSign(new lisActivitiesHaveSign(), id);
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }

        @Override
        public void onLogout(String logout) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(logout);
            ACache.get(context).remove("loginKey");
            // The 2000 ms delay lets the toast be read before the app restarts, with the stored
            // login key already removed.
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    private class lisActivitiesHaveSign extends AbstractListener<List<BeanActivitiesHaveSign>> {
        @Override
        public void onSuccess(List<BeanActivitiesHaveSign> list) {
            DialogLoading.with(context).dismiss();

            // Replaces the list reference wholesale; the adapter must be pointed at it again
            // before notifying.
            listBean = list;
            adapter.setList(listBean);

            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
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
