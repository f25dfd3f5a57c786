/*
 * Runs the events screens against the stub server: the 活动 tab with its recent, past and keyword
 * lists, an event's detail, sign-up and pay flow, the generated share poster, the sign-up notes
 * and the My events list. Tests either open the main pages and switch tabs, or open a detail
 * screen directly by event id with openDetail. Sign-ups are checked in the server's order store,
 * filtered to orders whose sign is activity, and payment is completed through markPaid before the
 * detail screen is reloaded.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.ui.activities.controller.ActivityActivities;
import com.zendavia.xingfupl.ui.activities.controller.ActivityActivitiesPosters;
import com.zendavia.xingfupl.ui.activities.controller.ActivityActivitiesSignUp;
import com.zendavia.xingfupl.ui.activities.controller.ActivityActivitiesSignUpSuccess;
import com.zendavia.xingfupl.ui.activities.controller.DialogActivitiesPay;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.controller.FragmentActivities;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.controller.FragmentMy;
import com.zendavia.xingfupl.ui.my_activities.controller.ActivityMyActivities;
import com.zendavia.xingfupl.ui.share.controller.DialogShareImg;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/**
 * Browse and search events, sign up, make a poster, read the sign-up notes, my events.
 */
public class EventsTest extends ServerTestBase {

    /**
     * Set by openMainPages callers so tests can read the intent the main pages start next.
     */
    private ActivityMultiplePages pages;
    /**
     * Root view of the events fragment, set by openEventsTab for later lookups of its search box
     * and tabs.
     */
    private View eventsTab;

    /** Logs in and opens the main pages as on a later launch (privacy notice already shown). */
    private ActivityMultiplePages openMainPages() {
        login();
        // The flag must be in the cache before the activity starts, since it is read while the
        // main pages open.
        cache().put("isFirstOpenAPP", "no");
        return start(ActivityMultiplePages.class);
    }

    /** Opens the 活动 tab; returns its list once the recent events are shown. */
    private RecyclerView openEventsTab() {
        pages = openMainPages();
        click(pages.findViewById(R.id.ll_activities));
        // The fragment is looked up only after the tab switch has added it.
        waitUntil(() -> fragment(pages, FragmentActivities.class) != null);
        eventsTab = fragment(pages, FragmentActivities.class).getView();
        RecyclerView list = eventsTab.findViewById(R.id.rv_recycler);
        waitForRows(list, 2);
        return list;
    }

    /** The row at position, laid out as on screen. */
    private static View row(RecyclerView list, int position) {
        // Binds rows by laying the list out at 1080 by 20000 pixels; a position outside that
        // layout has no view holder and gives a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowTitle(RecyclerView list, int position) {
        return text(row(list, position), R.id.tv_title);
    }

