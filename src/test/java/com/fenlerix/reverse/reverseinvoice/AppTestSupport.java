package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/**
 * Test support: idles the paused main looper while the app waits on the web API stand-in, logs in
 * through the launcher as a user would, and lists what a screen shows.
 */
public final class AppTestSupport {
    public static final String USER = "9800000001";
    public static final String OTP = "8888";

    private AppTestSupport() {
    }

    /** Runs the main looper until cond holds (at most 15 s), for answers of the web API stand-in. */
    public static void idleUntil(BooleanSupplier cond) {
        for (long end = System.currentTimeMillis() + 15000; !cond.getAsBoolean(); ) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /** Lets delayed work (animations, postDelayed) of the main looper run. */
    public static void idleFor(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types user and OTP on the launcher and taps Login; returns the launcher. */
    public static PreLoginActivity typeLogin(String user, String otp) {
        PreLoginActivity login = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.edit_user_name)).setText(user);
        ((TextView) login.findViewById(R.id.edit_otp)).setText(otp);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in as USER and starts the LandingActivity that the login opens, its details loaded. */
    public static LandingActivity loginToLanding() {
        return loginToLanding(USER, OTP);
    }

    /** Logs in as user and starts the LandingActivity that the login opens, its details loaded. */
    public static LandingActivity loginToLanding(String user, String otp) {
        PreLoginActivity login = typeLogin(user, otp);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent landing = shadowOf(login).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, landing).setup().get();
        idleUntil(() -> activity.findViewById(R.id.content_landing_panel).getVisibility() == View.VISIBLE
                && ((TextView) activity.findViewById(R.id.txtPanNumber)).length() > 0);
        return activity;
    }

    /** Opens the activity that `from` started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of every shown TextView under root, one per line. */
    public static String screenText(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).length() + (((TextView) v).getHint() == null ? 0 : 1) > 0) {
            TextView t = (TextView) v;
            out.append(t.length() > 0 ? t.getText() : "[" + t.getHint() + "]").append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static View content(AppCompatActivity a) {
        return a.findViewById(android.R.id.content);
    }
}
