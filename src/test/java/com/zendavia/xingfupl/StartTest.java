/*
 * Covers the app's start and login flows against the test server: the update check on
 * MainActivity, password and WeChat login, a start with a cached login, and logging out. Each test
 * starts a screen, acts on it, and checks the intent it starts next or the toast it shows.
 * startApp clears earlier started intents and then advances time until MainActivity routes onward.
 * The routing results are ActivityLogin without a login and ActivityMultiplePages with one. Login
 * state is read back through BeanUserInfo and the cache.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.ui.login.controller.ActivityLogin;
import com.zendavia.xingfupl.ui.main.controller.MainActivity;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.activities.controller.FragmentActivities;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.article.controller.FragmentArticle;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.home_page.controller.FragmentHomePage;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.message.controller.FragmentMessage;
import com.zendavia.xingfupl.ui.multiple_pages.fragment.my.controller.FragmentMy;
import com.zendavia.xingfupl.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Start, log in with a password or WeChat, log out. Also README's start run.
 */
public class StartTest extends ServerTestBase {

    /** Starts MainActivity and returns what it routes to once the update check and delay are over. */
    private Intent startApp() {
        // Earlier tests or screens may have queued started intents. Draining them means the intent
        // returned below is the one MainActivity started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Drops what earlier screens started, so the next one is MainActivity's.
        }
        MainActivity main = start(MainActivity.class);
        // Each check idles 2100 ms before looking, so the start delay passes even while the update
        // check is still running.
        waitUntil(() -> {
            idleFor(2100);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        return next(main);
    }

    @Test
    public void newerReleaseThatIsNotThisAppIsRefusedAndStartGoesOn() {
        // A release version higher than the app's makes the start run try an update. The uploaded
        // file is plain bytes, so the downloaded package fails verification.
        server.store.releaseVersion = "9.9.9";
        server.store.uploads.put("xingfupl.apk", "not an apk".getBytes());
        MainActivity main = start(MainActivity.class);
        waitUntil(() -> "安装包校验失败".equals(toast()));
        // The update view stays hidden after the refusal.
        assertEquals(View.GONE, main.findViewById(R.id.tv_update).getVisibility());
        waitUntil(() -> {
            idleFor(2100);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        assertEquals(ActivityLogin.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void newerReleaseThatFailsToDownloadStartGoesOn() {
        // No upload is stored here, so the download fails and the start still routes to login.
        server.store.releaseVersion = "9.9.9";
        assertEquals(ActivityLogin.class.getName(), startApp().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersText() {
        ActivityLogin login = start(ActivityLogin.class);
        ((EditText) login.findViewById(R.id.et_user_name)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        click(login.findViewById(R.id.btn_login));
        // The toast carries the server's error text. No screen is started, so login stays open.
        waitForToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordLoginOpensMainPagesAndTheirFiveTabs() {
        ActivityLogin login = start(ActivityLogin.class);
        ((EditText) login.findViewById(R.id.et_user_name)).setText("demo");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        click(login.findViewById(R.id.btn_login));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = next(login);
        assertEquals(ActivityMultiplePages.class.getName(), intent.getComponent().getClassName());
        // The logged-in username is kept in the BeanUserInfo singleton.
        assertEquals("demo", BeanUserInfo.getInstance().getUsername());

        ActivityMultiplePages pages = start(ActivityMultiplePages.class, intent);
        int[] tabs = {R.id.ll_home_page, R.id.ll_activities, R.id.ll_article, R.id.ll_message, R.id.ll_my};
        Class<?>[] fragments = {FragmentHomePage.class, FragmentActivities.class, FragmentArticle.class,
                FragmentMessage.class, FragmentMy.class};
        // The tabs are clicked from last to first. If the screen starts on the home page, its
        // check is then met only after switching back to it, not by the starting state.
        for (int i = tabs.length - 1; i >= 0; i--) {
            click(pages.findViewById(tabs[i]));
            Class<?> expected = fragments[i];
            waitUntil(() -> visible(pages, expected));
        }
    }

    private static boolean visible(ActivityMultiplePages pages, Class<?> cls) {
        // fragment may return null before the tab's fragment has been added. That counts as not
        // visible.
        Fragment f = fragment(pages, cls);
        return f != null && f.isVisible();
    }

    @Test
    public void startWithCachedLoginOpensMainPages() {
        login();
        // Clearing the auth token leaves only the cached login. The start run must then log in
        // again and restore a non-empty token.
        BeanUserInfo.getInstance().setAuth("");
        assertEquals(ActivityMultiplePages.class.getName(), startApp().getComponent().getClassName());
        assertTrue(BeanUserInfo.getInstance().getAuth().length() > 0);
    }

    @Test
    public void emptyUserNameIsRefused() {
        ActivityLogin login = start(ActivityLogin.class);
        // No user name is typed. The refusal toast is checked without waiting, because it appears
        // before any request is made.
        click(login.findViewById(R.id.btn_login));
        assertEquals(string(R.string.input_user_name), toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void weChatAuthAnswerLogsInAndOpensMainPages() {
        ActivityLogin login = start(ActivityLogin.class);
        // The agreement checkbox is ticked first, before the WeChat button is used.
        click(login.findViewById(R.id.cb_agreement));
        click(login.findViewById(R.id.btn_wechat_login));

        // WeChat answers the sign-in request by starting WXEntryActivity with the auth code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code42";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        // MMessageActV2.send starts the entry activity. The intent is taken from the application's
        // started activities, and the token extra is added before WXEntryActivity is started with
        // it.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(answer);
        answer.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        start(WXEntryActivity.class, answer);

        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ActivityMultiplePages.class.getName(), next(login).getComponent().getClassName());
        // The username logged in is the one the test server derives from the code "code42".
        assertEquals("wx_wxcode42", BeanUserInfo.getInstance().getUsername());
    }

    @Test
    public void logOutRestartsAtLogin() {
        login();
        ActivityMultiplePages pages = start(ActivityMultiplePages.class);
        click(pages.findViewById(R.id.ll_my));
        RecyclerView grid = fragment(pages, FragmentMy.class).getView().findViewById(R.id.rv_recycler);
        // The last cell of the 我的 tab's grid logs out. It removes the cached login key and
        // restarts at MainActivity.
        clickRow(grid, count(grid) - 1);
        assertNull(cache().getAsString("loginKey"));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Without the cached login, the start run now routes to ActivityLogin.
        assertEquals(ActivityLogin.class.getName(), startApp().getComponent().getClassName());
    }
}
