/*
 * Drives the scholarship screens against the test server's money balance for member 1, which
 * starts at 100.0. It covers the income totals, withdrawals to the WeChat wallet or a bank card,
 * the withdrawal records by state and the income/expense records. Each withdrawal goes through the
 * screens and lowers the balance. The tests then reopen the scholarship screen, which waits for
 * the new balance before the records are checked. Settlements are applied straight on the server
 * between withdrawals through WalletApi. Every screen after the first is started from the intent
 * the previous screen started.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.server.WalletApi;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.controller.FragmentMy;
import com.zendavia.xingfupl.ui.scholarship.controller.ActivityAddBankCard;
import com.zendavia.xingfupl.ui.scholarship.controller.ActivityCashToCard;
import com.zendavia.xingfupl.ui.scholarship.controller.ActivityCashToWechatWallet;
import com.zendavia.xingfupl.ui.scholarship.controller.ActivityRecordCash;
import com.zendavia.xingfupl.ui.scholarship.controller.ActivityRecordExpense;
import com.zendavia.xingfupl.ui.scholarship.controller.ActivityScholarship;

import org.junit.Test;

/**
 * Scholarship income, withdrawing it to the WeChat wallet or a bank card, the
 * withdrawal records and the money income/expense records.
 */
public class WalletTest extends ServerTestBase {

