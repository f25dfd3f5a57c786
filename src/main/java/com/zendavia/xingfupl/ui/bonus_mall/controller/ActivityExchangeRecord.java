/*
 * Shows the exchange record screen by inflating its view binding and setting it as content. It
 * does nothing else, extends AppCompatActivity rather than BaseActivity, and is not added to
 * AppManager.
 */
package com.zendavia.xingfupl.ui.bonus_mall.controller;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zendavia.xingfupl.databinding.ActivityExchangeRecordBinding;

/**
 * Activity 兑换记录
 */
public class ActivityExchangeRecord extends AppCompatActivity {

    private ActivityExchangeRecordBinding viewBind;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityExchangeRecordBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
    }



}
