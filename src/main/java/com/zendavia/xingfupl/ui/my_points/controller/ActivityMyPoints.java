/*
 * Shows the user's point balance and unit, a fixed menu of three ways to earn points, and links to
 * the ranking and history screens. The balance is requested on every onStart through
 * ImpMyPoint.getMyPoint. lisMyPoint shows a loading dialog, writes the amount and unit into two
 * text views through showData, and handles errors and logout. The menu list is built locally in
 * initRecycler and does not depend on the response.
 */
package com.zendavia.xingfupl.ui.my_points.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityMyPointsBinding;
import com.zendavia.xingfupl.ui.my_points.adapter.AdapterMyPoint;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPoint;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointMenu;
import com.zendavia.xingfupl.ui.my_points.model.ImpMyPoint;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 */
public class ActivityMyPoints extends AppCompatActivity {

    private Context context;
    private ImpMyPoint imp;
    private AdapterMyPoint adapter;
    private ActivityMyPointsBinding viewBind;
    private List<BeanMyPointMenu> listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMyPointsBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        // The same ImpMyPoint class serves all three point screens; here only getMyPoint is used.
        imp = new ImpMyPoint(this);
        initView();
    }

    @Override
    protected void onStart() {
        // Requesting in onStart refreshes the balance each time the user returns, for example
        // after coming back from the history or ranking screen.
        super.onStart();
        // 请求数据
        imp.getMyPoint(new lisMyPoint(), "point");
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        // Both links open a new activity on top of this one, so this screen stays below them and
        // reloads its balance when they close.
        viewBind.tvPointRanking.setOnClickListener(view ->
                startActivity(new Intent(context, ActivityMyPointRanking.class)));
        viewBind.tvPointDetail.setOnClickListener(view ->
                startActivity(new Intent(context, ActivityMyPointDetail.class)));
        initRecycler();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycler() {
        listBean = new ArrayList<>();
        // The ids 0, 1 and 2 follow list order, and the entries are hard-coded here instead of
        // fetched. Adding a way to earn points means adding another bean with the next id.
        BeanMyPointMenu bean0 = new BeanMyPointMenu();
        bean0.setId(0);
        bean0.setIcon(R.drawable.img_point_sign_in);
        bean0.setTitle("签到");
        bean0.setDescription("连续签到可获得积分");
        listBean.add(bean0);
        BeanMyPointMenu bean1 = new BeanMyPointMenu();
        bean1.setId(1);
        bean1.setIcon(R.drawable.img_point_watch_the_course);
        bean1.setTitle("观看课程");
        bean1.setDescription("观看视频或收听音频可获得积分");
        listBean.add(bean1);
        BeanMyPointMenu bean2 = new BeanMyPointMenu();
        bean2.setId(2);
        bean2.setIcon(R.drawable.img_point_share_the_course);
        bean2.setTitle("分享");
        bean2.setDescription("分享可获得积分");
        listBean.add(bean2);
        // The list is complete before the adapter is attached, so the menu shows at once, even if
        // the balance request later fails.
        adapter = new AdapterMyPoint(context);
        adapter.setList(listBean);
        viewBind.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewBind.recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示数据
     *
     * @param data 我的积分
     */
    private void showData(BeanMyPoint data) {
        // 积分数量
        viewBind.tvPoint.setText(String.valueOf(data.getPoint()));
        // 积分单位
        viewBind.tvPointUnit.setText(String.valueOf(data.getPoint_unit()));
    }

    /**
     * 回调： 我的积分
     */
    private class lisMyPoint extends AbstractListener<BeanMyPoint> {

        @Override
        public void onStart() {
            // The dialog cannot be cancelled, so every outcome callback below must dismiss it, or
            // the screen stays blocked.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanMyPoint data) {
            DialogLoading.with(context).dismiss();
            // 显示数据
            showData(data);
        }

        @Override
        public void onError(String error) {
            // On failure the balance views keep their earlier text, and only a toast reports the
            // error.
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
            // Clears the stored login key, then restarts the app 2000 ms later through a Handler
            // on this thread.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
