/*
 * Shows the privacy notice as a narrow activity window that closes on its confirm button or on a
 * touch outside it. onCreate inflates the layout, sizes the window, then builds the notice text,
 * part of which opens ActivityUserProtocol when tapped.
 */
package com.zendavia.xingfupl.ui.multiple_pages.activity.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ActivityDialogPrivacyProtectionBinding;
import com.zendavia.xingfupl.ui.user_protocol.controller.ActivityUserProtocol;

/**
 * Description 隐私保护弹窗
 */
public class DialogPrivacyProtection extends AppCompatActivity {

    private ActivityDialogPrivacyProtectionBinding viewBind;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogPrivacyProtectionBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        context = this;
        // 点击Activity外部消失
        setFinishOnTouchOutside(true);
        setWindowStyles();
        initView();
    }

    /**
     * 设置Window的格式
     */
    private void setWindowStyles() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Integer arithmetic divides before multiplying: a width of 1080 gives 360*2 = 720, while
        // 1000 gives 333*2 = 666, slightly under two thirds.
        lp.width = MyApplication.width / 3 * 2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        // Confirming only closes this window; ActivityMultiplePages has already stored the
        // first-open flag.
        viewBind.btnYes.setOnClickListener(v -> finish());
        // 设置TextView的可点击颜色
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getString(R.string.first_open_content_1));
        // Both spans cover the same fixed character range 47 to 59 of the string resource. The
        // text must be at least 59 characters long, and any edit or translation that moves the
        // linked phrase needs these offsets changed too.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(context, ActivityUserProtocol.class));
            }
        }, 47, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_blue)),
                47, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Taps reach the ClickableSpan only through LinkMovementMethod; without it the colored
        // text would not respond.
        viewBind.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        viewBind.tvContent.setText(style);
    }

}
