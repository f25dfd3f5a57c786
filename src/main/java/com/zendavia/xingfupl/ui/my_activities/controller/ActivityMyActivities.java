/*
 * Shows a paged list of activities fetched through ImpMyActivities, with pull-to-refresh and
 * load-more. Each onStart triggers an auto refresh. The refresh listener resets pageIndex to 1 and
 * sets refreshStatus to 0, and the load-more listener increments pageIndex and sets it to 1. Both
 * then call getData. When the result arrives, lisMyActivities uses refreshStatus to decide whether
 * to replace or append rows and which animation to finish. Failed load-more requests roll the page
 * back, and logout clears the cached login key and restarts the app. Tapping a row opens
 * ActivityActivities with that item's id.
 */
package com.zendavia.xingfupl.ui.my_activities.controller;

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
import com.zendavia.xingfupl.databinding.ActivityMyActivitiesBinding;
import com.zendavia.xingfupl.ui.activities.controller.ActivityActivities;
import com.zendavia.xingfupl.ui.my_activities.adapter.AdapterMyActivities;
import com.zendavia.xingfupl.ui.my_activities.bean.BeanMyActivities;
import com.zendavia.xingfupl.ui.my_activities.model.ImpMyActivities;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityMyActivities extends BaseActivity {

    private ActivityMyActivitiesBinding viewBind;


    private Context context;
    private ImpMyActivities imp;
    private AdapterMyActivities adapter;
    private List<BeanMyActivities> listBean;

    /**
     * Page numbers start at 1. The value is reset to 1 on refresh, incremented before a load-more
     * request, and decremented again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;

    /**
     * 0 marks a refresh in flight and 1 a load-more. The callback reads this value to decide
     * between replacing and appending, and which animation to finish.
     */
    private int refreshStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMyActivitiesBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpMyActivities(this);
        initView();
    }


    @Override
    public void onStart() {
        super.onStart();
        viewBind.srlRefresh.setEnableRefresh(true);
        // Runs each time the screen starts, so the list reloads from page 1. Refresh is re-enabled
        // first because every successful load turns it off.
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {

        viewBind.toobarBack.setOnClickListener(view -> {
            // Disabled at once so repeated taps issue only one finish request.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        initRecycler();
        initRefresh();


    }

    private void initRecycler() {
        listBean = new ArrayList<>();

        adapter = new AdapterMyActivities(context);
        adapter.setList(listBean);
        adapter.setOnItemClickListener((v, position) -> {

            Intent intent = new Intent(context, ActivityActivities.class);
            // listBean is read at tap time; after a refresh it is the list the server returned,
            // the same object the adapter holds.
            intent.putExtra("id", listBean.get(position).getId());
            startActivity(intent);
        });

        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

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

        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {

            refreshStatus = 0;
            pageIndex = 1;

            getData();
        });
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {

            refreshStatus = 1;
            pageIndex++;

            getData();
        });


        // The dimension is read in pixels and converted with px2sp, and the header and footer
        // text-size setters below receive the converted value.
        float textSizeSmall = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int textSizeSmallSP = DisplayUtils.px2sp(context, textSizeSmall);

        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSizeSmallSP);
        viewBind.chHeader.setTextSizeTime(textSizeSmallSP);
        viewBind.chHeader.setTextTimeMarginTop(10);
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);//延迟结束0ms
        viewBind.chHeader.setDrawableArrowSize(16);//箭头大小16dp
        viewBind.chHeader.setDrawableProgressSize(16);//进度条大小16dp
        viewBind.chHeader.setDrawableMarginRight(20);//图片和文字的间距20dp

        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(textSizeSmallSP);
        viewBind.cfFooter.setFinishDuration(0);//延迟结束0ms
        viewBind.cfFooter.setDrawableArrowSize(16);//箭头大小16dp
        viewBind.cfFooter.setDrawableProgressSize(16);//进度条大小16dp
        viewBind.cfFooter.setDrawableMarginRight(20);//图片和文字的间距20dp
    }

    /**
     * Sends the current pageIndex. A new listener is made for each request, but it reads this
     * activity's fields only when the result arrives.
     */
    private void getData() {
        // 获取我的活动列表
        imp.getMyActivities(new lisMyActivities(), pageIndex, pageSize);
    }

    private class lisMyActivities extends AbstractListener<List<BeanMyActivities>> {

        @Override
        public void onSuccess(List<BeanMyActivities> data) {
            // Pull-to-refresh is turned off after every successful load, and onStart turns it back
            // on.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {
                // Takes the returned list object itself. Later load-more pages are appended into
                // that same object, and the item-click handler reads from it.
                listBean = data;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Appends the new page after the rows already shown, for example page 2 after page
                // 1.
                listBean.addAll(data);
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String error) {
            ToastUtils.showShort(error);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Undoes the increment from the load-more listener so the next pull asks for the
                // same page again.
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
            // Removes the cached loginKey before scheduling the restart.
            ACache.get(context).remove("loginKey");

            // A Handler built without arguments posts to this thread's looper, and the restart
            // runs after 2000 ms.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                AppManager.getAppManager().reStartApp(context);
            }, 2000);
        }
    }
}
