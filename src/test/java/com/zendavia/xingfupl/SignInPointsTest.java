/*
 * Drives the sign-in, my-points, ranking and points-detail screens against the test server from
 * ServerTestBase and checks what they show. Each test logs in, starts one screen, waits for its
 * answer, then clicks, swipes or opens the next screen from the intent the previous one started.
 * Test-side changes to the server's members or ledger are made before the screen reads them, or
 * before the next screen is opened. The helpers read texts from the screen's own views or from
 * laid-out list rows. They are needed because rows reuse ids that also appear outside the list.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.server.SignApi;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.ui.course_classification.controller.ActivityCourseClassification;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPointDetail;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPointRanking;
import com.zendavia.xingfupl.ui.my_points.controller.ActivityMyPoints;
import com.zendavia.xingfupl.ui.sign_in.controller.ActivitySignIn;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Daily sign-in and its calendar, my points, the points ranking and the points detail.
 */
public class SignInPointsTest extends ServerTestBase {

    /** The text of the screen's own view with that id (lists' rows reuse some ids). */
    private static String text(Activity activity, int id) {
        return ((TextView) find(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    /**
     * Depth-first search in child order that returns the first view with the id, or null when the
     * subtree has none.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        // RecyclerView subtrees are not entered, so a row view carrying the same id can never be
        // returned in place of the screen's own view.
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the sign-in screen and waits for its first answer. */
    private ActivitySignIn openSignIn() {
        ActivitySignIn signIn = start(ActivitySignIn.class);
        // The days count starts empty, so a non-empty text shows that the first answer from the
        // server has been bound.
        waitUntil(() -> !text(signIn, R.id.tv_sign_in_days).isEmpty());
        return signIn;
    }

    /** Lays the list out and returns the row view at position. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080 by 20000 size gives the list room to bind every row the tests look at.
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The day numbers the calendar shows as signed. */
    private static List<String> markedDays(RecyclerView calendar) {
        List<String> days = new ArrayList<>();
        // The list is laid out again for each position. A cell counts as signed only when its
        // record image is VISIBLE, and its day text is then collected.
        for (int i = 0; i < count(calendar); i++) {
            View cell = row(calendar, i);
            if (cell.findViewById(R.id.image_record).getVisibility() == View.VISIBLE) {
                days.add(((TextView) cell.findViewById(R.id.tv_day)).getText().toString());
            }
        }
        return days;
    }

    /** A quick horizontal swipe across the view; rightward shows the calendar's month before. */
    private static void swipe(View view, float fromX, float toX) {
        // All three events share the down time t and are spread over 40 ms at y 50. The move runs
        // from the start through the midpoint to the end.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    @Test
    public void signInMarksTodayAddsPointsAndShowsEarlierMonths() {
        login();
        LocalDate today = LocalDate.now();
        // Day 15 exists in every month, so the sign-in always lands inside last month whatever
        // today is.
        LocalDate lastMonth = today.minusMonths(1).withDayOfMonth(15);
        // The sign-in is recorded directly on the server for member 1, with no screen involved, so
        // the current month starts with no marked days.
        SignApi.signedOn(server, 1, lastMonth);
        ActivitySignIn signIn = openSignIn();
        RecyclerView calendar = signIn.findViewById(R.id.recycle_view);
        assertEquals("签到", text(signIn, R.id.tv_sign_in));
        // Starting balance 55.0. The detail test below lists it as 10 + 50 − 5.
        assertEquals("55.0", text(signIn, R.id.tv_point));
        assertTrue(markedDays(calendar).isEmpty());

        click(signIn.findViewById(R.id.tv_sign_in));
        waitUntil(() -> "已签到".equals(text(signIn, R.id.tv_sign_in)));
        assertFalse(signIn.findViewById(R.id.tv_sign_in).isEnabled());
        // Signing in adds 5 points: 55.0 + 5 = 60.0.
        assertEquals("60.0", text(signIn, R.id.tv_point));
        // This figure is 2 and counts last month's day as well as today. The streak text still
        // says 1, because the two days are not consecutive.
        assertEquals("2", text(signIn, R.id.tv_sign_in_days));
        assertEquals("您已连续签到1天,请继续加油哦.", text(signIn, R.id.tv_sign_in_days_text));
        // Only today is marked, since the calendar still shows the current month.
        assertEquals(Arrays.asList(String.valueOf(today.getDayOfMonth())), markedDays(calendar));

        // Swiping from x 100 to x 900 moves rightward, which brings up the month before.
        swipe(calendar, 100, 900);
        assertEquals(lastMonth.getYear() + "年" + lastMonth.getMonthValue() + "月", text(signIn, R.id.tv_date));
        // The month label is checked at once, but the marks for the earlier month arrive later, so
        // they are waited for.
        waitUntil(() -> markedDays(calendar).equals(Arrays.asList("15")));
    }

    @Test
    public void myPointsShowsTheBalanceAndItsRowsOpenSignInAndCourses() {
        login();
        ActivityMyPoints points = start(ActivityMyPoints.class);
        // Same starting balance as on the sign-in screen, shown with one decimal.
        waitUntil(() -> "55.0".equals(text(points, R.id.tv_point)));
        assertEquals("分", text(points, R.id.tv_point_unit));
        RecyclerView rows = points.findViewById(R.id.recycler);
        assertEquals(3, count(rows));

        // Row 0's button starts the sign-in screen and row 1's starts course classification.
        // next(points) takes each started intent in turn.
        click(row(rows, 0).findViewById(R.id.tv_btn));
        assertEquals(ActivitySignIn.class.getName(), next(points).getComponent().getClassName());
        click(row(rows, 1).findViewById(R.id.tv_btn));
        Intent courses = next(points);
        assertEquals(ActivityCourseClassification.class.getName(), courses.getComponent().getClassName());
        // The course screen is opened with an empty parentTitle extra, not a missing one.
        assertEquals("", courses.getStringExtra("parentTitle"));
        click(points.findViewById(R.id.tv_point_ranking));
        assertEquals(ActivityMyPointRanking.class.getName(), next(points).getComponent().getClassName());
    }

    @Test
    public void rankingOrdersMembersByBalanceWithTheMembersOwnPlace() {
        // A second member with 100 points is added to the store before login, so the ranking has
        // someone above the demo member's 55.
        Store.Member top = new Store.Member();
        top.id = 2;
        top.username = "top";
        top.nickname = "学霸";
        top.balance.put("point", 100.0);
        server.store.members.add(top);
        login();
        ActivityMyPointRanking ranking = start(ActivityMyPointRanking.class);
        RecyclerView rows = ranking.findViewById(R.id.recycler);
        waitForRows(rows, 2);
        assertEquals("学霸", rowText(rows, 0, R.id.tv_name));
        // The ranking shows points without decimals ("100", "55"), unlike the balance screens.
        assertEquals("100", rowText(rows, 0, R.id.tv_point));
        assertEquals("演示用户", rowText(rows, 1, R.id.tv_name));
        assertEquals("55", rowText(rows, 1, R.id.tv_point));
        assertEquals("分", rowText(rows, 1, R.id.tv_point_unit));
        assertEquals("演示用户", text(ranking, R.id.tv_name));
        // The header shows the logged-in member's own place: 2, behind the 100-point member.
        assertEquals("2", text(ranking, R.id.tv_my_ranking));
        assertEquals("前10名", text(ranking, R.id.tv_num));
    }

    @Test
    public void pointDetailShowsTheSignInEntry() {
        login();
        ActivitySignIn signIn = openSignIn();
        click(signIn.findViewById(R.id.tv_sign_in));
        waitUntil(() -> "已签到".equals(text(signIn, R.id.tv_sign_in)));
        // The newest ledger entry, today's sign-in, is given a fixed add time so the date shown in
        // its row can be asserted.
        server.store.ledger.get(server.store.ledger.size() - 1).addtime = 1767355200L; // 2026-01-02 12:00 UTC
        // The more-points button starts my points. Its intent is used to open that screen, and the
        // detail screen is then opened from my points in the same way.
        click(signIn.findViewById(R.id.btn_get_more_point));
        ActivityMyPoints points = start(ActivityMyPoints.class, next(signIn));
        waitUntil(() -> "60.0".equals(text(points, R.id.tv_point)));
        click(points.findViewById(R.id.tv_point_detail));

        ActivityMyPointDetail detail = start(ActivityMyPointDetail.class, next(points));
        RecyclerView rows = detail.findViewById(R.id.rv_recycler);
        // Four rows: the three the detail list starts with, plus the new sign-in, which is listed
        // first.
        waitForRows(rows, 4);
        assertEquals("收入", rowText(rows, 0, R.id.tv_title));
        assertEquals("5.0", rowText(rows, 0, R.id.tv_num));
        // Only the date part is compared. The time of day that follows it depends on the time
        // zone.
        assertEquals("2026-01-02", rowText(rows, 0, R.id.tv_time).substring(0, 10));
    }

    @Test
    public void detailTabsSplitIncomeAndExpense() {
        login();
        ActivityMyPointDetail detail = start(ActivityMyPointDetail.class);
        RecyclerView rows = detail.findViewById(R.id.rv_recycler);
        // The all tab starts with three entries, 10.0 and 50.0 income and −5.0 expense, which sum
        // to the balance of 55.0.
        waitUntil(() -> count(rows) == 3);

        click(detail.findViewById(R.id.ll_income_record));
        waitUntil(() -> count(rows) == 2);
        assertEquals("10.0", rowText(rows, 0, R.id.tv_num));
        assertEquals("50.0", rowText(rows, 1, R.id.tv_num));
        // The income tab's marker view becomes visible when that tab is selected.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_income_record_sign).getVisibility());

        click(detail.findViewById(R.id.ll_expenditure_record));
        waitUntil(() -> count(rows) == 1);
        assertEquals("支出", rowText(rows, 0, R.id.tv_title));
        // The expense tab shows the single entry with a negative sign and the expense title.
        assertEquals("-5.0", rowText(rows, 0, R.id.tv_num));

        click(detail.findViewById(R.id.ll_all));
        // Going back to the all tab restores all three rows.
        waitUntil(() -> count(rows) == 3);
    }
}
