/*
 * Lists courses related to a given course in a recycler with pull-to-refresh and load-more.
 * startRefresh stores the course id and triggers the refresh listener, which resets to page 1 and
 * calls getData, while load-more advances the page. The lisRelated callbacks use the shared
 * refreshStatus and pageIndex to replace or append rows, finish the right animation and roll back
 * a failed page. Tapping a row opens ActivityCourse for that course, and the view-all link opens
 * ActivityCourseClassification.
 */
package com.zendavia.xingfupl.ui.course_info.controller.view_pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.databinding.FragmentRelatedBinding;
import com.zendavia.xingfupl.ui.course_classification.controller.ActivityCourseClassification;
import com.zendavia.xingfupl.ui.course_info.adapter.AdapterRelated;
import com.zendavia.xingfupl.ui.course_info.bean.BeanRelated;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityCourse;
import com.zendavia.xingfupl.ui.course_info.model.ImpCourseInfo;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentRelated extends Fragment {

    private FragmentRelatedBinding viewBind;
    private Context context;
    private ImpCourseInfo imp;

    private AdapterRelated adapter;
    /**
     * Rows shown by the adapter; replaced by the returned list on refresh and appended to on
     * load-more.
     */
    private List<BeanRelated> listBean;
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    // 0 = refresh, 1 = load more
    private int refreshStatus = 0;

    /**
     * Course whose related list is requested; stays 0 until startRefresh sets it.
     */
    private int courseid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewBind = FragmentRelatedBinding.inflate(inflater, container, false);
        context = getActivity();
        imp = new ImpCourseInfo(getActivity());

        initView();

        return viewBind.getRoot();
    }

    /**
     * Must be called after onCreateView, as viewBind is assigned there.
     */
    public void startRefresh(int courseid) {
        this.courseid = courseid;
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        // The view-all link opens the course classification screen with no extras.
        viewBind.tvViewAll.setOnClickListener(view ->
                startActivity(new Intent(context, ActivityCourseClassification.class)));
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterRelated(context);
        adapter.setList(listBean);

        // Reads listBean at click time, so the id comes from the list the latest response
        // installed; the target activity receives it as the "courseId" extra.
        adapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, ActivityCourse.class);
            intent.putExtra("courseId", listBean.get(position).getId());
            startActivity(intent);
        });

        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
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

        // Blocks touches on the list while a refresh or load-more is running.
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);

        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });

        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            // Example: after a refresh at page 1, load-more asks for page 2; if that fails,
            // onError puts it back to 1.
            pageIndex = pageIndex + 1;
            getData();
        });

        // Converts the small text dimension from pixels to an sp value for the header and footer
        // text sizes.
        float textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int textSizeInt = DisplayUtils.px2sp(context, textSize);

        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle((float) textSizeInt);
        viewBind.chHeader.setTextSizeTime((float) textSizeInt);
        viewBind.chHeader.setTextTimeMarginTop(10F);
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16F);
        viewBind.chHeader.setDrawableProgressSize(16F);
        viewBind.chHeader.setDrawableMarginRight(20F);

        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle((float) textSizeInt);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16F);
        viewBind.cfFooter.setDrawableProgressSize(16F);
        viewBind.cfFooter.setDrawableMarginRight(20F);
    }

    private void getData() {
        imp.getRelated(new lisRelated(), courseid, pageIndex, pageSize);
    }

    private class lisRelated extends AbstractListener<List<BeanRelated>> {
        @Override
        public void onSuccess(List<BeanRelated> relatedList) {
            // Pull-to-refresh is turned off after the first successful load, leaving load-more to
            // fetch further rows.
            viewBind.srlRefresh.setEnableRefresh(false);

            if (refreshStatus == 0) {
                // The returned list becomes the backing list itself, so the next load-more appends
                // to that object.
                listBean = relatedList;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                // Pages are appended in the order their responses arrive.
                listBean.addAll(relatedList);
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
                // Step back the page the load-more listener advanced so the same page is retried
                // next time.
                pageIndex = pageIndex - 1;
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
            // Removes the cached login entry, then restarts the app 2000 ms later via a Handler
            // bound to the current thread's Looper.
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
