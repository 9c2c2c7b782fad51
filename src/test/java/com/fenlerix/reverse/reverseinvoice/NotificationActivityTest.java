/*
 * Drives the My Message screen in Robolectric against the local web API server, which
 * WebApiStub.start restarts from its data file before each test. One test follows Landing's
 * messages button into the screen and checks that its waiting cover gives way to the notification
 * list. One leaves before the answer arrives. One checks that back, the home menu item and up each
 * return to Landing asking it to fill outlet and customer, and backToLanding holds the checks
 * these three exits share.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** My messages: the outlet's notifications from the web API, and the ways back to Landing. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    @Before
    public void startWebApi() throws Exception {
        // Restarting the server for each test gives it a fresh keep dir, so server.log holds only
        // this test's requests, which the early-back test waits on.
        WebApiStub.start();
    }

    private static String daysAgo(int days) {
        // Formats a date relative to today the way the list shows it, e.g. 1 gives yesterday as
        // dd/MM/yyyy, so the expected text does not depend on the day the test runs.
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
    }

    @Test
    public void myMessagesListsTheOutletsNotificationsBehindTheWaitingCover() {
        LandingActivity landing = AppTestSupport.loginToLanding();
        landing.findViewById(R.id.btn_mymsg).performClick();
        Intent open = shadowOf(landing).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());
        // Only create() runs here, so the visibilities checked next are the ones from before any
        // answer can arrive.
        ActivityController<NotificationActivity> built = Robolectric.buildActivity(NotificationActivity.class, open).create();
        NotificationActivity messages = built.get();
        View cover = messages.findViewById(R.id.con3);
        RecyclerView list = messages.findViewById(R.id.rvNotification);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        built.start().postCreate(null).resume().visible();
        // The adapter appearing marks that the answer was shown; the further 800 ms lets posted UI
        // work run before the cover and list are checked.
        AppTestSupport.idleUntil(() -> list.getAdapter() != null);
        AppTestSupport.idleFor(800);
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        String screen = AppTestSupport.screenText(AppTestSupport.content(messages));
        // Boolean.getBoolean reads a system property, so running with -Dapp.show=true prints what
        // the screen shows.
        if (Boolean.getBoolean("app.show")) System.out.println("== NotificationActivity shows:\n" + screen);
        assertEquals("My Message", ((TextView) messages.findViewById(R.id.appbar_title)).getText().toString());
        // Both notifications must appear with title, text and date, the one from 1 day ago before
        // the one from 40 days ago, while ACM/INV/0005 must not appear at all.
        assertTrue(screen, screen.contains("New invoice ACM/INV/0004\nPlease check and accept your invoice for Counter top unit.\n"
                + daysAgo(1) + "\nPayment credited\nRs. 2124.00 has been credited to your HDFC Bank account.\n" + daysAgo(40) + "\n"));
        assertFalse(screen, screen.contains("ACM/INV/0005"));
    }

    @Test
    public void backBeforeTheMessagesArriveDoesNotCrash() throws Exception {
        AppTestSupport.loginToLanding();
        // shown but not visible(), which would idle the looper and let the answer in first
        ActivityController<NotificationActivity> c = Robolectric.buildActivity(NotificationActivity.class).create().start().resume();
        // No assertion follows: the test fails only if back, teardown or the late answer throws.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        // Waiting until server.log names the request makes sure it reached the server, so an
        // answer is on its way to the destroyed screen; read's IOException is rethrown unchecked
        // from the condition.
        AppTestSupport.idleUntil(() -> {
            try {
                return WebApiStub.read("server.log").contains("getRetailerNotifications");
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        AppTestSupport.idleFor(300); // the answer reaches the destroyed screen
    }

    @Test
    public void backHomeAndUpReturnToLandingFilled() {
        LandingActivity landing = AppTestSupport.loginToLanding();
        landing.findViewById(R.id.btn_landing_notification).performClick();
        NotificationActivity messages = AppTestSupport.next(landing, NotificationActivity.class);
        messages.onBackPressed();
        Intent back = backToLanding(messages);
        // This screen is built without Landing's intent, yet the home menu item must still lead
        // back to Landing.
        NotificationActivity home = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_home);
        backToLanding(home);
        NotificationActivity up = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        shadowOf(up).clickMenuItem(android.R.id.home);
        backToLanding(up);
        // Landing is rebuilt from the intent that back produced, so its fill extras must make it
        // show the stored outlet again, here ACM0101.
        LandingActivity again = Robolectric.buildActivity(LandingActivity.class, back).setup().get();
        AppTestSupport.idleUntil(() -> ((TextView) again.findViewById(R.id.txtSelectedStore)).length() > 0);
        assertEquals("ACM0101", ((TextView) again.findViewById(R.id.txtSelectedStore)).getText().toString());
    }

    private static Intent backToLanding(Activity from) {
        Intent to = shadowOf(from).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), to.getComponent().getClassName());
        // getBooleanExtra defaults to false, so a missing FILL_OUTLET or FILL_CUSTOMER extra fails
        // just as a false one does.
        assertTrue(to.getBooleanExtra("FILL_OUTLET", false) && to.getBooleanExtra("FILL_CUSTOMER", false));
        // The screen being left must also finish, so it does not stay open beneath the new
        // Landing.
        assertTrue(from.isFinishing());
        return to;
    }
}
