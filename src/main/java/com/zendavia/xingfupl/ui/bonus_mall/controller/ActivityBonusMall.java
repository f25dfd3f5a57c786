/*
 * Builds the bonus mall home screen: it inflates the layout, wires the header links to the rules
 * dialog and the list, detail, ranking and record screens, and sets up two two-column product
 * grids. It then fires three requests through ImpBonusMall: the point balance, the hot list and
 * the convertible list. A shared loading dialog is closed only after all three listeners have
 * answered; each listener sets its own flag before calling dialogDismiss. Each listener fills its
 * view on success and shows a toast on error. On logout it also clears the stored login key and
 * restarts the app after 2000 ms.
 */
package com.zendavia.xingfupl.ui.bonus_mall.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zendavia.xingfupl.MyApplication;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityBonusMallBinding;
import com.zendavia.xingfupl.ui.bonus_mall.adapter.AdapterMerchandise;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanMerchandise;
import com.zendavia.xingfupl.ui.bonus_mall.bean.BeanPoint;
import com.zendavia.xingfupl.ui.bonus_mall.model.ImpBonusMall;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPointDetail;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPointRanking;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 积分商城
 */
public class ActivityBonusMall extends BaseActivity {

    private Context context;

    private ActivityBonusMallBinding viewBind;

    private ImpBonusMall imp;

    /**
     * Each flag is set by its listener on success, error or logout. dialogDismiss checks all
     * three, so the loading dialog closes only when the last of the three requests has answered,
     * whatever order they arrive in.
     */
    private boolean pointAnswered = false;
    private boolean convertibleAnswered = false;
    private boolean hotAnswered = false;

    /**
     * The item click handlers read from the list fields below, so each field must stay the same
     * list its adapter shows; the success callbacks replace the field and the adapter list
     * together.
     */
    private AdapterMerchandise adapterConvertible; //可兑换
    private List<BeanMerchandise> listConvertible;
    private AdapterMerchandise adapterHot; //热兑换
    private List<BeanMerchandise> listHot;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityBonusMallBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        AppManager.getAppManager().addActivity(this); // 添加当前Activity 到任务栈

        context = this;

        imp = new ImpBonusMall(this); //请求实现

