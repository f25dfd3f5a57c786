/*
 * Drives registration from the login screen and checks the outcome against the test server's
 * store. A test opens the register screen from login, picks an avatar with pickAvatar, asks for a
 * check code with getCheckCode and fills the other fields with fill. The first test then logs in
 * with the new account on the original login screen. The second taps register in wrong states and
 * checks each toast.
 */
package com.zendavia.xingfupl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sl.utakephoto.manager.UTakePhoto;
import com.zendavia.xingfupl.server.AccountApi;
import com.zendavia.xingfupl.ui.login.bean.BeanUserInfo;
import com.zendavia.xingfupl.ui.login.controller.ActivityLogin;
import com.zendavia.xingfupl.ui.multiple_pages.activity.controller.ActivityMultiplePages;
import com.zendavia.xingfupl.ui.register.controller.ActivityRegister;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * Register with an avatar, a phone and its check code, then log in with the new account.
 */
public class RegisterTest extends ServerTestBase {
    /**
     * One number serves both the check-code request and the mobile checked after login.
     */
    private static final String PHONE = "13912345678";

    /** Opens the register screen from the login screen. */
    private static ActivityRegister openRegister(ActivityLogin login) {
        click(login.findViewById(R.id.tv_register));
        return start(ActivityRegister.class, next(login));
    }

    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks a small PNG from the app's cache dir as the avatar and waits until it is uploaded. */
    private static void pickAvatar(ActivityRegister register) throws Exception {
        // A 4 by 4 ARGB PNG is written at quality 100 and queued with setNextPicture, so tapping
        // the head image gets this file back.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UTakePhoto.setNextPicture(Uri.fromFile(picture));
        click(register.findViewById(R.id.iv_head_image));
        View frame = register.findViewById(R.id.fl_head_image);
        // The loop keys on the frame's background becoming a ColorDrawable.
        waitUntil(() -> frame.getBackground() instanceof ColorDrawable);
    }

    /** Asks for a check code for PHONE and returns the one the server issued. */
    private String getCheckCode(ActivityRegister register) {
        type(register.getWindow().getDecorView(), R.id.et_phone, PHONE);
        click(register.findViewById(R.id.tv_get_check_code));
        waitForToast(string(R.string.check_code_has_been_sent));
        // Reads the code the server issued for PHONE, so the real code is typed; null means none
        // was sent.
        String code = AccountApi.lastCode(server, PHONE);
        assertNotNull(code);
        return code;
    }

    /** Fills every field but the avatar and the phone. */
    private static void fill(ActivityRegister register, String code, String password, String rePassword) {
        View screen = register.getWindow().getDecorView();
        type(screen, R.id.et_user_name, "xiaowang");
        type(screen, R.id.et_check_code, code);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_re_password, rePassword);
    }

    @Test
    public void registeredMemberLogsInWithNewAccount() throws Exception {
        ActivityLogin login = start(ActivityLogin.class);
        ActivityRegister register = openRegister(login);
        // Comparing upload keys from before and after pickAvatar isolates the one new file id,
        // which the profile's head path must end with as "/files/" plus that id.
        Set<String> before = new HashSet<>(server.store.uploads.keySet());
        pickAvatar(register);
        Set<String> fileids = new HashSet<>(server.store.uploads.keySet());
        fileids.removeAll(before);
        assertEquals(1, fileids.size());
        String fileid = fileids.iterator().next();
        fill(register, getCheckCode(register), "abc123", "abc123");
        // The agreement box starts unticked, so one tap ticks it.
        click(register.findViewById(R.id.cb_read_the_agreement));
        click(register.findViewById(R.id.btn_login));
        waitForToast("注册成功,请登录.");
        assertTrue(register.isFinishing());

        View screen = login.getWindow().getDecorView();
        type(screen, R.id.et_user_name, "xiaowang");
        type(screen, R.id.et_password, "abc123");
        click(login.findViewById(R.id.btn_login));
        // Peeking leaves the launch recorded, so next can still read it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ActivityMultiplePages.class.getName(), next(login).getComponent().getClassName());
        assertEquals("xiaowang", BeanUserInfo.getInstance().getUsername());
        assertEquals(PHONE, BeanUserInfo.getInstance().getMobile());
        assertTrue(BeanUserInfo.getInstance().getHeadpath().endsWith("/files/" + fileid));
    }

    @Test
    public void registerMistakesShowTheirText() throws Exception {
        ActivityRegister register = openRegister(start(ActivityLogin.class));
        // With nothing filled in, the avatar is refused first; asking for a code with no phone is
        // refused too, and the button keeps its label.
        click(register.findViewById(R.id.btn_login));
        assertEquals(string(R.string.input_upload_head), toast());
        click(register.findViewById(R.id.tv_get_check_code));
        assertEquals(string(R.string.input_phone), toast());
        assertEquals(string(R.string.get_check_code),
                ((TextView) register.findViewById(R.id.tv_get_check_code)).getText().toString());

        pickAvatar(register);
        String code = getCheckCode(register);
        fill(register, code, "abc123", "abc124");
        click(register.findViewById(R.id.cb_read_the_agreement));
        click(register.findViewById(R.id.btn_login));
        assertEquals(string(R.string.re_pwd_error), toast());

        fill(register, code, "abc123", "abc123");
        // Unticks the agreement again.
        click(register.findViewById(R.id.cb_read_the_agreement));
        click(register.findViewById(R.id.btn_login));
        assertEquals(string(R.string.input_read_the_agreement), toast());
        // Lets delayed posts run so that a late finish would show; the store still holds only its
        // one seed member, so no account was made.
        idleFor(500);
        assertFalse(register.isFinishing());
        assertEquals(1, server.store.members.size());
    }

}
