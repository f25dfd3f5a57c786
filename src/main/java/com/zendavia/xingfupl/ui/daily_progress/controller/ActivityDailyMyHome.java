/*
 * User home screen that loads a profile header first and then a paged list of posts. onCreate
 * reads the "id" extra, builds the list and refresh layout, then requests the header. The header
 * callback fills the top views and triggers an automatic refresh, whose listener resets to page 1
 * and requests the list. refreshStatus and pageIndex are shared: the refresh listeners set them
 * before each request, and lisList reads them to decide between replacing and appending. The
 * follow button reuses the id from the loaded header and flips the stored follow flag on success.
 */
package com.zendavia.xingfupl.ui.daily_progress.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityDailyMyHomeBinding;
import com.zendavia.xingfupl.ui.daily_progress.adapter.AdapterDailyMyHome;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyMyHomeTop;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.model.ImpDailyMyHome;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 身定心成 - 我的主页
 *
 */
public class ActivityDailyMyHome extends BaseActivity {

    private ActivityDailyMyHomeBinding viewBind;

    private ImpDailyMyHome imp;

    private Context context;

    private BeanDailyMyHomeTop beanTop;

    private List<BeanDailyProgress> listBeanContent;
    private AdapterDailyMyHome adapterDailyMyHome;

    private int id;

