/*
 * Shows the user's cash-out history in a paged list, filtered by one of three status tabs. Tapping
 * a tab stores the status in cashStatus, moves the tab marker and starts a refresh. The refresh
 * resets pageIndex and calls getData. The lisCashRecord callback then replaces or extends listBean
 * depending on refreshStatus, and fills in the summary numbers. Refresh and load-more share
 * pageIndex and refreshStatus with the callback, so the callback reads whatever values were set by
 * the gesture that started the request.
 */
package com.zendavia.xingfupl.ui.scholarship.controller;

import android.content.Context;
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
import com.zendavia.xingfupl.databinding.ActivityRecordCashBinding;
import com.zendavia.xingfupl.ui.scholarship.adapter.AdapterRecordCash;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanRecordCash;
import com.zendavia.xingfupl.ui.scholarship.model.ImpScholarship;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收入_提现记录
 */
public class ActivityRecordCash extends BaseActivity {
    private ActivityRecordCashBinding viewBind;
    private Context context;
    private ImpScholarship imp;

    /**
     * Page to request next; refresh resets it to 1, load-more raises it before the request and an
     * error lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 0 means the pending request came from a refresh, 1 from load-more; the callback uses it to
     * choose between replacing and appending.
     */
    private int refreshStatus = 0;
    //状态
    private int cashStatus = 1;//1:已提现 2:提现中 3:拒绝

    /**
     * Holds the rows shown by the adapter; a refresh replaces this reference with the list from
     * the response, and load-more appends to it.
     */
    private List<BeanRecordCash.Record> listBean;
    private AdapterRecordCash adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityRecordCashBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpScholarship(this);

        // initView must run before autoRefresh, because the refresh listener that actually calls
        // getData is registered inside it.
        initView();
        btnStyles(cashStatus);

        // Triggers the refresh listener, so the first page for status 1 is loaded without any user
        // gesture.
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabled at once so that repeated taps cannot finish more than one activity from the
            // stack.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        viewBind.llCashHas.setOnClickListener(v -> {
            cashStatus = 1;
            btnStyles(cashStatus);
            // Needed because a successful load switches pull-to-refresh off; without re-enabling
            // it, autoRefresh would have nothing to start.
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llWithdrawingCash.setOnClickListener(v -> {
            cashStatus = 2;
            btnStyles(cashStatus);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llRefuse.setOnClickListener(v -> {
            cashStatus = 3;
            btnStyles(cashStatus);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        //list
        listBean = new ArrayList<>();
        // The adapter gets an empty list first, so the screen can lay out before the first
        // response arrives.
        adapter = new AdapterRecordCash(context);
        adapter.setList(listBean);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viewBind.rvRecycler.setLayoutManager(layoutManager);
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initRefresh() {
        //SmartRefreshLayout
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        viewBind.srlRefresh.setEnableOverScrollBounce(true);//控制内容超过一屏时，回弹效果的开关。
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);//下拉头部的时候，是否推动内容。
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);//底部上拉的时候，是否推动内容。
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时，是否可以上拉加载更多。
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);//在刷新的时候，是否禁止Content的操作
        viewBind.srlRefresh.setDisableContentWhenLoading(true);//在加载的时候，是否禁止Content的操作
        // A fresh load always starts again at page 1 for the current cashStatus.
        viewBind.srlRefresh.setOnRefreshListener(layout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        // pageIndex is raised before getData so the request asks for the next page, for example
        // page 2 after the first load.
        viewBind.srlRefresh.setOnLoadMoreListener(layout -> {
            refreshStatus = 1;
            pageIndex += 1;
            getData();
        });
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Tab taps are blocked while the header is pulled or still open and only allowed
                // again once it has fully closed, so a status change cannot start a request while
                // a refresh is under way.
                if (isDragging || offset > 0) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) {
                    setClick(true);
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The footer check only looks at dragging, not at offset, so tabs become clickable
                // again once the footer is released and back at zero.
                if (isDragging) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) {
                    setClick(true);
                }
            }
        });
        // The small text dimension is read in pixels and converted to sp before it is passed to
        // the header and footer text sizes.
        float textSizePx = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int textSizeSp = DisplayUtils.px2sp(context, textSizePx);
        //header
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSizeSp);
        viewBind.chHeader.setTextSizeTime(textSizeSp);
        viewBind.chHeader.setTextTimeMarginTop(10);
        viewBind.chHeader.setEnableLastTime(false);
        // A zero finish duration makes the header close as soon as finishRefresh is called,
        // without holding the result state.
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);
        //footer
        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(textSizeSp);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    private void setClick(boolean clickable) {
        viewBind.llCashHas.setClickable(clickable);
        viewBind.llWithdrawingCash.setClickable(clickable);
        viewBind.llRefuse.setClickable(clickable);
    }

    /**
     * Hides all three markers, then shows only the one for type; a value other than 1 to 3 leaves
     * every marker hidden.
     */
    private void btnStyles(int type) {
        viewBind.llCashHasSign.setVisibility(View.INVISIBLE);
        viewBind.llWithdrawingCashSign.setVisibility(View.INVISIBLE);
        viewBind.llRefuseSign.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                viewBind.llCashHasSign.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewBind.llWithdrawingCashSign.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewBind.llRefuseSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    private class lisCashRecord extends AbstractListener<BeanRecordCash> {
        @Override
        public void onSuccess(BeanRecordCash result) {
            // After a successful load, pull-to-refresh stays off until a tab tap switches it back
            // on; load-more stays available.
            viewBind.srlRefresh.setEnableRefresh(false);

            // Each summary value is turned into text by string concatenation, and the count is
            // placed between fixed label text.
            viewBind.tvUnm.setText("" + result.getNum());
            viewBind.tvCount.setText("总计" + result.getCount_unm() + "笔");

            if (refreshStatus == 0) {
                // On refresh the response list itself becomes listBean, so later load-more pages
                // are appended to that same list object.
                listBean = result.getList();
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // On load-more the new page is appended and the adapter is given the grown list
                // again.
                listBean.addAll(result.getList());
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showShort(msg);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Undoes the earlier increment so a retry asks for the same page: with pages 1 and
                // 2 loaded, a failed load-more moves 3 back to 2, and the next attempt requests 3
                // again.
                pageIndex -= 1;
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onLogout(String msg) {
            ToastUtils.showShort(msg);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }
            // Removes the cached login key, then restarts the app after two seconds, which leaves
            // time for the toast to be read.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    private void getData() {
        // The request carries the current cashStatus, pageIndex and pageSize as they stand when
        // getData runs.
        imp.cashRecord(new lisCashRecord(), "money", cashStatus, pageIndex, pageSize);
    }

}
