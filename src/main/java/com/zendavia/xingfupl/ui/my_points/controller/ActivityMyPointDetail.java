/*
 * Shows the user's point history one page at a time, in a RecyclerView inside a
 * SmartRefreshLayout, filtered by three tabs: all, income and expenditure. onStart and each tab
 * click set accType, switch pull-to-refresh back on and call autoRefresh. The refresh listener
 * resets pageIndex to 1, the load-more listener increments it, and both send the request through
 * getData to ImpMyPoint.getMyPointDetail. The lisPointDetail callback reads refreshStatus, set
 * just before each request, to decide whether to replace or extend listBean and which finish call
 * to make. While the header or footer is being dragged, the tabs are made unclickable, so the
 * filter cannot change during a gesture.
 */
package com.zendavia.xingfupl.ui.my_points.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.databinding.ActivityMyPointDetailBinding;
import com.zendavia.xingfupl.ui.my_points.adapter.AdapterMyPointDetail;
import com.zendavia.xingfupl.ui.my_points.bean.BeanMyPointDetail;
import com.zendavia.xingfupl.ui.my_points.model.ImpMyPoint;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分明细
 */
public class ActivityMyPointDetail extends AppCompatActivity {

    private Context context;
    private ImpMyPoint imp;
    private AdapterMyPointDetail adapter;
    private ActivityMyPointDetailBinding viewBind;
    /**
     * The adapter is given this same list object. A refresh replaces it with the response list,
     * and load more appends the response to it.
     */
    private List<BeanMyPointDetail> listBean;
    /**
     * Page numbers start at 1. Load more increments before the request and onError decrements
     * after a failure, so if page 3 fails the value goes back to 2 and the next pull asks for page
     * 3 again.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 刷新状态（0 下拉刷新，1 上拉加载）
     */
    private int refreshStatus = 0;
    /**
     * 账户类型（0 全部，1 收入，2 支出）
     */
    private int accType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMyPointDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpMyPoint(this);
        initView();
        // Set after initView so the "all" marker is showing before onStart triggers the first
        // automatic refresh.
        accType = 0;
        btnStyles(0);
    }

    @Override
    public void onStart() {
        // onSuccess turns pull-to-refresh off, so it is switched back on before autoRefresh
        // reloads page 1. This runs every time the screen returns to the front.
        super.onStart();
        // 自动刷新
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        // Disabling the button first ignores any further taps while the screen is closing.
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        // Each tab follows the same order: re-enable refresh, since onSuccess may have turned it
        // off; store the filter; move the marker; then autoRefresh, so the refresh listener
        // reloads from page 1 with the new accType.
        viewBind.llAll.setOnClickListener(v -> {
            viewBind.srlRefresh.setEnableRefresh(true);
            accType = 0;
            btnStyles(0);
            // 自动刷新
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llIncomeRecord.setOnClickListener(v -> {
            viewBind.srlRefresh.setEnableRefresh(true);
            accType = 1;
            btnStyles(1);
            // 自动刷新
            viewBind.srlRefresh.autoRefresh();
        });
        viewBind.llExpenditureRecord.setOnClickListener(v -> {
            viewBind.srlRefresh.setEnableRefresh(true);
            accType = 2;
            btnStyles(2);
            // 自动刷新
            viewBind.srlRefresh.autoRefresh();
        });
        initRecycler();
        initRefresh();
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycler() {
        // Starts empty so the adapter has a non-null list before the first response arrives.
        listBean = new ArrayList<>();
        adapter = new AdapterMyPointDetail(context);
        adapter.setList(listBean);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        // 是否启用越界回弹
        viewBind.srlRefresh.setEnableOverScrollBounce(true);
        // 是否在加载完成时滚动列表显示新的内容
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        // 是否下拉Header的时候向下平移列表或者内容
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);
        // 是否上拉Footer的时候向上平移列表或者内容
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);
        // 是否在列表不满一页时启用上拉加载
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        // 是否在刷新的时候禁止列表的操作
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        // 是否在加载的时候禁止列表的操作
        viewBind.srlRefresh.setDisableContentWhenLoading(true);
        // A refresh always restarts at page 1 and marks the request so that onSuccess replaces the
        // list instead of appending to it.
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        // pageIndex moves forward before the request, and onError moves it back if the request
        // fails.
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            pageIndex++;
            getData();
        });
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // The tabs lock while the header is being dragged or is still out (offset above
                // 0), and unlock only once it is fully back at percent 0 and offset 0. Any other
                // position leaves the current state as it is.
                if (isDragging || offset > 0) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) setClick(true);
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // The footer locks the tabs only while it is actually being dragged, not while it
                // is still offset after release.
                if (isDragging) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) setClick(true);
            }
        });
        // 设置下拉刷新样式
        float textSizeSmall = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        // The dimension is read in pixels and converted back to sp for the text size setters
        // below.
        int textSizeSp = DisplayUtils.px2sp(context, textSizeSmall);
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSizeSp);
        viewBind.chHeader.setTextSizeTime(textSizeSp);
        viewBind.chHeader.setTextTimeMarginTop(10);
        // With no last-update time and a finish duration of 0, the header closes as soon as
        // finishRefresh is called.
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16f);
        viewBind.chHeader.setDrawableProgressSize(16f);
        viewBind.chHeader.setDrawableMarginRight(20f);
        // 设置上拉加载更多样式
        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(textSizeSp);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16f);
        viewBind.cfFooter.setDrawableProgressSize(16f);
        viewBind.cfFooter.setDrawableMarginRight(20f);
    }

    /**
     * 设置是否可以点击
     *
     * @param enabled 是否可以点击
     */
    private void setClick(boolean enabled) {
        // Only clickability changes, so the tabs keep their listeners and simply ignore taps while
        // this is false.
        viewBind.llAll.setClickable(enabled);
        viewBind.llIncomeRecord.setClickable(enabled);
        viewBind.llExpenditureRecord.setClickable(enabled);
    }

    /**
     * 按钮样式
     *
     * @param type 账户类型（0 全部，1 收入，2 支出）
     */
    private void btnStyles(int type) {
        // All three markers are hidden first so exactly one shows for 0, 1 or 2. Any other value
        // leaves none visible.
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
     * 获取数据
     */
    private void getData() {
        // Each call builds a new listener. accType selects the filter and pageIndex and pageSize
        // select the page; for example, the third income page with pageSize 10 sends type 1, page
        // 3, size 10. The other two arguments are passed as they stand.
        imp.getMyPointDetail(new lisPointDetail(), "point", 0, accType, pageIndex, pageSize);
    }

    /**
     * 回调： 积分明细
     */
    private class lisPointDetail extends AbstractListener<List<BeanMyPointDetail>> {

        @Override
        public void onSuccess(List<BeanMyPointDetail> data) {
            // Pull-to-refresh is turned off after every success. Only the three tab clicks and
            // onStart turn it back on.
            viewBind.srlRefresh.setEnableRefresh(false);
            // A refresh stores the response list object itself, so later load-more pages are
            // appended to that list.
            if (refreshStatus == 0) {
                listBean = data;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Load more appends to the list the last refresh stored. An empty page adds
                // nothing and still finishes normally, and the footer is not told there is no more
                // data, so pulling again asks for the next page.
                listBean.addAll(data);
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String error) {
            ToastUtils.showShort(error);
            // A failed refresh keeps the rows already shown and only closes the header.
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Steps back so the page that failed is requested again on the next pull-up.
                pageIndex--;
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onLogout(String error) {
            ToastUtils.showShort(error);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }
            // Unlike onError, this path does not roll pageIndex back. It removes the stored login
            // key and posts the app restart 2000 ms later on this thread's Handler.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