        // initView has to run before the requests below, because every listener writes into
        // adapters that only exist once initRecycler has run.
        initView(); //调用视图
        imp.getPointNum(new lisPoint()); // 调用积分接口
        // Passes no keyword, category id -1 and page 1 with the app page size. -1 is also the id
        // the list screen gives its 全部 entry. Only the first page of hot items is loaded here.
        imp.geList(new lisHot(),null,-1, 1,MyApplication.pageSize); // 获取热兑换商品列表
        imp.getConvertibleList(new lisConvertible(),MyApplication.pageSize); // 获取可兑换商品列表
        // One dialog covers all three requests; dialogDismiss keeps it open until every answered
        // flag is true.
        dialogShow(); //弹出窗口等待框
    }

    private void initView(){

        //返回按钮
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabling the button first stops a second tap from calling finishActivity again
            // while this screen is closing.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        //点击弹出积分规则弹窗
        viewBind.tvRules.setOnClickListener(v -> {
            Intent  intent = new Intent(context, DialogPointRules.class);
            startActivity(intent);
        });

        //商品列表界面跳转
        viewBind.llMerchandiseList.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityBonusMallList.class);
            startActivity(intent);
        });

        //积分明细界面跳转
        viewBind.llPointDetail.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityMyPointDetail.class);
            startActivity(intent);
        });

        //积分排名界面跳转
        viewBind.llRanking.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityMyPointRanking.class);
            startActivity(intent);
        });

        //兑换记录界面跳转
        viewBind.llExchangeRecord.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityExchangeRecord.class);
            startActivity(intent);
        });
        initRecycler();
    }


    //初始化RecyclerView 组件
    private void initRecycler(){

        // 可兑换
        listConvertible = new ArrayList<>();
        adapterConvertible = new AdapterMerchandise(context);
        adapterConvertible.setList(listConvertible);
        // The position indexes listConvertible as it is when tapped, which after a successful load
        // is the result list; the item id goes to ActivityMerchandise as the "id" extra.
        adapterConvertible.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(context, ActivityMerchandise.class);
            intent.putExtra("id",listConvertible.get(position).getId());
            startActivity(intent);
        });
        viewBind.rvConvertible.setLayoutManager(new GridLayoutManager(context, 2)); // 设置2列
        viewBind.rvConvertible.setAdapter(adapterConvertible);
        adapterConvertible.notifyDataSetChanged();

        // 热兑换
        listHot = new ArrayList<>();
        adapterHot = new AdapterMerchandise(context);
        adapterHot.setList(listHot);
        // Same as the convertible grid, but indexing listHot.
        adapterHot.setOnItemClickListener((itemView, position) -> {
            Intent intent = new Intent(context, ActivityMerchandise.class);
            intent.putExtra("id",listHot.get(position).getId());
            startActivity(intent);
        });
        viewBind.rvHot.setLayoutManager(new GridLayoutManager(context, 2)); // 设置2列
        viewBind.rvHot.setAdapter(adapterHot);
        adapterHot.notifyDataSetChanged();
    }

    //加载框调用
    private void dialogShow(){
        DialogLoading.with(context).setCanceled(false).show();
    }
    //隐藏加载框
    private void dialogDismiss(){
        // For example, with points and hot answered but convertible still pending, this does
        // nothing; the third callback to arrive is the one that dismisses.
        if(pointAnswered && convertibleAnswered && hotAnswered){
            DialogLoading.with(context).dismiss();
        }
    }



    // 获取热兑换列表
    private class lisHot extends AbstractListener<List<BeanMerchandise>> {
        @Override
        public void onSuccess(List<BeanMerchandise> result){
            hotAnswered = true;
            dialogDismiss();
            // Replaces the field rather than copying into it, so the click handler from
            // initRecycler reads the new list; the adapter is pointed at the same list and
            // redrawn.
            listHot = result;
            adapterHot.setList(listHot);
            adapterHot.notifyDataSetChanged();
        }
        @Override
        public void onError(String msg){
            // An error still counts as an answer; without setting the flag, the dialog would never
            // meet the all-three condition.
            hotAnswered = true;
            dialogDismiss();
            ToastUtils.showShort(msg);
        }
        @Override
        public void onLogout(String msg){
            hotAnswered = true;
            dialogDismiss();
            ToastUtils.showShort(msg);
            // Removing loginKey from ACache drops the saved login; the restart is posted 2000 ms
            // later on a new Handler.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context),2000);
        }
    }


    // 获取可兑换列表
    private class lisConvertible extends AbstractListener<List<BeanMerchandise>> {
        @Override
        public void onSuccess(List<BeanMerchandise> result){
            convertibleAnswered = true;
            dialogDismiss();
            // Same replace-and-redraw pattern as the hot list, feeding the convertible grid and
            // its click handler.
            listConvertible = result;
            adapterConvertible.setList(listConvertible);
            adapterConvertible.notifyDataSetChanged();
        }
        @Override
        public void onError(String msg){
            convertibleAnswered = true;
            dialogDismiss();
            ToastUtils.showShort(msg);
        }
        @Override
        public void onLogout(String msg){
            // Same logout handling as the hot list: the flag is set, the dialog check runs, the
            // login key is cleared and a delayed restart follows.
            convertibleAnswered = true;
            dialogDismiss();
            ToastUtils.showShort(msg);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context),2000);
        }
    }


    // 获取积分接口
    private class lisPoint extends AbstractListener<BeanPoint> {
        @Override
        public void onSuccess(BeanPoint result){
            pointAnswered = true;
            dialogDismiss();
            // pointNum is an int, so appending an empty string turns it into text; passing the int
            // alone to setText would be treated as a string resource id.
            viewBind.tvPoint.setText(result.getPointNum() + "");
        }
        @Override
        public void onError(String msg){
            pointAnswered = true;
            dialogDismiss();
            ToastUtils.showShort(msg);
        }
        @Override
        public void onLogout(String msg){
            pointAnswered = true;
            dialogDismiss();
            ToastUtils.showShort(msg);
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> AppManager.getAppManager().reStartApp(context),2000);
        }
    }



}