    private static String text(Activity activity, int id) {
        // Unlike the sign-in tests, this looks ids up with findViewById on the whole screen. The
        // ids read here are the screen's own.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // Measures and lays out the list at 1080 by 20000 so the asked-for row has a bound view
        // holder, then reads that row's text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the scholarship screen and waits until it shows this balance. */
    private ActivityScholarship openScholarship(String balance) {
        ActivityScholarship scholarship = start(ActivityScholarship.class);
        // The balance text is empty until the server answers. Matching the expected value waits
        // for that answer and for any earlier withdrawal to show.
        waitUntil(() -> balance.equals(text(scholarship, R.id.tv_balance)));
        return scholarship;
    }

    /** Logs in and opens the scholarship screen from the main pages' 我的 tab. */
    private ActivityScholarship openScholarshipFromMyTab() {
        login();
        // The first-open flag is stored as "no" before the main pages start.
        cache().put("isFirstOpenAPP", "no");
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        click(pages.findViewById(R.id.ll_my));
        // The 我的 fragment is added only after its tab is clicked, so the test waits for it before
        // reaching its scholarship entry.
        waitUntil(() -> fragment(pages, FragmentMy.class) != null);
        click(fragment(pages, FragmentMy.class).getView().findViewById(R.id.ll_scholarship));
        return start(ActivityScholarship.class, next(pages));
    }

    /** Opens the WeChat withdrawal screen from the scholarship screen, once it shows the balance. */
    private ActivityCashToWechatWallet openWeChatCash(ActivityScholarship scholarship, String balance) {
        click(scholarship.findViewById(R.id.fl_wechat));
        ActivityCashToWechatWallet cash = start(ActivityCashToWechatWallet.class, next(scholarship));
        // The withdrawal screen loads the balance on its own. Waiting for the expected value keeps
        // the amount check from using a stale balance.
        waitUntil(() -> balance.equals(text(cash, R.id.tv_balance)));
        return cash;
    }

    /** Withdraws the amount to the WeChat wallet through the screens. */
    private void withdrawToWeChat(ActivityScholarship scholarship, String balance, String amount) {
        ActivityCashToWechatWallet cash = openWeChatCash(scholarship, balance);
        type(cash, R.id.et_cash_amount, amount);
        click(cash.findViewById(R.id.btn_confirm_cash));
        // The screen finishes once the server accepts the request. The success toast is then read.
        waitUntil(cash::isFinishing);
        assertEquals("提现申请已提交", toast());
    }

    private ActivityRecordCash openCashRecords(ActivityScholarship scholarship) {
        click(scholarship.findViewById(R.id.fl_cash_has));
        ActivityRecordCash records = start(ActivityRecordCash.class, next(scholarship));
        // The count text is empty until the first record list arrives.
        waitUntil(() -> !text(records, R.id.tv_count).isEmpty());
        return records;
    }

    @Test
    public void scholarshipShowsBalanceAndIncomeByPeriod() {
        // A 50 money entry is booked for member 1 and moved back 30 × 86400 s, which is 30 days.
        // Cumulative income is then 100 + 50 = 150.0, but the today and week figures count only
        // the 100.0.
        Store.Entry old = server.store.book(server.store.member(1), "money", 50, "奖学金");
        old.addtime -= 30 * 86400;
        ActivityScholarship scholarship = openScholarshipFromMyTab();
        waitUntil(() -> "150.0".equals(text(scholarship, R.id.tv_balance)));
        assertEquals("150.0", text(scholarship, R.id.tv_cumulative_income));
        assertEquals("100.0", text(scholarship, R.id.tv_today_income));
        assertEquals("100.0", text(scholarship, R.id.tv_week_income));
    }

    @Test
    public void withdrawalToWeChatLowersTheBalanceAndIsRecordedAsPending() {
        login();
        ActivityScholarship scholarship = openScholarship("100.0");
        ActivityCashToWechatWallet cash = openWeChatCash(scholarship, "100.0");
        // The all button fills in the whole balance. The real amount also shows 100.0, the same as
        // the amount typed.
        click(cash.findViewById(R.id.tv_cash_all));
        assertEquals("100.0", text(cash, R.id.et_cash_amount));
        assertEquals("100.0", text(cash, R.id.tv_real_amount));
        type(cash, R.id.et_cash_amount, "30");
        click(cash.findViewById(R.id.btn_confirm_cash));
        waitForToast("提现申请已提交");
        assertTrue(cash.isFinishing());

        // Reopened only to wait for the lowered balance, 100 − 30 = 70.0. The records are still
        // opened from the first scholarship screen.
        openScholarship("70.0");
        ActivityRecordCash records = openCashRecords(scholarship);
        RecyclerView rows = records.findViewById(R.id.rv_recycler);
        // The pending tab lists the new request as "提现到微信" with the amount in yuan, and the total
        // is 1.
        click(records.findViewById(R.id.ll_withdrawing_cash));
        waitForRows(rows, 1);
        assertEquals("提现到微信", rowText(rows, 0, R.id.tv_title));
        assertEquals("30.0元", rowText(rows, 0, R.id.tv_num));
        assertEquals("总计1笔", text(records, R.id.tv_count));
    }

    @Test
    public void withdrawalToACardSendsTheCardAddedOnItsScreen() {
        login();
        ActivityScholarship scholarship = openScholarship("100.0");
        click(scholarship.findViewById(R.id.fl_card));
        ActivityCashToCard cash = start(ActivityCashToCard.class, next(scholarship));
        waitUntil(() -> "100.0".equals(text(cash, R.id.tv_balance)));

        // The card info view starts the add-card screen. The same request intent is passed back
        // through receiveResult with the card screen's result code and data.
        click(cash.findViewById(R.id.tv_card_info));
        Intent request = next(cash);
        ActivityAddBankCard card = start(ActivityAddBankCard.class, request);
        type(card, R.id.et_cardholder, "张三");
        type(card, R.id.et_card_num, "6222020200112233");
        type(card, R.id.et_bank_of_deposit, "工商银行");
        type(card, R.id.et_card_type, "储蓄卡");
        type(card, R.id.et_phone, "13800000000");
        click(card.findViewById(R.id.btn_finished));
        assertTrue(card.isFinishing());
        shadowOf(cash).receiveResult(request, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // After the result arrives, the card info view shows the card number typed on the add-card
        // screen.
        assertEquals("6222020200112233", text(cash, R.id.tv_card_info));

        type(cash, R.id.et_cash_amount, "40");
        click(cash.findViewById(R.id.btn_confirm_cash));
        waitForToast("提现申请已提交");
        // 100 − 40 = 60.0. The pending record is titled as a bank-card withdrawal.
        openScholarship("60.0");
        ActivityRecordCash records = openCashRecords(scholarship);
        RecyclerView rows = records.findViewById(R.id.rv_recycler);
        click(records.findViewById(R.id.ll_withdrawing_cash));
        waitForRows(rows, 1);
        assertEquals("提现到银行卡", rowText(rows, 0, R.id.tv_title));
        assertEquals("40.0元", rowText(rows, 0, R.id.tv_num));
    }

    @Test
    public void withdrawalRecordsFollowTheSettlement() {
        login();
        ActivityScholarship scholarship = openScholarship("100.0");
        // First withdrawal 100 − 30 = 70.0, which is then settled with the value 1.
        withdrawToWeChat(scholarship, "100.0", "30");
        WalletApi.settleWithdrawals(server, 1, 1);
        withdrawToWeChat(scholarship, "70.0", "20");
        // The second withdrawal lowers the balance to 50.0. After it is settled with the value 3,
        // the balance shows 70.0 again, so the 20 came back.
        WalletApi.settleWithdrawals(server, 1, 3);
        openScholarship("70.0");

        ActivityRecordCash records = openCashRecords(scholarship);
        RecyclerView rows = records.findViewById(R.id.rv_recycler);
        // The default tab lists one record, the settled 30.0, and the total figure shows 30.0.
        waitUntil(() -> "总计1笔".equals(text(records, R.id.tv_count)));
        assertEquals("30.0", text(records, R.id.tv_unm));
        assertEquals("30.0元", rowText(rows, 0, R.id.tv_num));
        click(records.findViewById(R.id.ll_withdrawing_cash));
        // Nothing is pending any more, so both the count and the list must reach zero.
        waitUntil(() -> "总计0笔".equals(text(records, R.id.tv_count)) && count(rows) == 0);
        click(records.findViewById(R.id.ll_refuse));
        // The 20.0 withdrawal appears under the refuse tab.
        waitUntil(() -> "总计1笔".equals(text(records, R.id.tv_count)) && count(rows) == 1);
        assertEquals("20.0元", rowText(rows, 0, R.id.tv_num));
    }

    @Test
    public void expenseRecordsListIncomeAndWithdrawals() {
        login();
        ActivityScholarship scholarship = openScholarship("100.0");
        withdrawToWeChat(scholarship, "100.0", "30");
        click(scholarship.findViewById(R.id.fl_records));
        ActivityRecordExpense records = start(ActivityRecordExpense.class, next(scholarship));
        RecyclerView rows = records.findViewById(R.id.rv_recycler);
        // Two rows, newest first: the −30.0 withdrawal with 70.0 left, then the income row with a
        // balance of 100.0.
        waitForRows(rows, 2);
        assertEquals("支出", rowText(rows, 0, R.id.tv_operation_type_name));
        assertEquals("-30.0元", rowText(rows, 0, R.id.tv_point));
        assertEquals("余额: 70.0元", rowText(rows, 0, R.id.tv_balance));
        assertEquals("余额: 100.0元", rowText(rows, 1, R.id.tv_balance));

        click(records.findViewById(R.id.ll_income_record));
        // Each tab keeps one row. The title is checked too, so the wait ends only after the list
        // has really changed, not while it still shows the old row of matching count.
        waitUntil(() -> count(rows) == 1 && "收入".equals(rowText(rows, 0, R.id.tv_operation_type_name)));
        click(records.findViewById(R.id.ll_expenditure_record));
        waitUntil(() -> count(rows) == 1 && "支出".equals(rowText(rows, 0, R.id.tv_operation_type_name)));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefusedOnScreen() {
        login();
        ActivityScholarship scholarship = openScholarship("100.0");
        ActivityCashToWechatWallet cash = openWeChatCash(scholarship, "100.0");
        // 100.5 is above the 100.0 balance, and the refusal toast appears at once without waiting.
        type(cash, R.id.et_cash_amount, "100.5");
        click(cash.findViewById(R.id.btn_confirm_cash));
        assertEquals("余额不足", toast());
    }

    @Test
    public void emptyAmountAndMissingCardAreRefused() {
        login();
        ActivityScholarship scholarship = openScholarship("100.0");
        ActivityCashToWechatWallet wechat = openWeChatCash(scholarship, "100.0");
        click(wechat.findViewById(R.id.btn_confirm_cash));
        assertEquals(string(R.string.input_cash_amount), toast());
        // A lone "." gets the same prompt as an empty amount.
        type(wechat, R.id.et_cash_amount, ".");
        click(wechat.findViewById(R.id.btn_confirm_cash));
        assertEquals(string(R.string.input_cash_amount), toast());

        click(scholarship.findViewById(R.id.fl_card));
        ActivityCashToCard card = start(ActivityCashToCard.class, next(scholarship));
        waitUntil(() -> "100.0".equals(text(card, R.id.tv_balance)));
        type(card, R.id.et_cash_amount, "10");
        click(card.findViewById(R.id.btn_confirm_cash));
        // Without a card, a valid amount is refused with the add-card prompt.
        assertEquals("请添加银行卡信息", toast());

        click(card.findViewById(R.id.tv_card_info));
        ActivityAddBankCard add = start(ActivityAddBankCard.class, next(card));
        type(add, R.id.et_cardholder, "张三");
        // Only the cardholder is filled in, so the screen asks for the card number and stays open.
        click(add.findViewById(R.id.btn_finished));
        assertEquals(string(R.string.input_card_num), toast());
        assertFalse(add.isFinishing());
    }
}
