/*
 * Robolectric tests for the account screens, run against the in-process test server that
 * ServerTestBase provides as server. openMyTab, openRow and openPerfectData chain together: they
 * log in, mark the launch as a later one, show the My tab, tap a grid row and start the activity
 * from the intent that row fired, then wait for the saved data to load. pick drives the
 * country-or-area dialog as its own activity and hands its result back to the personal-data screen
 * by hand. The tests cover form checks and their toasts, the code countdown, the privacy notice
 * showing once, saving personal data, and refusing an empty real name.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendavia.xingfupl.base.DialogLoading;
import com.zendavia.xingfupl.server.AccountApi;
import com.zendavia.xingfupl.server.Store;
import com.zendavia.xingfupl.ui.forget_password.controller.ActivityForgetPassword;
import com.zendavia.xingfupl.ui.login.controller.ActivityLogin;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.DialogPrivacyProtection;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.controller.FragmentMy;
import com.zendavia.xingfupl.ui.perfect_data.controller.ActivityPerfectData;
import com.zendavia.xingfupl.ui.perfect_data.controller.DialogSelectCountryOrArea;
import com.zendavia.xingfupl.ui.user_protocol.controller.ActivityUserProtocol;

import org.junit.Test;

/**
 * Forgotten password, the user agreement and privacy notice, personal data.
 */
public class AccountTest extends ServerTestBase {
    /** Rows of the My tab's grid. */
    private static final int ROW_PERFECT_DATA = 8;

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * setText bypasses key events and leaves focus where it was; text watchers still fire.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Logs in and opens the My tab as on a later launch (privacy notice already shown). */
    private View openMyTab() {
        login();
        // With the key set to "no", ActivityMultiplePages does not start DialogPrivacyProtection,
        // so the next started screen is the one the tapped row opens rather than the notice.
        cache().put("isFirstOpenAPP", "no");
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        click(pages.findViewById(R.id.ll_my));
        // The fragment may not be attached yet right after the tab click, so this waits for it
        // before reading its view.
        waitUntil(() -> fragment(pages, FragmentMy.class) != null);
        return fragment(pages, FragmentMy.class).getView();
    }

    /** Taps the My tab's grid row and returns the screen it opens. */
    private static Intent openRow(View my, int row) {
        // The view must belong to a fragment hosted in an activity, because its context is cast to
        // Activity to read the intent that the row click started.
        clickRow(my.findViewById(R.id.rv_recycler), row);
        return next((Activity) my.getContext());
    }

    /** Opens the personal-data screen from the My tab and waits for the saved data. */
    private static ActivityPerfectData openPerfectData(View my) {
        // ROW_PERFECT_DATA is a grid position. If the My tab's rows are reordered, this opens a
        // different screen and the cast in start fails or the test reads the wrong fields.
        ActivityPerfectData perfect = start(ActivityPerfectData.class, openRow(my, ROW_PERFECT_DATA));
        // The fields hold the saved values only once the loading dialog has closed, so tests that
        // read or overwrite them must wait for that first.
        waitUntil(() -> !DialogLoading.with(perfect).isShowing());
        return perfect;
    }

