/*
 * Drives the personal screens end to end against the test server set up in ServerTestBase. Each
 * test seeds server.store, logs the seed member in and opens the 我的 tab through openMyTab. It then
 * taps a view or a grid row, reads the recorded launch with next, and starts that screen by hand,
 * because Robolectric records launches without running them. The pages field is set by openMyTab
 * and read by fromMy, fromMyGrid and the messages test, so openMyTab must run before any of them.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.ui.book_boy.controller.ActivityBookBoy;
import com.zendavia.xingfupl.ui.book_boy.controller.ActivityBookBoyHelp;
import com.zendavia.xingfupl.ui.book_boy.controller.DialogCopy;
import com.zendavia.xingfupl.ui.discount_coupon.controller.ActivityDiscountCoupon;
import com.zendavia.xingfupl.ui.exchange_code.controller.ActivityExchangeCode;
import com.zendavia.xingfupl.ui.exchange_code.controller.ActivityScan;
import com.zendavia.xingfupl.ui.message_details.controller.ActivityMessageDetails;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.message.controller.FragmentMessage;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.controller.FragmentMy;
import com.zendavia.xingfupl.ui.my_classmate.controller.ActivityMyClassmate;
import com.zendavia.xingfupl.ui.my_order.controller.ActivityMyOrder;
import com.zendavia.xingfupl.ui.my_present.controller.ActivityPresent;
import com.zendavia.xingfupl.ui.my_present.controller.DialogDestructionKey;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * My orders, coupons, redeeming a gift code, my gifts, my classmates, my
 * ambassador and the messages.
 */
public class PersonalTest extends ServerTestBase {
    /** My tab grid positions (FragmentMy's order). */
    private static final int GIFTS = 4;
    /**
     * Like GIFTS, each constant is an adapter position that fromMyGrid taps, so if the grid's
     * entries are reordered these must move with them, or the wrong screen starts and fails the
     * class-name check.
     */
    private static final int COUPONS = 6;
    private static final int EXCHANGE_CODE = 7;
    private static final int BOOK_BOY = 9;

    private ActivityMultiplePages pages;

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Measuring at exactly 1080 by 20000 px binds every row of these short lists; a row past
        // that height would have no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, so something must have been copied first, as
        // the key and copy dialogs do when they start.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Logs in, opens the main pages (privacy notice already shown) and their 我的 tab. */
    private View openMyTab() {
        login();
        // Must be stored before the activity starts, so the main pages read it on creation.
        cache().put("isFirstOpenAPP", "no");
        pages = start(ActivityMultiplePages.class);
        click(pages.findViewById(R.id.ll_my));
        // The tab's fragment may not exist right after the click, so the loop waits for it rather
        // than reading it at once.
        waitUntil(() -> fragment(pages, FragmentMy.class) != null);
        return fragment(pages, FragmentMy.class).getView();
    }

