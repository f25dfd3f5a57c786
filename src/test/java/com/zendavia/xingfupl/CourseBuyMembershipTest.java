/*
 * Robolectric tests for buying course 1 and upgrading to the VIP plan through WeChat Pay, against
 * the test server. installWeChat lets the SDK's sendReq start an activity in the com.tencent.mm
 * package. sentToWeChatPay rebuilds the PayReq from that intent's extras, and onlyOrder fails
 * unless the store holds exactly one order. Orders are stored with paid 0, and the app never
 * changes that itself: markPaid from the base class is what turns a course into a bought one. A
 * buy with no pay method ticked is refused before any order exists.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityBuy;
import com.zendavia.xingfupl.ui.course_info.controller.activity.ActivityCourse;
import com.zendavia.xingfupl.ui.course_info.controller.view_pager.FragmentCatalogue;
import com.zendavia.xingfupl.ui.membership_upgrade.controller.ActivityMembershipUpgrade;
import com.zendavia.xingfupl.ui.membership_upgrade.controller.DialogPayType;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.controller.FragmentHomePage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Buying a course and upgrading the membership; and the pay rules: an order stays
 * unpaid until test code pays it, and no pay method ticked is refused.
 */
public class CourseBuyMembershipTest extends ServerTestBase {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ActivityCourse openCourse(int id) {
        // The course screen reads the id from the "courseId" extra, and a non-empty title shows
        // the course has loaded.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCourse.class).putExtra("courseId", id);
        ActivityCourse course = start(ActivityCourse.class, intent);
        waitUntil(() -> text(course, R.id.tv_title).length() > 0);
        return course;
    }

    /** The request the app handed to WeChat Pay, or an assertion error. */
    private static PayReq sentToWeChatPay() {
        // The started intent is read from the application's shadow, and the test checks it is
        // addressed to the WeChat package.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        PayReq req = new PayReq();
        // fromBundle reads back the fields that the SDK wrote into the extras.
        req.fromBundle(sent.getExtras());
        return req;
    }

    private Store.Order onlyOrder() {
        assertEquals(1, server.store.orders.size());
        return server.store.orders.get(0);
    }

    /** Opens the buy screen of course 1 from its course page. */
    private ActivityBuy buyScreen() {
        ActivityCourse course = openCourse(1);
        click(course.findViewById(R.id.btn_immediate_purchase));
        return start(ActivityBuy.class, next(course));
    }

    @Test
    public void buyingACourseSendsPrepayToWeChatAndLeavesItUnpaid() throws Exception {
        // WeChat is made present before the purchase so the pay request can be handed to it.
        installWeChat();
        login();
        ActivityBuy buy = buyScreen();
        assertEquals("幸福家庭的十堂课", text(buy, R.id.tv_title));
        assertEquals("199.0", text(buy, R.id.tv_price));
        click(buy.findViewById(R.id.btn_confirm_pay));
        // The buy screen closes once the order is placed and the request is sent.
        waitUntil(buy::isFinishing);

        Store.Order order = onlyOrder();
        // A course order has sign "curriculum" and the course id as targetId.
        assertEquals("curriculum", order.sign);
        assertEquals(1, order.targetId);
        assertEquals(0, order.paid);
        PayReq req = sentToWeChatPay();
        // The test server's prepay id is "wx" followed by the order number, so a prepayId matching
        // this order shows the app passed the server's prepay fields on.
        assertEquals("wx" + order.orderSn, req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);

        // Because the order is unpaid, the reopened course still shows a price and the buy button.
        ActivityCourse course = openCourse(1);
        assertEquals("¥ 99.0", text(course, R.id.tv_price));
        assertEquals(View.VISIBLE, course.findViewById(R.id.btn_immediate_purchase).getVisibility());
    }

