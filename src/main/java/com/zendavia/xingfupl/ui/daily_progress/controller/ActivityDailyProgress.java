/*
 * Drives the progress-log feed screen: a horizontal friend ranking strip, today's totals, and a
 * vertical paged feed that the tabs filter three ways. Each time the activity starts, it loads the
 * friend ranking. That success requests the totals, and the totals' success starts an automatic
 * feed refresh. The loading dialog shown at the first step is closed at the second. Refresh and
 * load-more share pageIndex and refreshStatus, which lisDailyProgress reads to decide whether to
 * replace or append rows. Follow and like requests arrive as EventBus messages, and the last one
 * is kept in a field so the shared response listener knows which row to change.
 */
package com.zendavia.xingfupl.ui.daily_progress.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityDailyProgressBinding;
import com.zendavia.xingfupl.ui.daily_progress.adapter.AdapterDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.adapter.AdapterDailyProgressFriend;
import com.zendavia.xingfupl.ui.daily_progress.model.ImpDailyProgress;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.ui.login.controller.ActivityLogin;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityDailyProgress extends BaseActivity {
    private Context context;
    private ActivityDailyProgressBinding viewBind;
    /**
     * Issues every network request of the screen; it is created in onCreate before any listener
     * can fire.
     */
    private com.zendavia.xingfupl.ui.daily_progress.model.ImpDailyProgress imp;
    private com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendRanking beanFriendRanking;
    /**
     * Friend rows shown by adapterFriend; each ranking response replaces this reference, so the
     * adapter is handed the new list every time.
     */
    private List<com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendList> listBeanFriend;
    private com.zendavia.xingfupl.ui.daily_progress.adapter.AdapterDailyProgressFriend adapterFriend;
    /**
     * Feed rows: a refresh replaces this reference with the response list, a load-more appends to
     * it, and follow and like updates index into it by row position.
     */
    private List<com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress> listBeanDailyProgress;
    private AdapterDailyProgress adapterDailyProgress;
    /**
     * Page passed to getData: reset to 1 on refresh, increased on load-more, and stepped back when
     * a load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 0 while the pending feed request is a refresh and 1 while it is a load-more; it is set
     * before getData and read when the response arrives.
     */
    private int refreshStatus = 0;
    private int dailyProgressType = 1; //1全部日志 2关注的日志 3热门帖子
    /**
     * Last follow or like message received; lisAttention reads it when the request returns, so it
     * has to still describe the row that sent the request.
     */
    private com.zendavia.xingfupl.ui.daily_progress.bean.EventBusDailyProgress eventBus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content first, because initView and every listener
        // reach the views through viewBind.
        viewBind = ActivityDailyProgressBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = ActivityDailyProgress.this;
        // Registered here and unregistered in onDestroy, so messages are received for the whole
        // life of the activity, including while another screen covers it.
        EventBus.getDefault().register(this);
        imp = new ImpDailyProgress(context);
        initView();
    }

    @Override
    protected void onStart() {
        // Runs on every start, including a return from the publish or ranking screens, so the
        // ranking, totals and feed reload each time.
        super.onStart();
        //获取好友排行
        imp.getFriend(new lisFriendRanking(),50,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(com.zendavia.xingfupl.ui.daily_progress.bean.EventBusDailyProgress message) {
        // Both message types go through lisAttention. Attention uses the message position directly
        // as the feed row, while Praise recomputes it below.
        eventBus = message;
        //关注用户
        if (message.getType().equals("Attention")){
            // The followed user's id is taken from the feed row at the message position.
            imp.getAttention(new lisAttention(),listBeanDailyProgress.get(message.getPosition()).getUserInfo().getId());
        }
        //点赞
        if (message.getType().equals("Praise")){
            // The position is the row on the user's home page; the feed row of the post (or -1)
            // is found by its id.
            message.setPosition(-1);
            // If two rows share the id, the last one wins; with no match the position stays -1,
            // and lisAttention then leaves the feed unchanged.
            for (int i = 0; i < listBeanDailyProgress.size(); i++) {
                if (listBeanDailyProgress.get(i).getId() == message.getId()) {
                    message.setPosition(i);
                }
            }
            imp.getPraise(new lisAttention(), message.getId());
        }
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button first makes further taps during closing do nothing.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        viewBind.ivPublish.setOnClickListener(v -> {
            // An empty username counts as not logged in, so the publish screen opens only after
            // login.
            if (TextUtils.isEmpty(BeanUserInfo.getInstance().getUsername())) {
                Intent intent = new Intent(context, ActivityLogin.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(context, ActivityDailyProgressPublish.class);
                startActivity(intent);
            }
        });
        viewBind.tvFriendRanking.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityDailyProgressFriendRanking.class);
            startActivity(intent);
        });
        viewBind.llDynamic.setOnClickListener(v -> {
            // Each tab sets the filter, moves the indicator and re-enables pull-to-refresh, which
            // lisDailyProgress turns off. autoRefresh then fires the refresh listener, which
            // reloads page 1 for the new filter.
            dailyProgressType = 1;
            menuStyles(dailyProgressType);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llAttention.setOnClickListener(v -> {
            dailyProgressType = 2;
            menuStyles(dailyProgressType);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llHot.setOnClickListener(v -> {
            dailyProgressType = 3;
            menuStyles(dailyProgressType);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        initRecycler();
        initRefresh();
        menuStyles(dailyProgressType);
    }

    private void initRecycler() {
        // Both adapters start on empty lists; the response listeners pass in the real lists later.
        listBeanFriend = new ArrayList<>();
        adapterFriend = new AdapterDailyProgressFriend(context);
        adapterFriend.setList(listBeanFriend);
        viewBind.rvFriendRanking.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        viewBind.rvFriendRanking.setAdapter(adapterFriend);
        adapterFriend.notifyDataSetChanged();
        listBeanDailyProgress = new ArrayList<>();
        adapterDailyProgress = new AdapterDailyProgress(context);
        adapterDailyProgress.setList(listBeanDailyProgress);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapterDailyProgress);
        viewBind.rvRecycler.setHasFixedSize(true);
        adapterDailyProgress.notifyDataSetChanged();
    }

    private void initRefresh() {
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        viewBind.srlRefresh.setEnableOverScrollBounce(true);
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // A refresh restarts at page 1 and marks its response for replacement.
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request: after a refresh of page 1, the first load-more
            // asks for page 2 and appends it.
            refreshStatus = 1;
            pageIndex = pageIndex + 1;
            getData();
        });
        // The tab buttons are disabled while the header or footer is pulled, so the filter can't
        // change mid-pull. They come back once the header or footer is at rest with percent and
        // offset both 0.
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // For the header, a positive offset also disables them without dragging, as while
                // an automatic refresh holds the header open; the footer reacts only to dragging.
                if (isDragging || offset > 0) {
                    setClick(false);
                } else if (percent == 0.0 && offset == 0) {
                    setClick(true);
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                if (isDragging) {
                    setClick(false);
                } else if (percent == 0.0 && offset == 0) {
                    setClick(true);
                }
            }
        });
        //刷新
        float textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        // The small text size resource is read in pixels and converted with DisplayUtils.px2sp.
        // The same value sets the header title and time and the footer title.
        int textSizeSP = DisplayUtils.px2sp(context, textSize);
        //header
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSizeSP);
        viewBind.chHeader.setTextSizeTime(textSizeSP);
        viewBind.chHeader.setTextTimeMarginTop(10);
        // The header hides the last-update time, and both header and footer use a finish duration
        // of 0.
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);
        //footer
        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(textSizeSP);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    /**
     * Enables or disables the three filter tabs together; only the header and footer movement
     * callbacks call it.
     */
    private void setClick(boolean result) {
        viewBind.llDynamic.setEnabled(result);
        viewBind.llAttention.setEnabled(result);
        viewBind.llHot.setEnabled(result);
    }

    private void menuStyles(int type) {
        // All three indicators are hidden first and the one for type is shown; a value other than
        // 1, 2 or 3 leaves all of them hidden.
        viewBind.llDynamicSign.setVisibility(View.INVISIBLE);
        viewBind.llAttentionSign.setVisibility(View.INVISIBLE);
        viewBind.llHotSign.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                viewBind.llDynamicSign.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewBind.llAttentionSign.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewBind.llHotSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getData() {
        // Callers set pageIndex and refreshStatus before this, because the response listener reads
        // refreshStatus to decide how to use the rows.
        imp.getDailyProgress(new lisDailyProgress(), pageIndex, pageSize, dailyProgressType);
    }

    //好友排行
    private class lisFriendRanking extends AbstractListener<com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendRanking> {
        /**
         * The dialog shown here stays open through onSuccess and is closed by lisTotal, so it
         * covers both the ranking and the totals requests.
         */
        @Override
        public void onStart() {
            super.onStart();
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(com.zendavia.xingfupl.ui.daily_progress.bean.BeanFriendRanking result) {
            beanFriendRanking = result;
            listBeanFriend = beanFriendRanking.getFriends();
            adapterFriend.setList(listBeanFriend);
            adapterFriend.notifyDataSetChanged();
            // Totals, and through them the feed refresh, are requested only after the ranking
            // succeeds; onError stops the chain here.
            imp.getTotal(new lisTotal());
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
            // The message is shown and the cached login key removed first; the app restart is
            // posted 2000 ms later.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    //今日统计
    private class lisTotal extends AbstractListener<com.zendavia.xingfupl.ui.daily_progress.bean.BeanTotal> {
        @Override
        public void onSuccess(com.zendavia.xingfupl.ui.daily_progress.bean.BeanTotal result) {
            // Closes the dialog opened by lisFriendRanking, fills in today's counts, then starts
            // the feed refresh through the refresh listener.
            DialogLoading.with(context).dismiss();
            viewBind.tvReleased.setText("今日已有" + result.getReleased() + "人发布进步日志");
            viewBind.tvGrade.setText("共计" + result.getGrade() + "条");
            // Refresh is re-enabled because lisDailyProgress turns it off after each successful
            // load.
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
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
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    //日志列表
    private class lisDailyProgress extends AbstractListener<List<com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress>> {
        @Override
        public void onSuccess(List<com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress> result) {
            // Pull-to-refresh stays off after any successful load until a tab is tapped or the screen reloads.
            viewBind.srlRefresh.setEnableRefresh(false);
            // Status 0 replaces all rows with the response, and status 1 appends it. Example: with
            // 10-row pages, two loads show 20 rows, and a later refresh leaves only the 10 rows of
            // page 1.
            if (refreshStatus == 0) {
                listBeanDailyProgress = result;
                adapterDailyProgress.setList(listBeanDailyProgress);
                adapterDailyProgress.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Appending adds to the list object that the last refresh response supplied.
                listBeanDailyProgress.addAll(result);
                adapterDailyProgress.setList(listBeanDailyProgress);
                adapterDailyProgress.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        /**
         * Ends the header or footer animation and, for a load-more, steps pageIndex back. The list
         * keeps what it had.
         */
        @Override
        public void onError(String msg) {
            ToastUtils.showShort(msg);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                pageIndex = pageIndex - 1;
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onLogout(String msg) {
            // Unlike onError, a load-more ending here keeps the advanced pageIndex; the login key
            // is removed and the app restarts 2000 ms later.
            ToastUtils.showShort(msg);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * Shared by follow and like requests. It holds no state of its own and reads the eventBus
     * field to learn which row and which action the response belongs to.
     */
    private class lisAttention extends AbstractListener {
        @Override
        public void onStart() {
            // Shows the loading dialog without calling super.onStart, unlike lisFriendRanking.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();
            // For a follow, isOperation true marks the row not followed (0) and false marks it
            // followed (1).
            if (eventBus.getType().equals("Attention")){
                if (eventBus.isOperation()) {
                    listBeanDailyProgress.get(eventBus.getPosition()).setIs_follow(0);
                } else {
                    listBeanDailyProgress.get(eventBus.getPosition()).setIs_follow(1);
                }
                adapterDailyProgress.setList(listBeanDailyProgress);
                adapterDailyProgress.notifyDataSetChanged();
            }

            // A Praise position of -1 from onGetMessage skips the update. Example: give_num 5 with
            // isOperation false becomes 6 with is_fabulous 1; with true it becomes 4 with
            // is_fabulous 0.
            if (eventBus.getType().equals("Praise") && eventBus.getPosition() >= 0){
                if (eventBus.isOperation()) {
                    listBeanDailyProgress.get(eventBus.getPosition()).setIs_fabulous(0);
                } else {
                    listBeanDailyProgress.get(eventBus.getPosition()).setIs_fabulous(1);
                }
                int giveNum = listBeanDailyProgress.get(eventBus.getPosition()).getGive_num();
                giveNum = eventBus.isOperation() ? giveNum - 1 : giveNum + 1;
                listBeanDailyProgress.get(eventBus.getPosition()).setGive_num(giveNum);
                adapterDailyProgress.setList(listBeanDailyProgress);
                adapterDailyProgress.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(String msg) {
            // On failure the feed rows keep their values; only the dialog closes and the message
            // is shown.
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }

        @Override
        public void onLogout(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
            // Same logout handling as the other listeners: the login key is removed and the app
            // restarts after 2000 ms.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
