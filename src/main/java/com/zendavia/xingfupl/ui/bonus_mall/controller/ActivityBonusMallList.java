/*
 * Shows a product grid filtered by category and keyword, with pull-to-refresh and load-more
 * paging. onCreate asks only for the category menu. Its success builds a menu headed by a 全部 entry
 * with id -1, selects that id as parent_id and starts an automatic refresh. A refresh resets to
 * page 1 and replaces the grid, while load-more moves to the next page and appends. refreshStatus,
 * set by whichever gesture started the request, tells the shared lisMerchandise listener which
 * path to take. Menu taps and the search icon switch refresh back on and start a new refresh. The
 * header and footer move callbacks lock menu taps while the list is being pulled.
 */
package com.zendavia.xingfupl.ui.bonus_mall.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.zendavia.xingfupl.databinding.ActivityBonusMallListBinding;
import com.zendavia.xingfupl.ui.bonus_mall.adapter.AdapterMerchandise;
import com.zendavia.xingfupl.ui.bonus_mall.adapter.AdapterMerchandiseMenu;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandise;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandiseMenu;
import com.zendavia.xingfupl.ui.bonus_mall.model.ImpBonusMall;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;
import com.zendavia.xingfupl.utils.KeyboardUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityBonusMallList extends BaseActivity {

    private Context context;

    private ActivityBonusMallListBinding viewBind;

    private ImpBonusMall imp;

    /**
     * 1-based page number. A refresh sets it back to 1, load-more adds one before requesting, and
     * a failed load-more subtracts it again so the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    private int pageSize = MyApplication.pageSize;
    /**
     * 0 means the pending request came from pull-to-refresh and 1 from load-more; lisMerchandise
     * replaces the list for 0 and appends for 1.
     */
    private int refreshStatus = 0;

    private AdapterMerchandiseMenu adapterMenu;
    private List<BeanMerchandiseMenu> listBeanMenu;
    /**
     * Menu position handed to the adapter as the highlighted entry. It is 0 at start, which is the
     * 全部 entry, and -1 after a search, a value no menu position has.
     */
    private int menuIndex = 0;
    /**
     * Category id sent with every list request. It is -1 until the menu loads, and the 全部 entry
     * built in lisMenu also carries -1.
     */
    private int parent_id = -1;
    private CenterLayoutManager centerLayoutManager;

    private AdapterMerchandise adapter;
    private List<BeanMerchandise> listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityBonusMallListBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;

        imp = new ImpBonusMall(this);
        initView();
        // No products are fetched here; the first list request waits until lisMenu.onSuccess
        // triggers autoRefresh.
        imp.getMenu(new lisMenu());
    }

    private void initView(){

        viewBind.toobarBack.setOnClickListener(v -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.ivSearch.setOnClickListener(v -> {
            // Refresh is switched back on because every successful load turns it off. autoRefresh
            // then runs the refresh listener, which reads the keyword in getData. parent_id is
            // left as it was, so the search stays inside the last chosen category.
            viewBind.srlRefresh.setEnableRefresh(true);
            KeyboardUtils.hideInput(this);
            menuIndex = -1;
            adapterMenu.setMenuIndex(-1);
            adapterMenu.notifyDataSetChanged();
            viewBind.srlRefresh.autoRefresh();
        });

        initRecycler();
        initRefresh();

    }


    private void initRecycler(){

        //商品列表菜单
        listBeanMenu = new ArrayList<>();
        adapterMenu = new AdapterMerchandiseMenu(context);
        adapterMenu.setList(listBeanMenu);
        adapterMenu.setOnItemClickListener((itemView, position) -> {
            viewBind.srlRefresh.setEnableRefresh(true);
            menuIndex = position;
            adapterMenu.setMenuIndex(position);
            // A fresh RecyclerView.State is passed only to satisfy the smoothScrollToPosition
            // signature; the tapped position is what is scrolled to.
            centerLayoutManager.smoothScrollToPosition(viewBind.rvMenu, new RecyclerView.State(), position);
            adapterMenu.notifyDataSetChanged();
            // Position 0 is the synthetic 全部 entry, so tapping it sends parent_id -1.
            parent_id = listBeanMenu.get(position).getId();
            viewBind.srlRefresh.autoRefresh();
        });
        // This is created after the click listener that uses it. That is fine, because the
        // listener only runs on a tap, after initRecycler has returned.
        centerLayoutManager = new CenterLayoutManager(context, RecyclerView.HORIZONTAL, false);
        viewBind.rvMenu.setLayoutManager(centerLayoutManager);
        viewBind.rvMenu.setAdapter(adapterMenu);
        adapterMenu.notifyDataSetChanged();


        //商品列表
        listBean = new ArrayList<>();
        adapter = new AdapterMerchandise(context);
        adapter.setList(listBean);
        adapter.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(context, ActivityMerchandise.class);
            // Reads listBean at tap time, which after a refresh is the latest result list.
            intent.putExtra("id",listBean.get(position).getId());
            startActivity(intent);
        });
        viewBind.recycler.setLayoutManager(new GridLayoutManager(context, 2)); // 设置2列
        viewBind.recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    private void initRefresh(){
        viewBind.srlRefresh.setEnableRefresh(true);
        viewBind.srlRefresh.setEnableLoadMore(true);
        viewBind.srlRefresh.setEnableOverScrollBounce(true);//是否启用越界拖动（仿苹果效果）
        viewBind.srlRefresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        viewBind.srlRefresh.setEnableHeaderTranslationContent(true); // 下拉时顶部是否同时下移
        viewBind.srlRefresh.setEnableFooterTranslationContent(true); // 上拉时底部是否同时上移
        viewBind.srlRefresh.setEnableLoadMoreWhenContentNotFull(true); // 是否在列表不满一页时候开启上拉加载功能
        viewBind.srlRefresh.setDisableContentWhenRefresh(true); //是否在下拉刷新的时候禁止列表的内容滚动
        viewBind.srlRefresh.setDisableContentWhenLoading(true);
        viewBind.srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Starts over from page 1; the answer replaces the grid and ends the header animation.
            refreshStatus = 0;
            pageIndex = 1;
            getData();
        });
        viewBind.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            refreshStatus = 1;
            // The page grows before the request, for example from 1 to 2; onError rolls it back.
            pageIndex++;
            getData();
        });
        viewBind.srlRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Taps are locked while the header is dragged or still showing (offset above
                // zero). They come back only once the header is fully closed, with percent and
                // offset both zero.
                if (isDragging || offset > 0){
                    setClick(false);
                }else {
                    if(percent == 0 && offset == 0){
                        setClick(true);
                    }
                }
            }
            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                // For the footer only an active drag locks taps. A release with the footer still
                // open neither locks nor unlocks until it returns to zero.
                if (isDragging){
                    setClick(false);
                }else {
                    if(percent == 0 && offset == 0){
                        setClick(true);
                    }
                }
            }
        });

        // The small text dimension is read in pixels and converted with DisplayUtils.px2sp. The
        // whole-number result is what both the header and footer text-size setters receive.
        float textSizeSmall = getResources().getDimensionPixelSize(R.dimen.text_size_small);
        int textSizeNormal = DisplayUtils.px2sp(context,textSizeSmall);
        viewBind.chHeader.setAccentColor(ContextCompat.getColor(context,R.color.color_text_gray));
        viewBind.chHeader.setPrimaryColor(ContextCompat.getColor(context,R.color.color_transparent));
        viewBind.chHeader.setTextSizeTitle(textSizeNormal);
        viewBind.chHeader.setTextSizeTime(textSizeNormal);
        viewBind.chHeader.setTextTimeMarginTop(10);  //标题与时间的间距
        viewBind.chHeader.setEnableLastTime(false);
        viewBind.chHeader.setFinishDuration(0); //完成划出时间
        viewBind.chHeader.setDrawableArrowSize(16);
        viewBind.chHeader.setDrawableProgressSize(16);
        viewBind.chHeader.setDrawableMarginRight(20);

        viewBind.cfFooter.setAccentColor(ContextCompat.getColor(context,R.color.color_text_gray));
        viewBind.cfFooter.setPrimaryColor(ContextCompat.getColor(context,R.color.color_transparent));
        viewBind.cfFooter.setTextSizeTitle(textSizeNormal);
        viewBind.cfFooter.setFinishDuration(0); //完成划出时间
        viewBind.cfFooter.setDrawableArrowSize(16);
        viewBind.cfFooter.setDrawableProgressSize(16);
        viewBind.cfFooter.setDrawableMarginRight(20);
    }

    /**
     * Passes the lock state to the menu adapter and redraws it, so the menu items are rebound with
     * the new state.
     */
    private void setClick(boolean status){
        adapterMenu.setClick(status);
        adapterMenu.notifyDataSetChanged();
    }

    private void getData(){
        // An empty keyword box sends null as the keyword; otherwise the box text is sent as typed,
        // together with the current parent_id and page.
        if(TextUtils.isEmpty(viewBind.etKeyword.getText().toString())){
            imp.geList(new lisMerchandise(),null,parent_id, pageIndex,pageSize);
        }else {
            imp.geList(new lisMerchandise(),viewBind.etKeyword.getText().toString(),parent_id, pageIndex,pageSize);
        }
    }

    private class lisMerchandise extends AbstractListener<List<BeanMerchandise>> {
        @Override
        public void onSuccess(List<BeanMerchandise> result){
            // Refresh is turned off after every successful load, so pulling down is inactive until
            // a menu tap or a search turns it back on.
            viewBind.srlRefresh.setEnableRefresh(false);

            if (refreshStatus == 0){
                listBean = result;
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1){
                // Appends to whatever listBean holds, which after a refresh is the result list
                // from that response.
                listBean.addAll(result);
                adapter.setList(listBean);
                adapter.notifyDataSetChanged();
                viewBind.srlRefresh.finishLoadMore();
            }

        }
        @Override
        public void onError(String msg){
            ToastUtils.showShort(msg);

            if (refreshStatus == 0){
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1){
                // Undoes the increment from the load-more listener so the next pull asks for the
                // same page again.
                pageIndex--;
                viewBind.srlRefresh.finishLoadMore();
            }
        }
        @Override
        public void onLogout(String msg){
            ToastUtils.showShort(msg);

            // Stops whichever indicator is running, then clears the stored login and restarts the
            // app after 2000 ms.
            if (refreshStatus == 0){
                viewBind.srlRefresh.finishRefresh();
            }
            if (refreshStatus == 1){
                viewBind.srlRefresh.finishLoadMore();
            }
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context),2000);
        }
    }





    private class lisMenu extends AbstractListener<List<BeanMerchandiseMenu>> {
        @Override
        public void onStart(){
            // The blocking loading dialog is used only for the menu request; product pages rely on
            // the refresh header and footer instead.
            DialogLoading.with(context).setCanceled(false).show();
        }
        @Override
        public void onSuccess(List<BeanMerchandiseMenu> result){
            DialogLoading.with(context).dismiss();

            // A new list is built with a synthetic first entry (id -1, title 全部) followed by the
            // fetched categories. For example, three categories give a four-entry menu, and each
            // category sits one position later than in the result.
            listBeanMenu = new ArrayList<>();
            BeanMerchandiseMenu beanTop = new BeanMerchandiseMenu();
            beanTop.setId(-1);
            beanTop.setTitle("全部");
            listBeanMenu.add(beanTop);
            listBeanMenu.addAll(result);

            adapterMenu.setList(listBeanMenu);
            // menuIndex is still 0 here unless a search ran first, so the 全部 entry is normally
            // highlighted. The click handler reads the listBeanMenu field, which now holds this
            // new list.
            adapterMenu.setMenuIndex(menuIndex);
            adapterMenu.notifyDataSetChanged();

            // Takes the id of entry 0, which is always -1, then autoRefresh runs the first page
            // request through the refresh listener.
            parent_id = listBeanMenu.get(0).getId();
            viewBind.srlRefresh.autoRefresh();
        }
        @Override
        public void onError(String msg){
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }
        @Override
        public void onLogout(String msg){
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context),2000);
        }
    }






}
