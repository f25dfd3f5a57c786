/*
 * Shows one article's detail screen together with a paged list of leave messages left on it.
 * onCreate reads the article id from the intent, builds the list and the pull-to-refresh layout,
 * and asks ImpArticleInfo for the article; lisArticleInfo fills the header views and keeps the
 * bean that the share and leave-message buttons need. Each onResume starts an auto refresh, which
 * resets pageIndex to 1 and loads the first page of messages through getData, while load-more
 * advances pageIndex. refreshStatus records which of the two requests is running, so
 * lisLeaveMessage knows whether to replace or append the list and which spinner to stop.
 */
package com.zendavia.xingfupl.ui.article.controller;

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
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityArticleInfoBinding;
import com.zendavia.xingfupl.ui.article.adapter.AdapterLeaveMessage;
import com.zendavia.xingfupl.ui.article.bean.BeanArticleInfo;
import com.zendavia.xingfupl.ui.article.bean.BeanLeaveMessage;
import com.zendavia.xingfupl.ui.article.model.ImpArticleInfo;
import com.zendavia.xingfupl.ui.share.bean.BeanShare;
import com.zendavia.xingfupl.ui.share.controller.DialogShare;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DateUtils;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityArticleInfo extends BaseActivity {

	private ActivityArticleInfoBinding viewBind;
	private Context context;

	/**
	 * Taken from the "id" extra, or -1 when the extra is absent; used both for the article request
	 * and for every message page.
	 */
	private int id;

	private ImpArticleInfo imp;

	/**
	 * Stays null until lisArticleInfo succeeds, and the share and leave-message clicks return
	 * early while it is null.
	 */
	private BeanArticleInfo beanArticleInfo;

	// 上拉加载 和 下拉刷新
	private int pageIndex = 1;
	private int pageSize = MyApplication.pageSize;
	/**
	 * 0 marks a pull refresh and 1 a load more; set by the refresh listeners just before getData.
	 */
	private int refreshStatus = 0;

	/**
	 * Replaced wholesale on a refresh and appended to on a load more.
	 */
	private List<BeanLeaveMessage> listBean;

	private AdapterLeaveMessage adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBind = ActivityArticleInfoBinding.inflate(LayoutInflater.from(this));
		setContentView(viewBind.getRoot());

		AppManager.getAppManager().addActivity(this);

		context = this;

		imp = new ImpArticleInfo(this);

		id = getIntent().getIntExtra("id", -1);

		initView();

		imp.getArticleInfo(new lisArticleInfo(), id);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// lisLeaveMessage turns refresh off after each successful load, so it is re-enabled here
		// before autoRefresh; returning from DialogLeaveMessage runs onResume again and reloads
		// page 1.
		viewBind.srlRefresh.setEnableRefresh(true);
		viewBind.srlRefresh.autoRefresh();
	}

	private void initView() {
		viewBind.toobarBack.setOnClickListener(v -> {
			// Disabled first so a second tap cannot call finishActivity again while the screen is
			// closing.
			viewBind.toobarBack.setEnabled(false);
			AppManager.getAppManager().finishActivity();
		});

		viewBind.toolbarShare.setOnClickListener(v -> {
			if (beanArticleInfo == null) {
				return;
			}
			Intent intent = new Intent(context, DialogShare.class);
			BeanShare beanShare = new BeanShare();
			beanShare.setTitle(beanArticleInfo.getTitle());
			beanShare.setContent(beanArticleInfo.getDescribe());
			beanShare.setWebUrl(beanArticleInfo.getShare_url());
			beanShare.setImg(beanArticleInfo.getThumb());
			intent.putExtra("bean", beanShare);
			startActivity(intent);
		});

		viewBind.tvLeaveMessage.setOnClickListener(v -> {
			if (beanArticleInfo == null) {
				return;
			}
			// DialogLeaveMessage reads this back with getSerializableExtra and posts the message
			// against the bean's id.
			Intent intent = new Intent(context,DialogLeaveMessage.class);
			intent.putExtra("bean", beanArticleInfo);
			startActivity(intent);
		});

		initRecycler();
		initRefresh();
	}

	private void initRecycler() {
		listBean = new ArrayList<>();
		adapter = new AdapterLeaveMessage(context);
		// The adapter is given the same list object that listBean points to.
		adapter.setList(listBean);
		LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
		viewBind.recyclerView.setLayoutManager(layoutManager);
		viewBind.recyclerView.setAdapter(adapter);
		viewBind.recyclerView.setHasFixedSize(true);
		adapter.notifyDataSetChanged();
	}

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
		// setOnRefreshListener
		viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
			refreshStatus = 0;
			pageIndex = 1;
			getData();
		});
		// setOnLoadMoreListener
		viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
			refreshStatus = 1;
			pageIndex += 1;
			getData();
		});

		// The dimension arrives in pixels and is converted to sp, because the header and footer
		// text-size setters take sp.
		float sp_small = getResources().getDimensionPixelSize(R.dimen.text_size_small);
		int textSize = DisplayUtils.px2sp(context,sp_small);

		viewBind.chHeader.setAccentColor(ContextCompat.getColor(context,R.color.color_text_gray));
		viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context,R.color.color_transparent));
		viewBind.chHeader.setTextSizeTitle(textSize);
		viewBind.chHeader.setTextSizeTime(textSize);
		viewBind.chHeader.setTextTimeMarginTop(10);
		viewBind.chHeader.setEnableLastTime(false);
		viewBind.chHeader.setFinishDuration(0);
		viewBind.chHeader.setDrawableArrowSize(16);
		viewBind.chHeader.setDrawableProgressSize(16);
		viewBind.chHeader.setDrawableMarginRight(20);

		viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context,R.color.color_text_gray));
		viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context,R.color.color_transparent));
		viewBind.cfFooter.setTextSizeTitle(textSize);
		viewBind.cfFooter.setFinishDuration(0);
		viewBind.cfFooter.setDrawableArrowSize(16);
		viewBind.cfFooter.setDrawableProgressSize(16);
		viewBind.cfFooter.setDrawableMarginRight(20);
	}

	/**
	 * Uses the article id from the intent, so it can run before the article itself has loaded.
	 */
	private void getData(){
		// Reads pageIndex and pageSize as the refresh listeners left them; the response is routed
		// by refreshStatus.
		imp.getArticleLeaveMessage(new lisLeaveMessage(), "helper", String.valueOf(id), pageIndex, pageSize);
	}

	private class lisArticleInfo extends AbstractListener<BeanArticleInfo> {

		@Override
		public void onStart() {
			super.onStart();
			// Not cancellable, so it blocks the screen until one of the callbacks below dismisses
			// it.
			DialogLoading.with(context).setCanceled(false).show();
		}

		@Override
		public void onSuccess(BeanArticleInfo bean) {
			DialogLoading.with(context).dismiss();

			beanArticleInfo = bean;

			viewBind.tvTitle.setText(bean.getTitle());
			viewBind.tvPublisher.setText("原创: " + bean.getPublisherName());
			viewBind.tvClassification.setText(bean.getParent_title());

			String addTime = String.valueOf(bean.getAddtime());
			String pattern = "yyyy-MM-dd";
			// The timestamp is passed to DateUtils as a string and shown as a date only, with no
			// time part.
			String time = DateUtils.StampToData(addTime,pattern);
			viewBind.tvTime.setText(time);

			viewBind.tvHtml.setHtmlFromString(bean.getContent());

			viewBind.tvBrowseNum.setText("阅读" + bean.getBrowse_num());


		}

		@Override
		public void onError(String errorMsg) {
			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMsg);
		}

		@Override
		public void onLogout(String errorMsg) {
			DialogLoading.with(context).dismiss();
			ToastUtils.showShort(errorMsg);
			// 清除本地 登录标志的数据
			ACache.get(context).remove("loginKey");
			new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
		}
	}

	private class lisLeaveMessage extends AbstractListener<List<BeanLeaveMessage>>{
		@Override
		public void onSuccess(List<BeanLeaveMessage> bean) {
			// Pull refresh remains off after this until the next onResume turns it back on.
			viewBind.srlRefresh.setEnableRefresh(false);
			if (refreshStatus == 0) {
				// Refresh swaps in the returned list and points the adapter at it, so later
				// load-more pages are appended to this new object. For example, page 1 returns 10
				// items and page 2 adds 10 more, giving 20.
				listBean = bean;
				adapter.setList(listBean);
				adapter.notifyDataSetChanged();
				viewBind.srlRefresh.finishRefresh();
			}
			if (refreshStatus == 1) {
				listBean.addAll(bean);
				adapter.setList(listBean);
				adapter.notifyDataSetChanged();
				viewBind.srlRefresh.finishLoadMore();
			}
		}

		@Override
		public void onError(String errorMsg) {
			ToastUtils.showShort(errorMsg);
			if (refreshStatus == 0) {
				viewBind.srlRefresh.finishRefresh();
			}
			if (refreshStatus == 1) {
				// Rolls pageIndex back so the next load more asks for the same page again: a
				// failed page 2 sets it back to 1, and the next attempt increments it to 2.
				pageIndex -= 1;
				viewBind.srlRefresh.finishLoadMore();
			}
		}

		@Override
		public void onLogout(String errorMsg) {
			ToastUtils.showShort(errorMsg);
			if (refreshStatus == 0) {
				viewBind.srlRefresh.finishRefresh();
			}
			if (refreshStatus == 1) {
				viewBind.srlRefresh.finishLoadMore();
			}
			// 清除本地 登录标志的数据
			ACache.get(context).remove("loginKey");
			new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
		}

	}

}
