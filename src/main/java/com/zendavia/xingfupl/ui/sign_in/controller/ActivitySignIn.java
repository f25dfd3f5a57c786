/*
 * Drives the sign-in calendar screen. On every onStart, and again after each successful sign-in,
 * it fetches sign-in data through ImpSignIn with -1 for both bounds. Paging the calendar to
 * another month fetches again with that month's start and end timestamps. Each successful fetch
 * goes to initData, which rebuilds the marked days, the point balance, the counters and the button
 * state. Both listeners show a loading dialog during the request; on onLogout they remove the
 * cached login entry and restart the app.
 */
package com.zendavia.xingfupl.ui.sign_in.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivitySignInBinding;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPoints;
import com.zendavia.xingfupl.ui.sign_in.bean.BeanSignIn;
import com.zendavia.xingfupl.ui.sign_in.bean.BeanSignInData;
import com.zendavia.xingfupl.ui.sign_in.model.ImpSignIn;
import com.zendavia.xingfupl.ui.sign_in.view.BaseDateEntity;
import com.zendavia.xingfupl.ui.sign_in.view.DateEntity;
import com.zendavia.xingfupl.ui.sign_in.view.OnCalendarDateListener;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DateUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivitySignIn extends BaseActivity {

    private ActivitySignInBinding viewBind;
    private Context context;
    /**
     * Rebuilt on every successful fetch in initData, and null until the first one arrives.
     */
    private ArrayList<BaseDateEntity> list;
    private Calendar calendar;

    private ImpSignIn imp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivitySignInBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = ActivitySignIn.this;
        imp = new ImpSignIn(this);

        initView();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Fetching in onStart rather than onCreate refreshes the data each time the screen becomes
        // visible again, for example on return from ActivityMyPoints.
        imp.getSignInData(new lisSignInData(), -1L, -1L);
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button first means a second tap while the screen is closing does
            // nothing.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1, whereas point.y in the callback below is
        // printed without adjustment.
        viewBind.tvDate.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        viewBind.recycleView.setOnCalendarDateListener(new OnCalendarDateListener() {
            @Override
            public void onDateChange(Point point, int currentYear, int currentMonth, boolean nowDate, boolean selfMonthDate) {
                viewBind.tvDate.setText(point.x + "年" + point.y + "月");
                // The range runs from 00:00:01 on the first day to 23:59:59 on the last: if
                // getDays returns 30 for month 4, the strings end in "-4-1 00:00:01" and "-4-30
                // 23:59:59".
                int days = DateUtils.getDays(point.x, point.y);
                String startTime = point.x + "-" + point.y + "-1 00:00:01";//无毫秒秒
                String endTime = point.x + "-" + point.y + "-" + days + " 23:59:59";//无毫秒秒
                String startStamp = DateUtils.dataToStamp(startTime, "yyyy-MM-dd HH:mm:ss");
                String endStamp = DateUtils.dataToStamp(endTime, "yyyy-MM-dd HH:mm:ss");

                // parseLong throws if dataToStamp returns anything but a plain integer string.
                imp.getSignInData(new lisSignInData(),Long.parseLong(startStamp), Long.parseLong(endStamp));
            }

            @Override
            public void onDateItemClick(DateEntity dateEntity) {

            }
        });

        viewBind.tvSignIn.setOnClickListener(v -> {
            calendar = Calendar.getInstance();
            list.add(new BaseDateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
            viewBind.recycleView.initRecordList(list);
        });

        // On success, lisSignIn refetches the data, which then switches the button to its signed
        // state.
        viewBind.tvSignIn.setOnClickListener(v -> {
            imp.signIn(  new lisSignIn());
        });

        viewBind.btnGetMorePoint.setOnClickListener(v -> {
            startActivity(new Intent(context, ActivityMyPoints.class));
        });

    }


    /**
     * Runs on each successful fetch; because it starts a fresh list, days missing from the latest
     * response lose their calendar marks.
     */
    private void initData(BeanSignInData data) {

        List<BeanSignInData.SignInData> dataList = data.getDataList();
        list = new ArrayList<>();

        for (BeanSignInData.SignInData bean : dataList) {
            String[] split = bean.getDate().split("_");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            list.add(new BaseDateEntity(year, month, day));
        }

        viewBind.recycleView.initRecordList(list);
        // Concatenating with "" turns the double into text, so 15.5 shows as "15.5" and 15 as
        // "15.0".
        viewBind.tvPoint.setText("" + data.getPoint().getPoint());

        viewBind.tvSignInDays.setText("" + data.getTotal_day());
        viewBind.tvSignInDaysText.setText("您已连续签到" + data.getCurrent_time_total_days() + "天,请继续加油哦.");

        if (data.getTodaySigned() == 0) {
            viewBind.tvSignIn.setText("签到");
            viewBind.tvSignIn.setEnabled(true);
        } else {
            viewBind.tvSignIn.setText("已签到");
            viewBind.tvSignIn.setEnabled(false);
        }
    }


    /**
     * Handles the sign-in request; the returned BeanSignIn is not read and serves only as the cue
     * to refetch.
     */
    private class lisSignIn extends AbstractListener<BeanSignIn> {

        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanSignIn data) {
            DialogLoading.with(context).dismiss();

            // The refetch uses the same -1 bounds as onStart, not the range of the month currently
            // shown.
            imp.getSignInData(new lisSignInData(), -1L, -1L);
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
            // The cached login entry is removed before the restart is scheduled.
            ACache.get(context).remove("loginKey");
            // The 2000 ms delay leaves the toast on screen before the app restarts.
            new Handler().postDelayed(() -> {
                AppManager.getAppManager().reStartApp(context);
            }, 2000L);
        }
    }


    /**
     * Serves the onStart load, month changes and post-sign-in refreshes, with a new instance for
     * each request.
     */
    private class lisSignInData extends AbstractListener<BeanSignInData>{

        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanSignInData data) {
            DialogLoading.with(context).dismiss();
            initData(data);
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
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> {
                AppManager.getAppManager().reStartApp(context);
            }, 2000L);
        }
    }


}
