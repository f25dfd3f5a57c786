/*
 * Lists a course's catalogue in a recycler with pull-to-refresh and load-more, and lets the user
 * play entries. The host calls startRefresh with a course id after onCreateView; that triggers the
 * refresh listener, which resets paging and calls getData, while the load-more listener advances
 * the page. The lisCourseCatalogue callbacks read the shared refreshStatus and pageIndex to decide
 * whether to replace or append rows, which animation to finish and whether to roll the page back.
 * Playable entries are handed to the hosting ActivityCourse.
 */
package com.zendavia.xingfupl.ui.course_info.controller.view_pager;

import android.content.Context;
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
import com.zendavia.xingfupl.databinding.FragmentCatalogueBinding;
import com.zendavia.xingfupl.ui.course_info.adapter.AdapterCourseCatalogue;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseCatalogue;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityCourse;
import com.zendavia.xingfupl.ui.course_info.model.ImpCourseInfo;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentCatalogue extends Fragment {

    private FragmentCatalogueBinding viewBind;
    private Context context;
    private ImpCourseInfo imp;

    private AdapterCourseCatalogue adapter;
    /**
     * Rows shown by the adapter; a successful refresh swaps in the returned list object, and
     * load-more appends to it.
     */
    private List<BeanCourseCatalogue> listBean;
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    // 0 = refresh, 1 = load more
    private int refreshStatus = 0;

    private ActivityCourse parentActivity;
    private int courseid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewBind = FragmentCatalogueBinding.inflate(inflater, container, false);
        context = getActivity();
        imp = new ImpCourseInfo(getActivity());

        // The cast requires the fragment to be hosted by ActivityCourse, otherwise a
        // ClassCastException is thrown here.
        parentActivity = (ActivityCourse) getActivity();

        initView();

        return viewBind.getRoot();
    }

    /**
     * Must run after onCreateView, since it uses viewBind; the id is stored before the refresh
     * starts so getData sends it, and until then courseid is 0.
     */
    public void startRefresh(int courseid) {
        this.courseid = courseid;
        viewBind.srlRefresh.autoRefresh();
    }

    private void initView() {
        initRecycler();
        initRefresh();
    }

    private void initRecycler() {
        listBean = new ArrayList<>();
        adapter = new AdapterCourseCatalogue(context);
        adapter.setList(listBean);

        adapter.setOnItemClickListener((view, position) -> {
            // The item is read from listBean at click time, so it follows whichever list the last
            // refresh installed; entries whose paytype is not 1 only get a toast asking the user
            // to buy the course.
            if (listBean.get(position).getPaytype() == 1) {
                parentActivity.cataloguePlay(listBean.get(position));
            } else {
                ToastUtils.showShort("请购买课程");
            }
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

        // Touches on the list are blocked while a refresh or load-more is running, so rows can't
        // be tapped while they are being replaced.
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);

        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });

        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            // Example: a refresh sets page 1 and two load-mores request pages 2 and 3; if page 3
            // fails, onError steps back to 2 so the next load-more asks for 3 again.
            pageIndex = pageIndex + 1;
            getData();
        });

        // The small text dimension is read in pixels and converted to an sp value, which is then
        // used for the header and footer text sizes.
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
        imp.getCourseCatalogue(new lisCourseCatalogue(), courseid, pageIndex, pageSize);
    }

    private class lisCourseCatalogue extends AbstractListener<List<BeanCourseCatalogue>> {
        @Override
        public void onSuccess(List<BeanCourseCatalogue> catalogueList) {
            // After the first successful response the user can no longer pull down to reload;
            // further rows come from load-more.
            viewBind.srlRefresh.setEnableRefresh(false);

            if (refreshStatus == 0) {
                // A refresh adopts the returned list itself rather than a copy, so later addAll
                // calls change that object.
                listBean = catalogueList;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }

            if (refreshStatus == 1) {
                listBean.addAll(catalogueList);
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }

            // The count shown is the number of rows loaded so far, taken from listBean.
            viewBind.tvChapterNum.setText("共有" + listBean.size() + "个课程");
        }

        @Override
        public void onError(String errorMsg) {
            ToastUtils.showShort(errorMsg);

            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                // Undo the increment made by the load-more listener so the failed page is
                // requested again next time.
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
            // Clears the cached login entry, then restarts the app 2000 ms later through a Handler
            // on the current thread's Looper.
            ACache.get(context).remove("loginKey");
            Handler handler = new Handler();
            handler.postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
