/*
 * Lists the user's account entries in pages, filtered by a three-way type: all, income or
 * expenditure. Each tab tap sets accType, moves the tab marker and forces a refresh, which
 * restarts paging at page 1 through getData. The lisExpenseRecord callback receives a plain list;
 * it replaces listBean after a refresh and appends to it after load-more. The activity state
 * pageIndex and refreshStatus is written by the gesture listeners and read by the callback when
 * the response arrives.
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
import com.zendavia.xingfupl.databinding.ActivityRecordExpenseBinding;
import com.zendavia.xingfupl.ui.scholarship.adapter.AdapterRecordExpense;
import com.zendavia.xingfupl.ui.scholarship.bean.BeanRecordExpense;
import com.zendavia.xingfupl.ui.scholarship.model.ImpScholarship;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支记录
 */
public class ActivityRecordExpense extends BaseActivity {
    private ActivityRecordExpenseBinding viewBind;
    private Context context;
    private ImpScholarship imp;

    /**
     * Next page to fetch; reset to 1 on refresh, raised by one on load-more, and lowered again if
     * that load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * Set to 0 by refresh and 1 by load-more; the callback branches on it to decide between
     * replace and append and which finish call to make.
     */
    private int refreshStatus = 0;
    //状态
    private int accType = 0;//0全部 1收入 2支出

    /**
     * Rows bound to the adapter; a refresh swaps in the response list, and load-more adds to it.
     */
    private List<BeanRecordExpense> listBean;
    private AdapterRecordExpense adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityRecordExpenseBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpScholarship(this);

        // Listeners are registered in initView, so this call has to come before autoRefresh for
        // the first load to reach getData.
        initView();
        btnStyles(accType);
        // Starts the first load for accType 0, which marks the all tab as selected.
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Switched off immediately so a second tap cannot finish another activity.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        viewBind.llAll.setOnClickListener(v -> {
            accType = 0;
            btnStyles(accType);
            // Pull-to-refresh is off after any successful load, so it is turned back on here
            // before autoRefresh is used.
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llIncomeRecord.setOnClickListener(v -> {
            accType = 1;
            btnStyles(accType);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llExpenditureRecord.setOnClickListener(v -> {
            accType = 2;
            btnStyles(accType);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        //list
        listBean = new ArrayList<>();
        // Starts with an empty list so the recycler can be set up before any data arrives.
        adapter = new AdapterRecordExpense(context);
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
        // A refresh always requests page 1 with the accType that is currently selected.
        viewBind.srlRefresh.setOnRefreshListener(layout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        // The page number is raised first, so after a first load the request is for page 2.
        viewBind.srlRefresh.setOnLoadMoreListener(layout -> {
            refreshStatus = 1;
            pageIndex += 1;
            getData();
        });
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // While the header is being dragged or has not fully closed, tab taps are ignored;
                // they resume only when percent and offset both return to zero.
                if (isDragging || offset > 0) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) {
                    setClick(true);
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Unlike the header check, only dragging blocks the tabs here, so releasing the
                // footer allows taps again once it is back at zero.
                if (isDragging) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) {
                    setClick(true);
                }
            }
        });
        // The pixel size of the small text dimension is converted to sp for the header and footer
        // text setters.
        float textSizePx = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int textSizeSp = DisplayUtils.px2sp(context, textSizePx);
        //header
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSizeSp);
        viewBind.chHeader.setTextSizeTime(textSizeSp);
        viewBind.chHeader.setTextTimeMarginTop(10);
        viewBind.chHeader.setEnableLastTime(false);
        // Zero finish duration closes the header as soon as the refresh is finished.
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
        viewBind.llAll.setClickable(clickable);
        viewBind.llIncomeRecord.setClickable(clickable);
        viewBind.llExpenditureRecord.setClickable(clickable);
    }

    /**
     * Clears every marker and then shows the one matching type; a value outside 0 to 2 leaves all
     * of them hidden.
     */
    private void btnStyles(int type) {
        viewBind.llAllSign.setVisibility(View.INVISIBLE);
        viewBind.llIncomeRecordSign.setVisibility(View.INVISIBLE);
        viewBind.llExpenditureRecordSign.setVisibility(View.INVISIBLE);
        switch (type) {
            case 0:
                viewBind.llAllSign.setVisibility(View.VISIBLE);
                break;
            case 1:
                viewBind.llIncomeRecordSign.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewBind.llExpenditureRecordSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The response type is a list of rows with no summary fields, so only the list and the refresh
     * state are updated.
     */
    private class lisExpenseRecord extends AbstractListener<List<BeanRecordExpense>> {
        @Override
        public void onSuccess(List<BeanRecordExpense> list) {
            // Pull-to-refresh is disabled after success; a tab tap is the way to enable it again.
            viewBind.srlRefresh.setEnableRefresh(false);

            if (refreshStatus == 0) {
                // The response list becomes listBean itself, and later pages are added to that
                // object.
                listBean = list;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Appends the new page and gives the adapter the combined list before ending the
                // load-more animation.
                listBean.addAll(list);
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
                // Takes back the increment made by load-more, so the next attempt requests the
                // same page again: page 3 fails, the index returns to 2, and the next load-more
                // asks for 3.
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
            // Clears the stored login key and restarts the app after a delay of two seconds, so
            // the toast can be seen first.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    private void getData() {
        // Passes a fixed 0 together with the current accType, pageIndex and pageSize; each request
        // uses the values set by the last gesture.
        imp.expenseRecord(new lisExpenseRecord(), "money", 0, accType, pageIndex, pageSize);
    }

}
