/*
 * Camera screen that scans a QR code and hands the decoded text back to the screen that opened it.
 * The scan view's camera runs from onStart to onStop and is released in onDestroy. On a decoded
 * result, the delegate vibrates, puts the text in a "code" extra under result code 153, and closes
 * the screen. Tapping the flashlight icon toggles the torch, and isOpenFlashlight keeps the icon
 * in step with it.
 */
package com.zendavia.xingfupl.ui.exchange_code.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.databinding.ActivityScanBinding;
import com.zendavia.xingfupl.utils.AppManager;

/**
 * 二维码扫描
 */
public class ActivityScan extends BaseActivity {
    private ActivityScanBinding viewBind;
    private Context context;
    /**
     * Starts false, so the first tap opens the torch.
     */
    private boolean isOpenFlashlight = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityScanBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBind.zbarview.startCamera();
        // Runs every time the screen becomes visible, because onStop stops the camera.
        viewBind.zbarview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen is hidden; onStart turns it back on.
        viewBind.zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        viewBind.zbarview.onDestroy();
        super.onDestroy();
    }

    /**
     * Used as the result code instead of RESULT_OK; ActivityExchangeCode reads the extra without
     * checking it.
     */
    private static final int RESULTCODE = 153;

    private void initView() {
        viewBind.zbarview.setDelegate(new QRCodeDelegate());
        viewBind.ivFlashlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and switches both the torch and the icon to match the
                // new state.
                if (isOpenFlashlight) {
                    isOpenFlashlight = false;
                    viewBind.zbarview.closeFlashlight();
                    viewBind.ivFlashlight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_flashlight_close));
                } else {
                    isOpenFlashlight = true;
                    viewBind.zbarview.openFlashlight();
                    viewBind.ivFlashlight.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_flashlight_open));
                }
            }
        });

    }

    /**
     * Callbacks from the scan view; the brightness and camera-error callbacks do nothing.
     */
    private class QRCodeDelegate implements QRCodeView.Delegate {

        @Override
        public void onScanQRCodeSuccess(String result) {
            vibrate();
            Intent intent = new Intent();
            intent.putExtra("code", result);
            setResult(RESULTCODE, intent);
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onCameraAmbientBrightnessChanged(boolean isDark) {

        }

        @Override
        public void onScanQRCodeOpenCameraError() {

        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms as feedback for a successful scan.
        vibrator.vibrate(200);
    }

}
