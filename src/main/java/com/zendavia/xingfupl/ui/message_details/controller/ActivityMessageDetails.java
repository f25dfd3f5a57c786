/*
 * Shows a paged list of messages of one system type, with pull-to-refresh and load-more handled by
 * SmartRefreshLayout. systemType and typeName come from the launching Intent. onStart triggers an
 * automatic refresh each time the screen becomes visible. Refresh and load-more set refreshStatus
 * and pageIndex, then call getData. The single listener class reads refreshStatus to decide
 * whether to replace or append rows, and which refresh animation to finish. onLogout clears the
 * cached login key and restarts the app after a delay.
 */
package com.zendavia.xingfupl.ui.message_details.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityMessageDetailsBinding;
import com.zendavia.xingfupl.ui.message_details.adapter.AdapterMessageDetails;
import com.zendavia.xingfupl.ui.message_details.bean.BeanMessageDetails;
import com.zendavia.xingfupl.ui.message_details.model.ImpMessageDetails;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息详情
 */
public class ActivityMessageDetails extends BaseActivity {

    private Context context;
    private ImpMessageDetails imp;
    private AdapterMessageDetails adapter;
    private List<BeanMessageDetails> listBean;
    private ActivityMessageDetailsBinding viewBind;
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    //刷新状态：调用者主动刷新0,调用者拉加载1
    private int refreshStatus = 0;
    /**
     * -1 means the Intent carried no systemType. getData then sends no request.
     */
    private int systemType = -1;
    private String typeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMessageDetailsBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        //定义全局变量
        context = this;
        imp = new ImpMessageDetails(this);
        //获取跳转参数
        Intent intent = getIntent();
        systemType = intent.getIntExtra("systemType", -1);
        typeName = intent.getStringExtra("typeName");
        //组件初始化
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        viewBind.srlRefresh.setEnableRefresh(true);
        // Refresh is re-enabled before autoRefresh because onSuccess turns it off. Without this,
        // returning to the screen would not reload page 1.
        viewBind.srlRefresh.autoRefresh();
    }

    /**
     * 组件初始化
     */
    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // The button disables itself on the first tap, so later taps do not call
            // finishActivity again.
            v.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        viewBind.toolbarTitle.setText(typeName);
        //设置RecyclerView 布局方式为竖直，以及适配器
        initRecycler();
        //设置SmartRefreshLayout属性
        initRefresh();
    }

    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterMessageDetails(context);
        adapter.setList(listBean);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initRefresh() {
        /*
         * SmartRefreshLayout
         */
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
            refreshStatus = 0;
            // A refresh always restarts at page 1 and replaces the list. For example, after
            // loading pages 1 to 3, a refresh asks for page 1 again with refreshStatus 0.
            pageIndex = 1;
            getData();
        });
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            // pageIndex is advanced before the request and rolled back in onError if the request
            // fails.
            pageIndex++;
            getData();
        });
        // The text_size_small dimension is converted from pixels with px2sp before it is given to
        // the header and footer as their title and time size.
        float small = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int px2sp = DisplayUtils.px2sp(context, small);
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        // 下拉styleTitle字体大小
        viewBind.chHeader.setTextSizeTitle(px2sp);
        // styleTitle下方lastUpDate字体大小
        viewBind.chHeader.setTextSizeTime(px2sp);
        // 更新时间文字上边距
        viewBind.chHeader.setTextTimeMarginTop(10);
        // 是否使用上次更新时间
        viewBind.chHeader.setEnableLastTime(false);
        // 彻底消失时间
        viewBind.chHeader.setFinishDuration(0);
        // 设置箭头图片的大小
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);
        // 点加载更多字体颜色
        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(px2sp);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // With no systemType, no request is made, so no listener callback runs to finish the
        // refresh animation.
        if (systemType != -1) {
            imp.getMessageDetails(new lisMessageDetails(), pageIndex, pageSize, systemType);
        }
    }

    private class lisMessageDetails extends AbstractListener<List<BeanMessageDetails>> {
        @Override
        public void onSuccess(List<BeanMessageDetails> messageDetails) {
            // After any successful load, pull-to-refresh stays disabled until the next onStart
            // re-enables it.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {
                // The returned list replaces listBean and is handed to the adapter by reference.
                // Later load-more pages are appended into this same list object.
                listBean = messageDetails;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                listBean.addAll(messageDetails);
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
                // The rollback means the next load-more asks for the same page again. For example,
                // if page 3 fails, pageIndex goes from 3 back to 2, and the next attempt requests
                // 3 again.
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
            // Unlike onError, pageIndex is not rolled back here, because the app is about to
            // restart.
            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }
            // The login key is removed before the restart is scheduled, so the app restarts
            // without the stored login. The two-second delay gives the toast time to show.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

}
