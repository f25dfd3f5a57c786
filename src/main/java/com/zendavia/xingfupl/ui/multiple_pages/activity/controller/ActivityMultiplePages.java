/*
 * Hosts five bottom-tab pages in one container and switches between them by hiding and showing
 * fragments, so a page keeps its instance once created. Clicks on the five tab layouts go through
 * onClick, which records the position in index and calls showFragment. showFragment hides every
 * known fragment, shows or lazily adds the chosen one under a fixed tag, recolors the tab bar
 * through menuStyles and commits. initFragment first recovers fragments by those same tags, so a
 * recreated activity reuses them. The activity also opens the privacy dialog on first launch and
 * needs two Back presses within two seconds to exit.
 */
package com.zendavia.xingfupl.ui.multiple_pages.activity.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityMultiplePagesBinding;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.controller.FragmentActivities;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.controller.FragmentArticle;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.controller.FragmentHomePage;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.message.controller.FragmentMessage;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.controller.FragmentMy;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

/**
 * Description 多个Fragment显示的主页面
 */
public class ActivityMultiplePages extends BaseActivity implements View.OnClickListener {

    private ActivityMultiplePagesBinding viewBind;
    private Context context;
    private ACache mCache;
    /**
     * Value read from ACache; empty or missing means the privacy dialog has not been started yet.
     */
    private String isFirstOpenAPP;

    private FragmentManager fm;
    /**
     * Holds the latest showFragment transaction; a new one is begun on every switch because a
     * committed transaction cannot be committed again.
     */
    private FragmentTransaction ft;
    /**
     * Null until the page is first shown or restored by tag; hideFragments and showFragment treat
     * null as not yet added.
     */
    private Fragment fragmentHomePage;
    private Fragment fragmentActivities;
    private Fragment fragmentArticle;
    private Fragment fragmentMessage;
    private Fragment fragmentMy;

    /**
     * Selected tab position, 0 to 4 in the order home, activities, article, message, my; starts at
     * 0 to match the showFragment(0) in initFragment.
     */
    private int index = 0;
    /**
     * Time of the last Back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMultiplePagesBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        // Registers with AppManager, which the double-Back exit path calls later.
        AppManager.getAppManager().addActivity(this);
        context = this;
        mCache = ACache.get(this);
        // initView runs before initFragment, and both rely on viewBind and mCache being assigned
        // above.
        initView();
        initFragment();
    }

    private void initView() {
        viewBind.llHomePage.setOnClickListener(this);
        viewBind.llActivities.setOnClickListener(this);
        viewBind.llArticle.setOnClickListener(this);
        viewBind.llMessage.setOnClickListener(this);
        viewBind.llMy.setOnClickListener(this);
        isFirstOpenAPP = mCache.getAsString("isFirstOpenAPP");
        // The flag is written right after starting the dialog, so the dialog is not shown again
        // even if the user leaves it without pressing its button.
        if (TextUtils.isEmpty(isFirstOpenAPP)) {
            startActivity(new Intent(context, DialogPrivacyProtection.class));
            mCache.put("isFirstOpenAPP", "no");
        }
    }

    @Override
    public void onClick(View v) {
        // Each case does nothing when its tab is already selected, so repeated taps start no
        // transaction; index is updated here, not in showFragment.
        switch (v.getId()) {
            case R.id.ll_home_page:
                // 首页
                if (index != 0) {
                    index = 0;
                    showFragment(0);
                }
                break;
            case R.id.ll_activities:
                // 活动
                if (index != 1) {
                    index = 1;
                    showFragment(1);
                }
                break;
            case R.id.ll_article:
                // 文章
                if (index != 2) {
                    index = 2;
                    showFragment(2);
                }
                break;
            case R.id.ll_message:
                // 消息中心
                if (index != 3) {
                    index = 3;
                    showFragment(3);
                }
                break;
            case R.id.ll_my:
                // 我的
                if (index != 4) {
                    index = 4;
                    showFragment(4);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled, and returning true consumes it so default handling
        // never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a first press at t=10000 ms shows the toast and sets exitTime. A second
            // press at 11500 ms (1500 ms later) exits, while one at 12500 ms (2500 ms later) shows
            // the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showLong(getString(R.string.exit_app_toast));
                exitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().exitApp(context);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initFragment() {
        fm = getSupportFragmentManager();
        // Fragments restored by the FragmentManager after recreation are found by the tags used in
        // showFragment, so they are reused instead of being added twice. The tags here and there
        // must stay identical; on a fresh start all five lookups return null.
        fragmentHomePage = fm.findFragmentByTag("homePage");
        fragmentActivities = fm.findFragmentByTag("activities");
        fragmentArticle = fm.findFragmentByTag("article");
        fragmentMessage = fm.findFragmentByTag("message");
        fragmentMy = fm.findFragmentByTag("my");
        showFragment(0);
    }

    /**
     * 显示需要的Fragment
     */
    public void showFragment(int index) {
        // Only this call commits the transaction it begins here.
        ft = fm.beginTransaction();
        // 切换时使用打开动画
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // 隐藏所有的Fragment
        hideFragments(ft);
        // Hiding everything first leaves exactly one page visible after commit. An index outside 0
        // to 4 hides everything, shows nothing and leaves all tabs gray.
        switch (index) {
            case 0:
                // 首页
                if (fragmentHomePage != null) {
                    ft.show(fragmentHomePage);
                } else {
                    // The first visit creates the page with an empty Bundle and adds it to
                    // content_layout under the tag initFragment searches for.
                    fragmentHomePage = new FragmentHomePage();
                    Bundle bundle = new Bundle();
                    fragmentHomePage.setArguments(bundle);
                    ft.add(R.id.content_layout, fragmentHomePage, "homePage");
                }
                break;
            case 1:
                // 活动
                if (fragmentActivities != null) {
                    ft.show(fragmentActivities);
                } else {
                    fragmentActivities = new FragmentActivities();
                    Bundle bundle = new Bundle();
                    fragmentActivities.setArguments(bundle);
                    ft.add(R.id.content_layout, fragmentActivities, "activities");
                }
                break;
            case 2:
                // 文章
                if (fragmentArticle != null) {
                    ft.show(fragmentArticle);
                } else {
                    fragmentArticle = new FragmentArticle();
                    Bundle bundle = new Bundle();
                    fragmentArticle.setArguments(bundle);
                    ft.add(R.id.content_layout, fragmentArticle, "article");
                }
                break;
            case 3:
                // 消息中心
                if (fragmentMessage != null) {
                    ft.show(fragmentMessage);
                } else {
                    fragmentMessage = new FragmentMessage();
                    Bundle bundle = new Bundle();
                    fragmentMessage.setArguments(bundle);
                    ft.add(R.id.content_layout, fragmentMessage, "message");
                }
                break;
            case 4:
                // 我的
                if (fragmentMy != null) {
                    ft.show(fragmentMy);
                } else {
                    fragmentMy = new FragmentMy();
                    Bundle bundle = new Bundle();
                    fragmentMy.setArguments(bundle);
                    ft.add(R.id.content_layout, fragmentMy, "my");
                }
                break;
        }
        // Tab colors change immediately, while commit only schedules the fragment change.
        menuStyles(index);
        ft.commit();
    }

