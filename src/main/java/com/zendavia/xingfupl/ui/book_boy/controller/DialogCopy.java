/*
 * Activity shown as a dialog that receives the "wechatID" extra. It copies that value to the
 * clipboard as soon as it is created, before the user taps anything, and displays a confirmation
 * title. Cancel just closes it. The other button starts another app's launcher activity, then
 * closes the dialog.
 */
package com.zendavia.xingfupl.ui.book_boy.controller;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.databinding.ActivityDialogCopyBinding;

public class DialogCopy extends AppCompatActivity {
    private ActivityDialogCopyBinding viewBind;
    private Context context;
    private String wechatID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogCopyBinding.inflate(LayoutInflater.from(DialogCopy.this));
        View view = viewBind.getRoot();
        setContentView(view);
        context = DialogCopy.this;
        // Touching outside the window closes the dialog, matching the Cancel button.
        setFinishOnTouchOutside(true);
        wechatID = getIntent().getStringExtra("wechatID");
        initView();
        // clip() runs in onCreate, so the copy happens on every launch whether or not the user
        // taps anything.
        clip();
    }

    private void initView() {
        // String concatenation turns a missing extra into the text "null" inside the title.
        viewBind.tvTitle.setText("微信号" + wechatID + "已复制到剪切板");
        //取消
        viewBind.tvCancel.setOnClickListener(v -> this.finish());
        //打开微信
        viewBind.tvOpenWechat.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The explicit component with ACTION_MAIN and CATEGORY_LAUNCHER opens that package's
            // main screen, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            // Closing the dialog means returning from the other app lands on the screen that
            // opened it.
            this.finish();
        });
    }

    //复制到剪切板
    private void clip() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the clipboard text is the wechatID value.
        ClipData clipData = ClipData.newPlainText("Label", wechatID);
        cmb.setPrimaryClip(clipData);
    }
}
