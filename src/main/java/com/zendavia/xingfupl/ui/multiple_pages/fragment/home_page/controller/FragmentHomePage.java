/*
 * Builds the home tab: a banner carousel, a row of shortcut entries that each open another
 * activity, and a vertical list of sections. On view creation it wires the clicks and first shows
 * the sections cached under "home_data". It then asks ImpHomePage for the banner and for fresh
 * sections, and two inner listeners fill the carousel and replace the list when results arrive.
 * Setup has to come before the two requests, because the listeners add to listBanner and read
 * listBean, which initView creates. Both listeners handle onLogout the same way: they clear the
 * stored login key and restart the app.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.base.GlideImageLoaderBanner;
import com.zendavia.xingfupl.databinding.FragmentHomePageBinding;
import com.zendavia.xingfupl.ui.bonus_mall.controller.ActivityBonusMall;
import com.zendavia.xingfupl.ui.course_classification.controller.ActivityCourseClassification;
import com.zendavia.xingfupl.ui.daily_progress.controller.ActivityDailyProgress;
import com.zendavia.xingfupl.ui.membership_upgrade.controller.ActivityMembershipUpgrade;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.adapter.AdapterHomePageRecycleItem;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanBanner;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanHomePageRecyclerItem;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.bean.BeanKnowledgeItem;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.model.ImpHomePage;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentHomePage extends Fragment implements View.OnClickListener {

    private FragmentHomePageBinding viewBind;
    private Context context;
    private ImpHomePage imp;
    private AdapterHomePageRecycleItem adapter;
    /**
     * Image strings taken from each BeanBanner's content; initBanner creates it empty and only
     * lisBanner.onSuccess fills it.
     */
    private List<String> listBanner;
    /**
     * Sections currently shown. It starts as the cached copy, or empty, and each successful fetch
     * replaces it wholesale, so its size decides whether lisRecycler shows the loading dialog.
     */
    private List<BeanHomePageRecyclerItem> listBean;
    /**
     * Reused by the two course-classification entries, which differ only in the parentTitle extra.
     */
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBind = FragmentHomePageBinding.inflate(inflater, container, false);
        context = getActivity();
        imp = new ImpHomePage(context);
        initView();
        // 41 is sent as the request's id; the carousel starts only once lisBanner receives images.
        imp.getBanner(new lisBanner(), 41);
        imp.getRecycler(new lisRecycler());
        return viewBind.getRoot();
    }

    private void initView() {
        viewBind.llVipCurriculum.setOnClickListener(this);
        viewBind.llReadingColumn.setOnClickListener(this);
        viewBind.llDailyProgress.setOnClickListener(this);
        viewBind.llBonusMall.setOnClickListener(this);
        viewBind.llMembershipUpgrade.setOnClickListener(this);
        initBanner();
        initRecycle();
    }

    @Override
    public void onClick(View v) {
        // Views without a case here are ignored. Both course entries open the same classification
        // screen, the first with a fixed title and the second with an empty one.
        switch (v.getId()) {
            case R.id.ll_vip_curriculum:
                intent = new Intent(context, ActivityCourseClassification.class);
                intent.putExtra("parentTitle", "精品课程");
                startActivity(intent);
                break;
            case R.id.ll_reading_column:
                intent = new Intent(context, ActivityCourseClassification.class);
                intent.putExtra("parentTitle", "");
                startActivity(intent);
                break;
            case R.id.ll_daily_progress:
                startActivity(new Intent(context, ActivityDailyProgress.class));
                break;
            case R.id.ll_bonus_mall:
                startActivity(new Intent(context, ActivityBonusMall.class));
                break;
            case R.id.ll_membership_upgrade:
                context.startActivity(new Intent(context, ActivityMembershipUpgrade.class));
        }
    }

    private void initBanner() {
        listBanner = new ArrayList<>();
        // Images are loaded through GlideImageLoaderBanner and auto-play advances every 2500 ms;
        // style and indicator gravity are passed to the banner view as raw numbers.
        viewBind.banner.setImageLoader(new GlideImageLoaderBanner());
        viewBind.banner.setBannerStyle(0);
        viewBind.banner.isAutoPlay(true);
        viewBind.banner.setDelayTime(2500);
        viewBind.banner.setIndicatorGravity(6);
    }

    private void initRecycle() {
        try {
            // A corrupt or incomplete cached entry throws JSONException, and then the list starts
            // empty rather than partly filled, so the first fetch will show the loading dialog.
            listBean = getCache();
        } catch (JSONException e) {
            listBean = new ArrayList<>();
        }
        // The adapter is attached at once, so cached sections are visible before the network
        // answer arrives.
        adapter = new AdapterHomePageRecycleItem(context);
        adapter.setList(listBean);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds section beans from the array ImpHomePage.saveCache stored, reading the same keys as
     * the network parser. A null from the cache gives an empty list, and any missing or mistyped
     * key throws to the caller, discarding everything parsed so far.
     */
    private List<BeanHomePageRecyclerItem> getCache() throws JSONException {
        JSONObject object;
        JSONObject jsonTemp;
        JSONArray jsonArray;
        JSONArray jsonData;
        BeanHomePageRecyclerItem item;
        BeanKnowledgeItem knowledgeItem;
        List<BeanHomePageRecyclerItem> results = new ArrayList<>();
        ACache cache = ACache.get(context);
        jsonArray = cache.getAsJSONArray("home_data");
        if (jsonArray == null) {
            return results;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonTemp = jsonArray.getJSONObject(i);
            item = new BeanHomePageRecyclerItem();
            item.setTitle(jsonTemp.getString("title"));
            item.setSubtitle(jsonTemp.getString("subtitle"));
            item.setCount(jsonTemp.getInt("count"));
            item.setShowType(jsonTemp.getInt("showType"));
            jsonData = jsonTemp.getJSONArray("data");
            List<BeanKnowledgeItem> knows = new ArrayList<>();
            for (int j = 0; j < jsonData.length(); j++) {
                object = jsonData.getJSONObject(j);
                knowledgeItem = new BeanKnowledgeItem();
                knowledgeItem.setId(object.getInt("id"));
                knowledgeItem.setTitle(object.getString("title"));
                knowledgeItem.setAddtime(object.getLong("addtime"));
                knowledgeItem.setEndtime(object.getLong("endtime"));
                knowledgeItem.setPrace(object.getDouble("price"));
                knowledgeItem.setMarketPrice(object.getDouble("market_price"));
                knowledgeItem.setActivityType(object.getInt("activity_type"));
                knowledgeItem.setThumb(object.getString("thumb"));
                knowledgeItem.setDescription(object.getString("description"));
                knowledgeItem.setGroup_price(object.getDouble("group_price"));
                knowledgeItem.setType(object.getInt("type"));
                knows.add(knowledgeItem);
            }
            item.setData(knows);
            results.add(item);
        }
        return results;
    }

    /**
     * Fills the carousel from the banner results; onError only shows a toast and leaves the
     * carousel without images.
     */
    private class lisBanner extends AbstractListener<List<BeanBanner>> {

        @Override
        public void onSuccess(List<BeanBanner> result) {
            // Appends to listBanner, which initBanner recreated empty for this view, so each image
            // appears once per view creation.
            for (BeanBanner banner : result) {
                listBanner.add(banner.getContent());
            }
            viewBind.banner.setImages(listBanner);
            viewBind.banner.start();
            viewBind.banner.startAutoPlay();
        }

        @Override
        public void onError(String error) {
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String logout) {
            ToastUtils.showShort(logout);
            ACache.get(context).remove("loginKey");
            // The login key is removed before the restart, so the restarted app has no stored
            // login. The restart runs 2000 ms after the toast is shown.
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * Drives the loading dialog and the section list. Every terminal callback dismisses the dialog
     * if it is showing, because onStart may or may not have shown it.
     */
    private class lisRecycler extends AbstractListener<List<BeanHomePageRecyclerItem>> {

        @Override
        public void onStart() {
            // The dialog appears only when nothing cached is on screen; with cached sections the
            // refresh happens silently. It is not cancelable, so the user waits for a result.
            if (listBean.size() < 1) {
                DialogLoading.with(context).setCanceled(false).show();
            }
        }

        @Override
        public void onSuccess(List<BeanHomePageRecyclerItem> result) {
            if (DialogLoading.with(context).isShowing()) {
                DialogLoading.with(context).dismiss();
            }
            // The cached list is replaced outright rather than merged, so sections missing from
            // the new result disappear.
            listBean = result;
            adapter.setList(listBean);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onError(String error) {
            if (DialogLoading.with(context).isShowing()) {
                DialogLoading.with(context).dismiss();
            }
            ToastUtils.showShort(error);
        }

        @Override
        public void onLogout(String logout) {
            if (DialogLoading.with(context).isShowing()) {
                DialogLoading.with(context).dismiss();
            }
            ToastUtils.showShort(logout);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

}
