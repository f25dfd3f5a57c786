/*
 * Shows one daily-progress post (author, stats, time, HTML body, image grid) with a paged comment
 * list beneath it and a box for posting a new comment. The post arrives as the "bean" intent extra
 * in onCreate, and initView fills the header from it. Each onStart triggers a pull-down refresh,
 * which loads page 1 of the comments, and also calls Watch for the post. The refresh and load-more
 * listeners share pageIndex and refreshStatus with lisComment, which uses them to decide whether
 * to replace or append the list, and to roll back a failed page. Logout responses clear "loginKey"
 * and restart the app.
 */
package com.zendavia.xingfupl.ui.daily_progress.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lwkandroid.widget.ninegridview.NineGirdImageContainer;
import com.lwkandroid.widget.ninegridview.NineGridBean;
import com.lwkandroid.widget.ninegridview.NineGridView;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.base.GlideImageLoaderNineGridView;
import com.zendavia.xingfupl.databinding.ActivityDailyProgressCommentBinding;
import com.zendavia.xingfupl.ui.daily_progress.adapter.AdapterDailyProgressComment;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgress;
import com.zendavia.xingfupl.ui.daily_progress.bean.BeanDailyProgressComment;
import com.zendavia.xingfupl.ui.daily_progress.model.ImpDailyProgressComment;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DateUtils;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.KeyboardUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日进步评论
 */

