/*
 * Shows a share sheet for a web page described by the BeanShare passed in the intent under "bean".
 * On creation it asks ImpShare to download the bean's image, and a loading dialog stays up
 * meanwhile. The download listener compresses the image into the bean, or sets the bean's bitmap
 * to null on failure. Either share button hands the bean's link, title, text and current bitmap to
 * WxShareUtils with scene 0 or 1, then closes.
 */
package com.zendavia.xingfupl.ui.share.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityDialogShareBinding;
import com.zendavia.xingfupl.ui.share.bean.BeanShare;
import com.zendavia.xingfupl.ui.share.model.ImpShare;
import com.zendavia.xingfupl.wxapi.utils.WxShareUtils;

import java.io.ByteArrayOutputStream;

public class DialogShare extends AppCompatActivity {

    private ActivityDialogShareBinding viewBind;
    private Context context;
    private BeanShare bean;
    private ImpShare imp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogShareBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        context = DialogShare.this;
        imp = new ImpShare(this);

        setFinishOnTouchOutside(true);

        // The extra must be present, because bean is dereferenced right after this in the download
        // call and in both click handlers.
        bean = (BeanShare) getIntent().getSerializableExtra("bean");
        initView();

        // The click handlers are attached before the download starts, so a tap that comes first
        // shares whatever bitmap the bean held at that moment.
        imp.downloadImage(new lisDownloadImage(),bean.getImg());
    }

    private void initView() {
        // scene 0: chat session, scene 1: moments timeline
        viewBind.llShareFriend.setOnClickListener(v -> {
            WxShareUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", bean.getWebUrl(), bean.getTitle(), bean.getContent(), bean.getBitmap(), 0);
            finish();
        });

        viewBind.llShareMoments.setOnClickListener(v -> {
            WxShareUtils.shareWeb(context, "YOUR_WECHAT_APP_ID", bean.getWebUrl(), bean.getTitle(), bean.getContent(), bean.getBitmap(), 1);
            finish();
        });
    }

    private class lisDownloadImage extends AbstractListener<Bitmap> {
        @Override
        public void onStart() {
            super.onStart();
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            // 500 is a limit in kilobytes on the encoded data, not on pixel size.
            bean.setBitmap(compressionBmp(bitmap, 500));

            DialogLoading.with(context).dismiss();
        }

        @Override
        public void onError(String msg) {
            DialogLoading.with(context).dismiss();

            // After a failed download, both share calls receive a null bitmap.
            bean.setBitmap(null);
        }
    }

    // 按大小压缩图片
    public static Bitmap compressionBmp(Bitmap image,int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(); // 字节数组输出流

        // The first encoding is lossless PNG at full quality; if that already fits within maxSize
        // kilobytes, the loop never runs and the PNG bytes are decoded back.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);// 压缩方法第一个参数是格式，第二个参数是压缩质量，
        // Sizes are compared in whole kilobytes after integer division: 512,999 bytes gives 500,
        // which does not exceed a maxSize of 500, so no JPEG pass is made.
        int quality = 100;
        // The JPEG quality goes 100, 90, … 20, so there are at most nine passes. The result at 20
        // is returned even if it is still larger than maxSize kilobytes.
        while (baos.toByteArray().length / 1024 > maxSize && quality != 10) { // 循环判断如果压缩后图片是否大于maxSize,大于继续压缩
            // Each pass re-encodes the original image rather than the previous output, so quality
            // losses do not stack across passes.
            baos.reset();// 清空baos

            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);// 把压缩后的数据存放到baos中

            quality -= 10;// 每次都减少10
        }

        byte[] datas = baos.toByteArray();
        if (datas.length != 0) {
            return BitmapFactory.decodeByteArray(datas, 0, datas.length);
        } else {
            return null;
        }
    }
}
