/*
 * Drives the account screens through Robolectric against the local server that AppTest starts for
 * each test. It covers the splash routing, registration, SMS codes, login, password reset,
 * settings, feedback and a session the server does not know. The tests type into views, tap them,
 * and then check toasts, the screen the app starts next, and the server's records. A stored
 * session is read through verify(), so an empty value means no login is kept.
 */
package com.daltetia.ekzxfw;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import com.daltetia.ekzxfw.frg.FraForgetPwd;
import com.daltetia.ekzxfw.frg.FraLogin;
import com.daltetia.ekzxfw.frg.FraRegister;
import com.daltetia.ekzxfw.frg.FrgFeedback;
import com.daltetia.ekzxfw.frg.FrgFxdsHome;
import com.daltetia.ekzxfw.frg.FrgSetting;
import com.framewidget.frg.FrgPtDetail;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.TitleAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {
    /**
     * These are the permissions the splash asks for. The tests that expect it to move on grant
     * them before launching, and the refusal test leaves them ungranted.
     */
    private static final String[] SPLASH = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * setup() takes the launcher activity through create, start and resume, so the splash has
     * already started its timer or its permission request when this returns.
     */
    private Activity launcher() {
        return Robolectric.buildActivity(IndexAct.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    @Test
    public void splashOpensLoginAfterTheDelayWhenNoStoreIsStored() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH);
        Activity splash = launcher();
        // These two steps bound the splash delay. Nothing has started after 2900 ms, but the login
        // screen has started by 3100 ms, so the delay falls between those two values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(FraLogin.class.getName(), nextStarted().getStringExtra(MActivityActionbar.FRAGMENT));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeWithTheStoredStore() {
        register("13800000001", "secret1");
        // Clearing the store info after registering means the assertion below can only pass if the
        // splash loads the store again.
        F.mMStoreInfo = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SPLASH);
        Activity splash = launcher();
        follow(FrgFxdsHome.class);
        assertEquals("13800000001", F.mMStoreInfo.name);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashClosesWhenPermissionsAreRefused() {
        Activity splash = launcher();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Both results are denied, one for each of the two permissions in SPLASH.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registerRefusesEachBadInputThenOpensHome() {
        FraRegister frg = open(FraRegister.class, TitleAct.class);
        tap(frg, R.id.btn_get_code);
        assertToast("请输入手机号码");
        // A seven-digit number is present but badly formed, so the format check rejects it after
        // the empty check has passed.
        type(frg, R.id.et_phone, "1380000");
        tap(frg, R.id.btn_get_code);
        assertToast("手机号码格式错误");
        // The phone is cleared so that the register button's own checks are walked from the first
        // one: phone, code, password, confirmation, match, then the agreement box.
        type(frg, R.id.et_phone, "");
        tap(frg, R.id.btn_register);
        assertToast("请输入手机号码");
        type(frg, R.id.et_phone, "13800000002");
        tap(frg, R.id.btn_register);
        assertToast("请输入获取的验证码");
        type(frg, R.id.et_code, "000000");
        tap(frg, R.id.btn_register);
        assertToast("请输入设置密码");
        type(frg, R.id.et_pwd, "pw2");
        tap(frg, R.id.btn_register);
        assertToast("请输入确认密码");
        type(frg, R.id.et_repwd, "pw3");
        tap(frg, R.id.btn_register);
        assertToast("两次输入的密码不一致");
        type(frg, R.id.et_repwd, "pw2");
        tap(frg, R.id.btn_register);
        assertToast("请选择“我已阅读软件许可协议”");

        // The register helper opens a fresh register screen, so the filled-in fields above have no
        // effect on this run.
        FrgFxdsHome home = register("13800000002", "pw2");
        assertEquals("13800000002", F.mMStoreInfo.name);
        assertFalse(verify().isEmpty());
        assertTrue(home.isAdded());
    }

    @Test
    public void registerRefusesAWrongSmsCode() {
        FraRegister frg = open(FraRegister.class, TitleAct.class);
        type(frg, R.id.et_phone, "13800000003");
        tap(frg, R.id.btn_get_code);
        android.widget.Button code = (android.widget.Button) frg.findViewById(R.id.btn_get_code);
        // After a code is sent, the button counts down and cannot be clicked, which blocks a
        // second request during the countdown.
        waitFor(() -> "(59)重新获取验证码".equals(code.getText().toString()));
        assertFalse(code.isClickable());
        // The "x" prefix makes a code that is otherwise correct into a wrong one. Kind 1 is the
        // same kind the register helper reads, while the reset test reads kind 2.
        type(frg, R.id.et_code, "x" + server.accounts.smsCode("13800000003", 1));
        type(frg, R.id.et_pwd, "pw");
        type(frg, R.id.et_repwd, "pw");
        tap(frg, R.id.cb_read);
        tap(frg, R.id.btn_register);
        waitForToast("验证码错误");
        assertNull(nextStarted());
        assertTrue(verify().isEmpty());

        // The same screen is reused with the correct code. The invite code typed here has to reach
        // the server's account record.
        type(frg, R.id.et_code, server.accounts.smsCode("13800000003", 1));
        type(frg, R.id.et_yqm, "INV7");
        tap(frg, R.id.btn_register);
        follow(FrgFxdsHome.class);
        assertEquals("INV7", server.accounts.byMobile.get("13800000003").inviterCode);
    }

    /**
     * Opens the login screen inside IndexAct and taps login. It returns the fragment so a test can
     * fix one field and tap again.
     */
    private FraLogin login(String mobile, String password) {
        FraLogin frg = open(FraLogin.class, IndexAct.class);
        type(frg, R.id.et_username, mobile);
        type(frg, R.id.et_pwd, password);
        tap(frg, R.id.btn_login);
        return frg;
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPasswordThenOpensHome() {
        register("13800000004", "right");
        F.Login("", "", "");
        FraLogin frg = login("", "");
        assertToast("请输入用户名");
        type(frg, R.id.et_username, "13800000004");
        tap(frg, R.id.btn_login);
        assertToast("请输入密码");
        type(frg, R.id.et_pwd, "wrong");
        tap(frg, R.id.btn_login);
        waitForToast("用户名或密码错误");
        // A wrong password must leave no session stored.
        assertTrue(verify().isEmpty());

        login("13800000004", "right");
        follow(FrgFxdsHome.class);
        assertEquals("13800000004", F.mMStoreInfo.name);
        assertFalse(verify().isEmpty());
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        register("13800000005", "old");
        FraForgetPwd frg = open(FraForgetPwd.class, TitleAct.class);
        type(frg, R.id.et_phone, "13800000005");
        tap(frg, R.id.btn_get_code);
        // Sending the code is asynchronous, so the test waits until the server holds a kind 2 code
        // before reading it.
        waitFor(() -> server.accounts.smsCode("13800000005", 2) != null);
        type(frg, R.id.et_code, server.accounts.smsCode("13800000005", 2));
        type(frg, R.id.et_pwd, "new");
        type(frg, R.id.et_repwd, "newer");
        tap(frg, R.id.btn_submit);
        assertToast("两次输入的密码不一致");
        type(frg, R.id.et_repwd, "new");
        tap(frg, R.id.btn_submit);
        // The confirmation toast is checked only after the screen has finished, because the reset
        // reply arrives asynchronously.
        waitFor(() -> frg.getActivity().isFinishing());
        assertToast("密码已重设");

        // After the reset, the old password is refused and only the new one opens the home screen.
        login("13800000005", "old");
        waitForToast("用户名或密码错误");
        login("13800000005", "new");
        follow(FrgFxdsHome.class);
    }

    @Test
    public void settingsShowThePhoneAndPagesThenLogOut() {
        register("13800000006", "pw");
        FrgSetting frg = open(FrgSetting.class, TitleAct.class);
        // The phone text is loaded from the server, so the test waits for it instead of reading it
        // right away.
        waitFor(() -> "4006001009".equals(frg.tv_phone.getText().toString()));
        assertEquals(View.VISIBLE, frg.btn_log_out.getVisibility());

        tap(frg, R.id.clkrel_help);
        FrgPtDetail help = follow(FrgPtDetail.class);
        // The expected help address is built from the server's port, and an empty string is
        // expected when port() is not positive.
        assertEquals(server.port() > 0 ? "http://127.0.0.1:" + server.port() + "/singlePage?code=bzzx" : "",
                shadowOf(help.webView).getLastLoadedUrl());
        tap(frg, R.id.clkrel_about);
        assertTrue(follow(FrgPtDetail.class).getActivity().getIntent().getStringExtra("url").endsWith("/singlePage?code=about"));

        // Logging out must open login, clear the stored session and finish the settings screen.
        tap(frg, R.id.btn_log_out);
        follow(FraLogin.class);
        assertTrue(verify().isEmpty());
        assertTrue(frg.getActivity().isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyAndOverlongTextAndIsStored() {
        register("13800000007", "pw");
        FrgFeedback frg = open(FrgFeedback.class, TitleAct.class);
        ((MActivityActionbar) frg.getActivity()).findViewById(R.id.mTextView_right).performClick();
        assertToast("请输入反馈内容");

        EditText content = (EditText) frg.findViewById(R.id.et_content);
        StringBuilder text = new StringBuilder();
        // This builds exactly 120 characters, which fills the field to its limit.
        for (int i = 0; i < 120; i++) {
            text.append('字');
        }
        content.setText(text);
        // Placing the cursor at the end makes the insert below add a 121st character. The insert
        // must be rejected with a toast, leaving the text unchanged.
        content.setSelection(120);
        content.getText().insert(120, "多");
        assertToast("您最多只能输入120个字");
        assertEquals(text.toString(), content.getText().toString());

        ((MActivityActionbar) frg.getActivity()).findViewById(R.id.mTextView_right).performClick();
        waitFor(() -> frg.getActivity().isFinishing());
        assertToast("谢谢您的反馈意见");
        // Index 1 of the first stored feedback entry holds the submitted text.
        assertEquals(text.toString(), server.settings.feedback.get(0)[1]);
    }

    @Test
    public void anUnknownSessionLeadsBackToLogin() {
        // The server does not know this session value, so the first request made with it should
        // send the app back to login.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("verify", "stale").apply();
        FrgFeedback frg = open(FrgFeedback.class, TitleAct.class);
        type(frg, R.id.et_content, "hello");
        ((MActivityActionbar) frg.getActivity()).findViewById(R.id.mTextView_right).performClick();
        follow(FraLogin.class);
        assertToast("请重新登录");
        assertTrue(frg.getActivity().isFinishing());
        assertTrue(verify().isEmpty());
        // The failed session also means the feedback never reached the server.
        assertTrue(server.settings.feedback.isEmpty());
    }
}
