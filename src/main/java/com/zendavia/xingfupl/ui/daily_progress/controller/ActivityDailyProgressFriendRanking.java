/*
 * Shows the friends' ranking for daily progress, switching between a continuous ranking (type 1)
 * and a cumulative ranking (type 2). The two tab clicks and onStart all call getFriend with the
 * current type, and lisFriendRanking passes the result to showData. showData fills the user's own
 * header row and ranking, then gives the adapter the friends list and the type so the rows show
 * the matching day count. Because type is a field, returning to the screen reloads whichever tab
 * was last chosen.
 */
package com.zendavia.xingfupl.ui.daily_progress.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityDailyProgressFriendRankingBinding;
import com.zendavia.xingfupl.ui.daily_progress.adapter.AdapterDailyProgressFriendRanking;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendList;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendRanking;
import com.zendavia.xingfupl.ui.daily_progress.model.ImpDailyProgress;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日进步好友排名
 */

public class ActivityDailyProgressFriendRanking extends AppCompatActivity {
    private ActivityDailyProgressFriendRankingBinding viewBind;
    private Context context;
    private ImpDailyProgress imp;
    private List<BeanFriendList> listBean;
    private AdapterDailyProgressFriendRanking adapter;
    /**
     * Read again when the response arrives, in showData, to pick the day-count label and to
     * configure the adapter.
     */
    private int type = 1;//排名方式: 1: 连续排名 2: 累积排名


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDailyProgressFriendRankingBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpDailyProgress(this);

        initView();
        type = 1;
        // Type is set to 1 before the first onStart fetch, so the screen opens on the continuous
        // tab with its marker shown.
        btnStyles(type);                     //btn点击样式0：无； 1：连续排名； 2：累积排名
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes 10 together with the current type, the same arguments the tab clicks use.
        imp.getFriend(new lisFriendRanking(), 10, type);
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);                                                  //在没做处理时 避免多次点击执行onClick事件
            AppManager.getAppManager().finishActivity();
        });

        viewBind.llContinuousRanking.setOnClickListener(v -> {
            type = 1;
            btnStyles(type);
            imp.getFriend(new lisFriendRanking(), 10, type);
                });

        viewBind.llCumulativeRanking.setOnClickListener(v -> {
            type = 2;
            btnStyles(type);
            imp.getFriend(new lisFriendRanking(), 10, type);
        });

        initRecycler();
    }

    //初始化 RecyclerView, 设置布局管理器, adapter
    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterDailyProgressFriendRanking(context);                                           //初始化适配器，需要上下文
        adapter.setList(listBean);                                                                   //RecyclerView需要一个集合来给定界面

        viewBind.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false)); //布局管理器默认为纵向且不反转
        viewBind.recycler.setAdapter(adapter);                                                      //设置RecyclerView的Adapter
        adapter.notifyDataSetChanged();
    }

    //btn点击样式0：无； 1：连续排名； 2：累积排名
    private void btnStyles(int status) {
        // Both markers are hidden first, so exactly one is visible for 1 or 2 and neither is
        // visible for 0 or any other value.
        viewBind.llContinuousRankingSign.setVisibility(View.INVISIBLE);
        viewBind.llCumulativeRankingSign.setVisibility(View.INVISIBLE);

        switch (status) {
            case 1:
                viewBind.llContinuousRankingSign.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewBind.llCumulativeRankingSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showData(BeanFriendRanking bean) {
        Glide.with(context).load(bean.getHeadpath()).error(R.drawable.img_missing).into(viewBind.ivHeadImage);
        viewBind.tvName.setText(bean.getNickname());
        // Example: type 2 with a cumulative value of 30 shows "累计发布每日进步30天"; any type other than 1
        // falls into the cumulative text.
        if (type == 1) {
            viewBind.tvListSign.setText("连续发布每日进步" + bean.getContinuous_release() + "天");
        } else {
            viewBind.tvListSign.setText("累计发布每日进步" + bean.getCumulative_release() + "天");
        }

        // A ranking of 0 or less shows the three cells as "未", "上", "榜"; a positive ranking N
        // shows "第", N, "名".
        if (bean.getRanking() > 0) {
        viewBind.tvMyRanking1.setText("第");
        viewBind.tvMyRanking.setText(bean.getRanking() + "");
        viewBind.tvMyRanking2.setText("名");
        } else {
            viewBind.tvMyRanking1.setText("未");
            viewBind.tvMyRanking.setText("上");
            viewBind.tvMyRanking2.setText("榜");
        }

        // The friends list from the response replaces the previous one completely on each load,
        // and the adapter gets the type first so its rows use the matching count.
        listBean = bean.getFriends();
        adapter.setType(type);
        adapter.setList(listBean);
        adapter.notifyDataSetChanged();
    }

    /**
     * Shows a loading dialog that cannot be cancelled while a request is running; success, error
     * and logout each dismiss it, and logout also clears "loginKey" and restarts the app after
     * 2000 ms.
     */
    private class lisFriendRanking extends AbstractListener<BeanFriendRanking> {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanFriendRanking bean) {
            DialogLoading.with(context).dismiss();
            showData(bean);
        }

        @Override
        public void onError(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000L);
        }
    }
}
