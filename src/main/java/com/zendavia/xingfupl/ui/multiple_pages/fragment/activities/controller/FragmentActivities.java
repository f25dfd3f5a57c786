/*
 * Shows a paged list of activities with two tabs (recent and previous), a keyword box and a
 * refresh layout whose header reloads page 1 and whose footer loads the next page. Every fetch
 * goes through getData, which picks type 1 or 2 from recentOrPrevious and a keyword or no-keyword
 * request. The lisActivities callbacks then read refreshStatus to either replace or append to
 * listBean, the same list the adapter holds. Tab and search clicks re-enable refresh and trigger
 * it through autoRefresh.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.databinding.FragmentActivitiesBinding;
import com.zendavia.xingfupl.ui.activities.controller.ActivityActivities;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.adapter.AdapterActivities;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.bean.BeanActivities;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.model.ImpActivities;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.KeyboardUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivities extends Fragment implements View.OnClickListener{

    private FragmentActivitiesBinding viewBind;
    private Context context;
    private ImpActivities imp;
    /**
     * Holds the selected tab, "recent" or "previous". It sets the type sent in getData, which tab
     * is highlighted, and whether item clicks open the detail screen.
     */
    private String recentOrPrevious = "recent";
    /**
     * 1-based page number. Refresh resets it to 1, load more increments it before the request, and
     * onError takes it back down after a failed load more.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * Set to 0 for a refresh and 1 for a load more by the refresh listeners, and read by each
     * lisActivities callback when the response arrives.
     */
    private int refreshStatus = 0;

    private AdapterActivities adapter;
    private List<BeanActivities> listBean;

    private class lisActivities extends AbstractListener<List<BeanActivities>> {

        @Override
        public void onSuccess(List<BeanActivities> list) {
            // Pull-to-refresh is switched off after every successful load. The tab and search
            // handlers switch it back on before calling autoRefresh.
            viewBind.srlRefresh.setEnableRefresh(false);

            if (refreshStatus == 0) {
                // A refresh hands the returned list object itself to the adapter, so later
                // load-more appends to listBean reach the list the adapter shows.
                listBean = list;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();

                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                listBean.addAll(list);
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();

                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String content) {
            ToastUtils.showShort(content);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Undoes the increment from the load-more listener so the next load more asks for
                // the same page again. For example, a failed request for page 3 leaves pageIndex
                // at 2, and the next pull raises it back to 3.
                pageIndex--;
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onLogout(String content) {
            ToastUtils.showShort(content);
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }
            // The stored login key is removed at once, and the app restarts two seconds later,
            // after the toast.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView attaches listeners and the adapter. The
        // autoRefresh call at the end then fires the refresh listener set in initRefresh, which
        // loads page 1.
        viewBind = FragmentActivitiesBinding.inflate(inflater, container, false);
        // 绑定上下文对象
        context = getActivity();
        // 活动接口实现
        imp = new ImpActivities(getActivity());
        // 初始化布局
        initView();
        // 自动刷新
        viewBind.srlRefresh.autoRefresh();
        return viewBind.getRoot();
    }

    /**
     * <h3>初始化布局</h3>
     */
    private void initView() {
        // 监听点击
        viewBind.tvRecentActivity.setOnClickListener(this);
        viewBind.tvPreviousActivities.setOnClickListener(this);
        viewBind.ivSearch.setOnClickListener(this);
        // 初始化RecyclerView
        initRecycler();
        // 初始化刷新布局
        initRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 查找按钮
            case R.id.iv_search:
                // Unlike the tab buttons, search always reloads page 1 with the current keyword
                // for the selected tab.
                viewBind.srlRefresh.setEnableRefresh(true);
                KeyboardUtils.hideInput(getActivity());
                viewBind.srlRefresh.autoRefresh();
                break;
            // 最近活动按钮
            case R.id.tv_recent_activity:
                viewBind.srlRefresh.setEnableRefresh(true);
                // Clicking the tab already selected only re-enables refresh. Switching restyles
                // both tabs and reloads page 1 for the new type.
                if (!recentOrPrevious.equals("recent")) {
                    recentOrPrevious = "recent";
                    viewBind.tvRecentActivity.setTextColor(ContextCompat.getColor(context,R.color.color_text_black));
                    viewBind.llRecentActivity.setBackgroundColor(ContextCompat.getColor(context,R.color.color_text_blue));
                    viewBind.tvPreviousActivities.setTextColor(ContextCompat.getColor(context,R.color.color_text_gray));
                    viewBind.llPreviousActivities.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent));

                    viewBind.srlRefresh.autoRefresh();
                }
                break;
            // 往期活动按钮
            case R.id.tv_previous_activities:
                viewBind.srlRefresh.setEnableRefresh(true);
                if (!recentOrPrevious.equals("previous")) {
                    recentOrPrevious = "previous";
                    viewBind.tvPreviousActivities.setTextColor(ContextCompat.getColor(context,R.color.color_text_black));
                    viewBind.llPreviousActivities.setBackgroundColor(ContextCompat.getColor(context,R.color.color_text_blue));
                    viewBind.tvRecentActivity.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
                    viewBind.llRecentActivity.setBackgroundColor(ContextCompat.getColor(context, R.color.color_transparent));

                    viewBind.srlRefresh.autoRefresh();
                }
                break;
        }
    }

    /**
     * <h3>初始化RecyclerView</h3>
     */
    private void initRecycler() {

        listBean = new ArrayList<>();

        adapter = new AdapterActivities(context);
        adapter.setList(listBean);
        // The position comes from the row tag and indexes into listBean. Only rows in the recent
        // tab open ActivityActivities with the item's id; rows in the previous tab do nothing on
        // click.
        adapter.setOnItemClickListener((v, position) -> {

            if (recentOrPrevious.equals("recent")) {
                Intent intent = new Intent(context, ActivityActivities.class);
                intent.putExtra("id", listBean.get(position).getId());
                startActivity(intent);
            }

        });

        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * <h3>设置刷新布局</h3>
     */
    private void initRefresh() {
        // 设置布局属性
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        viewBind.srlRefresh.setEnableOverScrollBounce(true);
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);

        // Starts again at page 1 and marks the request so onSuccess replaces the list.
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });

        // Advances the page before fetching and marks the request so onSuccess appends the
        // results.
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            pageIndex++;
            getData();
        });

        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // While the header is being dragged or is still pulled down, the tab buttons take
                // no clicks, which keeps recentOrPrevious fixed during a pull. They are re-enabled
                // only when the header is back at rest, with percent and offset both 0.
                if (isDragging || offset > 0) {
                    // 设置点击监听
                    setClick(false);
                } else {
                    if (percent == 0 && offset == 0) {
                        // 设置点击监听
                        setClick(true);
                    }
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // For the footer, only active dragging disables the tabs. A footer that is offset
                // but not being dragged changes nothing until it returns to 0.
                if (isDragging) {
                    // 设置点击监听
                    setClick(false);
                } else {
                    if (percent == 0 && offset == 0) {
                        // 设置点击监听
                        setClick(true);
                    }
                }
            }
        });

        // 设置字体大小
        int px = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        // The small text size is read in pixels and converted to sp with DisplayUtils before being
        // passed to the header and footer text-size setters.
        int sp = DisplayUtils.px2sp(context, px);
        // 设置头布局字体属性
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context,R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context,R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(sp);
        viewBind.chHeader.setTextSizeTime(sp);
        viewBind.chHeader.setTextTimeMarginTop(10);
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);
        // 设置头布局图片属性
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);

        // 设置尾布局字体属性
        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context,R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context,R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(sp);
        viewBind.cfFooter.setFinishDuration(0);
        // 设置尾布局图片属性
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    /**
     * <h3>设置点击监听</h3>
     * @param cheak         是否开启点击
     */
    private void setClick(boolean cheak) {
        // Only the two tab buttons are toggled; the search icon stays clickable while the header
        // or footer moves.
        viewBind.tvRecentActivity.setClickable(cheak);
        viewBind.tvPreviousActivities.setClickable(cheak);
    }

    /**
     * <h3>获取活动列表数据</h3>
     */
    private void getData() {
                // The keyword is read again on every request, so a load more uses whatever text
                // the box holds now. Type 1 is sent for recent and 2 for previous, and an empty
                // keyword selects the request without a keyword.
                final String keyWord = viewBind.etKeyword.getText().toString();
                switch (recentOrPrevious) {
                    case "recent":
                        if (TextUtils.isEmpty(keyWord)) {
                            imp.getActivities(new lisActivities(), 1, pageIndex, pageSize);
                        } else {
                            imp.getActivities(new lisActivities(), 1, keyWord, pageIndex, pageSize);
                        }
                        break;
                    case "previous":
                        if (TextUtils.isEmpty(keyWord)) {
                            imp.getActivities(new lisActivities(), 2, pageIndex, pageSize);
                        } else {
                            imp.getActivities(new lisActivities(), 2, keyWord, pageIndex, pageSize);
                        }
                        break;
                }
    }
}