    /**
     * Page numbers start at 1; a refresh sets this back to 1 and each load-more advances it by
     * one.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;

    /**
     * 0:下拉刷新(最新)
     * 1:上啦加载(更多)
     */
    private int refreshStatus = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDailyMyHomeBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);

        context = this;
        imp = new ImpDailyMyHome(this);

        Intent intent = getIntent();
        // Holds -1 when the launching Intent has no "id" extra, and that value is still sent with
        // both the header and the list requests.
        id = intent.getIntExtra("id", -1);

        initView();

        // The header is requested only after initView, so the header callback finds the adapter,
        // views and refresh listeners already in place when it starts the automatic refresh.
        imp.getMyHomeInfo(new lisDailyTop(), id);
    }

    /**
     * 初始化View和布局
     */
    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        initRecycler();
        initRefresh();
    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        /* 关注 */
        viewBind.btnAttention.setOnClickListener(v -> imp.getAttention(new lisAttention(), Integer.parseInt(beanTop.getId())));

        // The follow click listener reads this field when tapped, not when registered, so it uses
        // whatever bean the header callback stored here; until then it sees this empty bean.
        beanTop = new BeanDailyMyHomeTop();

        listBeanContent = new ArrayList<>();

        adapterDailyMyHome = new AdapterDailyMyHome(context);
        adapterDailyMyHome.setList(listBeanContent);

        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapterDailyMyHome);
        viewBind.rvRecycler.setHasFixedSize(true);

        adapterDailyMyHome.notifyDataSetChanged();
    }

    /**
     * 下拉刷新,上啦加载
     */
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

        // A refresh sets status 0 and restarts at page 1, so the response replaces the whole list.
        // The automatic refresh started by the header callback also lands here.
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        // Load-more sets status 1 and requests the next page; for example, after page 1 pageIndex
        // becomes 2 and the response is appended.
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            pageIndex += 1;
            getData();
        });

        // The small-text dimension is read in pixels and converted by px2sp before being handed to
        // the header and footer text-size setters.
        int textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int textSizeSp = DisplayUtils.px2sp(context, textSize);
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSizeSp);
        viewBind.chHeader.setTextSizeTime(textSizeSp);
        viewBind.chHeader.setTextTimeMarginTop(10);
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);

        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(textSizeSp);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // This is the only place that requests the list; both refresh and load-more pass the
        // current pageIndex and the shared pageSize.
        imp.getMyHomeList(new lisList(), id, pageIndex, pageSize);
    }

    /**
     * 监听器 - 身定心成 - 顶部信息
     */
    @SuppressLint("SetTextI18n")
    private class lisDailyTop extends AbstractListener<BeanDailyMyHomeTop> {
        @Override
        public void onStart() {
            // Shows the loading dialog, which onSuccess, onError and onLogout each dismiss.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanDailyMyHomeTop bean) {
            // On success the header views are filled and then an automatic refresh is started,
            // which runs the refresh listener and so loads page 1 of the list; on error no list
            // request is made.
            DialogLoading.with(context).dismiss();

            // Replaces the empty placeholder bean, so from now on the follow button sends this id
            // and toggles this bean's follow flag.
            beanTop = bean;

            /* 加载背景图片 */
            Glide.with(context)
                    .load(beanTop.getHeadpath())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(15, 1)))
                    .error(R.drawable.img_missing)
                    .into(viewBind.ivBackground);

            /* 加载圆形头像 */
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtils.dip2px(context, 100)))
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            // The same avatar path is drawn twice: above as a background blurred with radius 15
            // and sampling 1, and here with a 100dp corner radius and no disk or memory caching.
            Glide.with(context)
                    .load(beanTop.getHeadpath())
                    .apply(options)
                    .error(R.drawable.img_missing)
                    .into(viewBind.ivHeadImage);

            /* name */
            viewBind.tvName.setText(beanTop.getNickname());

            /* 按钮 - 关注 */
            if (beanTop.getIs_follow() == 0) viewBind.btnAttention.setText("+关注");
            else viewBind.btnAttention.setText("取消关注");

            /* 信息 */
            viewBind.tvAttention.setText("" + beanTop.getFollow_num());
            // Counts are concatenated onto an empty string because TextView.setText(int) would
            // treat a bare int as a string resource id.
            viewBind.tvFans.setText("" + beanTop.getFans_num());
            viewBind.tvProgress.setText("" + beanTop.getCumulative_release());


            /* 刷新 */
            viewBind.srlRefresh.autoRefresh();
        }

        @Override
        public void onError(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
            // Clears the stored login key and restarts the app 2000 ms later through a Handler on
            // the current thread, after the toast has been shown.
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * 监听器 - 身定心成 - 内容列表
     */
    private class lisList extends AbstractListener<List<BeanDailyProgress>> {
        @Override
        public void onSuccess(List<BeanDailyProgress> list) {
            // After any successful list load, pull-down refresh is turned off, so further requests
            // come only from load-more.
            viewBind.srlRefresh.setEnableRefresh(false);

            /* 1.处理内容列表 */
            if (refreshStatus == 0) {
                // On refresh the received list becomes the backing list itself, so later load-more
                // pages are added into the object the request returned.
                listBeanContent = list;

                adapterDailyMyHome.setList(listBeanContent);
                adapterDailyMyHome.notifyDataSetChanged();

                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Load-more appends the new page to the existing items; setList and a full
                // notifyDataSetChanged then redraw every row.
                listBeanContent.addAll(list);

                adapterDailyMyHome.setList(listBeanContent);
                adapterDailyMyHome.notifyDataSetChanged();

                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String error) {
            ToastUtils.showShort(error);

            if (refreshStatus == 0) viewBind.srlRefresh.finishRefresh();
            if (refreshStatus == 1) {
                // Undoes the increment from the load-more listener so the next attempt asks for
                // the same page; for example, a failed page 3 leaves pageIndex at 2, and the retry
                // requests 3 again.
                pageIndex -= 1;
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onLogout(String error) {
            ToastUtils.showShort(error);

            // Ends whichever indicator is running before the login key is removed and the restart
            // is scheduled, as in the header callback.
            if (refreshStatus == 0) viewBind.srlRefresh.finishRefresh();
            if (refreshStatus == 1) viewBind.srlRefresh.finishLoadMore();

            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * 监听器 - 关注
     */
    private class lisAttention extends AbstractListener {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess() {
            DialogLoading.with(context).dismiss();

            // The success callback carries no data, so the state is toggled locally: 0 becomes 1
            // and the label switches to cancel, while any other value becomes 0 and the label goes
            // back to follow.
            if (beanTop.getIs_follow() == 0) {
                beanTop.setIs_follow(1);
                viewBind.btnAttention.setText("取消关注");
            } else {
                beanTop.setIs_follow(0);
                viewBind.btnAttention.setText("+关注");
            }
        }

        @Override
        public void onError(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String error) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(error);
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

}
