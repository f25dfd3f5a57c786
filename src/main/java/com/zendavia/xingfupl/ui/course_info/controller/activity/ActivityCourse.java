/*
 * Shows one course's detail screen. On every resume it requests the course by the id from the
 * launch intent, and lisCourseInfo stores the result in bean and calls showData, which fills the
 * header, the price section, the VIP price list and the three tab fragments. The tabs are three
 * fragments sharing one container, switched by hiding all of them and then showing one in a single
 * transaction. Playback uses one ExoPlayer in videoplayer, rebuilt for every new path and attached
 * to the video or audio view by course type (1 video, 2 audio). The cache key "isPlaying" outlives
 * the screen: starting audio writes "open", onDestroy writes "close", and showData reads it to
 * decide whether the play button shows.
 */
package com.zendavia.xingfupl.ui.course_info.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityCourseTypeVideoBinding;
import com.zendavia.xingfupl.ui.course_info.adapter.AdapterVipPrice;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseCatalogue;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseInfo;
import com.zendavia.xingfupl.ui.course_info.bean.BeanInfoVipprice;
import com.zendavia.xingfupl.ui.course_info.controller.view_pager.FragmentBriefIntroduction;
import com.zendavia.xingfupl.ui.course_info.controller.view_pager.FragmentCatalogue;
import com.zendavia.xingfupl.ui.course_info.controller.view_pager.FragmentRelated;
import com.zendavia.xingfupl.ui.course_info.model.ImpCourseInfo;
import com.zendavia.xingfupl.ui.share.bean.BeanShare;
import com.zendavia.xingfupl.ui.share.controller.DialogShare;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityCourse extends BaseActivity {

    private ActivityCourseTypeVideoBinding viewBind;
    private Context context;
    private ImpCourseInfo imp;
    /**
     * Latest course from the server; it is null until the first successful fetch, and the share,
     * play and purchase handlers return early while it is null.
     */
    private BeanCourseInfo bean;

    private ACache mCache;

    /**
     * Tags under which the three tab fragments are added, so initFragment and showData can find
     * them again in the fragment manager, including fragments restored after the activity is
     * recreated.
     */
    private String tagFragmentBrie = "briefIntroduction";
    private String tagFragmentCatalogue = "catalogue";
    private String tagFragmentRelated = "related";
    private Fragment fragmentBriefIntroduction, fragmentCatalogue, fragmentRelated;
    private FragmentManager fm;
    /**
     * Holds the most recent transaction; each showFragment call replaces it with a new one and
     * commits it.
     */
    private FragmentTransaction ft;
    /**
     * Index of the visible tab: 0 introduction, 1 catalogue, 2 related; the tab listeners compare
     * against it so tapping the current tab does nothing.
     */
    private int showFragmentIndex = 0;

    /**
     * Defaults to 0 when the launching intent has no "courseId" extra.
     */
    private int courseId;
    private AdapterVipPrice adapterVipPrice;
    private List<BeanInfoVipprice> listBeanInfoVipPrice;


    /**
     * Single player shared by video and audio; initVideo and initAudio release the previous one
     * before building another, and onDestroy releases whatever is left.
     */
    private ExoPlayer videoplayer;
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;
    private Uri uri;

    /**
     * Last catalogue entry handed in through firstPath or cataloguePlay.
     */
    private BeanCourseCatalogue courseCatalogue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityCourseTypeVideoBinding.inflate(LayoutInflater.from(this));
        View view = viewBind.getRoot();
        setContentView(view);

        // Registers this screen with the app-wide activity stack, which the back button's
        // finishActivity and the logout restart act on.
        AppManager.getAppManager().addActivity(this);
        this.context = this;

        mCache = ACache.get(this);
        imp = new ImpCourseInfo(this.context);
        courseId = getIntent().getIntExtra("courseId", 0);

        initView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // 获取数据
        getData();
    }


    @Override
    protected void onPause() {
        super.onPause();

        // Only a video course (type 1) is paused when the screen leaves the foreground; for other
        // types the player keeps its play state.
        if (videoplayer != null){
            if (bean != null) {
                // 1=视频，2=音频
                if (bean.getType() == 1) {
                    videoplayer.setPlayWhenReady(false);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (videoplayer != null) videoplayer.release();

        // Writing "close" makes the next showData for an audio course show the play button again.
        mCache.put("isPlaying", "close");
    }

    /**
     * 初始控件
     */
    private void initView(){
        // Both player views start hidden; ivPlay is what the user taps to reveal one of them once
        // data has arrived.
        viewBind.videoView.setVisibility(View.GONE);
        viewBind.audioView.setVisibility(View.GONE);

        viewBind.toobarBack.setOnClickListener(view -> {
            // Disabled at once so a fast second tap cannot call finishActivity twice.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.toolbarShare.setOnClickListener(v -> {
            if (bean == null) return;
            Intent intent = new Intent(context, DialogShare.class);
            BeanShare beanShare = new BeanShare();
            beanShare.setTitle(bean.getTitle());
            beanShare.setContent(bean.getDescription());
            beanShare.setWebUrl(bean.getShare_url());
            beanShare.setImg(bean.getThumb());

            intent.putExtra("bean", beanShare);
            startActivity(intent);
        });

        // Type 1 hides the thumbnail and shows the video surface; any other type keeps the
        // thumbnail visible behind the audio controls. Both play bean.getVideopath(), the
        // course-level media path, not a catalogue entry's path.
        viewBind.ivPlay.setOnClickListener(view -> {
            if (bean == null) return;
            if (bean.getType() == 1) {
                viewBind.ivThumb.setVisibility(View.GONE);
                viewBind.ivPlay.setVisibility(View.GONE);
                viewBind.videoView.setVisibility(View.VISIBLE);
                viewBind.audioView.setVisibility(View.GONE);
                initVideo(bean.getVideopath());
            }
            else {
                viewBind.ivThumb.setVisibility(View.VISIBLE);
                viewBind.ivPlay.setVisibility(View.GONE);
                viewBind.videoView.setVisibility(View.GONE);
                viewBind.audioView.setVisibility(View.VISIBLE);
                initAudio(bean.getVideopath());

                // Written only on the audio branch, so a later showData keeps the play button
                // hidden while this audio is marked open.
                mCache.put("isPlaying", "open");
            }
        });

        viewBind.btnImmediatePurchase.setOnClickListener(view -> {
            if (bean == null) return;
            Intent intent = new Intent(context, ActivityBuy.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        });

        // The adapter starts with an empty list; showData later hands it the course's VIP prices.
        listBeanInfoVipPrice = new ArrayList<>();
        adapterVipPrice = new AdapterVipPrice(context);
        adapterVipPrice.setList(listBeanInfoVipPrice);
        viewBind.rvRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.rvRecycler.setAdapter(adapterVipPrice);
        adapterVipPrice.notifyDataSetChanged();

        viewBind.llBriefIntroduction.setOnClickListener(view -> {
            if (showFragmentIndex != 0) {
                showFragmentIndex = 0;
                showFragment(showFragmentIndex);
            }
        });

        viewBind.llCatalogue.setOnClickListener(view -> {
            if (showFragmentIndex != 1) {
                showFragmentIndex = 1;
                showFragment(showFragmentIndex);
            }
        });

        viewBind.llRelated.setOnClickListener(view -> {
            if (showFragmentIndex != 2) {
                showFragmentIndex = 2;
                showFragment(showFragmentIndex);
            }
        });

        initFragment();
    }

    /**
     * 初始fragment
     */
    private void initFragment(){
        fm = getSupportFragmentManager();
        fragmentBriefIntroduction = fm.findFragmentByTag(tagFragmentBrie);
        fragmentCatalogue = fm.findFragmentByTag(tagFragmentCatalogue);
        fragmentRelated = fm.findFragmentByTag(tagFragmentRelated);

        // 添加全部 Fragment，最后显示简介
        showFragment(1);
        showFragment(2);
        showFragment(0);
    }

    /**
     * 切换Fragment显示
     *
     * @param index tab position
     */
    public void showFragment(int index){
        // Each call builds a fresh transaction. On first launch with nothing restored,
        // showFragment(1) hides nothing and adds catalogue, showFragment(2) hides catalogue and
        // adds related, and showFragment(0) hides both and adds introduction.
        ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        hideFragments(ft);

        switch (index) {
            //简介
            case 0:
                // A fragment found by tag, or created by an earlier call, is only shown; otherwise
                // it is created with empty arguments and added under its tag so later lookups find
                // it.
                if (fragmentBriefIntroduction != null) {
                    ft.show(fragmentBriefIntroduction);
                } else {
                    fragmentBriefIntroduction = new FragmentBriefIntroduction();
                    Bundle bundle = new Bundle();
                    fragmentBriefIntroduction.setArguments(bundle);
                    ft.add(R.id.content_layout,
                            fragmentBriefIntroduction, tagFragmentBrie);
                }
                break;
            //目录
            case 1:
                if (fragmentCatalogue != null) {
                    ft.show(fragmentCatalogue);
                } else {
                    fragmentCatalogue = new FragmentCatalogue();
                    Bundle bundle = new Bundle();
                    fragmentCatalogue.setArguments(bundle);
                    ft.add(R.id.content_layout,
                            fragmentCatalogue, tagFragmentCatalogue);
                }
                break;
            //相关
            case 2:
                if (fragmentRelated != null) {
                    ft.show(fragmentRelated);
                } else {
                    fragmentRelated = new FragmentRelated();
                    Bundle bundle = new Bundle();
                    fragmentRelated.setArguments(bundle);
                    ft.add(R.id.content_layout,
                            fragmentRelated, tagFragmentRelated);
                }
                break;
        }

        // The tab indicator is updated in the same call so it matches the shown fragment; an index
        // outside 0 to 2 leaves every fragment and every indicator hidden.
        menuStyles(index);

        ft.commit();
    }

    /**
     * Hide all Fragments
     *
     * @param ft transaction
     */
    public void hideFragments(FragmentTransaction ft) {
        // Null fields are skipped, which happens until that tab has first been created or
        // restored.
        if (fragmentBriefIntroduction != null) ft.hide(fragmentBriefIntroduction);
        if (fragmentCatalogue != null) ft.hide(fragmentCatalogue);
        if (fragmentRelated != null) ft.hide(fragmentRelated);
    }

    /**
     * menu 样式
     * @param index menu 下标
     */
    private void menuStyles(int index){
        // All indicators go INVISIBLE, keeping their layout space, before the selected one is
        // shown.
        viewBind.llBriefSign.setVisibility(View.INVISIBLE);
        viewBind.llCatalogueSign.setVisibility(View.INVISIBLE);
        viewBind.llRelatedSign.setVisibility(View.INVISIBLE);

        switch (index) {
            //简介
            case 0:
                viewBind.llBriefSign.setVisibility(View.VISIBLE);

                break;
            //目录
            case 1:
                viewBind.llCatalogueSign.setVisibility(View.VISIBLE);

                break;
            //相关
            case 2:
                viewBind.llRelatedSign.setVisibility(View.VISIBLE);

                break;
        }
    }

    /**
     * 获取数据
     */
    private void getData(){
        // The result arrives in lisCourseInfo, which stores it in bean and then calls showData.
        imp.getCourseInfo(new lisCourseInfo(), courseId);
    }

    /**
     * 显示数据
     */
    private void showData(){
        // is_pay 1 means already bought: the price field gets a purchased label and the VIP price
        // and purchase button are hidden. Otherwise price and group price get a yen prefix, so a
        // price of 99 shows "¥ 99".
        if (bean.getIs_pay() == 1) {
            viewBind.tvPrice.setText("已购买");
            viewBind.tvVipPriceText.setVisibility(View.GONE);
            viewBind.tvVipPrice.setVisibility(View.GONE);
            viewBind.btnImmediatePurchase.setVisibility(View.GONE);
        } else {
            viewBind.tvPrice.setText("¥ "+ bean.getPrice());
            viewBind.tvVipPrice.setText("¥ "+ bean.getGroup_price());
            viewBind.tvVipPriceText.setVisibility(View.VISIBLE);
            viewBind.tvVipPrice.setVisibility(View.VISIBLE);
            viewBind.btnImmediatePurchase.setVisibility(View.VISIBLE);

        }

        // Shows img_missing when the thumbnail cannot be loaded.
        Glide.with(context)
                .load(bean.getThumb())
                .error(R.drawable.img_missing)
                .into(viewBind.ivThumb);

        // A null or empty path hides the play button. For an audio course the button is hidden
        // only when the cached "isPlaying" equals "open"; a missing key or any other value shows
        // it. Other types always show it.
        if (TextUtils.isEmpty(bean.getVideopath())) {
            viewBind.ivPlay.setVisibility(View.GONE);
        } else {
            //1=视频，2=音频
            if (bean.getType() == 2) {
                String isPlaying = mCache.getAsString("isPlaying");
                if (isPlaying != null) {
                    //打开
                    if (isPlaying.equals("open")) {
                        viewBind.ivPlay.setVisibility(View.GONE);
                    }
                    //关闭
                    else {
                        viewBind.ivPlay.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    viewBind.ivPlay.setVisibility(View.VISIBLE);
                }
            } else {
                viewBind.ivPlay.setVisibility(View.VISIBLE);
            }
        }

        viewBind.toolbarTitle.setText(bean.getTitle());
        viewBind.tvTitle.setText(bean.getTitle());
        // Wraps chapter_num and view_num in fixed Chinese labels before display.
        viewBind.tvChapterNum.setText("共" + bean.getChapter_num() + "节课");
        viewBind.tvViewNum.setText(bean.getView_num() + "人观看");

        // 课程状态：0=更新中
        if (bean.getStatus() == 0) {
            viewBind.tvUpdate.setText("更新中");
        } else {
            viewBind.tvUpdate.setText("已完结");
        }

        // Replaces the list reference with the course's own list and gives that list to the
        // adapter.
        listBeanInfoVipPrice = bean.getVipprice();
        adapterVipPrice.setList(listBeanInfoVipPrice);
        adapterVipPrice.notifyDataSetChanged();

        // Passes the content to the introduction tab and the course id to catalogue and related so
        // each tab reloads for this course; the casts rely on initFragment having added each
        // fragment under its tag.
        FragmentBriefIntroduction fragment_brie = (FragmentBriefIntroduction) fm.findFragmentByTag(tagFragmentBrie);
        fragment_brie.startRefresh(bean.getContent());

        FragmentCatalogue fragment_catalogue = (FragmentCatalogue) fm.findFragmentByTag(tagFragmentCatalogue);
        fragment_catalogue.startRefresh(bean.getId());

        FragmentRelated fragment_related = (FragmentRelated) fm.findFragmentByTag(tagFragmentRelated);
        fragment_related.startRefresh(bean.getId());
    }

    /**
     * 初始播放器
     */
    private void initVideo(String path) {
        // The earlier player is stopped and released first, so switching media never leaves two
        // players running.
        if (videoplayer != null){
            videoplayer.setPlayWhenReady(false);
            videoplayer.release();
        }

        videoplayer = new SimpleExoPlayer.Builder(context).build();
        viewBind.videoView.setPlayer(videoplayer);

        // A progressive source fetches the media as a single file from the parsed URI; prepare
        // followed by setPlayWhenReady(true) starts playback once enough is buffered.
        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "xingfupl"));
        uri = Uri.parse(path);
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);

        videoplayer.prepare(mediaSource);
        videoplayer.setPlayWhenReady(true);
    }

    /**
     * 初始播放器
     */
    private void initAudio(String path) {
        // Same sequence as initVideo, except that the new player is attached to audioView.
        if (videoplayer != null){
            videoplayer.setPlayWhenReady(false);
            videoplayer.release();
        }

        videoplayer = new SimpleExoPlayer.Builder(context).build();
        viewBind.audioView.setPlayer(videoplayer);

        dataSourceFactory = new DefaultDataSourceFactory(context,
                Util.getUserAgent(context, "xingfupl"));
        uri = Uri.parse(path);
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory)
                .createMediaSource(uri);

        videoplayer.prepare(mediaSource);
        videoplayer.setPlayWhenReady(true);
    }

    /**
     * Stores the entry without starting playback or recording a view.
     */
    public void firstPath(BeanCourseCatalogue bean) {
        this.courseCatalogue = bean;
    }

    /**
     * Records a view of the chosen entry through browseRecords with a fixed flag of 1, then plays
     * the entry's mediapath in the view that matches bean's type. A type other than 1 or 2 only
     * records the view. It reads this.bean without a null check, so it needs the course fetch to
     * have succeeded.
     */
    public void cataloguePlay(BeanCourseCatalogue bean) {
        this.courseCatalogue = bean;

        // 课程观看记录
        imp.browseRecords(new lisBrowseRecords(), courseCatalogue.getCourseid(), courseCatalogue.getId(), 1);


        if (this.bean.getType() == 1) {
            viewBind.ivThumb.setVisibility(View.GONE);
            viewBind.ivPlay.setVisibility(View.GONE);
            viewBind.videoView.setVisibility(View.VISIBLE);
            viewBind.audioView.setVisibility(View.GONE);
            initVideo(courseCatalogue.getMediapath());
        }

        if (this.bean.getType() == 2) {
            viewBind.ivThumb.setVisibility(View.VISIBLE);
            viewBind.ivPlay.setVisibility(View.GONE);
            viewBind.videoView.setVisibility(View.GONE);
            viewBind.audioView.setVisibility(View.VISIBLE);
            initAudio(courseCatalogue.getMediapath());
        }
    }

    /**
     * Callbacks for the course fetch: a non-cancelable loading dialog is shown at start and
     * dismissed on success, error and logout.
     */
    private class lisCourseInfo extends AbstractListener<BeanCourseInfo> {

        @Override
        public void onStart() {
            DialogLoading.with(context)
                    .setCanceled(false)
                    .show();
        }

        @Override
        public void onSuccess(BeanCourseInfo resultBean) {
            DialogLoading.with(context).dismiss();

            bean = resultBean;
            showData();

        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }

        /**
         * Shows the message, removes the stored "loginKey" and restarts the app through AppManager
         * after a 2000 ms delay.
         */
        @Override
        public void onLogout(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    /**
     * Callbacks for the view record: nothing happens at start or on success and no loading dialog
     * appears; only errors and logout reach the user.
     */
    private class lisBrowseRecords extends AbstractListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(String msg) {
            ToastUtils.showShort(msg);
        }

        /**
         * Same logout handling as lisCourseInfo: message, removal of "loginKey" and a delayed app
         * restart.
         */
        @Override
        public void onLogout(String msg) {
            ToastUtils.showShort(msg);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }
}
