/*
 * Builds a shareable poster for the activity passed in the intent through a chain of requests,
 * each started by the previous success. The poster request yields a link and image paths, and the
 * link is encoded into a QR bitmap. The background image is downloaded next, then the head image
 * only if a head path exists. conformBitmap then overlays these bitmaps into resultBitmap, which
 * the share button hands to the share dialog. The fields hold the intermediate bitmaps so that the
 * last callback can compose them.
 */
package com.zendavia.xingfupl.ui.activities.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityPostersBinding;
import com.zendavia.xingfupl.ui.activities.bean.BeanActivities;
import com.zendavia.xingfupl.ui.activities.bean.BeanPosters;
import com.zendavia.xingfupl.ui.activities.model.ImpActivities;
import com.zendavia.xingfupl.ui.share.bean.ImageBinder;
import com.zendavia.xingfupl.ui.share.controller.DialogShareImg;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ImageUtil;
import com.zendavia.xingfupl.utils.ToastUtils;

public class ActivityActivitiesPosters extends BaseActivity {

    private ActivityPostersBinding viewBind;
    private Context context;
    private ImpActivities imp;
    private BeanActivities beanActivities;
    private BeanPosters beanPosters;
    private Bitmap qrBitmap;
    private Bitmap bgBitmap;
    private Bitmap hiBitmap;
    private Bitmap resultBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityPostersBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);

        context = this;
        imp = new ImpActivities(this);
        // The detail bean must be present in the intent, since its id is read immediately below.
        beanActivities = (BeanActivities) getIntent().getSerializableExtra("bean");

        initView();

        // Requested straight from onCreate, so the poster loads only once per screen instance.
        imp.posters(new lisPosters(), beanActivities.getId());
    }

    private void initView() {
        viewBind.toobarBack.setOnClickListener(view -> {
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        viewBind.toolbarShare.setOnClickListener(view -> {
            Intent intent = new Intent(context, DialogShareImg.class);
            Bundle bundle = new Bundle();
            // A Binder wraps the composed bitmap so it can be passed to the share screen through
            // the Bundle without serializing it.
            bundle.putBinder("bitmap", new ImageBinder(resultBitmap));
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    private class lisPosters extends AbstractListener<BeanPosters> {
        @Override
        public void onStart() {
            super.onStart();
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanPosters beanPosters) {
            ActivityActivitiesPosters.this.beanPosters = beanPosters;

            // 二维码
            qrBitmap = QRCodeEncoder.syncEncodeQRCode(beanPosters.getUrl(), 192);
            // The QR is 192 px square and is shown on its own before being merged into the final
            // poster.
            viewBind.ivImgQr.setImageBitmap(qrBitmap);

            // 下载背景大图
            imp.downloadImageBG(new lisDownloadImageBG(), beanPosters.getBj_img());
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }

        @Override
        public void onLogout(String logout) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(logout);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context), 2000);
        }
    }

    private class lisDownloadImageBG extends AbstractListener<Bitmap> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            bgBitmap = bitmap;
            viewBind.ivImgBg.setImageBitmap(bgBitmap);

            // 下载头像图
            if (!TextUtils.isEmpty(beanPosters.getHeadpath())) {
                // The loading dialog stays open until this second download finishes.
                imp.downloadImageHI(new lisDownloadImageHI(), beanPosters.getHeadpath());
            } else {
                // With no head path, composition runs from the background and QR alone, and
                // hiBitmap stays unset.
                DialogLoading.with(context).dismiss();
                conformBitmap();
            }
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }
    }

    private class lisDownloadImageHI extends AbstractListener<Bitmap> {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            DialogLoading.with(context).dismiss();

            // The head image is cropped round before display and before being overlaid on the
            // poster.
            hiBitmap = ImageUtil.toRoundBitmap(bitmap);
            viewBind.ivImgHi.setImageBitmap(hiBitmap);

            conformBitmap();
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(msg);
        }
    }

    private void conformBitmap() {
        // Converts the 8-margin dimension to pixels so the overlay inset scales with screen
        // density.
        int margin = context.getResources().getDimensionPixelSize(R.dimen.activity_margin_8);
        // Places the QR near the bottom-right corner of the background, inset by the margin.
        resultBitmap = ImageUtil.toConformBitmapRightDown(bgBitmap, qrBitmap, margin);

        if (!TextUtils.isEmpty(beanPosters.getHeadpath())) {
            // Uses the same headpath check as the download branch, so hiBitmap is only used when
            // it was downloaded.
            resultBitmap = ImageUtil.toConformBitmap(resultBitmap, hiBitmap, margin);
        }
        viewBind.ivImgResule.setImageBitmap(resultBitmap);
    }

}
