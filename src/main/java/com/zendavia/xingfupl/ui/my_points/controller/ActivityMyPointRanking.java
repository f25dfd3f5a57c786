/*
 * Shows the points leaderboard. Every onStart asks ImpMyPoint.getMyPointRanking for the top
 * rankingNum entries and shows a loading dialog that cannot be cancelled until lisMyPointRanking
 * answers. On success, showData fills in the current user's avatar, nickname and rank, then hands
 * the returned ranking list and point unit to the adapter. Errors show a toast. A logout response
 * also clears the stored login key and restarts the app two seconds later.
 */
package com.zendavia.xingfupl.ui.my_points.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityMyPointRankingBinding;
import com.zendavia.xingfupl.ui.my_points.adapter.AdapterMyPointRanking;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointRanking;
import com.zendavia.xingfupl.ui.my_points.model.ImpMyPoint;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排行
 */
public class ActivityMyPointRanking extends BaseActivity {

    private Context context;
    private ImpMyPoint imp;
    private AdapterMyPointRanking adapter;
    private ActivityMyPointRankingBinding viewBind;
    private List<BeanMyPointRanking.RankingData> listBean;
    /**
     * Sent as the size of the list and also used in the "前N名" label, so changing it updates both;
     * 10 gives "前10名".
     */
    private int rankingNum = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMyPointRankingBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpMyPoint(this);
        initView();
    }

    @Override
    protected void onStart() {
        // Requesting here instead of in onCreate reloads the ranking each time the screen comes
        // back to the front.
        super.onStart();
        // 请求数据
        imp.getMyPointRanking(new lisMyPointRanking(), rankingNum, "point", 0);
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        initRecycler();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterMyPointRanking(context);
        adapter.setList(listBean);
        // The unit stays empty until showData passes the one from the response.
        adapter.setPointUnit("");
        viewBind.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewBind.recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示数据
     *
     * @param data 积分排行
     */
    private void showData(BeanMyPointRanking data) {
        // 头像
        Glide.with(context).load(data.getCurrent_user().getHeadpath())
                .error(R.drawable.img_missing).into(viewBind.ivHeadImage);
        // 姓名
        viewBind.tvName.setText(data.getCurrent_user().getNickname());
        // 排行
        String ranking = data.getCurrent_user().getRanking();
        // TextUtils.isEmpty covers both null and "", so either value shows the user as not on the
        // list.
        if (TextUtils.isEmpty(ranking)) {
            viewBind.tvMyRanking.setText("未上榜");
        } else {
            viewBind.tvMyRanking.setText(ranking);
        }
        // 排行名次
        viewBind.tvNum.setText("前" + rankingNum + "名");
        // 排行榜
        listBean = data.getRanking();
        // The adapter takes the response list object itself, in place of the empty list made in
        // initRecycler.
        adapter.setList(listBean);
        adapter.setPointUnit(data.getPoint_unit());
        adapter.notifyDataSetChanged();
    }

    /**
     * 回调： 积分排行
     */
    private class lisMyPointRanking extends AbstractListener<BeanMyPointRanking> {

        @Override
        public void onStart() {
            // The dialog cannot be cancelled, so each of the three outcome callbacks below
            // dismisses it before doing anything else.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanMyPointRanking data) {
            DialogLoading.with(context).dismiss();
            // 显示数据
            showData(data);
        }

        @Override
        public void onError(String error) {
            // A failed request leaves whatever the screen already shows and only reports the
            // error.
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
            ACache.get(context).remove("loginKey");
            // The stored login key is removed first, and the restart runs 2000 ms later through a
            // Handler on this thread.
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
