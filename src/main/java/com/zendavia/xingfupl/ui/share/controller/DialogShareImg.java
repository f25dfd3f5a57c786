/*
 * Shows a share sheet for a single bitmap handed over through an ImageBinder stored in the intent
 * extras under "bitmap". Each button passes that bitmap to WxShareBitmapUtils with scene 0 or 1
 * and then closes the activity; touching outside the window also closes it.
 */
package com.zendavia.xingfupl.ui.share.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.databinding.ActivityDialogShareImgBinding;
import com.zendavia.xingfupl.ui.share.bean.ImageBinder;
import com.zendavia.xingfupl.wxapi.utils.WxShareBitmapUtils;

public class DialogShareImg extends AppCompatActivity {

    private ActivityDialogShareImgBinding viewBind;
    private Context context;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogShareImgBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        context = DialogShareImg.this;

        setFinishOnTouchOutside(true);

        Bundle extras = getIntent().getExtras();
        // Without extras the click handlers are never attached, so the buttons do nothing.
        if (extras != null) {
            // The bitmap travels inside a binder object rather than as serialized bytes, and the
            // cast requires the caller to have stored an ImageBinder under this key.
            ImageBinder binder = (ImageBinder) extras.getBinder("bitmap");
            bitmap = binder.getBitmap();

            initView();
        }
    }


    private void initView() {
        // scene 0: chat session, scene 1: moments timeline
        viewBind.llShareFriend.setOnClickListener(v -> {
            WxShareBitmapUtils.shareBitmap(context, "YOUR_WECHAT_APP_ID",bitmap, 0);
            finish();
        });
        viewBind.llShareMoments.setOnClickListener(v -> {
            WxShareBitmapUtils.shareBitmap(context, "YOUR_WECHAT_APP_ID", bitmap, 1);
            finish();
        });
    }
}
