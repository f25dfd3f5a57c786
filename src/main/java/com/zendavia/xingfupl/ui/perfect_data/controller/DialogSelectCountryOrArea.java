/*
 * Shows a bottom-anchored, full-width dialog-style screen that lists either country codes or
 * areas, depending on the "btnSign" extra. Both lists are read from shared singletons:
 * ImpPerfectData fills the country list in its profile check and the area list in its
 * phone-address lookup. Tapping a row returns that row's position under "result" with result code
 * 153, then closes the screen. When a list has more than three items, its height is fixed to four
 * rows so the rest scroll.
 */
package com.zendavia.xingfupl.ui.perfect_data.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.ActivityDialogSelectCountryOrAreaBinding;
import com.zendavia.xingfupl.ui.perfect_data.adapter.AdapterSelectArea;
import com.zendavia.xingfupl.ui.perfect_data.adapter.AdapterSelectCountry;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanCountryList;
import com.zendavia.xingfupl.ui.perfect_data.bean.BeanPhoneAddress;

import java.util.List;

/**
 * 选择 国家码 或 地区
 */
public class DialogSelectCountryOrArea extends AppCompatActivity {

    /**
     * Both click handlers pass this value to setResult, so the caller must match 153 rather than
     * RESULT_OK.
     */
    private final static int RESULTCODE = 153;       // 设置回传 码

    private ActivityDialogSelectCountryOrAreaBinding viewBind;      // 视图绑定对象
    /**
     * Expected to be "country" or "area" (exact, case-sensitive). Any other value leaves the list
     * empty. A missing extra leaves this null, and initView calls equals on it.
     */
    private String btnSign;     // 每个按钮对应的标志
    private Context context;
    private List<BeanCountryList.Country> listBeanCountry; // 国家码 集合
    private AdapterSelectCountry adapterCountry;
    private List<BeanPhoneAddress.Area> listBeanArea;
    private AdapterSelectArea adapterArea;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityDialogSelectCountryOrAreaBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        context = this;
        // Runs after setContentView, once the content is attached to this window.
        setWindowStyles();
        setFinishOnTouchOutside(true);  //设置点击界面外结束
        btnSign = getIntent().getStringExtra("btnSign");
        initView();     // 初始化视图
    }

    // 设置 窗口属性
    private void setWindowStyles() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;                          // 底部对齐
        // Uses the screen width in pixels so the dialog spans the whole display edge to edge.
        windowParams.width = getResources().getDisplayMetrics().widthPixels;
        window.setAttributes(windowParams);
    }

    // 初始化 视图
    private void initView() {
        // These are two independent checks; at most one matches, because the values differ.
        if (btnSign.equals("country")) {
            initCountryRecycler();
        }
        if (btnSign.equals("area")) {
            initAreaRecycler();
        }
    }

    // 初始化 国家码列表视图
    private void initCountryRecycler() {
        // This is the list that ImpPerfectData stores through setCountryList, whose index 0 is the
        // China entry.
        listBeanCountry = BeanCountryList.getInstance().getCountryList();
        adapterCountry = new AdapterSelectCountry(context);
        adapterCountry.setList(listBeanCountry);
        adapterCountry.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            // The position is an index into listBeanCountry, so the caller must resolve it against
            // the same singleton list.
            intent.putExtra("result", position);
            setResult(RESULTCODE, intent);
            finish();
        });
        viewBind.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.recyclerView.setAdapter(adapterCountry);
        adapterCountry.notifyDataSetChanged();
        // 设置 控件 高度 根据操作系统像素密度 来指定视图高度
        int viewHeight = getResources().getDimensionPixelSize(R.dimen.item_height);
        ViewGroup.LayoutParams layoutRecycler = viewBind.recyclerView.getLayoutParams();
        // With four or more items the height becomes four rows; for example, a 48px item_height
        // gives 192px, and the fifth row onward scrolls. With three or fewer items the layout's
        // own height is kept.
        if (listBeanCountry.size() > 3) layoutRecycler.height = viewHeight * 4;
        viewBind.recyclerView.setLayoutParams(layoutRecycler);
    }

    // 初始化 地区列表
    private void initAreaRecycler() {
        // This is the list that ImpPerfectData builds from the "area" object of the phone-address
        // response.
        listBeanArea = BeanPhoneAddress.getInstance().getListArea();
        adapterArea = new AdapterSelectArea(context);
        adapterArea.setList(listBeanArea);
        adapterArea.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent();
            // The position is an index into listBeanArea.
            intent.putExtra("result", position);
            setResult(RESULTCODE, intent);
            finish();
        });
        viewBind.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        viewBind.recyclerView.setAdapter(adapterArea);
        adapterArea.notifyDataSetChanged();
        // 设置 控件 高度 根据操作系统像素密度 来指定视图高度
        int viewHeight = getResources().getDimensionPixelSize(R.dimen.item_height);
        ViewGroup.LayoutParams layoutRecycler = viewBind.recyclerView.getLayoutParams();
        // Uses the same height rule as the country list: more than three areas caps the view at
        // four rows.
        if (listBeanArea.size() > 3) layoutRecycler.height = viewHeight * 4;
        viewBind.recyclerView.setLayoutParams(layoutRecycler);
    }

}