    @Test
    public void orderStaysUnpaidUntilTestCodePaysItThenChaptersPlay() {
        // WeChat is not made present here, yet the order is still stored and the buy screen still
        // closes.
        login();
        ActivityBuy buy = buyScreen();
        click(buy.findViewById(R.id.btn_confirm_pay));
        waitUntil(buy::isFinishing);
        Store.Order order = onlyOrder();
        assertEquals(0, order.paid);

        // Only after markPaid does the course show 已购买 and hide both the buy button and the VIP
        // price.
        markPaid(order);
        ActivityCourse course = openCourse(1);
        assertEquals("已购买", text(course, R.id.tv_price));
        assertEquals(View.GONE, course.findViewById(R.id.btn_immediate_purchase).getVisibility());
        assertEquals(View.GONE, course.findViewById(R.id.tv_vip_price).getVisibility());
        click(course.findViewById(R.id.ll_catalogue));
        RecyclerView chapters = fragment(course, FragmentCatalogue.class).getView().findViewById(R.id.rv_recycler);
        waitForRows(chapters, 3);
        // Chapter row 1 plays sample.wav from the test server's base URL in the player view.
        clickRow(chapters, 1);
        PlayerView video = course.findViewById(R.id.video_view);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(server.baseUrl() + "/static/sample.wav",
                video.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }

    @Test
    public void membershipUpgradeShowsTheVipPlanAndLeavesAnUnpaidOrder() throws Exception {
        installWeChat();
        login();
        Store.Member member = server.store.member(1);
        // The member's group and end time are kept so the test can show the unpaid order changed
        // neither.
        int group = member.groupId;
        long endtime = member.endtime;
        cache().put("isFirstOpenAPP", "no"); // no privacy notice left among the started screens
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        click(fragment(pages, FragmentHomePage.class).getView().findViewById(R.id.ll_membership_upgrade));
        ActivityMembershipUpgrade upgrade = start(ActivityMembershipUpgrade.class, next(pages));
        waitUntil(() -> text(upgrade, R.id.tv_vip_curriculum).equals("VIP会员"));
        assertEquals("365.0", text(upgrade, R.id.tv_price));
        assertEquals("年", text(upgrade, R.id.tv_type));
        assertEquals("元", text(upgrade, R.id.tv_point_unit));

        click(upgrade.findViewById(R.id.tv_buy_vip));
        DialogPayType pay = start(DialogPayType.class, next(upgrade));
        click(pay.findViewById(R.id.btn_confirm_pay));
        // The order appears in the store before the WeChat intent starts, so the test waits on
        // each in turn.
        waitUntil(() -> !server.store.orders.isEmpty());
        Store.Order order = onlyOrder();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("wx" + order.orderSn, sentToWeChatPay().prepayId);
        assertEquals("group", order.sign);
        // targetId is 2, the plan id that the last test passes to DialogPayType as "id", and
        // amount matches the 365.0 shown.
        assertEquals(2, order.targetId);
        assertEquals(365.0, order.amount, 0);
        assertEquals(0, order.paid);
        // Unlike the course buy screen, the pay dialog stays open after sending the request.
        assertFalse(pay.isFinishing());
        assertEquals(group, member.groupId);
        assertEquals(endtime, member.endtime);
    }

    @Test
    public void noPayMethodTickedIsRefused() {
        login();
        ActivityBuy buy = buyScreen();
        // cb_wechat starts ticked, so this tap unticks it and leaves no pay method chosen.
        click(buy.findViewById(R.id.cb_wechat));
        assertFalse(((CheckBox) buy.findViewById(R.id.cb_wechat)).isChecked());
        click(buy.findViewById(R.id.btn_confirm_pay));
        assertEquals("请选择支付方式", toast());

        // The pay dialog is started straight from extras describing the one-year plan, without
        // going through the upgrade screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogPayType.class).putExtra("id", 2)
                .putExtra("interval", 1).putExtra("interval_unit", "year").putExtra("isGive", 0);
        DialogPayType pay = start(DialogPayType.class, intent);
        click(pay.findViewById(R.id.cb_wechat));
        click(pay.findViewById(R.id.btn_confirm_pay));
        assertEquals("请选择支付方式", toast());
        // Neither refusal created an order, and the buy screen is still open.
        assertTrue(server.store.orders.isEmpty());
        assertFalse(buy.isFinishing());
    }
}