    /** Taps the country or area field and picks the dialog's row. */
    private static void pick(ActivityPerfectData perfect, int field, int row) {
        click(perfect.findViewById(field));
        // The tap only records a started intent. The test starts the dialog from that same intent
        // and taps the row itself.
        Intent request = next(perfect);
        DialogSelectCountryOrArea dialog = start(DialogSelectCountryOrArea.class, request);
        clickRow(dialog.findViewById(R.id.recycler_view), row);
        assertTrue(dialog.isFinishing());
        // Robolectric does not route activity results on its own. This passes the dialog's result
        // code and intent to the personal-data screen as onActivityResult would receive them.
        shadowOf(perfect).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    @Test
    public void forgetPasswordChecksFormAndCountsDownWithoutRequest() {
        ActivityLogin login = start(ActivityLogin.class);
        click(login.findViewById(R.id.tv_forget_password));
        ActivityForgetPassword forget = start(ActivityForgetPassword.class, next(login));

        // With the form empty, the first refusal the screen reports is the missing user name.
        click(forget.findViewById(R.id.btn_confirm_recovery));
        assertEquals(string(R.string.input_user_name), toast());
        type(forget, R.id.et_user_name, "demo");
        type(forget, R.id.et_phone, "13800000000");
        type(forget, R.id.et_check_code, "123456");
        type(forget, R.id.et_password, "abc123");
        // Every other field holds a valid value, and the confirmation differs from the password by
        // one character, so the toast reports the mismatch.
        type(forget, R.id.et_re_password, "abc124");
        click(forget.findViewById(R.id.btn_confirm_recovery));
        assertEquals(string(R.string.re_pwd_error), toast());

        // The countdown shows 59s right after the tap. After 1000 ms it shows 58s and the view is
        // not clickable. A further 60000 ms is more than the 58 s left, so the label and
        // clickability come back.
        click(forget.findViewById(R.id.tv_get_check_code));
        assertEquals("59s", text(forget, R.id.tv_get_check_code));
        idleFor(1000);
        assertEquals("58s", text(forget, R.id.tv_get_check_code));
        assertFalse(forget.findViewById(R.id.tv_get_check_code).isClickable());
        idleFor(60000);
        assertEquals(string(R.string.get_check_code), text(forget, R.id.tv_get_check_code));
        assertTrue(forget.findViewById(R.id.tv_get_check_code).isClickable());
        // No code is stored for this phone, so the tap on this screen sent no request to the
        // server.
        assertNull(AccountApi.lastCode(server, "13800000000"));
        assertFalse(forget.isFinishing());
    }

    @Test
    public void agreementTextShowsFromLogin() {
        ActivityLogin login = start(ActivityLogin.class);
        click(login.findViewById(R.id.tv_agreement));
        ActivityUserProtocol protocol = start(ActivityUserProtocol.class, next(login));
        // The title is filled in when the agreement's answer arrives, so the test waits on it
        // before checking the body text.
        waitUntil(() -> text(protocol, R.id.tv_title).equals("用户协议"));
        assertTrue(text(protocol, R.id.tv_html).startsWith("欢迎使用本应用。注册或登录即表示您同意本协议。"));
    }

    @Test
    public void privacyNoticeShowsOnceAndLinksToAgreement() {
        // With the key removed the launch counts as the first one, so opening the pages screen
        // starts the privacy notice.
        cache().remove("isFirstOpenAPP");
        login();
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        DialogPrivacyProtection notice = start(DialogPrivacyProtection.class, next(pages));
        TextView content = notice.findViewById(R.id.tv_content);
        // The notice text must carry exactly one ClickableSpan. Calling its onClick directly
        // stands in for a tap and must start ActivityUserProtocol.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(content);
        assertEquals(ActivityUserProtocol.class.getName(), next(notice).getComponent().getClassName());
        click(notice.findViewById(R.id.btn_yes));
        assertTrue(notice.isFinishing());

        // A second launch starts nothing, so accepting the notice once is enough to keep it from
        // showing again.
        ActivityMultiplePages again = start(ActivityMultiplePages.class);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void personalDataIsSavedAndShownOnReopen() {
        View my = openMyTab();
        ActivityPerfectData perfect = openPerfectData(my);
        type(perfect, R.id.et_real_name, "王小明");
        // The phone is typed while the phone field has focus, and focus then moves to the address
        // field. After that the screen fills in province and city for this number, and the wait
        // covers the time it takes.
        EditText phone = perfect.findViewById(R.id.et_phone);
        phone.requestFocus();
        phone.setText("13912345678");
        perfect.findViewById(R.id.et_address).requestFocus();
        waitUntil(() -> text(perfect, R.id.tv_select_city).equals("深圳市"));
        assertEquals("广东省", text(perfect, R.id.tv_select_province));
        assertEquals(View.VISIBLE, perfect.findViewById(R.id.tv_country).getVisibility());

        // Row 0 of the country dialog must be 中国(CN). The test then reads the code the server
        // issued for this phone and types it in as a user would.
        pick(perfect, R.id.tv_country, 0);
        assertEquals("中国(CN)", text(perfect, R.id.tv_country));
        click(perfect.findViewById(R.id.tv_get_check_code));
        waitForToast(string(R.string.check_code_has_been_sent));
        type(perfect, R.id.et_check_code, AccountApi.lastCode(server, "13912345678"));
        // Row 1 of the area dialog for 深圳市 must be 福田区.
        pick(perfect, R.id.tv_select_area, 1);
        assertEquals("福田区", text(perfect, R.id.tv_select_area));
        type(perfect, R.id.et_address, "福华路1号");
        click(perfect.findViewById(R.id.btn_save));
        waitForToast("信息已保存");
        assertTrue(perfect.isFinishing());

        // The first screen has closed, so the reopened screen shows these values only if they were
        // stored on the server.
        ActivityPerfectData reopened = openPerfectData(my);
        assertEquals("王小明", text(reopened, R.id.et_real_name));
        assertEquals("13912345678", text(reopened, R.id.et_phone));
        assertEquals("广东省", text(reopened, R.id.tv_select_province));
        assertEquals("深圳市", text(reopened, R.id.tv_select_city));
        assertEquals("福田区", text(reopened, R.id.tv_select_area));
        assertEquals("福华路1号", text(reopened, R.id.et_address));
    }

    @Test
    public void emptyRealNameIsRefused() {
        ActivityPerfectData perfect = openPerfectData(openMyTab());
        type(perfect, R.id.et_real_name, "");
        type(perfect, R.id.et_phone, "13912345678");
        click(perfect.findViewById(R.id.btn_save));
        assertEquals(string(R.string.input_real_name), toast());
        // The 500 ms idle gives any pending work time to run before the test checks that the
        // screen stayed open.
        idleFor(500);
        assertFalse(perfect.isFinishing());
        // The seed member demo starts with an empty real name, and the refused save must leave it
        // empty in the store.
        Store.Member demo = server.store.memberByName("demo");
        assertEquals("", demo.realName);
    }
}