    /** Taps the view of the 我的 tab and starts the screen it opens. */
    private <T extends Activity> T fromMy(int viewId, Class<T> cls) {
        click(openMyTab().findViewById(viewId));
        // next returns whichever launch was recorded last, so the class-name check confirms the
        // tap opened the expected screen before it is started with the same intent and extras.
        Intent intent = next(pages);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Taps the 我的 tab's grid entry and starts the screen it opens. */
    private <T extends Activity> T fromMyGrid(int position, Class<T> cls) {
        clickRow(openMyTab().findViewById(R.id.rv_recycler), position);
        Intent intent = next(pages);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Adds a member with the id and nickname, recommended by the member recommender (0 = none). */
    private Store.Member member(int id, String nickname, int recommender) {
        // The username is derived from the id, so member(2, ...) gets "user2"; the member is
        // appended to server.store.members.
        Store.Member m = new Store.Member();
        m.id = id;
        m.username = "user" + id;
        m.nickname = nickname;
        m.recommendid = recommender;
        server.store.members.add(m);
        return m;
    }

    /** A membership bought as a gift by the member and paid, so it holds a redeem code. */
    private Store.Order paidGift(Store.Member buyer) {
        // The order kind "group" and id 2 are what the redeem test later checks with hasPaid for
        // the redeemer.
        Store.Order gift = server.store.addOrder(buyer, "group", 2, "VIP会员一年", 365, 1);
        markPaid(gift);
        return gift;
    }

    @Test
    public void myOrdersListTheMembersOrdersByPayStatus() {
        // Member 1 is the seed member that login uses; of the three orders, only his unpaid course
        // and paid activity may be listed, and member 2's must not appear.
        Store.Member demo = server.store.member(1);
        server.store.addOrder(demo, "curriculum", 1, "家庭教育第一课", 99, 0);
        markPaid(server.store.addOrder(demo, "activity", 1, "春季亲子徒步", 50, 0));
        server.store.addOrder(member(2, "同学", 0), "curriculum", 1, "家庭教育第一课", 99, 0);
        ActivityMyOrder orders = fromMy(R.id.ll_my_order, ActivityMyOrder.class);
        RecyclerView rows = orders.findViewById(R.id.rv_recycler);
        waitForRows(rows, 2);
        assertEquals(2, count(rows));
        assertEquals("春季亲子徒步", rowText(rows, 0, R.id.tv_title));
        assertEquals("已付款", rowText(rows, 0, R.id.tv_pay_sign));
        assertEquals("未付款", rowText(rows, 1, R.id.tv_pay_sign));

        // Each filter tab reloads the list, so the wait checks both the count and the title of the
        // single row left.
        click(orders.findViewById(R.id.ll_unpay));
        waitUntil(() -> count(rows) == 1 && "家庭教育第一课".equals(rowText(rows, 0, R.id.tv_title)));
        assertEquals("¥ 99.0", rowText(rows, 0, R.id.tv_price));
        click(orders.findViewById(R.id.ll_has_pay));
        waitUntil(() -> count(rows) == 1 && "春季亲子徒步".equals(rowText(rows, 0, R.id.tv_title)));
    }

    @Test
    public void couponsAreListedByStatus() {
        // The test adds no coupons, so the rows come from what the store holds for the seed
        // member: one in the opening tab, one unused and two used.
        ActivityDiscountCoupon coupons = fromMyGrid(COUPONS, ActivityDiscountCoupon.class);
        RecyclerView rows = coupons.findViewById(R.id.rv_recycler);
        waitUntil(() -> count(rows) == 1 && "新人立减券".equals(rowText(rows, 0, R.id.tv_title)));
        // The threshold and rate are shown as floats, so 50 appears as 50.0 and the rate as 8.0.
        assertEquals("满50.0可用", rowText(rows, 0, R.id.tv_full_reduction));
        click(coupons.findViewById(R.id.ll_unused));
        waitUntil(() -> count(rows) == 1 && "课程八折券".equals(rowText(rows, 0, R.id.tv_title)));
        assertEquals("8.0折", rowText(rows, 0, R.id.tv_discount));
        click(coupons.findViewById(R.id.ll_used));
        waitUntil(() -> count(rows) == 2);
    }

    @Test
    public void scannedGiftCodeIsRedeemed() {
        // Member 2 buys and pays for the gift, so its code is unused and the logged-in member 1
        // can redeem it.
        Store.Order gift = paidGift(member(2, "同学", 0));
        ActivityExchangeCode exchange = fromMyGrid(EXCHANGE_CODE, ActivityExchangeCode.class);
        click(exchange.findViewById(R.id.tv_scanning));
        Intent request = next(exchange);
        ActivityScan scan = start(ActivityScan.class, request);
        // Feeds the gift's code to the scanner view as if a QR code had been read; the scan screen
        // must accept it and finish.
        assertTrue(((QRCodeView) scan.findViewById(R.id.zbarview)).deliverScanResult(gift.code));
        assertTrue(scan.isFinishing());
        // Results are not routed between activities here, so the scan result is handed back by
        // hand, matched by the same request intent.
        shadowOf(exchange).receiveResult(request, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals(gift.code, text(exchange, R.id.et_code));

        click(exchange.findViewById(R.id.btn_exchange));
        waitForToast("兑换成功");
        // On success the field is cleared, and the order records member 1 as its user.
        assertEquals("", text(exchange, R.id.et_code));
        assertEquals(1, gift.usedBy);
        assertTrue(server.store.hasPaid(server.store.member(1), "group", 2));
    }

    @Test
    public void emptyCodeIsRefused() {
        // No code is typed, and the toast is read right after the click with no wait, so the
        // refusal must come before any request.
        ActivityExchangeCode exchange = fromMyGrid(EXCHANGE_CODE, ActivityExchangeCode.class);
        click(exchange.findViewById(R.id.btn_exchange));
        assertEquals(string(R.string.input_exchange_code), toast());
    }

    @Test
    public void giftsListByStatusAndTheirKeyIsCopied() {
        // Member 1's own unused gift belongs in the opening tab; member 2's gift, marked used by
        // member 1, belongs only in the received tab.
        Store.Order own = paidGift(server.store.member(1));
        Store.Order received = paidGift(member(2, "同学", 0));
        received.usedBy = 1;
        received.usetime = Store.now();
        ActivityPresent present = fromMyGrid(GIFTS, ActivityPresent.class);
        RecyclerView rows = present.findViewById(R.id.rv_recycler);
        waitForRows(rows, 1);
        assertEquals(1, count(rows));
        assertEquals("VIP会员一年", rowText(rows, 0, R.id.tv_title));

        clickRow(rows, 0);
        DialogDestructionKey key = start(DialogDestructionKey.class, next(present));
        assertEquals(own.code, text(key, R.id.tv_code));
        // The key dialog has already put the code on the clipboard before copy is tapped.
        assertEquals(own.code, clipboard());
        click(key.findViewById(R.id.tv_copy));
        assertEquals("兑换码已复制到剪切板", toast());
        assertTrue(key.isFinishing());

        click(present.findViewById(R.id.ll_received));
        // Received rows prefix the code with "兑换码: ", and the giver line joins "赠送人" with the
        // giver's nickname.
        waitUntil(() -> count(rows) == 1 && ("兑换码: " + received.code).equals(rowText(rows, 0, R.id.tv_code)));
        assertEquals("赠送人同学", rowText(rows, 0, R.id.tv_give_user));
    }

    @Test
    public void classmatesAreTheMembersRecommendedAndFilterByNickname() {
        // Members 2 and 3 name member 1 as recommender and count as classmates; member 4 names
        // member 2 and must be left out.
        member(2, "小明", 1);
        member(3, "小红", 1);
        member(4, "小刚", 2);
        ActivityMyClassmate classmates = fromMy(R.id.ll_my_classmate, ActivityMyClassmate.class);
        RecyclerView rows = classmates.findViewById(R.id.rv_recycler);
        waitForRows(rows, 2);
        assertEquals(2, count(rows));
        assertEquals("小明", rowText(rows, 0, R.id.tv_name));
        assertEquals("普通会员", rowText(rows, 0, R.id.tv_member_type));

        ((EditText) classmates.findViewById(R.id.et_keyword)).setText("红");
        // The count is read right after setText with no wait, so typing must filter the loaded
        // rows at once.
        assertEquals(1, count(rows));
        assertEquals("小红", rowText(rows, 0, R.id.tv_name));
        click(classmates.findViewById(R.id.iv_search));
        // The wait ends once the loading dialog is dismissed, and the filter must still leave one
        // row.
        waitUntil(() -> !DialogLoading.with(classmates).isShowing());
        assertEquals(1, count(rows));
        ((EditText) classmates.findViewById(R.id.et_keyword)).setText("");
        assertEquals(2, count(rows));
    }

    @Test
    public void ambassadorsWeChatIdIsCopiedAndWeChatOpened() {
        ActivityBookBoy bookBoy = fromMyGrid(BOOK_BOY, ActivityBookBoy.class);
        // The expected text wraps the ambassador id between two string resources, so it only
        // matches once the id has loaded.
        String content = string(R.string.book_boy_content_1) + "xfpl_xunjian01" + string(R.string.book_boy_content_2);
        waitUntil(() -> content.equals(text(bookBoy, R.id.tv_content)));

        click(bookBoy.findViewById(R.id.btn_add));
        DialogCopy copy = start(DialogCopy.class, next(bookBoy));
        assertEquals("xfpl_xunjian01", clipboard());
        click(copy.findViewById(R.id.tv_open_wechat));
        Intent wechat = next(copy);
        // The launch names an explicit component, so both its package and class are checked.
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        assertEquals("com.tencent.mm.ui.LauncherUI", wechat.getComponent().getClassName());

        click(bookBoy.findViewById(R.id.tv_book_boy_help));
        ActivityBookBoyHelp help = start(ActivityBookBoyHelp.class, next(bookBoy));
        waitUntil(() -> "预定规则".equals(text(help, R.id.tv_title)));
    }

    @Test
    public void messagesTabOpensTheMessagesOfAKind() {
        openMyTab();
        click(pages.findViewById(R.id.ll_message));
        waitUntil(() -> fragment(pages, FragmentMessage.class) != null);
        RecyclerView kinds = fragment(pages, FragmentMessage.class).getView().findViewById(R.id.rv_recycler);
        // Three kinds are listed; position 2 carries systemType 3 and opens the course messages.
        assertEquals(3, count(kinds));
        clickRow(kinds, 2);
        Intent intent = next(pages);
        assertEquals(3, intent.getIntExtra("systemType", -1));
        ActivityMessageDetails details = start(ActivityMessageDetails.class, intent);
        assertEquals("课程消息", text(details, R.id.toolbar_title));
        RecyclerView rows = details.findViewById(R.id.rv_recycler);
        waitForRows(rows, 2);
        assertEquals(2, count(rows));
        assertEquals("新课程上线", rowText(rows, 0, R.id.tv_title));
        assertEquals("您关注的课程已更新新的章节。", rowText(rows, 1, R.id.tv_content));
    }
}
