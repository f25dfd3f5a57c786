/*
 * Shows a confirmation page built entirely from the activity bean in the intent: title, thumbnail,
 * date and price. No network call is made. Confirming opens the payment dialog and closes this
 * page.
 */
package com.zendavia.xingfupl.ui.activities.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityActivitiesSignUpBinding;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivities;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DateUtils;

public class ActivityActivitiesSignUp extends BaseActivity {

    private ActivityActivitiesSignUpBinding viewBind;
    private Context context;
    private BeanActivities beanActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityActivitiesSignUpBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);

        context = this;
        beanActivities = (BeanActivities) getIntent().getSerializableExtra("bean");

        initView();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(view -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        // The bean must be in the intent; every field on this screen comes from it.
        viewBind.toolbarTitle.setText(beanActivities.getTitle());
        Glide.with(context).load(beanActivities.getThumb()).error(R.drawable.img_missing).into(viewBind.ivThumb);

        viewBind.tvTitle.setText(beanActivities.getTitle());
        // The activity time is turned into a string and formatted as a date only, for example
        // 2024-05-01, with no time of day.
        String time = DateUtils.StampToData(String.valueOf(beanActivities.getActivitytime()), "yyyy-MM-dd");
        viewBind.tvTime.setText("活动时间: " + time);
        viewBind.tvPrice.setText("¥ " + beanActivities.getPrice());

        // 确认报名
        viewBind.btnConfirmSignUp.setOnClickListener(view -> {
            Intent intent = new Intent(context, DialogActivitiesPay.class);
            intent.putExtra("bean", beanActivities);
            startActivity(intent);
            // Finishing here means that backing out of the payment dialog returns to the detail
            // page, which reloads in onResume.
            AppManager.getAppManager().finishActivity();
        });

    }

}
