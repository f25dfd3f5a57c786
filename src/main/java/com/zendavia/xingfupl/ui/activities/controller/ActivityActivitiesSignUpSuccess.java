/*
 * Displays the sign-up notice text of the activity bean in the intent, rendering it as HTML, with
 * a back button that finishes the page.
 */
package com.zendavia.xingfupl.ui.activities.controller;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.orhanobut.logger.Logger;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityActivitiesSignUpSuccessBinding;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivities;
import com.zendavia.xingfupl.utils.AppManager;

public class ActivityActivitiesSignUpSuccess extends BaseActivity {

    private ActivityActivitiesSignUpSuccessBinding viewBind;
    private Context context;
    private BeanActivities beanActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityActivitiesSignUpSuccessBinding.inflate(LayoutInflater.from(this));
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

        // Logs the raw notice string before rendering so the HTML received can be checked in the
        // log.
        Logger.i(beanActivities.getRemind());
        viewBind.tvHtml.setHtmlFromString(beanActivities.getRemind());
    }

}
