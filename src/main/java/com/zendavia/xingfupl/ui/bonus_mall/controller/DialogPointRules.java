/*
 * Shows the point-rules layout as its whole content. It loads no data, sets no listeners, and
 * finishes when the user touches outside its window.
 */
package com.zendavia.xingfupl.ui.bonus_mall.controller;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.databinding.ActivityDialogPointRulesBinding;

/**
 * describe：积分规则对话框
 */

public class DialogPointRules extends AppCompatActivity {

    private ActivityDialogPointRulesBinding viewBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogPointRulesBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        setFinishOnTouchOutside(true); //点击窗口外部时，销毁此activity
    }
}
