/*
 * Runs the whole app against a local server: the server address goes into a system property, the
 * launcher is built, and each next activity is found by polling the started-activity queue. Timing
 * rests on two helpers: settle runs the main looper in short real-time steps so network replies
 * posted back are handled, and waitForNext also moves the looper clock forward so timed posts
 * fire. The walk stops when five rounds pass with no new screen, and only the last screen is
 * drawn.
 */
package com.daltetia.ekzxfw;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.ekzxfw.frg.FraLogin;
import com.daltetia.ekzxfw.frg.FraRegister;
import com.daltetia.ekzxfw.view.Headlayout;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MActivityActionbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): the stand-in server and the launcher activity under Robolectric.
 * It follows each screen the app opens, prints what it shows, and draws the last one to
 * target/screen.png. On the login it goes to the register screen, and registers a store there
 * (mobile 13800000000, password 123456) with the code the server logged, which opens the home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The port comes from the port system property, 8089 if unset; the same address is then
        // put in ekzxfw.server before any activity is built.
        Server server = Server.start(Integer.getInteger("port", 8089));
        System.setProperty("ekzxfw.server", "http://127.0.0.1:" + server.port());
        // Both permissions are granted on the Robolectric application up front.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity screen = Robolectric.buildActivity(IndexAct.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        print(screen);
        for (Intent next; (next = waitForNext()) != null; ) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> host = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(host, next).setup().get();
            // Settling before printing lets the new screen's startup work and first replies show
            // in the text dump.
            settle();
            print(screen);
            use(screen, server);
        }
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the class runs with native graphics so
        // drawing yields real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must exist, or opening the file throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen drawn to target/screen.png");
        server.stop();
    }

    /** Does on the login and register screens what a new store does. */
    private void use(Activity screen, Server server) throws InterruptedException {
        // The shown fragment is found under the same tag the intents use for the fragment name;
        // screens other than login and register are left alone.
        Object fragment = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(MActivityActionbar.FRAGMENT);
        if (fragment instanceof FraLogin) {
            ((Headlayout) screen.findViewById(R.id.head)).getmTextView_right().performClick();
        } else if (fragment instanceof FraRegister) {
            String mobile = "13800000000";
            ((TextView) screen.findViewById(R.id.et_phone)).setText(mobile);
            screen.findViewById(R.id.btn_get_code).performClick();
            // Polls for the code the server keeps for this mobile under key 1, settling between
            // tries, at most 100 times, about 50 seconds.
            for (int i = 0; i < 100 && server.accounts.smsCode(mobile, 1) == null; i++) {
                settle();
            }
            ((TextView) screen.findViewById(R.id.et_code)).setText(server.accounts.smsCode(mobile, 1));
            ((TextView) screen.findViewById(R.id.et_pwd)).setText("123456");
            ((TextView) screen.findViewById(R.id.et_repwd)).setText("123456");
            // The agreement box is ticked before the register button is pressed.
            screen.findViewById(R.id.cb_read).performClick();
            screen.findViewById(R.id.btn_register).performClick();
        }
    }

    /** Lets the screen's timers run and its replies arrive, then gives the screen it opened, if any. */
    private Intent waitForNext() throws InterruptedException {
        // Each of up to five rounds settles, then advances the main looper clock one second so
        // delayed posts fire; started intents without a component are taken off the queue and
        // skipped.
        for (int i = 0; i < 5; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    private void settle() throws InterruptedException {
        // Twenty rounds of running due main-looper tasks with 25 ms real sleeps, about half a
        // second, give background threads time to post their results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private void print(Activity activity) {
        // The printed name is the shown fragment's class if there is one, else the activity's.
        Object fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(MActivityActionbar.FRAGMENT);
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("screen " + (fragment == null ? activity.getClass().getSimpleName() : fragment.getClass().getSimpleName())
                + ":" + shown);
    }

    private void texts(View view, StringBuilder shown) {
        // Hidden or gone views and everything under them are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // A TextView adds its text in brackets, or its hint in parentheses when the text is
            // empty, as in [13800000000] or [(hint)]; a ViewGroup is walked depth first in child
            // order.
            if (text.length() > 0) {
                shown.append(" [").append(text).append(']');
            } else if (hint != null) {
                shown.append(" [(").append(hint).append(")]");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