    /** Opens the detail screen of event id and waits until it shows the event. */
    private static ActivityController<ActivityActivities> openDetail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityActivities.class).putExtra("id", id);
        ActivityController<ActivityActivities> controller = Robolectric.buildActivity(ActivityActivities.class, intent).setup();
        TextView title = controller.get().findViewById(R.id.toolbar_title);
        // The title stays empty until the event detail has loaded, so its first text marks the
        // screen as ready.
        waitUntil(() -> title.getText().length() > 0);
        return controller;
    }

    private static String text(View root, int id) {
        // Unlike the feed tests this text is not trimmed, so expected values must match whitespace
        // exactly.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private ArrayList<Store.Order> signups() {
        ArrayList<Store.Order> list = new ArrayList<>();
        for (Store.Order o : server.store.orders) {
            // Order sign must be non-null here; orders of other kinds are skipped.
            if (o.sign.equals("activity")) {
                list.add(o);
            }
        }
        return list;
    }

    @Test
    public void recentEventOpensItsDetail() {
        RecyclerView list = openEventsTab();
        assertEquals(2, count(list));
        assertEquals("亲子读书会", rowTitle(list, 0));
        clickRow(list, 0);
        Intent intent = next(pages);
        assertEquals(ActivityActivities.class.getName(), intent.getComponent().getClassName());
        ActivityActivities detail = start(ActivityActivities.class, intent);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.toolbar_title).equals("亲子读书会"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_sign_up_now).getVisibility());
        // No paid sign-ups exist yet for event 1.
        assertEquals("0人已购买", text(detail.getWindow().getDecorView(), R.id.tv_have_sign));
    }

    @Test
    public void previousTabListsPastEventsThatDoNotOpen() {
        RecyclerView list = openEventsTab();
        click(eventsTab.findViewById(R.id.tv_previous_activities));
        // The past tab shows two ended events, each marked with a visible close label.
        waitUntil(() -> count(list) == 2 && rowTitle(list, 0).equals("父母成长工作坊"));
        assertEquals("春季亲子徒步", rowTitle(list, 1));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_close).getVisibility());
        clickRow(list, 0);
        // Tapping an ended event starts nothing.
        assertNull(shadowOf(pages).getNextStartedActivity());
    }

    @Test
    public void keywordSearchFiltersTheList() {
        RecyclerView list = openEventsTab();
        ((TextView) eventsTab.findViewById(R.id.et_keyword)).setText("讲座");
        click(eventsTab.findViewById(R.id.iv_search));
        // The keyword 讲座 narrows the two events down to one.
        waitUntil(() -> count(list) == 1);
        assertEquals("家庭教育公益讲座", rowTitle(list, 0));
    }

    @Test
    public void signUpIsUnpaidUntilPaidThenShowsTheVoucher() {
        login();
        ActivityController<ActivityActivities> controller = openDetail(1);
        ActivityActivities detail = controller.get();
        click(detail.findViewById(R.id.btn_sign_up_now));
        ActivityActivitiesSignUp signUp = start(ActivityActivitiesSignUp.class, next(detail));
        assertEquals("亲子读书会", text(signUp.getWindow().getDecorView(), R.id.tv_title));
        click(signUp.findViewById(R.id.btn_confirm_sign_up));
        DialogActivitiesPay pay = start(DialogActivitiesPay.class, next(signUp));
        click(pay.findViewById(R.id.btn_confirm_pay));
        // Confirming pay closes the dialog, but the order created stays unpaid (paid is 0) until
        // markPaid.
        waitUntil(pay::isFinishing);

        assertEquals(1, signups().size());
        Store.Order order = signups().get(0);
        assertEquals(0, order.paid);

        markPaid(order);
        // Pausing and resuming the detail makes it reload, now showing the voucher with the order
        // id, hiding the sign-up button and listing one buyer.
        controller.pause().resume();
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_voucher).equals("凭证: " + order.id));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_sign_up_now).getVisibility());
        RecyclerView signed = detail.findViewById(R.id.recycler_view);
        waitForRows(signed, 1);
        assertEquals("1人已购买", text(detail.getWindow().getDecorView(), R.id.tv_have_sign));
    }

    @Test
    public void payWithoutAPayMethodIsRefused() {
        login();
        ActivityActivities detail = openDetail(1).get();
        click(detail.findViewById(R.id.btn_sign_up_now));
        ActivityActivitiesSignUp signUp = start(ActivityActivitiesSignUp.class, next(detail));
        click(signUp.findViewById(R.id.btn_confirm_sign_up));
        DialogActivitiesPay pay = start(DialogActivitiesPay.class, next(signUp));
        click(pay.findViewById(R.id.cb_wechat));
        click(pay.findViewById(R.id.btn_confirm_pay));
        // After the WeChat checkbox is tapped, confirm is refused with a toast and the dialog
        // stays open.
        assertEquals("请选择支付方式", toast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void posterComposesTheQrCodeOfItsUrlAndShares() throws Exception {
        login();
        ActivityActivities detail = openDetail(1).get();
        click(detail.findViewById(R.id.ll_posters));
        ActivityActivitiesPosters posters = start(ActivityActivitiesPosters.class, next(detail));
        ImageView result = posters.findViewById(R.id.iv_img_resule);
        // The poster is composed asynchronously; a drawable on the result view marks it done.
        waitUntil(() -> result.getDrawable() != null);
        Bitmap poster = ((BitmapDrawable) result.getDrawable()).getBitmap();
        Bitmap background = ((BitmapDrawable) ((ImageView) posters.findViewById(R.id.iv_img_bg)).getDrawable()).getBitmap();
        // The composed poster is as wide as its background image.
        assertEquals(background.getWidth(), poster.getWidth());
        assertNotNull(((ImageView) posters.findViewById(R.id.iv_img_hi)).getDrawable());
        int[] pixels = new int[poster.getWidth() * poster.getHeight()];
        poster.getPixels(pixels, 0, poster.getWidth(), 0, 0, poster.getWidth(), poster.getHeight());
        // ZXing scans the whole poster; MultiFormatReader.decode throws NotFoundException if no
        // code is found, so reaching the assertion means a QR code was drawn into it.
        String url = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(poster.getWidth(), poster.getHeight(), pixels)))).getText();
        // The encoded URL points at the server's share page for event 1 and may carry further
        // query parameters.
        assertTrue(url, url.startsWith(server.baseUrl() + "/share/activity?id=1"));

        click(posters.findViewById(R.id.toolbar_share));
        DialogShareImg share = start(DialogShareImg.class, next(posters));
        click(share.findViewById(R.id.ll_share_friend));
        // Choosing share to a friend closes the share dialog.
        assertTrue(share.isFinishing());
    }

    @Test
    public void signUpNotesShowTheRemindText() {
        login();
        ActivityActivities detail = openDetail(1).get();
        click(detail.findViewById(R.id.ll_contact_customer_service));
        ActivityActivitiesSignUpSuccess notes = start(ActivityActivitiesSignUpSuccess.class, next(detail));
        // The notes text is trimmed here because this file's text helper keeps surrounding
        // whitespace.
        assertEquals("报名成功，请于活动开始前30分钟到场签到，凭证号签到。",
                text(notes.getWindow().getDecorView(), R.id.tv_html).trim());
    }

    @Test
    public void myEventsListsTheMembersSignUps() {
        // An unpaid order for event 2 is seeded for the demo member before login, so My events
        // lists it without any pay step.
        server.store.addOrder(server.store.memberByName("demo"), "activity", 2, "家庭教育公益讲座", 0.01, 0);
        pages = openMainPages();
        click(pages.findViewById(R.id.ll_my));
        RecyclerView grid = fragment(pages, FragmentMy.class).getView().findViewById(R.id.rv_recycler);
        // The My grid is searched by label rather than a fixed position, so reordering its entries
        // does not break the test.
        clickRow(grid, position(grid, "我的活动"));
        ActivityMyActivities mine = start(ActivityMyActivities.class, next(pages));
        RecyclerView list = mine.findViewById(R.id.rv_recycler);
        waitForRows(list, 1);
        assertEquals(1, count(list));
        assertEquals("家庭教育公益讲座", rowTitle(list, 0));
        // The event's description is shown with its HTML tags as they are, after the 简介 prefix.
        assertEquals("简介: <p>资深讲师分享家庭教育的方法与经验。</p>", text(row(list, 0), R.id.tv_content));
        clickRow(list, 0);
        Intent intent = next(mine);
        assertEquals(ActivityActivities.class.getName(), intent.getComponent().getClassName());
        // Tapping the sign-up opens the event detail for event 2.
        assertEquals(2, intent.getIntExtra("id", -1));
    }

    /** The grid position whose row shows this text. */
    private static int position(RecyclerView grid, String text) {
        // Each row is laid out by row before it is searched for a view showing the text.
        for (int i = 0; i < count(grid); i++) {
            ArrayList<View> found = new ArrayList<>();
            row(grid, i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return i;
            }
        }
        // Fails the test when no grid row shows the text.
        throw new AssertionError("no row " + text);
    }
}
