/*
 * Shows an exchange code passed in the intent extra "code" and copies it to the system clipboard
 * as soon as the screen opens. The copy button copies it again, shows a toast and closes the
 * screen; touching outside it also closes it.
 */
package com.zendavia.xingfupl.ui.my_present.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.databinding.ActivityDialogDestructionKeyBinding;
import com.zendavia.xingfupl.utils.ToastUtils;

/**
 * Describe: 兑换码
 */
public class DialogDestructionKey extends AppCompatActivity {


    private Context context;
    private ActivityDialogDestructionKeyBinding viewBind;

    //兑换码
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogDestructionKeyBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        context = this;

        //点击外部消失
        setFinishOnTouchOutside(true);

        /*接收数据*/
        code = getIntent().getStringExtra("code");

        // Runs after code is read, so the text view and both clipboard copies use the received
        // value.
        initView();
        //拷贝数据到剪切板
        clip();
    }

    private void initView() {
        //显示兑换码
        viewBind.tvCode.setText(code);
        //复制
        viewBind.tvCopy.setOnClickListener(v -> {
            //拷贝数据到剪切板
            clip();
            ToastUtils.showShort("兑换码已复制到剪切板");
            // The screen closes right after the copy and toast, so one tap both copies and
            // dismisses.
            finish();
        });
    }

    /**
     * 拷贝数据到剪切板
     */
    private void clip() {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", code);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
}
