/*
 * Shows the detail page for one merchandise item. onCreate inflates the binding, reads the item id
 * from the intent and asks ImpBonusMall for that item, with the inner listener lisInfo handling
 * the reply. lisInfo shows a loading dialog the user cannot cancel when the request starts, and
 * dismisses it in each of its other callbacks. On success it fills the image, title, price and
 * HTML body. On error it shows the message in a toast. On logout it clears the stored login key
 * and restarts the app two seconds later.
 */
package com.zendavia.xingfupl.ui.bonus_mall.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityMerchandiseBinding;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandise;
import com.zendavia.xingfupl.ui.bonus_mall.model.ImpBonusMall;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

/**
 * describe：商品详情页
 */
public class ActivityMerchandise extends BaseActivity {

    /**
     * Holds the activity itself so the inner listener can reach resources, the loading dialog and
     * Glide without qualifying the outer instance.
     */
    private Context context;
    private ImpBonusMall imp;
    private ActivityMerchandiseBinding viewBind;
    /**
     * Item id from the intent extra "id". It is -1 when the extra is absent, and that value is
     * still sent to the request unchanged.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityMerchandiseBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        // Registers this activity with AppManager, whose finishActivity is what the back button
        // calls below.
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpBonusMall(this);
        id = getIntent().getIntExtra("id", -1);
        initView();
        // Starts the detail request. Its callbacks write into viewBind, so this must come after
        // the binding is inflated above.
        imp.geInfo(new lisInfo(), id);
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button before finishing stops a fast second tap from calling
            // finishActivity again.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });
        viewBind.tvExchangeImmediately.setOnClickListener(v -> {
            ToastUtils.showShort("建设中");
        });
    }

    /**
     * Typed to BeanMerchandise because doGetInfo passes a single bean, not a list, to onSuccess.
     */
    private class lisInfo extends AbstractListener<BeanMerchandise> {

        @Override
        public void onStart() {
            // Because the dialog cannot be cancelled, it stays up until onSuccess, onError or
            // onLogout dismisses it.
            DialogLoading.with(context)
                    .setCanceled(false)
                    .show();
        }

        @Override
        public void onSuccess(BeanMerchandise result) {
            DialogLoading.with(context)
                    .dismiss();
            // Reads the radius from a dimension resource in pixels, so the corner rounding scales
            // with screen density.
            final int radius = context.getResources().getDimensionPixelSize(R.dimen.radius);
            // Turns off both disk and memory caching, so the thumbnail is downloaded again each
            // time the page opens.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                    .skipMemoryCache(true);//跳过内存缓存
            Glide.with(context)
                    .load(result.getThumb())
                    .apply(options)
                    .error(R.drawable.img_missing)
                    .into(viewBind.ivImg);
            viewBind.tvTitle.setText(result.getTitle());
            // Appends a fixed unit suffix to the price.
            viewBind.tvPrice.setText(result.getPrice() + "积分");
            // The content field is HTML text, which this custom view renders.
            viewBind.tvHtml.setHtmlFromString(result.getContent());
        }

        @Override
        public void onError(String result) {
            DialogLoading.with(context)
                    .dismiss();
            ToastUtils.showShort(result);
        }

        @Override
        public void onLogout(String timeout) {
            DialogLoading.with(context)
                    .dismiss();
            ToastUtils.showShort(timeout);
            // Removes the stored login key before the restart is scheduled.
            ACache.get(context).remove("loginKey");
            // The two-second delay keeps the timeout toast on screen before reStartApp runs.
            new Handler().postDelayed(() -> {
                AppManager.getAppManager().reStartApp(context);
            }, 2000);

        }

    }
}