    /**
     * Hides every fragment created so far and skips the null ones. Its effect applies only when
     * the passed transaction is committed.
     */
    public void hideFragments(FragmentTransaction ft) {
        if (fragmentHomePage != null) {
            ft.hide(fragmentHomePage);
        }
        if (fragmentActivities != null) {
            ft.hide(fragmentActivities);
        }
        if (fragmentArticle != null) {
            ft.hide(fragmentArticle);
        }
        if (fragmentMessage != null) {
            ft.hide(fragmentMessage);
        }
        if (fragmentMy != null) {
            ft.hide(fragmentMy);
        }
    }

    private void menuStyles(int index) {
        // Resets all five tabs to gray icons and text before the switch highlights one in blue, so
        // at most one tab is highlighted.
        viewBind.ivHomePage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_home_page));
        viewBind.tvHomePage.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.ivActivities.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_activities));
        viewBind.tvActivities.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.ivArticle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_article));
        viewBind.tvArticle.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.ivMessage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_message_center));
        viewBind.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
        viewBind.ivMy.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_my));
        viewBind.tvMy.setTextColor(ContextCompat.getColor(context, R.color.color_text_gray));
        switch (index) {
            case 0:
                // 首页
                viewBind.ivHomePage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_home_page_blue));
                viewBind.tvHomePage.setTextColor(ContextCompat.getColor(context, R.color.color_text_blue));
                break;
            case 1:
                // 活动
                viewBind.ivActivities.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_activities_blue));
                viewBind.tvActivities.setTextColor(ContextCompat.getColor(context, R.color.color_text_blue));
                break;
            case 2:
                // 文章
                viewBind.ivArticle.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_article_blue));
                viewBind.tvArticle.setTextColor(ContextCompat.getColor(context, R.color.color_text_blue));
                break;
            case 3:
                // 消息中心
                viewBind.ivMessage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_message_center_blue));
                viewBind.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.color_text_blue));
                break;
            case 4:
                // 我的
                viewBind.ivMy.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_my_blue));
                viewBind.tvMy.setTextColor(ContextCompat.getColor(context, R.color.color_text_blue));
                break;
            default:
                break;
        }
    }

}
