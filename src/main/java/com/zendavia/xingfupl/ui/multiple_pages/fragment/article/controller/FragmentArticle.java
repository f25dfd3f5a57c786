/*
 * Hosts a searchable, paged article list. A pull-to-refresh layout triggers page loads, ImpArticle
 * fetches each page, and the inner listener merges the results into listBean, which AdapterArticle
 * displays. refreshStatus records whether the pending request is a refresh (0: page 1, replace the
 * list) or a load-more (1: next page, append). pageIndex is advanced before a load-more and rolled
 * back if that load fails. The search icon re-enables refresh and calls autoRefresh, so a search
 * is a page-1 reload with the typed keyword. A logout result clears the stored login key and
 * restarts the app two seconds later.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.article.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.databinding.FragmentArticleBinding;
import com.zendavia.xingfupl.ui.article.controller.ActivityArticleInfo;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.adapter.AdapterArticle;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.bean.BeanArticle;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.model.ImpArticle;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.KeyboardUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentArticle extends Fragment {
    private Context context;
    private FragmentArticleBinding viewBind;
    private ImpArticle imp;
    private AdapterArticle adapter;
    /**
     * Pages are numbered from 1, so a refresh always asks for page 1.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 0 marks a refresh (replace) and 1 marks a load-more (append). The listener callbacks branch
     * on this value.
     */
    private int refreshStatus = 0;
    private List<BeanArticle> listBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBind = FragmentArticleBinding.inflate(inflater, container, false);
        context = getActivity();
        imp = new ImpArticle(context);
        initView();
        // autoRefresh fires the refresh listener registered in initRefresh, which makes the first
        // page-1 load. initView must therefore run before this call.
        viewBind.srlRefresh.autoRefresh();
        return viewBind.getRoot();
    }

    private void initView() {
        viewBind.ivSearch.setOnClickListener(view -> {
            // Refresh is switched off after every successful load, so it has to be turned back on
            // before autoRefresh can start a search.
            viewBind.srlRefresh.setEnableRefresh(true);
            KeyboardUtils.hideInput(getActivity());
            viewBind.srlRefresh.autoRefresh();
        });
        initRecycler();
        initRefresh();
    }

    /*
     * 初始化列表
     * */
    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterArticle(context);
        adapter.setList(listBean);
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, ActivityArticleInfo.class);
            // The position comes from the row's bind tag and indexes the current listBean field,
            // which is the same list the adapter holds.
            intent.putExtra("id", listBean.get(position).getId());
            startActivity(intent);
        });
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        // The adapter starts out bound to the empty list until the first load replaces it.
        adapter.notifyDataSetChanged();
    }

    /*
     * 初始化刷新
     * */
    private void initRefresh() {
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        viewBind.srlRefresh.setEnableOverScrollBounce(true);
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        // The list content is disabled while a refresh or a load-more is running, which limits
        // taps during a pending request.
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            // The page number is advanced before the request. For example, with pages 1 and 2
            // shown, this asks for 3, and onError puts it back to 2.
            pageIndex++;
            getData();
        });
        // The small-text dimension is converted from pixels to sp through DisplayUtils before
        // being passed to the header and footer title and time text sizes.
        float textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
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

    /*
     * 获取数据
     * */
    private void getData() {
        // The keyword is read fresh on every load, so a load-more uses whatever text is in the box
        // at that moment, even if it differs from the text used for page 1.
        String keyword = viewBind.etKeyword.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            // An empty box calls the overload without a keyword.
            imp.getArtivle(new lisArticle(), pageIndex, pageSize);
        } else {
            imp.getArtivle(new lisArticle(), keyword, pageIndex, pageSize);
        }
    }

    /*
     * 获取文章监听
     * */
    private class lisArticle extends AbstractListener<List<BeanArticle>> {

        @Override
        public void onSuccess(List<BeanArticle> t) {
            // Pull-to-refresh is disabled after any successful load, which is why the search icon
            // has to re-enable it.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {
                // The returned list itself becomes listBean, and later load-more results are
                // appended to it.
                listBean = t;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // The next page is appended after the rows already shown. An empty page adds
                // nothing, and the footer still finishes.
                listBean.addAll(t);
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
                // Rolling the page back means the next load-more asks for the same page again. For
                // example, a failed page 3 sets pageIndex back to 2, and the retry increments it
                // to 3.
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
            // Unlike onError, a logout does not roll back pageIndex, because the app is about to
            // restart.
            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }
            // Removing loginKey from ACache clears the stored login before the restart.
            ACache.get(context).remove("loginKey");
            // The restart is posted 2000 ms later on the current thread's looper. It runs after
            // the toast has been shown, even if the fragment is gone by then.
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
