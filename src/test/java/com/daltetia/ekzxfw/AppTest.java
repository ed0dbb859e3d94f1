package com.daltetia.ekzxfw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.frg.FraRegister;
import com.daltetia.ekzxfw.frg.FrgFxdsHome;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.TitleAct;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in server on a free port, and opens screens as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("ekzxfw.server", "http://127.0.0.1:" + server.port());
    }

    /** The screens a test opened, closed after it as the system would. */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @After
    public void stopServer() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
        System.clearProperty("ekzxfw.server");
    }

    /** Lets the app's time run until the condition holds, as replies arrive from the server. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Opens a fragment in its host the way Helper.startActivity does. */
    protected <F extends MFragment> F open(Class<F> frg, Class<? extends Activity> host, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host).putExtra(MActivityActionbar.FRAGMENT, frg.getName());
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    protected <F extends MFragment> F launch(Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(host(intent), intent).setup();
        opened.add(controller);
        FragmentActivity activity = (FragmentActivity) controller.get();
        return (F) activity.getSupportFragmentManager().findFragmentByTag(MActivityActionbar.FRAGMENT);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> host(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts a screen showing the given fragment, and opens it. */
    protected <F extends MFragment> F follow(Class<F> frg) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(frg.getName(), started[0].getStringExtra(MActivityActionbar.FRAGMENT));
        return launch(started[0]);
    }

    protected void type(MFragment frg, int id, String text) {
        ((TextView) frg.findViewById(id)).setText(text);
    }

    /** Taps a view whose listener ignores a tap within half a second of the one before. */
    protected void tapAgain(View view) {
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
    }

    /** Answers the photo picker that the screen opened with a new image file. */
    protected void pickPhoto(Activity host) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        File image = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    protected void tap(MFragment frg, int id) {
        View view = frg.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** Runs what the main thread has queued. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out at phone size, so lists make their rows. */
    protected <V extends View> V layout(V view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
        return view;
    }

    /** Every text a view shows, rows of lists included, each followed by "|". */
    protected String texts(View view) {
        StringBuilder shown = new StringBuilder();
        collect(layout(view), shown);
        return shown.toString();
    }

    private void collect(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            shown.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** Waits until the view shows the text. */
    protected void waitForText(View view, String text) {
        waitFor(() -> texts(view).contains(text));
    }

    @SuppressWarnings("unchecked")
    protected <D extends Dialog> D dialog() {
        return (D) ShadowDialog.getLatestDialog();
    }

    protected void assertToast(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    protected String verify() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("verify", "");
    }

    /** Registers a store through the register screen; it ends on the home with the store logged in. */
    protected FrgFxdsHome register(String mobile, String password) {
        FraRegister frg = open(FraRegister.class, TitleAct.class);
        type(frg, R.id.et_phone, mobile);
        tap(frg, R.id.btn_get_code);
        waitFor(() -> server.accounts.smsCode(mobile, 1) != null);
        type(frg, R.id.et_code, server.accounts.smsCode(mobile, 1));
        type(frg, R.id.et_pwd, password);
        type(frg, R.id.et_repwd, password);
        tap(frg, R.id.cb_read);
        tap(frg, R.id.btn_register);
        return follow(FrgFxdsHome.class);
    }
}
