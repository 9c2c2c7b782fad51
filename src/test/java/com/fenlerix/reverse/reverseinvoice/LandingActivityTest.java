/*
 * Robolectric tests that drive PreLoginActivity and LandingActivity against WebApiStub, which the
 * @Before method starts for every test. Most tests log in through AppTestSupport.loginToLanding,
 * then click, touch or tap list rows, or call activity and controller methods directly, idling the
 * main looper until a condition holds. Assertions read on-screen text, FastSave values, started
 * intents, toasts, dialogs and the stub's server.log. The private helpers at the end list a
 * RecyclerView's row titles through its adapter, count literal matches in the log, and build
 * down/up touch pairs for views that react to raw touches rather than clicks.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Log in, the landing screen, and log out. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {
    /**
     * Runs before each test, so every test starts after a call to WebApiStub.start(); tests that
     * call start() or stop() again part-way do so to change what the later requests meet.
     */
    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    /**
     * After login the landing shows the first customer and its first store, the customer's
     * details, the version text, and hides the shimmer.
     */
    @Test
    public void loginOpensLandingWithFirstCustomerStoreAndDetails() throws Exception {
        LandingActivity landing = AppTestSupport.loginToLanding();
        assertEquals("Acme Foods", text(landing, R.id.txtSelectedProjectNmae));
        assertEquals("ACM0101", text(landing, R.id.txtSelectedStore));
        String[] shown = {"Ravi Sharma", "9800000001", "HDFC Bank", "Dadar", "50100012345678", "ABCPS1234K"};
        int[] ids = {R.id.appbar_name, R.id.txtMobile, R.id.txtBank, R.id.txtBranch, R.id.txtaccountNumn, R.id.txtPanNumber};
        // shown[i] is checked against the view ids[i], so the two arrays must keep the same length
        // and order.
        for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(landing, ids[i]));
        assertEquals(View.VISIBLE, landing.findViewById(R.id.appbar_name).getVisibility());
        assertEquals(View.GONE, landing.findViewById(R.id.shimmer_landing).getVisibility());
        assertEquals(View.VISIBLE, landing.findViewById(R.id.grid_layout_2).getVisibility());
        assertEquals("Version : 1.0", text(landing, R.id.login_txt_version));
        // each store once, and the first store's details asked for once
        assertEquals("[ACM0101, ACM0102]", rows(landing.findViewById(R.id.rv_stores)));
        assertEquals("[Acme Foods, Bright Beverages]", rows(landing.findViewById(R.id.rv_customer_list)));
        // count() quotes the text, so the "?" is matched literally and is not read as a regex
        // quantifier.
        assertEquals(1, count(log(), "GetOutletDetail?"));
    }

    /**
     * Calls getInvoiceDetail for invoice "9999" of outlet "101" and checks that the popup's
     * generate button and PDF view both stay hidden.
     */
    @Test
    public void pendingPreviewThatTheServerRefusesKeepsGenerateHidden() {
        LandingActivity landing = AppTestSupport.loginToLanding();
        // Borrows a dialog from InvoicePopupTest.popup(1) only to get its pdfView, btngenerate and
        // progress views.
        AlertDialog popup = InvoicePopupTest.popup(1);
        View generate = popup.findViewById(R.id.btngenerate), progress = popup.findViewById(R.id.progress);
        // an invoice the server no longer has: 404, no PDF
        landing.getInvoiceDetail(popup.findViewById(R.id.pdfView), "101", "9999", (ProgressBar) progress, (AppCompatButton) generate);
        // The progress bar going to GONE is the sign that the request has finished, so the checks
        // below run only after the answer is handled.
        AppTestSupport.idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals(View.GONE, generate.getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.pdfView).getVisibility());
    }

    /**
     * Closing the landing while the pending-invoice summary is still on its way must not show any
     * dialog once the answer arrives.
     */
    @Test
    public void leavingBeforeThePendingListArrivesShowsNoPopup() {
        PreLoginActivity login = AppTestSupport.typeLogin(AppTestSupport.USER, AppTestSupport.OTP);
        // peek leaves the start intent queued, so getNextStartedActivity below can still take it
        // to build the landing.
        AppTestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        // shown but not visible(), which would idle the looper and let the answer in first
        ActivityController<LandingActivity> c =
                Robolectric.buildActivity(LandingActivity.class, shadowOf(login).getNextStartedActivity()).create().start().resume();
        c.get().findViewById(R.id.btn_myearning).performClick();
        // Pause, stop and destroy run before the looper is idled, so the landing is gone before
        // the summary request can be answered.
        c.pause().stop().destroy();
        // Waiting for the request in the log, and then 300 ms more, gives the answer time to come
        // back to the destroyed screen.
        AppTestSupport.idleUntil(() -> log().contains("Get_outlet_invoice_summary_all"));
        AppTestSupport.idleFor(300);
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    /**
     * A wrong OTP must show the server's message, start nothing, leave the login button usable and
     * save no token.
     */
    @Test
    public void wrongOtpShowsServerErrorAndStaysOnLogin() {
        PreLoginActivity login = AppTestSupport.typeLogin(AppTestSupport.USER, "1234");
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The user name or OTP is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // No token is stored: access_token reads as an empty string.
        assertEquals("", FastSave.getInstance().getString("access_token"));
    }

    /**
     * A 401 on the customer list leads to a fresh login and a retry for the default user, to
     * exactly one refused token request for a user with a different OTP, and to a toast once the
     * server is stopped.
     */
    @Test
    public void rejectedTokenLogsInAgainWithFixedOtpOrStops() throws Exception {
        AppTestSupport.loginToLanding();
        WebApiStub.start(); // the new server knows no token
        PreLoginActivity act = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        // Calls getCustomer_List directly with a callback that does nothing, passing the activity
        // in both argument positions.
        new GlobalFunctionsController(() -> { }).getCustomer_List(act, act);
        AppTestSupport.idleUntil(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(LandingActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        String log = log();
        // The log must show the same request refused with 401 and then answered with 200 after
        // logging in again.
        assertTrue(log, log.contains("GetCustomerRetailer HTTP/1.1\" 401") && log.contains("GetCustomerRetailer HTTP/1.1\" 200"));

        // a user whose OTP is not the fixed one: the re-login is refused once, and no loop follows
        PreLoginActivity other = AppTestSupport.typeLogin("9800000002", "4321");
        // Takes the started intent so the later assertNull checks on another activity are not
        // confused by it.
        AppTestSupport.idleUntil(() -> shadowOf(other).getNextStartedActivity() != null);
        WebApiStub.start();
        PreLoginActivity again = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
        new GlobalFunctionsController(() -> { }).getCustomer_List(again, again);
        // Idles for 1500 ms so that any repeated login attempts would have time to reach the log
        // before the count.
        AppTestSupport.idleFor(1500);
        assertEquals(1, count(log(), "/Token HTTP"));
        assertNull(shadowOf(again).getNextStartedActivity());

        // with the server gone the login screen says so and takes the next try
        WebApiStub.stop();
        // A one-element array lets the lambda set the flag, since the lambda can only capture
        // effectively final locals.
        boolean[] told = {false};
        new GlobalFunctionsController(() -> told[0] = true).getCustomer_List(again, again);
        AppTestSupport.idleUntil(() -> told[0]);
        assertEquals("Something happend wrong,Try again.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * The bottom sheet lists stores or customers depending on which field is touched, and a tapped
     * row becomes the selection.
     */
    @Test
    public void sheetListsStoresOrCustomersAndSelectsTappedRow() throws Exception {
        LandingActivity landing = AppTestSupport.loginToLanding();
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(landing.findViewById(R.id.bottom_sheet));
        RecyclerView stores = landing.findViewById(R.id.rv_stores);
        RecyclerView customers = landing.findViewById(R.id.rv_customer_list);

        // Uses touch() rather than performClick because the field reacts to raw touch events.
        touch(landing.findViewById(R.id.txtSelectedStore));
        AppTestSupport.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("Select Store.", text(landing, R.id.lbl_1));
        assertEquals(View.VISIBLE, stores.getVisibility());
        assertEquals(View.GONE, customers.getVisibility());
        // Row 1 of the store list is ACM0102; the sheet must collapse and the outlet details must
        // be reloaded for outlet "102".
        tapRow(stores, 1);
        AppTestSupport.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals("ACM0102", text(landing, R.id.txtSelectedStore));
        AppTestSupport.idleUntil(() -> appUtils.gModel_outletDetails.getOutlet_id().equals("102"));
        AppTestSupport.idleUntil(() -> landing.findViewById(R.id.content_landing_panel).getVisibility() == View.VISIBLE);

        touch(landing.findViewById(R.id.txtSelectedProjectNmae));
        AppTestSupport.idleUntil(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);
        assertEquals("Select Customer.", text(landing, R.id.lbl_1));
        assertEquals(View.GONE, stores.getVisibility());
        assertEquals(View.VISIBLE, customers.getVisibility());
        // Picking Bright Beverages replaces the store list with its single store, BRB0201, selects
        // it, and saves customer 12 with contract "1201".
        tapRow(customers, 1);
        assertEquals("Bright Beverages", text(landing, R.id.txtSelectedProjectNmae));
        AppTestSupport.idleUntil(() -> appUtils.gModel_outletDetails.getOutlet_id().equals("201"));
        assertEquals("BRB0201", text(landing, R.id.txtSelectedStore));
        assertEquals("[BRB0201]", rows(stores));
        assertEquals(12, FastSave.getInstance().getInt("customerID"));
        assertEquals("1201", FastSave.getInstance().getString("customer_contract_id"));
    }

    /**
     * After the stub is stopped, a customer tap whose outlet fetch fails shows the error toast and
     * leaves both the store list and appUtils.mStoreList empty.
     */
    @Test
    public void failedStoreFetchSaysSoAndKeepsNoOldStores() {
        LandingActivity landing = AppTestSupport.loginToLanding();
        RecyclerView customers = landing.findViewById(R.id.rv_customer_list);
        touch(landing.findViewById(R.id.txtSelectedProjectNmae));
        // The stub is stopped after the sheet opens but before the row is tapped, so only the
        // outlet request fails.
        WebApiStub.stop();
        tapRow(customers, 1);
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something happend wrong,Try again.", ShadowToast.getTextOfLatestToast());
        // An empty adapter gives "[]", the toString of an empty list.
        assertEquals("[]", rows(landing.findViewById(R.id.rv_stores)));
        assertTrue(appUtils.mStoreList.isEmpty());
    }

    /**
     * A landing started with FILL_OUTLET and FILL_CUSTOMER must show the customer and store chosen
     * before, here ACM0102 instead of the first store.
     */
    @Test
    public void fillExtrasRestoreSavedSelection() {
        LandingActivity first = AppTestSupport.loginToLanding();
        touch(first.findViewById(R.id.txtSelectedStore));
        tapRow(first.findViewById(R.id.rv_stores), 1);
        AppTestSupport.idleUntil(() -> appUtils.gModel_outletDetails.getOutlet_id().equals("102"));
        // Builds the same extras that MyEarnActivity sends when it returns to the landing.
        Intent back = new Intent(first, LandingActivity.class).putExtra("FILL_OUTLET", true).putExtra("FILL_CUSTOMER", true);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, back).setup().get();
        // the restored customer's outlets are fetched again; the saved store must outlive their arrival
        AppTestSupport.idleUntil(() -> count(log(), "GetOutlet?") == 2);
        AppTestSupport.idleUntil(() -> landing.findViewById(R.id.content_landing_panel).getVisibility() == View.VISIBLE);
        assertEquals("Acme Foods", text(landing, R.id.txtSelectedProjectNmae));
        assertEquals("ACM0102", text(landing, R.id.txtSelectedStore));
        assertEquals("[ACM0101, ACM0102]", rows(landing.findViewById(R.id.rv_stores)));
        assertEquals(View.GONE, landing.findViewById(R.id.shimmer_landing).getVisibility());
        assertEquals("Ravi Sharma", text(landing, R.id.appbar_name));
    }

    /**
     * Each landing button starts its own screen, and two of the buttons both open
     * NotificationActivity.
     */
    @Test
    public void landingButtonsOpenTheirScreens() {
        LandingActivity landing = AppTestSupport.loginToLanding();
        int[] buttons = {R.id.btn_mydetails, R.id.btn_myearning, R.id.btn_myinvoice, R.id.btn_landing_update,
                R.id.btn_mymsg, R.id.btn_landing_notification};
        Class<?>[] screens = {Detail_Activity.class, MyEarnActivity.class, InvoiceActivity.class, PersonalDetailActivity.class,
                NotificationActivity.class, NotificationActivity.class};
        // getNextStartedActivity takes the intent off the queue, so each pass checks only the
        // intent started by its own click.
        for (int i = 0; i < buttons.length; i++) {
            landing.findViewById(buttons[i]).performClick();
            // Idling lets any work the click posts to the main looper run before the started
            // intent is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(landing.isFinishing());
    }

    /**
     * The logout prompt keeps the session on No, and on Yes clears the saved token and name, shows
     * a toast and goes back to the login screen.
     */
    @Test
    public void logoutAsksAndYesClearsSessionWhileNoStays() {
        LandingActivity landing = AppTestSupport.loginToLanding();
        // Clicking the name in the app bar is what opens the logout prompt.
        landing.findViewById(R.id.appbar_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertNull(shadowOf(landing).getNextStartedActivity());
        assertFalse(FastSave.getInstance().getString("access_token").isEmpty());

        landing.findViewById(R.id.appbar_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", FastSave.getInstance().getString("access_token"));
        assertEquals("", FastSave.getInstance().getString("customer_name"));
        assertEquals("You have successfully logged out", ShadowToast.getTextOfLatestToast());
        assertEquals(PreLoginActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
        assertTrue(landing.isFinishing());
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not found.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The titles of the rows the adapter gives, in order. */
    @SuppressWarnings("unchecked")
    private static String rows(RecyclerView rv) {
        // Binds each position into a newly created holder of view type 0 instead of reading the
        // laid-out children, so rows that are not on screen are listed too.
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, 0);
            ad.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.view_store_list_title)).getText().toString());
        }
        // Returns the List toString form, for example "[ACM0101, ACM0102]", or "[]" when the
        // adapter has no items.
        return out.toString();
    }

    /**
     * Wraps the IOException so the helper can be used inside the lambdas given to idleUntil.
     */
    private static String log() {
        try {
            return WebApiStub.read("server.log");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Counts non-overlapping literal matches: for example, count("x?y x?", "x?") gives 2.
     */
    private static int count(String s, String what) {
        Matcher m = Pattern.compile(Pattern.quote(what)).matcher(s);
        int n = 0;
        while (m.find()) n++;
        return n;
    }

    /** A finger down and up on the view, as OnStoreClick gets it. */
    private static void touch(View v) {
        // Both events share the down time t, and the up event comes 50 ms later at view-local
        // point (1, 1) with no meta state.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /** A tap on row `index` of the list, through the list's MyRecyclerTouchListener. */
    private static void tapRow(RecyclerView rv, int index) {
        // Idles first so the list is laid out; findViewByPosition returns null for a row that is
        // not laid out, which makes the next line throw.
        shadowOf(Looper.getMainLooper()).idle();
        View row = rv.getLayoutManager().findViewByPosition(index);
        // Centre of the row in the list's coordinates: a row with left 0, width 400, top 100 and
        // height 80 gives (200, 140).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The events go to the RecyclerView itself, so its item touch listener sees them just as a
        // real tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
