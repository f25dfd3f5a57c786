/*
 * Viewer screen that reads an image path from the launching Intent's "imgPath" extra and shows it
 * with Glide in the layout's photo view. onCreate reads the path before calling initView, which
 * wires the back button and starts the load. If the load fails, a placeholder drawable is shown
 * instead.
 */
package com.zendavia.xingfupl.ui.daily_progress.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityDailyImageBinding;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DisplayUtils;

/**
 * 身定心成 - 图片查看器
 *
 */
public class ActivityDailyImage extends BaseActivity {

    private ActivityDailyImageBinding viewBind;
    private String imgPath = "";

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDailyImageBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this);

        context = this;

        Intent intent = getIntent();
        // Returns null when the extra is absent, which replaces the field's empty-string default.
        imgPath = intent.getStringExtra("imgPath");

        initView();
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // The button is disabled first, so repeated taps trigger only one finish call.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        /* 加载图片 */
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(DisplayUtils.dip2px(context, 1)))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
        // Both disk and memory caching are skipped, so every opening fetches and decodes the image
        // again; the corners are rounded by 1dp converted to pixels.
        Glide.with(context)
                .load(imgPath)
                .apply(options)
                .error(R.drawable.img_missing_vertical)
                .into(viewBind.photoView);
    }
}
