/*
 * Checkout screen for a course. It shows the course passed as the Serializable "bean" extra and
 * lets the user pick a payment method and optionally one deduction entry. It then requests a
 * payment order and hands the returned fields to WxPayUtils.wxPay. onCreate reads the bean before
 * initView, because initView and initRecycler use it for the header and the deduction list. The
 * click handler and the adapter share one list object, so the pay button reads the selection the
 * user made. lisPay shows a blocking loading dialog during the request and reports errors or
 * logout.
 */
package com.zendavia.xingfupl.ui.course_info.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityBuyBinding;
import com.zendavia.xingfupl.ui.course_info.adapter.AdapterBuyPointsForMoney;
import com.zendavia.xingfupl.ui.course_info.bean.BeanCourseInfo;
import com.zendavia.xingfupl.ui.course_info.bean.BeanInfoDeductionpoint;
import com.zendavia.xingfupl.ui.course_info.model.ImpCourseInfo;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.ToastUtils;
import com.zendavia.xingfupl.wxapi.bean.BeanWXPay;
import com.zendavia.xingfupl.wxapi.utils.WxPayUtils;

import java.util.List;

public class ActivityBuy extends BaseActivity {

    private ActivityBuyBinding viewBind;
    private Context context;
    private ImpCourseInfo imp;
    private BeanCourseInfo bean;
    private AdapterBuyPointsForMoney adapter;
    private List<BeanInfoDeductionpoint> listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBind = ActivityBuyBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());

        // Registers with AppManager, whose finishActivity the back button and a successful payment
        // use to close this screen.
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpCourseInfo(this);

        Intent intent = getIntent();
        bean = (BeanCourseInfo) intent.getSerializableExtra("bean");

        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        viewBind.toobarBack.setOnClickListener(v -> {
            // Disabled at once so repeated taps while closing do not call finishActivity again.
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();
        });

        Glide.with(context)
                .load(bean.getThumb())
                .error(R.drawable.img_missing)
                .into(viewBind.ivImage);

        viewBind.tvTitle.setText(bean.getTitle());
        // String concatenation turns the price into text whatever its numeric type.
        viewBind.tvPrice.setText(bean.getMarket_price() + "");

        // WeChat is preselected, so the confirm button works without a choice unless the user
        // unchecks it.
        viewBind.cbWechat.setChecked(true);

        // Together these listeners make the boxes exclusive: checking one clears the other, but
        // unchecking one leaves both unchecked. This is why the pay handler still tests for
        // neither being checked.
        viewBind.cbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewBind.cbAccountBalance.setChecked(false);
            }
        });

        viewBind.cbAccountBalance.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                viewBind.cbWechat.setChecked(false);
            }
        });

        viewBind.btnConfirmPay.setOnClickListener(v -> {
            if (viewBind.cbWechat.isChecked() || viewBind.cbAccountBalance.isChecked()) {
                String type="";
                // type stays empty when no entry is selected; the row click handler keeps at most
                // one entry selected, so at most one assignment happens.
                for (BeanInfoDeductionpoint beanInfoDeductionpoint:listBean) {
                    if(beanInfoDeductionpoint.isSelect()){
                        type=beanInfoDeductionpoint.getPoint_type_();
                    }
                }
                // Sends the fixed kind "curriculum", the chosen deduction type and the course id;
                // lisPay receives the order.
                imp.pay(new lisPay(), "curriculum", type, bean.getId(), 0);
            } else {
                ToastUtils.showShort("请选择支付方式");
            }
        });

        initRecycler();
    }

    private void initRecycler() {
        // The adapter gets this same list object, so setSelect calls below change both what it
        // renders and what the pay button reads.
        listBean = bean.getDeductionpoint();
        adapter = new AdapterBuyPointsForMoney(context);
        adapter.setList(listBean);

        // Clears every other entry, then toggles the tapped one. For example, with entry 1
        // selected, tapping entry 2 clears 1 and selects 2. Tapping 2 again leaves nothing
        // selected, so the payment type is empty.
        adapter.setOnItemClickListener((view, position) -> {
            for (int i=0;i<listBean.size();i++){
                if(i!=position){
                    listBean.get(i).setSelect(false);
                }
            }

            if(listBean.get(position).isSelect()){
                listBean.get(position).setSelect(false);
            }else{
                listBean.get(position).setSelect(true);
            }

            adapter.setList(listBean);
            // A full refresh, since two rows may have changed state.
            adapter.notifyDataSetChanged();
        });

        viewBind.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        viewBind.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private class lisPay extends AbstractListener<BeanWXPay> {
        @Override
        public void onStart() {
            // Not cancelable, so the screen stays blocked until the order request ends.
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(BeanWXPay data) {
            DialogLoading.with(context).dismiss();
            // Passes the order fields from the response to WxPayUtils.wxPay, then closes the
            // checkout screen right away.
            WxPayUtils.wxPay(context, data.getAppid(), data.getPartnerid(),
                    data.getPrepayid(), data.getPackageValue(), data.getNoncestr(), data.getTimestamp(), data.getSign());
            AppManager.getAppManager().finishActivity();
        }

        @Override
        public void onError(String data) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(data);
        }

        @Override
        public void onLogout(String data) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(data);
            // On logout, clears the stored "loginKey" and restarts the app through AppManager
            // after a 2000 ms delay.
            ACache.get(context).remove("loginKey");
            new Handler().postDelayed(() -> {
                AppManager.getAppManager().reStartApp(context);
            }, 2000);
        }
    }
}
