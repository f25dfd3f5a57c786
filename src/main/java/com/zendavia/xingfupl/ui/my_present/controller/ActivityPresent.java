/*
 * Shows a paged list of gift records under two tabs, status 2 and status 1, loaded through
 * ImpPresent inside a pull-to-refresh layout. Pulling down or switching tab sets refreshStatus to
 * 0 and pageIndex to 1, and a successful reply replaces the list; pulling up sets refreshStatus to
 * 1 and advances pageIndex, and that reply is appended. The shared fields status, pageIndex and
 * refreshStatus are read by the lisPresent callback when the reply arrives, so they decide how it
 * is applied. Tapping a row opens DialogDestructionKey with that row's exchange code.
 */
package com.zendavia.xingfupl.ui.my_present.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityPresentBinding;
import com.zendavia.xingfupl.ui.my_present.adapter.AdapterPresent;
import com.zendavia.xingfupl.ui.my_present.bean.BeanPresent;
import com.zendavia.xingfupl.ui.my_present.model.ImpPresent;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的赠送记录
 * 1：已领取 2：可赠送
 */

public class ActivityPresent extends BaseActivity {

    private Context context;
    /**
     * Page number sent with each request, starting at 1; reset to 1 on refresh, incremented on
     * load-more and stepped back if that load fails.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    private ActivityPresentBinding viewBind;
    private ImpPresent imp;
    //刷新或加载更多的状态：0刷新 1加载更多
    private int refreshStatus = 0;
    //列表适配器
    private AdapterPresent adapter;
    //列表集合
    private List<BeanPresent> listBean;

    //订单状态 2：可赠送 1：已领取
    private int status = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityPresentBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        // Registered with AppManager, which the back button also uses to finish this screen.
        AppManager.getAppManager().addActivity(this);

        context = this;

        imp = new ImpPresent(this);

        initView();

        // Marks the tab for the initial status 2 before the first load starts.
        btnStyles(status);

        //初始化刷新
        viewBind.srlRefresh.autoRefresh();

    }

    private void initView() {

        // 关闭
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabled first so a second tap cannot fire again before the screen closes.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        // 可赠送
        viewBind.llCanPresent.setOnClickListener(v -> {
            status = 2;
            btnStyles(status);
            // Re-enabled because a successful load turns refresh off; autoRefresh then reloads
            // page 1 for the new status.
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });

        // 已领取
        viewBind.llReceived.setOnClickListener(v -> {
            status = 1;
            btnStyles(status);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });

        //初始化列表
        initRecycler();
        //初始化刷新组件
        initRefresh();
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        //列表数据集合
        listBean = new ArrayList<>();
        // The adapter holds this same list object until a refresh reply replaces it with the
        // returned list.
        adapter = new AdapterPresent(context);
        adapter.setList(listBean);
        //加载的数据的状态 可赠送 已领取
        adapter.setStatus(status);
        adapter.setOnItemClickListener(new AdapterPresent.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                // postion is the row index from the adapter's view tag; it picks that row's
                // exchange code from listBean, the list the adapter is showing.
                Intent intent = new Intent(context, DialogDestructionKey.class);
                intent.putExtra("code", listBean.get(postion).getDestructionkey());
                startActivity(intent);
            }
        });
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);

        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化刷新组件
     */
    private void initRefresh() {

        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        viewBind.srlRefresh.setEnableOverScrollBounce(true);
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);
        // Load-more stays possible even when the list does not fill the screen, and the content
        // ignores touches while a refresh or load is running.
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);
        //刷新的监听
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            //刷新的状态
            refreshStatus = 0;
            //请求第一页数据
            pageIndex = 1;
            //获取数据
            getData();
        });
        //加载更多监听
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            //请求下一页数据
            pageIndex++;
            //获取数据
            getData();
        });
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // While the header is dragged or still pulled away, both tabs are unclickable, so
            // status cannot change mid-refresh; they become clickable again only when the header
            // is back at percent 0 and offset 0.
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

                //下拉不放 刷新未完成 禁止点击 上拉同方法
                if (isDragging || offset > 0) {
                    setClick(false);
                } else {
                    //回到原位后恢复点击
                    if (percent == 0 && offset == 0) {
                        setClick(true);
                    }
                }
            }

            // The footer blocks the tabs only while being dragged, and frees them with the same
            // back-at-rest check as the header.
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                //下拉不放 刷新未完成 禁止点击 上拉同方法
                if (isDragging) {
                    setClick(false);
                } else {
                    //回到原位后恢复点击
                    if (percent == 0 && offset == 0) {
                        setClick(true);
                    }
                }
            }
        });

        // The dimension is read in pixels and converted to sp before being given to the text-size
        // setters below.
        float textSize_sp = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int textSize_sp_small = DisplayUtils.px2sp(context, textSize_sp);

        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSize_sp_small);
        viewBind.chHeader.setTextSizeTime(textSize_sp_small);
        viewBind.chHeader.setTextTimeMarginTop(10f);
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16f);
        viewBind.chHeader.setDrawableProgressSize(16f);
        viewBind.chHeader.setDrawableMarginRight(20f);

        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(textSize_sp_small);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16f);
        viewBind.cfFooter.setDrawableProgressSize(16f);
        viewBind.cfFooter.setDrawableMarginRight(20f);
    }

    /**
     * 设置按钮是否可点击
     *
     * @param clickable 是否可点击
     */
    private void setClick(boolean clickable) {
        viewBind.llCanPresent.setClickable(clickable);
        viewBind.llReceived.setClickable(clickable);
    }

    /**
     * 设置按钮样式
     *
     * @param status 1：已领取  2：可赠送
     */
    private void btnStyles(int status) {

        // Both indicators are hidden first so only the one for the current status shows; a status
        // other than 1 or 2 leaves both hidden.
        viewBind.llCanPresentSign.setVisibility(View.INVISIBLE);
        viewBind.llReceivedSign.setVisibility(View.INVISIBLE);

        switch (status) {
            case 1:
                viewBind.llReceivedSign.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewBind.llCanPresentSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {
        // A new lisPresent is made per request; it reads status and refreshStatus when the reply
        // arrives, not when the request was sent.
        imp.getPresent(new lisPresent(), status, pageIndex, pageSize);

    }

    /*结果监听*/
    private class lisPresent extends AbstractListener<List<BeanPresent>> {
        @Override
        public void onSuccess(List<BeanPresent> o) {
            // Pull-to-refresh is turned off after any successful load; only the tab handlers turn
            // it back on, while load-more stays enabled.
            viewBind.srlRefresh.setEnableRefresh(false);
            //刷新
            if (refreshStatus == 0) {
                // A refresh adopts the returned list as listBean, so the adapter and later
                // load-more appends share that object.
                listBean = o;
                adapter.setList(listBean);
                adapter.setStatus(status);
                adapter.notifyDataSetChanged();
                //列表刷新结束
                viewBind.srlRefresh.finishRefresh();

            }
            //加载更多
            if (refreshStatus == 1) {
                // Load-more appends to the current list, e.g. after pages 1 and 2 are shown, page
                // 3's items are added after them.
                listBean.addAll(o);
                adapter.setList(listBean);
                adapter.setStatus(status);
                adapter.notifyDataSetChanged();
                //加载更多结束
                viewBind.srlRefresh.finishLoadMore();
            }

        }

        @Override
        public void onError(String message) {
            ToastUtils.showShort(message);
            // On error the running gesture is ended, a failed load-more steps the page back, and
            // the list is left as it was.
            if (refreshStatus == 0) {
                //刷新结束
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                pageIndex--;
                //加载更多结束
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onLogout(String message) {
            ToastUtils.showShort(message);
            if (refreshStatus == 0) {
                //刷新结束
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                //加载更多结束
                viewBind.srlRefresh.finishLoadMore();
            }

            // On logout the saved loginKey is removed and the app is restarted through AppManager
            // 2000 ms later.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);

        }
    }

}
