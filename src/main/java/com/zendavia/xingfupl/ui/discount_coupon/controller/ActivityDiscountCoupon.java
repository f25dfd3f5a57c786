/*
 * Shows a paged list of discount coupons filtered by one of three status tabs, with loading driven
 * by a pull-to-refresh layout. onCreate builds the views and starts an automatic refresh. Each
 * pull-down or pull-up sets refreshStatus and pageIndex, then getData asks ImpDiscountCoupon for
 * that page with the current status. The inner listener either replaces the list (refresh) or
 * appends to it (load more), then ends the layout's animation. The tab rows switch status and
 * reload from page 1, and they are made unclickable while the header or footer is being pulled.
 */
package com.zendavia.xingfupl.ui.discount_coupon.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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
import com.zendavia.xingfupl.databinding.ActivityDiscountCouponBinding;
import com.zendavia.xingfupl.ui.discount_coupon.adapter.AdapterDiscountCoupon;
import com.zendavia.xingfupl.ui.discount_coupon.bean.BeanDiscountCoupon;
import com.zendavia.xingfupl.ui.discount_coupon.model.ImpDiscountCoupon;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityDiscountCoupon extends BaseActivity {

    private ActivityDiscountCouponBinding viewBind;
    private Context context;
    private ImpDiscountCoupon imp;

    /**
     * Starts at 1. A refresh resets it to 1, a load-more increments it before the request, and a
     * failed load-more steps it back.
     */
    private int pageIndex = 1;//页码
    private int pageSize = MyApplication.pageSize;//分页大小
    /**
     * The listener reads this when a response arrives to choose between replacing (0) and
     * appending (1); the refresh and load-more callbacks set it just before each request.
     */
    private int refreshStatus = 0;//上下拉状态：0刷新，1加载
    /**
     * Sent as the request's status parameter. It starts at 4, so the first automatic refresh loads
     * that tab, and btnStyles highlights the matching tab row.
     */
    private int status = 4;//状态：1未使用，3已使用，4待使用

    private AdapterDiscountCoupon adapter;//contentRecycler适配器
    /**
     * A successful refresh swaps this for the returned list, so a later load-more appends to that
     * latest list.
     */
    private List<BeanDiscountCoupon> listBean;//contentRecycler数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDiscountCouponBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpDiscountCoupon(ActivityDiscountCoupon.this);
        initView();
        btnStyles(status);
        // autoRefresh fires the refresh listener registered in initRefresh, so page 1 loads
        // without user action; initView must run first so that listener is in place.
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(view -> {//返回
            // Disabled at once so that repeated taps do not call finishActivity again.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        //待使用
        viewBind.llWaiting.setOnClickListener((view -> {
            // Each tab sets status, moves the highlight and re-enables pull-down, which onSuccess
            // turns off, so that autoRefresh can run and reload page 1 with the new status.
            status = 4;
            btnStyles(status);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        }));

        //未使用
        viewBind.llUnused.setOnClickListener((view -> {
            // Same sequence as above, for status 1.
            status = 1;
            btnStyles(status);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        }));

        //已使用
        viewBind.llUsed.setOnClickListener((view -> {
            // Same sequence as above, for status 3.
            status = 3;
            btnStyles(status);
            viewBind.srlRefresh.setEnableRefresh(true);
            viewBind.srlRefresh.autoRefresh();
        }));

        initRecycler();
        initRefresh();
    }

    //初始化Recycler
    private void initRecycler() {
        // Starts empty, so nothing is shown until the first response arrives; setList is called
        // again after every response.
        listBean = new ArrayList<>();
        adapter = new AdapterDiscountCoupon(context);
        adapter.setList(listBean);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context,
                RecyclerView.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    //初始化Refresh
    private void initRefresh() {
        viewBind.srlRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        viewBind.srlRefresh.setEnableLoadMore(true);//是否启用上拉加载功能
        viewBind.srlRefresh.setEnableOverScrollBounce(true);//是否启用越界回弹
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        viewBind.srlRefresh.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        // Pull-down goes back to page 1 in replace mode.
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        // Pull-up asks for the next page in append mode; if that request fails, onError undoes the
        // increment.
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            pageIndex++;
            getData();
        });
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                                       int offset, int headerHeight, int extendHeight) {
                // Tabs are locked while the header is dragged or still showing (offset above 0),
                // and unlocked only once it is fully back, with both percent and offset at 0.
                // Releasing a pull leaves offset above 0 during the refresh, so the tabs stay
                // locked until the header retracts.
                if (isDragging || offset > 0) {//滑动中，不能重复刷新
                    setClick(false);
                } else {
                    if (percent == 0 && offset == 0) {//动作完成，可以刷新
                        setClick(true);
                    }
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent,
                                       int offset, int footerHeight, int extendHeight) {
                // Unlike the header, only dragging locks the tabs here; after release the lock
                // simply stays until the footer is back at zero.
                if (isDragging) {//滑动中，不能重复加载
                    setClick(false);
                } else {
                    if (percent == 0 && offset == 0) {//动作完成，可以加载
                        setClick(true);
                    }
                }
            }
        });

        //刷新控件样式
        float f = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        f = DisplayUtils.px2sp(context, f);
        viewBind.chHeader.setAccentColor(ContextCompat.
                getColor(context, R.color.color_text_gray));//设置强调色
        viewBind.chHeader.setPrimaryColor(ContextCompat.
                getColor(context, R.color.color_transparent));//设置主题色
        viewBind.chHeader.setTextSizeTitle(f);//设置标题文本大小
        viewBind.chHeader.setTextSizeTime(f);//设置更新时间文字大小
        viewBind.chHeader.setTextTimeMarginTop(10);//设置更新时间距离标题文字的距离
        viewBind.chHeader.setEnableLastTime(false);//设置是否显示上次更新时间
        // A zero finish delay lets the header retract as soon as finishRefresh is called.
        viewBind.chHeader.setFinishDuration(0);//设置结束刷新延迟时间
        viewBind.chHeader.setDrawableArrowSize(16);//箭头图标的大小
        viewBind.chHeader.setDrawableProgressSize(16);//刷新View的大小
        viewBind.chHeader.setDrawableMarginRight(20);//标题文字距离拉动View的距离

        viewBind.cfFooter.setAccentColor(ContextCompat.
                getColor(context, R.color.color_text_gray));//设置强调色
        viewBind.cfFooter.setPrimaryColor(ContextCompat.
                getColor(context, R.color.color_transparent));//设置主题色
        viewBind.cfFooter.setTextSizeTitle(f);//设置标题文本大小
        viewBind.cfFooter.setFinishDuration(0);//设置结束刷新延迟时间
        viewBind.cfFooter.setDrawableArrowSize(16);//箭头图标的大小
        viewBind.cfFooter.setDrawableProgressSize(16);//刷新View的大小
        viewBind.cfFooter.setDrawableMarginRight(20);//标题文字距离拉动View的距离
    }

    /**
     * @param click true设置所有点击可用
     */
    private void setClick(boolean click) {
        // Changes only whether the three tab rows are clickable; the header and footer movement
        // callbacks use it to lock and unlock filter changes.
        viewBind.llWaiting.setClickable(click);
        viewBind.llUnused.setClickable(click);
        viewBind.llUsed.setClickable(click);
    }

    /**
     * @param status 1未使用，3已使用，4待使用
     */
    private void btnStyles(int status) {
        // All three markers are hidden first, so at most one is visible; a status other than 1, 3
        // or 4 leaves all of them hidden.
        viewBind.llWaitingSign.setVisibility(View.INVISIBLE);
        viewBind.llUnusedSign.setVisibility(View.INVISIBLE);
        viewBind.llUsedSign.setVisibility(View.INVISIBLE);
        switch (status) {//初始化按钮状态
            case 1:
                viewBind.llUnusedSign.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewBind.llUsedSign.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewBind.llWaitingSign.setVisibility(View.VISIBLE);
                break;
        }
    }

    //获取数据
    private void getData() {
        // A new listener is created for each call, but it reads refreshStatus when the response
        // arrives, not when the request is made.
        imp.getDiscountCoupon(new lisDiscountCoupon(), status, pageIndex, pageSize);
    }

    /**
     * Callbacks for ImpDiscountCoupon; each one ends the refresh or load-more animation that
     * refreshStatus names.
     */
    private class lisDiscountCoupon
            extends AbstractListener<List<BeanDiscountCoupon>> {
        @Override
        public void onSuccess(List<BeanDiscountCoupon> list) {
            // Pull-down is turned off after every successful load, and the tab clicks turn it back
            // on before reloading.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {
                // Replace mode: the returned list becomes listBean. For example, if page 1 returns
                // 10 items, exactly those 10 are shown.
                listBean = list;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Append mode: the page's items are added to the end. For example, 10 items
                // already shown plus 10 from page 2 gives 20.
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
                // Steps pageIndex back so the next pull-up requests the same page again. For
                // example, if page 2 fails, pageIndex returns to 1, and the next load-more makes
                // it 2 again.
                pageIndex--;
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
            // Removes the stored login key, then waits 2000 ms with the toast showing before
            // restarting the app.
            ACache.get(context).remove("loginKey");//清除登录标志
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
