/*
 * Shows the member's watch history as a paged pull-to-refresh list and opens a course when an
 * entry is tapped. Each time the screen starts it triggers a refresh, which resets to page 1, and
 * pulling up requests the next page. Both paths call getData, which asks ImpWatchRecord for the
 * page and receives the result through lisWatchRecord, whose handling depends on refreshStatus to
 * replace or append. listBean is shared with the adapter, so each change to it is followed by
 * setList and notifyDataSetChanged.
 */
package com.zendavia.xingfupl.ui.watch_record.controller;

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
import com.zendavia.xingfupl.databinding.ActivityWatchRecordBinding;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityCourse;
import com.zendavia.xingfupl.ui.watch_record.adapter.AdapterWatchRecord;
import com.zendavia.xingfupl.ui.watch_record.bean.BeanWatchRecord;
import com.zendavia.xingfupl.ui.watch_record.model.ImpWatchRecord;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityWatchRecord extends BaseActivity {
    private Context context;
    private ActivityWatchRecordBinding viewBind;
    private ImpWatchRecord imp;
    private List<BeanWatchRecord> listBean;
    private AdapterWatchRecord adapter;

    /**
     * 1-based page number sent to the server; the page size is read once from MyApplication when
     * the activity is created.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 0 means the pending request is a refresh and 1 a load-more; it is set before each getData
     * call and read by lisWatchRecord to choose how to merge results and which indicator to close.
     */
    private int refreshStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityWatchRecordBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);

        context = this;
        imp = new ImpWatchRecord(this);

        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refresh is re-enabled here because a successful load turns it off; autoRefresh then runs
        // the refresh listener, so data reloads from page 1 whenever the activity starts again.
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button keeps a quick second tap from calling finishActivity again.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterWatchRecord(context);
        adapter.setList(listBean);
        // Reads listBean rather than the adapter, which holds the same list after every setList
        // call in this class; the record id is passed as the course id.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, ActivityCourse.class);
            intent.putExtra("courseId", listBean.get(position).getId());
            startActivity(intent);
        });
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initRefresh() {
        // 设置是否启用下拉刷新功能
        viewBind.srlRefresh.setEnableRefresh(true);
        // 设置是否启用上拉加载功能
        viewBind.srlRefresh.setEnableLoadMore(true);
        // 是否启用越界回弹
        viewBind.srlRefresh.setEnableOverScrollBounce(true);
        // 设置是否在加载或刷新完成时滚动列表显示新的内容
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        // 设置是否在下拉Header的同时下拉内容
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);
        // 设置是否在上拉Footer的同时上拉内容
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);
        // 设置在内容不满一页时是否可以上拉加载更多
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        // 刷新和加载时禁止操作内容视图
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        // The page is advanced before the request; if it fails, onError steps it back, e.g. page 2
        // becomes 3 and returns to 2, so the next pull asks for page 3 again.
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            pageIndex += 1;
            getData();
        });

        //绘制刷新View字体大小
        float fontSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        // The dimension comes back in pixels and is converted with DisplayUtils.px2sp before being
        // used as the header and footer text size.
        fontSize = DisplayUtils.px2sp(context, fontSize);
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(fontSize);
        viewBind.chHeader.setTextSizeTime(fontSize);
        viewBind.chHeader.setTextTimeMarginTop(10.0F);
        viewBind.chHeader.setEnableLastTime(false);
        // A finish duration of 0 closes the header as soon as finishRefresh is called.
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16.0F);
        viewBind.chHeader.setDrawableProgressSize(16.0F);
        viewBind.chHeader.setDrawableMarginRight(20.0F);

        //绘制拉取View字体大小
        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(fontSize);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16.0F);
        viewBind.cfFooter.setDrawableProgressSize(16.0F);
        viewBind.cfFooter.setDrawableMarginRight(20.0F);
    }

    private void getData() {
        // A new listener per request; it reads refreshStatus when the reply arrives, so it uses
        // the value set by the latest pull.
        imp.getWatchRecord(new lisWatchRecord(), pageIndex, pageSize);
    }

    private class lisWatchRecord extends AbstractListener<List<BeanWatchRecord>> {
        @Override
        public void onSuccess(List<BeanWatchRecord> result) {
            // Pull-down refresh stays off after any successful load until onStart enables it
            // again, while load-more stays available.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {
                // A refresh adopts the returned list object itself, and later load-mores append
                // into it.
                listBean = result;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                // Page results are appended in arrival order; an empty page adds nothing but still
                // closes the footer.
                listBean.addAll(result);
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String err) {
            ToastUtils.showShort(err);

            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                // Undoes the increment made by the load-more listener so the failed page is
                // requested again on the next pull.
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
            // Drops the stored login key, then restarts the app through AppManager after a 2000 ms
            // delay posted on a Handler bound to the current thread.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
