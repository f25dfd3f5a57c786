/*
 * Lists the user's orders in a pull-to-refresh, load-more list with three tabs that filter by pay
 * status. A tab sets payStatus, moves the tab marker and starts an auto refresh. A refresh resets
 * pageIndex to 1 and a load-more raises it, and both call getData, which asks ImpMyOrder for one
 * page using payStatus, pageIndex and pageSize. Results come back to lisMyOrder, which reads
 * refreshStatus to decide whether to replace or append rows and which finish call to make. The
 * tabs stop responding while the refresh header or footer is moving.
 */
package com.zendavia.xingfupl.ui.my_order.controller;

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
import com.zendavia.xingfupl.databinding.ActivityMyOrderBinding;
import com.zendavia.xingfupl.ui.my_order.adapter.AdapterMyOrder;
import com.zendavia.xingfupl.ui.my_order.bean.BeanMyOrder;
import com.zendavia.xingfupl.ui.my_order.model.ImpMyOrder;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyOrder extends BaseActivity {
    private ActivityMyOrderBinding viewBind;
    private ImpMyOrder imp;
    private Context context;
    private List<BeanMyOrder> listBean;
    /**
     * One-based page number, raised before a load-more request and lowered again if that request
     * fails.
     */
    private int pageIndex = 1;
    /**
     * Read once from MyApplication.pageSize when the activity is created.
     */
    private int pageSize = MyApplication.pageSize;
    /**
     * Each refresh or load-more listener sets this before calling getData, and the callback reads
     * it when the response arrives.
     */
    private int refreshStatus = 0;// 0正常刷新 1加载更多
    /**
     * Sent as the server filter and also drives btnStyles; -1 makes the first load show all
     * orders.
     */
    private int payStatus = -1;// -1全部 0未支付 1已支付
    private AdapterMyOrder adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMyOrderBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpMyOrder(this);
        // Must run before autoRefresh, because the refresh listener set in initRefresh is what
        // calls getData for the first page.
        initView();
        btnStyles(payStatus);
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        // 返回键
        viewBind.toobarBack.setOnClickListener(view -> {
            // Disabled at once so a second tap cannot call finishActivity again.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        // 全部点击
        viewBind.llAll.setOnClickListener(view -> {
            payStatus = -1;
            btnStyles(payStatus);
            // Refresh is switched back on first because onSuccess turns it off, and the new filter
            // then loads through the refresh listener, which resets pageIndex to 1.
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        // 未支付点击
        viewBind.llUnpay.setOnClickListener(view -> {
            payStatus = 0;
            btnStyles(payStatus);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        // 已支付点击
        viewBind.llHasPay.setOnClickListener(view -> {
            payStatus = 1;
            btnStyles(payStatus);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        });
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterMyOrder(context);
        // The adapter holds this same list object; onSuccess later replaces listBean and hands the
        // new list to the adapter.
        adapter.setList(listBean);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    // 刷新、加载更多 监听
    private void initRefresh() {
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        viewBind.srlRefresh.setEnableOverScrollBounce(true);//是否启用越界回弹
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        viewBind.srlRefresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // A normal refresh always fetches page 1, and its result replaces the whole list.
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;//正常刷新
            pageIndex = 1;
            getData();
        });
        // For example, with 2 pages loaded this requests page 3; if it fails, onError moves
        // pageIndex back to 2 so the next pull asks for page 3 again.
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;//加载更多
            pageIndex += 1;
            getData();
        });
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Tabs become unclickable while the header is dragged or shown. They come back only
                // when it is fully closed, with percent and offset both 0, so the filter cannot
                // change mid-refresh.
                if (isDragging || offset > 0) {
                    setClick(false);
                } else {
                    if (percent == 0 && offset == 0) {
                        setClick(true);
                    }
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // Unlike the header, the footer locks the tabs only while it is dragged, not
                // merely offset, and unlocks them once it is fully back at 0.
                if (isDragging) {
                    setClick(false);
                } else {
                    if (percent == 0 && offset == 0) {
                        setClick(true);
                    }
                }
            }
        });
        // 下拉刷新类型
        float tvSmallDimen = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        // The pixel size of text_size_small is converted by DisplayUtils.px2sp and used for both
        // the header and footer title text.
        int tvSmall = DisplayUtils.px2sp(context, tvSmallDimen);
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));// 强调色
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));// 背景色
        viewBind.chHeader.setTextSizeTitle(tvSmall);
        viewBind.chHeader.setTextSizeTime(tvSmall);
        viewBind.chHeader.setTextTimeMarginTop(10);
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);
        // 加载更多
        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));// 强调色
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));// 背景色
        viewBind.cfFooter.setTextSizeTitle(tvSmall);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    // 刷新中不可以点击
    private void setClick(boolean value) {
        // Only the clickable flags change; the tab listeners set in initView stay attached.
        viewBind.llAll.setClickable(value);
        viewBind.llUnpay.setClickable(value);
        viewBind.llHasPay.setClickable(value);
    }

    // 按钮样式控制
    private void btnStyles(int payState) {
        // All three markers are hidden first so only the selected one shows; a value other than
        // -1, 0 or 1 leaves all three hidden.
        viewBind.llAllSign.setVisibility(View.INVISIBLE);
        viewBind.llUnpaySign.setVisibility(View.INVISIBLE);
        viewBind.llHasPaySign.setVisibility(View.INVISIBLE);
        switch (payState) {
            case -1:// 全部
                viewBind.llAllSign.setVisibility(View.VISIBLE);
                break;
            case 0:// 未支付
                viewBind.llUnpaySign.setVisibility(View.VISIBLE);
                break;
            case 1:// 已支付
                viewBind.llHasPaySign.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getData() {
        // Each request gets its own listener, but the listener reads refreshStatus and pageIndex
        // when the reply arrives, not when the request was sent.
        imp.getMyOrder(new lisMyOrder(), payStatus, pageIndex, pageSize);
    }

    private class lisMyOrder extends AbstractListener<List<BeanMyOrder>> {
        @Override
        public void onSuccess(List<BeanMyOrder> bean) {
            // After any successful load, pull-to-refresh stays off until a tab is tapped, since
            // only the tab handlers turn it back on.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {// 正常刷新
                // The returned list becomes the list later load-mores append to, so it must allow
                // addAll.
                listBean = bean;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {// 加载更多
                // For example, with a pageSize of 10, a first page of 10 rows plus a second page
                // of 10 gives 20 rows.
                listBean.addAll(bean);
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String message) {
            ToastUtils.showShort(message);
            if (refreshStatus == 0) {// 正常刷新
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {// 加载更多
                // Undoes the increment from the load-more listener so the failed page is requested
                // again.
                pageIndex -= 1;
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onLogout(String message) {
            ToastUtils.showShort(message);
            if (refreshStatus == 0) {// 正常刷新
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {// 加载更多
                viewBind.srlRefresh.finishLoadMore();
            }
            // Clears the cached login key, then restarts the app after 2000 ms, leaving the toast
            // visible during that time.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

}
