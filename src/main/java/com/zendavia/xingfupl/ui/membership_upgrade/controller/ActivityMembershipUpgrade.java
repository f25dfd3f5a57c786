/*
 * Shows the membership upgrade screen: avatar, name, group and expiry come from the BeanUserInfo
 * singleton, then the VIP offers are fetched and the one with id 2 fills the offer section.
 * Tapping the buy button opens DialogPayType with that offer's id and a fixed one-year term, but
 * only once the fetch has set beanMembershipUpgrade. Fetch callbacks show and dismiss a
 * non-cancelable loading dialog, and a logout response clears the cached login and restarts the
 * app after two seconds.
 */
package com.zendavia.xingfupl.ui.membership_upgrade.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.abstract_listener.AbstractListener;
import com.zendavia.xingfupl.base.BaseActivity;
import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.databinding.ActivityMembershipUpgradeBinding;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.ui.membership_upgrade.bean.BeanMembershipUpgrade;
import com.zendavia.xingfupl.ui.membership_upgrade.model.ImpMembershipUpgrade;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DateUtils;
import com.zendavia.xingfupl.utils.ToastUtils;

import java.util.List;

/**
 * 功能描述：  会员升级
 */

public class ActivityMembershipUpgrade extends BaseActivity {

    private Context context;
    private ActivityMembershipUpgradeBinding viewBind;
    private ImpMembershipUpgrade imp;
    /**
     * Stays null until the fetch finds an offer with id 2; while null the buy button does nothing.
     */
    private BeanMembershipUpgrade beanMembershipUpgrade;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewBind = ActivityMembershipUpgradeBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBind.getRoot());
        AppManager.getAppManager().addActivity(this);
        context = this;
        imp = new ImpMembershipUpgrade(this);

        initView();
        // On success the offer's image replaces the avatar that initView loaded into the same
        // ImageView.
        imp.getVIP(new lisGetVIP());
    }

    private void initView() {

        viewBind.toobarBack.setOnClickListener(v -> {
            //防止重复点击
            viewBind.toobarBack.setEnabled(false);
            AppManager.getAppManager().finishActivity();

        });

        Glide.with(context)
                .load(BeanUserInfo.getInstance().getHeadpath())
                .error(R.drawable.img_missing)
                .into(viewBind.imgHeadImage);

        // TextUtils.isEmpty covers both null and "", so either falls back to the mobile number.
        if (TextUtils.isEmpty(BeanUserInfo.getInstance().getNickname())) {
            viewBind.tvNickname.setText(BeanUserInfo.getInstance().getMobile());
        } else {
            viewBind.tvNickname.setText(BeanUserInfo.getInstance().getNickname());
        }

        // For example, group "VIP" and id 105 display as "VIP(105)".
        viewBind.tvMemberTypeSign.setText(BeanUserInfo.getInstance().getGroupInfoname() + "(" + BeanUserInfo.getInstance().getId() + ")");

        long endtime = BeanUserInfo.getInstance().getGroupEndtime();
        // The stored end time is turned into a string and formatted by DateUtils as year-month-day
        // hour:minute.
        viewBind.tvMemberDate.setText("会员到期时间: " + DateUtils.StampToData(String.valueOf(endtime), "yyyy-MM-dd HH:mm"));

        viewBind.tvBuyVip.setOnClickListener(v -> {
            if (beanMembershipUpgrade == null) {
                return;
            }
            Intent intent = new Intent(context, DialogPayType.class);
            intent.putExtra("id", beanMembershipUpgrade.getId());
            // The term is fixed at one year and isGive at 0; DialogPayType reads these extras with
            // -1 as its default.
            intent.putExtra("interval", 1);
            intent.putExtra("interval_unit", "year");
            intent.putExtra("isGive", 0);

            startActivity(intent);
        });
    }


    /**
     * 获取数据回调
     */
    private class lisGetVIP extends AbstractListener<List<BeanMembershipUpgrade>> {
        @Override
        public void onStart() {
            DialogLoading.with(context).setCanceled(false).show();
        }

        @Override
        public void onSuccess(List<BeanMembershipUpgrade> list) {
            DialogLoading.with(context).dismiss();

            // If several beans have id 2 the last one wins; if none match, the field stays null
            // and nothing below runs.
            for (BeanMembershipUpgrade bean : list) {
                if (bean.getId() == 2) {
                    beanMembershipUpgrade = bean;
                }
            }

            if (beanMembershipUpgrade != null) {
                viewBind.tvVipCurriculum.setText(beanMembershipUpgrade.getGroupname());
                // The describe value is loaded as an image into the avatar view and also rendered
                // as HTML below.
                Glide.with(context)
                        .load(beanMembershipUpgrade.getDescribe())
                        .error(R.drawable.img_missing)
                        .into(viewBind.imgHeadImage);
                viewBind.tvHtml.setHtmlFromString(beanMembershipUpgrade.getDescribe());
                // Only the first price entry is shown; an empty list makes get(0) throw.
                viewBind.tvNumYear.setText(beanMembershipUpgrade.getList().get(0).getNum() + "");
                // Only "year" sets the unit labels; any other type leaves them as laid out.
                switch (beanMembershipUpgrade.getList().get(0).getType()) {
                    case "year":
                        viewBind.tvType.setText("年");
                        viewBind.tvTypePrice.setText("/年");
                        break;
                }

                viewBind.tvHtml.setHtmlFromString(beanMembershipUpgrade.getDescribe());
                viewBind.tvPrice.setText(beanMembershipUpgrade.getList().get(0).getPoint() + "");
                viewBind.tvPointUnit.setText(beanMembershipUpgrade.getList().get(0).getPoint_unit());

            }

        }

        @Override
        public void onError(String errorMessage) {
            DialogLoading.with(context).dismiss();
            ToastUtils.showShort(errorMessage);
        }

        @Override
        public void onLogout(String errorMessage) {
            DialogLoading.with(context).dismiss();

            ToastUtils.showShort(errorMessage);
            ACache.get(context).remove("loginKey");
            // The restart runs 2000 ms later on the calling thread's looper, after the cached
            // login has been removed.
            new Handler().postDelayed(() -> {
                //重启App
                AppManager.getAppManager().reStartApp(context);
            }, 2000);
        }
    }
}
