/*
 * Lists courses filtered by category and an optional keyword. onCreate requests the category menu.
 * Its success callback selects the category whose title equals the "parentTitle" extra, or the
 * first category, stores its id in special_id and starts an auto-refresh. The refresh and
 * load-more listeners set refreshStatus and pageIndex, and getData sends the request. lisCourse
 * then reads refreshStatus to either replace or extend the list. Menu taps and the search button
 * change menuIndex and special_id and trigger a refresh the same way. While the refresh header or
 * footer is being dragged, menu rows are disabled.
 */
package com.zendavia.xingfupl.ui.course_classification.controller;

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

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.CenterLayoutManager;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityCourseClassificationBinding;
import com.zendavia.xingfupl.ui.course_classification.adapter.AdapterCourse;
import com.zendavia.xingfupl.ui.course_classification.adapter.AdapterCourseMenu;
import com.zendavia.xingfupl.ui.course_classification.bean.BeanCourse;
import com.zendavia.xingfupl.ui.course_classification.bean.BeanCourseMenu;
import com.zendavia.xingfupl.ui.course_classification.model.ImpCourse;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityCourse;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.KeyboardUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程的分类列表
 */
public class ActivityCourseClassification extends BaseActivity {
    private ActivityCourseClassificationBinding viewBind;
    private Context context;
    private Intent intent;
    private ImpCourse imp;
    private AdapterCourseMenu adapterCourseMenu;
    private AdapterCourse adapterCourse;
    private List<BeanCourseMenu> listBeanCourseMenu;
    private List<BeanCourse> listBeanCourse;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Pages are 1-based: a refresh resets this to 1, load-more increments it before the request,
     * and a failed load-more moves it back.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 0 means refresh, where results replace the list; 1 means load-more, where results are
     * appended. The listeners set it before each request and the callbacks read it.
     */
    private int refreshStatus = 0;
    private int menuIndex = 0;
    /**
     * Stays -1 until a category is chosen. The search button does not change it, so a keyword
     * search still sends the last selected category id.
     */
    private int special_id = -1;
    private String parentTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityCourseClassificationBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpCourse(this);
        intent = getIntent();
        // If the extra is absent this is null, and String.equals(null) is false for every title,
        // so the first category is used.
        parentTitle = intent.getStringExtra("parentTitle");
        initView();
        // Must run after initView, because the callback uses adapterCourseMenu and
        // centerLayoutManager, which initRecycler creates.
        imp.getCourseMenu(new lisCourseMenu(), 0);
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button stops a second tap from calling finishActivity again while the
            // screen is closing.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        viewBind.ivSearch.setOnClickListener(v -> {
            // Re-enabled here because lisCourse.onSuccess turns refresh off after every successful
            // load.
            viewBind.srlRefresh.setEnableRefresh(true);
            KeyboardUtils.hideInput(this);
            // -1 matches no menu position, so no category is highlighted during a keyword search.
            menuIndex = -1;
            adapterCourseMenu.setMenuIndex(menuIndex);
            adapterCourseMenu.notifyDataSetChanged();
            viewBind.srlRefresh.autoRefresh();
        });
        initRecycler();
        initRefresh();
    }

    private class MenuItemClick implements AdapterCourseMenu.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            viewBind.srlRefresh.setEnableRefresh(true);
            menuIndex = position;
            adapterCourseMenu.setMenuIndex(menuIndex);
            centerLayoutManager.smoothScrollToPosition(viewBind.rvMenu, new RecyclerView.State(), position);
            adapterCourseMenu.notifyDataSetChanged();
            // special_id must be set before autoRefresh, because the refresh listener calls
            // getData, which reads it.
            special_id = listBeanCourseMenu.get(position).getId();
            viewBind.srlRefresh.autoRefresh();
        }
    }

    private class CourseItemClick implements AdapterCourse.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            // The position comes from the row tag and indexes the same list instance that was last
            // passed to adapterCourse.setList.
            BeanCourse beanCourse = listBeanCourse.get(position);
            intent = new Intent(context, ActivityCourse.class);
            intent.putExtra("courseId", beanCourse.getId());
            startActivity(intent);
        }
    }

    private void initRecycler() {
        //分类菜单
        listBeanCourseMenu = new ArrayList<>();
        adapterCourseMenu = new AdapterCourseMenu(context);
        adapterCourseMenu.setList(listBeanCourseMenu);
        adapterCourseMenu.setOnItemClickListener(new MenuItemClick());
        centerLayoutManager = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        viewBind.rvMenu.setLayoutManager(centerLayoutManager);
        viewBind.rvMenu.setAdapter(adapterCourseMenu);
        adapterCourseMenu.notifyDataSetChanged();

        //课程列表
        listBeanCourse = new ArrayList<>();
        adapterCourse = new AdapterCourse(context);
        adapterCourse.setList(listBeanCourse);
        adapterCourse.setOnItemClickListener(new CourseItemClick());
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapterCourse);
        adapterCourse.notifyDataSetChanged();
    }

    /**
     * 列表刷新
     */
    private void initRefresh() {
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        //越界回弹
        viewBind.srlRefresh.setEnableOverScrollBounce(true);
        //加载完成后滚动内容
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);
        //拖动时内容跟随偏移
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true);
        viewBind.srlRefresh.setEnableFooterTranslationContent(true);
        //内容不满一页时是否可以上拉加载
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true);
        //刷新、加载时禁止操作内容
        viewBind.srlRefresh.setDisableContentWhenRefresh(true);
        viewBind.srlRefresh.setDisableContentWhenLoading(true);
        //刷新回调
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        //加载回调
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            // Example: after page 2, load-more asks for page 3. If that fails, onError sets
            // pageIndex back to 2, so the next load-more asks for page 3 again.
            pageIndex++;
            getData();
        });
        //拖动时禁止点击菜单
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // The menu stays disabled while the header is dragged or still offset, for example
                // while it is refreshing. It is enabled again only once the header is fully back,
                // with percent and offset both 0.
                if (isDragging || offset > 0) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) {
                    setClick(true);
                }
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                // For the footer only active dragging disables the menu; it is enabled again when
                // the footer returns to 0.
                if (isDragging) {
                    setClick(false);
                } else if (percent == 0 && offset == 0) {
                    setClick(true);
                }
            }
        });

        float textSize = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        // The dimen is read in pixels and passed through DisplayUtils.px2sp; the same int sets the
        // title size of the header and footer and the time size of the header.
        int sp = DisplayUtils.px2sp(context, textSize);
        //刷新头部脚部
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(sp);
        viewBind.chHeader.setTextSizeTime(sp);
        viewBind.chHeader.setTextTimeMarginTop(10);
        viewBind.chHeader.setEnableLastTime(false);
        // A finish duration of 0 closes the header right after finishRefresh, with no pause on the
        // finished state.
        viewBind.chHeader.setFinishDuration(0);
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);

        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context, R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(sp);
        viewBind.cfFooter.setFinishDuration(0);
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    /**
     * The adapter applies the enabled flag only at bind time, so every row is rebound here; this
     * runs on each header or footer move event.
     */
    private void setClick(boolean click) {
        adapterCourseMenu.setClick(click);
        adapterCourseMenu.notifyDataSetChanged();
    }

    private void getData() {
        // An empty keyword is sent as null instead of an empty string.
        if (TextUtils.isEmpty(viewBind.etKeyword.getText().toString())) {
            imp.getCourse(new lisCourse(), null, special_id, pageIndex, pageSize);
        } else {
            imp.getCourse(new lisCourse(), viewBind.etKeyword.getText().toString(), special_id, pageIndex, pageSize);
        }
    }

    private class lisCourse extends AbstractListener<List<BeanCourse>> {
        @Override
        public void onSuccess(List<BeanCourse> o) {
            // Pull-to-refresh is turned off after every successful load; a menu tap or the search
            // button turns it back on, while load-more stays enabled.
            viewBind.srlRefresh.setEnableRefresh(false);
            if (refreshStatus == 0) {
                // The refresh result replaces the list instance. A later load-more appends into
                // this same instance, so the list returned by ImpCourse must support addAll.
                listBeanCourse = o;
                adapterCourse.setList(listBeanCourse);
                adapterCourse.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
                listBeanCourse.addAll(o);
                adapterCourse.setList(listBeanCourse);
                adapterCourse.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }
        }

        @Override
        public void onError(String msg) {
            ToastUtils.showShort(msg);
            // A failed refresh keeps the rows already shown and only stops the refresh animation.
            if (refreshStatus == 0) {
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1) {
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
            if (refreshStatus == 1) {
                viewBind.srlRefresh.finishLoadMore();
            }
            ACache.get(context).remove("loginKey");
            // The login key is removed right away, and the restart runs 2000 ms later on the
            // Looper of the thread running this callback, so the toast can be seen first.
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    private class lisCourseMenu extends AbstractListener<List<BeanCourseMenu>> {
        @Override
        public void onStart() {
            // The loading dialog cannot be cancelled, and it is dismissed in each of onSuccess,
            // onError and onLogout.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(List<BeanCourseMenu> o) {
            DialogLoading.with(context).dismiss();
            listBeanCourseMenu = o;
            adapterCourseMenu.setList(listBeanCourseMenu);
            // menuIndex is usually still 0 here, which highlights the first row, matching the
            // default choice below.
            adapterCourseMenu.setMenuIndex(menuIndex);
            adapterCourseMenu.notifyDataSetChanged();
            //是否点击菜单方式进来
            boolean isClickMenu = false;
            // The loop does not break, so with duplicate titles the last match wins; for titles A,
            // B, A and parentTitle A, menuIndex becomes 2.
            for (int i = 0; i < listBeanCourseMenu.size(); i++) {
                if (listBeanCourseMenu.get(i).getTitle().equals(parentTitle)) {
                    menuIndex = i;
                    isClickMenu = true;
                }
            }
            if (isClickMenu) {
                //选中传入的分类
                adapterCourseMenu.setMenuIndex(menuIndex);
                centerLayoutManager.smoothScrollToPosition(viewBind.rvMenu, new RecyclerView.State(), menuIndex);
                adapterCourseMenu.notifyDataSetChanged();
                special_id = listBeanCourseMenu.get(menuIndex).getId();
                viewBind.srlRefresh.autoRefresh();
            } else if (!listBeanCourseMenu.isEmpty()) {
                //默认第一个分类
                special_id = listBeanCourseMenu.get(0).getId();
                viewBind.srlRefresh.autoRefresh();
            }
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }

        @Override
        public void onLogout(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
