/*
 * Builds the user profile page: a header filled once from the BeanUserInfo singleton, and a
 * four-column grid of function entries that each open another screen or log out. onCreateView
 * inflates the binding and sets context, then initView wires the header clicks, fills the header,
 * and calls initRecycler before initRecycleData, which fills the list the adapter already holds.
 * Header taps go through onClick by view id. Grid taps go through ItemClickListener, which picks
 * the target by the tapped entry's icon id.
 */
package com.zendavia.xingfupl.ui.multiple_pages.fragment.my.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.zendavia.xingfupl.R;
import com.zendavia.xingfupl.databinding.FragmentMyBinding;
import com.zendavia.xingfupl.ui.book_boy.controller.ActivityBookBoy;
import com.zendavia.xingfupl.ui.discount_coupon.controller.ActivityDiscountCoupon;
import com.zendavia.xingfupl.ui.exchange_code.controller.ActivityExchangeCode;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.ui.membership_upgrade.controller.ActivityMembershipUpgrade;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.adapter.AdapterMyFun;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.bean.BeanMyFun;
import com.zendavia.xingfupl.ui.my_activities.controller.ActivityMyActivities;
import com.zendavia.xingfupl.ui.my_classmate.controller.ActivityMyClassmate;
import com.zendavia.xingfupl.ui.my_order.controller.ActivityMyOrder;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPoints;
import com.zendavia.xingfupl.ui.my_present.controller.ActivityPresent;
import com.zendavia.xingfupl.ui.perfect_data.controller.ActivityPerfectData;
import com.zendavia.xingfupl.ui.scholarship.controller.ActivityScholarship;
import com.zendavia.xingfupl.ui.sign_in.controller.ActivitySignIn;
import com.zendavia.xingfupl.ui.user_protocol.controller.ActivityUserProtocol;
import com.zendavia.xingfupl.ui.watch_record.controller.ActivityWatchRecord;
import com.zendavia.xingfupl.utils.ACache;
import com.zendavia.xingfupl.utils.AppManager;
import com.zendavia.xingfupl.utils.DateUtils;
import com.zendavia.xingfupl.utils.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class FragmentMy extends Fragment implements View.OnClickListener {
    private FragmentMyBinding viewBind;
    private Context context;
    private AdapterMyFun adapter;
    /**
     * This is the same list object the adapter holds, so entries added to it appear in the grid
     * after a notify call. ItemClickListener reads it by the position the adapter reports.
     */
    private List<BeanMyFun> listBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBind = FragmentMyBinding.inflate(inflater, container, false);
        // Set before initView, which needs it for Glide and for every Intent this fragment builds.
        context = getActivity();
        initView();
        return viewBind.getRoot();
    }

    private void initView() {
        viewBind.llSignIn.setOnClickListener(this);
        viewBind.tvMembershipUpgradeSign.setOnClickListener(this);
        viewBind.llMyClassmate.setOnClickListener(this);
        viewBind.llMyOrder.setOnClickListener(this);
        viewBind.llScholarship.setOnClickListener(this);
        viewBind.tvAgreement.setOnClickListener(this);
        // If the head image path fails to load, Glide shows img_missing instead.
        Glide.with(context).load(BeanUserInfo.getInstance().getHeadpath()).error(R.drawable.img_missing).into(viewBind.imgHeadImage);
        viewBind.tvNickname.setText(BeanUserInfo.getInstance().getNickname());
        // An empty or null nickname falls back to the mobile number, since TextUtils.isEmpty
        // covers both cases.
        if (TextUtils.isEmpty(BeanUserInfo.getInstance().getNickname())) {
            viewBind.tvNickname.setText(BeanUserInfo.getInstance().getMobile());
        } else {
            viewBind.tvNickname.setText(BeanUserInfo.getInstance().getNickname());
        }
        // Shows the group name followed by the user id in brackets, e.g. name VIP and id 42 give
        // VIP(42).
        viewBind.tvMemberTypeSign.setText(BeanUserInfo.getInstance().getGroupInfoname() + "(" + BeanUserInfo.getInstance().getId() + ")");
        viewBind.tvMemberType.setText(BeanUserInfo.getInstance().getGroupInfoname());
        long timeStamp = BeanUserInfo.getInstance().getGroupEndtime();
        // The end time is turned into a string and formatted by DateUtils with the pattern
        // yyyy-MM-dd HH:mm, after the fixed label.
        viewBind.tvMemberEndTime.setText("到期时间: " + DateUtils.StampToData(String.valueOf(timeStamp), "yyyy-MM-dd HH:mm"));
        // Prefixes the version name with v, e.g. 1.2.0 becomes v1.2.0.
        viewBind.tvVersionName.setText("v" + SystemUtils.getVersionName(context));
        // Order matters: initRecycleData adds to listBean and calls the adapter, and initRecycler
        // creates both. If the two calls were swapped, it would hit null fields.
        initRecycler();
        initRecycleData();
    }

    @Override
    public void onClick(View v) {
        // Ids not handled here do nothing. The membership and agreement screens can also be
        // reached from the grid.
        switch (v.getId()) {
            case R.id.ll_sign_in:
                startActivity(new Intent(context, ActivitySignIn.class));
                break;
            case R.id.tv_membership_upgrade_sign:
                startActivity(new Intent(context, ActivityMembershipUpgrade.class));
                break;
            case R.id.ll_my_classmate:
                startActivity(new Intent(context, ActivityMyClassmate.class));
                break;
            case R.id.ll_my_order:
                startActivity(new Intent(context, ActivityMyOrder.class));
                break;
            case R.id.ll_scholarship:
                startActivity(new Intent(context, ActivityScholarship.class));
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(context, ActivityUserProtocol.class));
                break;
        }
    }

    private void initRecycler() {
        // A new list is made each time and handed to the adapter by reference before any items
        // exist.
        listBean = new ArrayList<>();
        // 创建适配器
        adapter = new AdapterMyFun(context);
        adapter.setList(listBean);
        adapter.setOnItemClickListener(new ItemClickListener());
        // Four columns, so the eleven entries from initRecycleData fill rows of 4, 4 and 3.
        viewBind.rvRecycler.setLayoutManager(new GridLayoutManager(context, 4));

        viewBind.rvRecycler.setAdapter(adapter);
        // The list is still empty here; the grid shows entries only after the notify at the end of
        // initRecycleData.
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner class, so it can read listBean and start activities from the fragment.
     */
    private class ItemClickListener implements AdapterMyFun.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            // Routing uses the entry's icon id, not its position, so reordering entries keeps each
            // tap going to the same screen. Any new entry needs its icon id added as a case here,
            // or taps on it do nothing.
            switch (listBean.get(position).getIconId()) {
                case R.drawable.img_viewing_record:
                    startActivity(new Intent(context, ActivityWatchRecord.class));
                    break;
                case R.drawable.img_membership_upgrade:
                    startActivity(new Intent(context, ActivityMembershipUpgrade.class));
                    break;
                case R.drawable.img_my_points:
                    startActivity(new Intent(context, ActivityMyPoints.class));
                    break;
                case R.drawable.img_my_activities:
                    startActivity(new Intent(context, ActivityMyActivities.class));
                    break;
                case R.drawable.img_gift_list:
                    startActivity(new Intent(context, ActivityPresent.class));
                    break;
                case R.drawable.img_user_protocol:
                    startActivity(new Intent(context, ActivityUserProtocol.class));
                    break;
                case R.drawable.img_discount_coupon:
                    startActivity(new Intent(context, ActivityDiscountCoupon.class));
                    break;
                case R.drawable.img_exchange_code:
                    startActivity(new Intent(context, ActivityExchangeCode.class));
                    break;
                case R.drawable.img_perfect_the_data:
                    startActivity(new Intent(context, ActivityPerfectData.class));
                    break;
                case R.drawable.img_my_book_boy:
                    startActivity(new Intent(context, ActivityBookBoy.class));
                    break;
                case R.drawable.img_log_out:
                    //清除登录缓存
                    ACache.get(context).remove("loginKey");
                    // Runs after the saved login key has been removed, so the cache no longer
                    // holds it when the app restarts.
                    AppManager.getAppManager().reStartApp(context);
                    break;
            }
        }
    }


    private void initRecycleData() {
        // Entries are added in grid order. This order sets where each entry shows, but not where
        // its tap goes.
        BeanMyFun item0 = new BeanMyFun();
        item0.setIconId(R.drawable.img_viewing_record);
        item0.setName("观看记录");
        listBean.add(item0);

        BeanMyFun item11 = new BeanMyFun();
        item11.setIconId(R.drawable.img_membership_upgrade);
        item11.setName("会员升级");
        listBean.add(item11);

        BeanMyFun item1 = new BeanMyFun();
        item1.setIconId(R.drawable.img_my_points);
        item1.setName("我的积分");
        listBean.add(item1);

        BeanMyFun item2 = new BeanMyFun();
        item2.setIconId(R.drawable.img_my_activities);
        item2.setName("我的活动");
        listBean.add(item2);

        BeanMyFun item3 = new BeanMyFun();
        item3.setIconId(R.drawable.img_gift_list);
        item3.setName("赠送列表");
        listBean.add(item3);

        BeanMyFun item4 = new BeanMyFun();
        item4.setIconId(R.drawable.img_user_protocol);
        item4.setName("用户协议");
        listBean.add(item4);

        BeanMyFun item5 = new BeanMyFun();
        item5.setIconId(R.drawable.img_discount_coupon);
        item5.setName("优惠卷");
        listBean.add(item5);

        BeanMyFun item6 = new BeanMyFun();
        item6.setIconId(R.drawable.img_exchange_code);
        item6.setName("兑换码");
        listBean.add(item6);

        BeanMyFun item7 = new BeanMyFun();
        item7.setIconId(R.drawable.img_perfect_the_data);
        item7.setName("完善资料");
        listBean.add(item7);

        BeanMyFun item8 = new BeanMyFun();
        item8.setIconId(R.drawable.img_my_book_boy);
        item8.setName("幸福大使");
        listBean.add(item8);

        // Added last, so the log-out entry takes the final cell of the three-cell bottom row.
        BeanMyFun item9 = new BeanMyFun();
        item9.setIconId(R.drawable.img_log_out);
        item9.setName("退出登录");
        // With this add the list holds eleven entries. The setList call that follows passes the
        // same list again, and the notify call redraws the grid with all of them.
        listBean.add(item9);

        // 为适配器设置数据
        adapter.setList(listBean);
        // 告诉适配器数据已更新
        adapter.notifyDataSetChanged();
    }
}