public class ActivityDailyProgressComment extends BaseActivity {
    private ActivityDailyProgressCommentBinding viewBind;
    private Context context;
    /**
     * 1-based page number for the next comment request; refresh resets it to 1, load-more
     * increments it before the request, and a failed load-more rolls it back.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 0 means the pending request is a refresh and replaces the list; 1 means load-more and
     * appends to it. lisComment reads it when the response arrives.
     */
    private int refreshStatus = 0;
    private ImpDailyProgressComment imp;
    private BeanDailyProgress beanDailyProgress;
    private AdapterDailyProgressComment adapter;
    private List<BeanDailyProgressComment> listBean;
    /**
     * Grid items built from the post's thumb URLs, in the same order, so a grid position also
     * indexes getThumb().
     */
    private List<NineGridBean> listNineGridBean = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDailyProgressCommentBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpDailyProgressComment(this);
        // initView and onStart use this bean directly, so the intent that starts this screen must
        // carry a BeanDailyProgress under "bean".
        beanDailyProgress = (BeanDailyProgress) getIntent().getSerializableExtra("bean");
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBind.srlRefresh.setEnableRefresh(true);
        // onStart runs every time the screen becomes visible again, for example after returning
        // from ActivityDailyImage, so the comment list reloads from page 1 and Watch is called
        // again each time.
        viewBind.srlRefresh.autoRefresh();
        imp.Watch(new lisWatch(), beanDailyProgress.getId());
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);                                                  //在没做处理时 避免多次点击执行onClick事件
            AppManager.getAppManager().finishActivity();
        });

        //每日进步
        Glide.with(context).load(beanDailyProgress.getUserInfo().getHeadpath()).error(R.drawable.img_missing).into(viewBind.imgHeadImage);
        // The second avatar is the signed-in user's, from the BeanUserInfo singleton, and sits
        // next to the comment input rather than the post.
        Glide.with(context).load(BeanUserInfo.getInstance().getHeadpath()).error(R.drawable.img_missing).into(viewBind.imgCommentHeadImage);

        viewBind.tvNickname.setText(beanDailyProgress.getUserInfo().getNickname());
        // Example: cumulative 12 and continuous 3 give "(已经进步12天/已连续进步3天)".
        String release = "(已经进步" + beanDailyProgress.getUserInfo().getCumulative_release() + "天/已连续进步" + beanDailyProgress.getUserInfo().getContinuous_release() + "天)";
        viewBind.tvRelease.setText(release);

        String time = DateUtils.StampToData(String.valueOf(beanDailyProgress.getAddtime()), "yyyy-MM-dd HH:mm:ss");
        viewBind.tvTime.setText(time);

        //进步内容是富文本html
        viewBind.tvHtml.setHtmlFromString(beanDailyProgress.getContent());

        //图片展示
        if (beanDailyProgress.getThumb().size() > 0) {
            listNineGridBean = new ArrayList<>();
            for (String s : beanDailyProgress.getThumb()) {
                NineGridBean bean = new NineGridBean(s);
                listNineGridBean.add(bean);
            }

            viewBind.ngvNineGridView.setImageLoader(new GlideImageLoaderNineGridView());
            viewBind.ngvNineGridView.setColumnCount(3);
            viewBind.ngvNineGridView.setIsEditMode(false);                                 //是否是编辑模式，编辑模式可对九宫格内容进行编辑
            viewBind.ngvNineGridView.setSingleImageSize(150);
            viewBind.ngvNineGridView.setSingleImageRatio(0.8f);
            viewBind.ngvNineGridView.setMaxNum(9);
            viewBind.ngvNineGridView.setSpcaeSize(4);
            viewBind.ngvNineGridView.setIcDeleteResId(R.drawable.img_remove);              //设置删除按钮图片
            viewBind.ngvNineGridView.setRatioOfDeleteIcon(0.25f);                          //设置删除按钮大小比例
            viewBind.ngvNineGridView.setIcAddMoreResId(R.drawable.img_add_img);            //设置点击图片添加更多的图标
            // Edit mode is off, so only the item click does anything; the add-more and delete
            // callbacks are left empty.
            viewBind.ngvNineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {      //九宫格内容被点击事件
                @Override
                public void onNineGirdAddMoreClick(int count) {
                }

                @Override
                public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                    Intent intent = new Intent(context, ActivityDailyImage.class);
                    // Opens the full image by the URL at the same position in getThumb(), which
                    // lines up with the grid because listNineGridBean was built in that order.
                    intent.putExtra("imgPath", beanDailyProgress.getThumb().get(position));
                    startActivity(intent);
                }

                @Override
                public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                }
            });
            viewBind.ngvNineGridView.setDataList(listNineGridBean);         //设置内容
            viewBind.ngvNineGridView.setVisibility(View.VISIBLE);
        } else {
            viewBind.ngvNineGridView.setVisibility(View.GONE);
        }

        //评论
        viewBind.tvComment.setText("评论 " + beanDailyProgress.getComment_num());
        viewBind.tvCommentPublish.setOnClickListener(v -> {
            // TextUtils.isEmpty rejects only zero-length text, so input made only of spaces is
            // still sent.
            if (TextUtils.isEmpty(viewBind.etComment.getText().toString())) {
                ToastUtils.showShort("请输入内容");
            } else {
                // On success lisPublish clears the input but does not reload the list, because new
                // comments await review.
                imp.comment(new lisPublish(), beanDailyProgress.getId(), viewBind.etComment.getText().toString());
            }
        });

        // initRecycler must run first so that adapter and listBean exist before the refresh
        // started in onStart delivers results to lisComment.
        initRecycler();
        initRefresh();
    }

    //初始化 RecyclerView, 设置布局管理器, adapter
    private void initRecycler() {
        // Starts empty; the first refresh replaces this list with the server's list.
        listBean = new ArrayList<>();
        adapter = new AdapterDailyProgressComment(context);                                           //初始化适配器，需要上下文
        adapter.setList(listBean);                                                                   //RecyclerView需要一个集合来给定界面

        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false)); //布局管理器默认为纵向且不反转
        viewBind.rvRecycler.setAdapter(adapter);                                                      //设置RecyclerView的Adapter
        viewBind.rvRecycler.setHasFixedSize(true);                                                    //设置可以优化，为了避免重复绘制无用的项
        adapter.notifyDataSetChanged();
    }


    //设置下拉刷新
    private void initRefresh() {
        viewBind.srlRefresh.setEnableRefresh(true);                                         //是否启用下拉刷新功能
        viewBind.srlRefresh.setEnableLoadMore(true);                                        //是否启用上拉加载功能
        viewBind.srlRefresh.setEnableOverScrollBounce(true);                                //是否启用越界回弹
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);                         //是否在加载完成时滚动列表显示新的内容
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);                        //是否下拉Header的时候向下平移列表或者内容
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);                        //是否上拉Footer的时候向上平移列表或者内容
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);                      //是否在列表不满一页时候开启上拉加载功能
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);                             //是否在刷新的时候禁止列表的操作
        viewBind.srlRefresh.setDisableContentWhenLoading(true);                             //是否在加载的时候禁止列表的操作
        // A refresh always restarts from page 1 in replace mode.
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            //refresh的操作代码
            getData();
        });
        // Example: with pages 1 and 2 shown, pageIndex becomes 3 and page 3 is requested;
        // lisComment then appends it.
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            pageIndex = pageIndex + 1;
            //load操作代码
            getData();
        });


        //给上下拉设置样式设置颜色
        float px = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int sp = DisplayUtils.px2sp(context, px);

        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(sp);                                     //文本字体尺寸
        viewBind.chHeader.setTextSizeTime(sp);                                      //时间文本字体尺寸
        viewBind.chHeader.setTextTimeMarginTop(10f);                                    //时间文本与标题文本的上下间距
        viewBind.chHeader.setEnableLastTime(false);                                         //是否启用最后刷新时间显示
        viewBind.chHeader.setFinishDuration(0);                                             //设置结束刷新的延迟时间
        viewBind.chHeader.setDrawableArrowSize(16f);                                        //箭头的大小
        viewBind.chHeader.setDrawableProgressSize(16f);                                     //控制进度Progress的大小，默认Drawable的宽高
        viewBind.chHeader.setDrawableMarginRight(20f);                                      //设置箭头、进度 与 文本的间距

        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(sp);                                             //文本字体尺寸
        viewBind.cfFooter.setFinishDuration(0);                                             //设置结束刷新的延迟时间
        viewBind.cfFooter.setDrawableArrowSize(16f);                                        //箭头的大小
        viewBind.cfFooter.setDrawableProgressSize(16f);                                     //控制进度Progress的大小，默认Drawable的宽高
        viewBind.cfFooter.setDrawableMarginRight(20f);                                      //设置箭头、进度 与 文本的间距
    }

    //获取数据
    private void getData() {
        // Every comment request goes through here with the post id and the current page state, and
        // lisComment handles the answer.
        imp.getComment(new lisComment(), beanDailyProgress.getId(), pageIndex, pageSize);
    }

    private class lisComment extends AbstractListener<List<BeanDailyProgressComment>> {
        @Override
        public void onSuccess(List<BeanDailyProgressComment> beans) {
            // After any successful load, pull-down refresh is switched off, and only load-more
            // stays enabled until onStart reloads.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {
                // In replace mode listBean becomes the returned list object itself, so later
                // load-more pages are added into that same list.
                listBean = beans;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                // Pages are appended as they arrive, with no check for items already in the list.
                listBean.addAll(beans);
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
                // Undoes the increment from the load-more listener. Example: a failed page 3 sets
                // pageIndex back to 2, so the next load-more requests page 3 again.
                pageIndex = pageIndex - 1;
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        /**
         * Ends whichever spinner is running, drops the cached "loginKey", and restarts the app
         * 2000 ms later through AppManager.
         */
        @Override
        public void onLogout(String error) {
            ToastUtils.showShort(error);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }

            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000L);
        }
    }

    /**
     * Handles posting a comment: onStart shows a loading dialog that cannot be cancelled, and each
     * result callback below dismisses it before reacting.
     */
    private class lisPublish extends AbstractListener<BeanDailyProgressComment> {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanDailyProgressComment collect) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort("评论成功,请等待审核!");
            // Hides the keyboard and empties the input only after the server accepts the comment,
            // so failed text stays in place to retry.
            KeyboardUtils.hideInput(ActivityDailyProgressComment.this);
            viewBind.etComment.setText("");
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
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000L);
        }
    }

    /**
     * Listener for the Watch call made in onStart; only error and logout are overridden here, each
     * dismissing any loading dialog and showing the message, with logout also clearing "loginKey"
     * and restarting the app.
     */
    private class lisWatch extends AbstractListener {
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
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000L);
        }
    }
}
