/*
 * Robolectric tests of MyEarnActivity, opened from the landing screen after an AppTestSupport
 * login, against WebApiStub started before each test. open() and search() wait until mCon3 is no
 * longer VISIBLE and then idle another 100 ms before the table is read through
 * AppTestSupport.screenText, one cell per line. The date fields are driven through their
 * DatePickerDialog fragments found by tag, and the store filter through the list of its
 * AlertDialog by index. Email results are checked in the stub's outbox.json with all whitespace
 * removed, together with the snackbar text, and failures are caused by overwriting the saved token
 * or by logging in as a user without an outlet email.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;

/** My Earning: the payments table, its date and store filters, sorting, the emailed report and the way back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyEarnActivityTest {
    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    /**
     * The screen opens on the range from 180 days ago to today, dates shown as dd/MM/yyyy, and
     * lists only payments of the selected store in that range.
     */
    @Test
    public void opensOnLast180DaysOfCurrentStore() {
        MyEarnActivity a = open(AppTestSupport.loginToLanding());
        assertEquals(day(-180), text(a, R.id.txtDateFrom));
        assertEquals(day(0), text(a, R.id.txtDateTo));
        String table = AppTestSupport.screenText(a.mTableView);
        // Five column headers, then row header "1" and the five cells of the first payment.
        assertTrue(table, table.startsWith("Program name\nDate\nAmount\nPayment Type\nTransaction ID\n"
                + "1\nWindow branding\n" + day(-40) + "\n2124.00\nNEFT UTR HDFC0467\nPAY-101-03\n2\nShelf display rental\n"));
        assertFalse(table, table.contains("PAY-101-01") || table.contains("PAY-102-01"));
    }

    /**
     * Changing the from date, the to date and the ticked stores changes what each search returns.
     */
    @Test
    public void datesAndStoresFilterTheSearch() {
        MyEarnActivity a = open(AppTestSupport.loginToLanding());
        DatePickerDialog from = pick(a, R.id.txtDateFrom, "Datepickerdialog", -210);
        Calendar today = cal(0), tomorrow = cal(1);
        // The picker accepts today but rejects tomorrow, so its upper limit is today.
        assertFalse(from.isOutOfRange(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)));
        assertTrue(from.isOutOfRange(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH)));
        assertEquals(day(-210), text(a, R.id.txtDateFrom));
        assertTrue(search(a).contains("PAY-101-01"));

        chooseStores(a, 1); // ACM0102 only
        assertEquals("ACM0102", ((TextView) a.multiSelectionSpinner.getSelectedView()).getText().toString());
        String rows = search(a);
        assertTrue(rows, rows.contains("PAY-102-01") && !rows.contains("PAY-101"));
        // Index 0 is ACM0101, so both stores are ticked after this call.
        chooseStores(a, 0); // and ACM0101 again
        rows = search(a);
        assertTrue(rows, rows.contains("PAY-102-01") && rows.contains("PAY-101-01") && rows.contains("PAY-101-03"));

        // With the range now 210 to 100 days ago, PAY-101-01 is kept and the later payments are
        // left out.
        pick(a, R.id.txtDateTo, "Datepickerdialog1", -100);
        assertEquals(day(-100), text(a, R.id.txtDateTo));
        rows = search(a);
        assertTrue(rows, rows.contains("PAY-101-01") && !rows.contains("PAY-101-02") && !rows.contains("PAY-102-01"));

        // A range without payments shows the empty label instead of the table.
        pick(a, R.id.txtDateTo, "Datepickerdialog1", -205);
        search(a);
        assertEquals(View.VISIBLE, a.lblEmpty.getVisibility());
        assertEquals(View.GONE, a.mTableView.getVisibility());
    }

    /**
     * The first click on a column's sort button puts the largest value first and the second puts
     * the smallest first: 2950.00, then 2124.00.
     */
    @Test
    public void sortButtonSortsDescendingFirstThenTurnsRound() {
        MyEarnActivity a = open(AppTestSupport.loginToLanding());
        sort(a, "Amount");
        assertFirstRow(a, "2950.00");
        sort(a, "Amount");
        assertFirstRow(a, "2124.00");
        sort(a, "Program name");
        assertFirstRow(a, "Window branding");
        sort(a, "Program name");
        assertFirstRow(a, "Shelf display rental");
        sort(a, "Amount"); // the other column's button stays and turns round from where it was
        assertFirstRow(a, "2950.00");
    }

    /**
     * The emailed report uses the screen's current filters: outlet 102 only and the chosen dates
     * as yyyy-MM-dd.
     */
    @Test
    public void emailSendsReportWithSameFilters() {
        MyEarnActivity a = open(AppTestSupport.loginToLanding());
        pick(a, R.id.txtDateFrom, "Datepickerdialog", -210);
        chooseStores(a, 1);
        a.findViewById(R.id.btnemailPayment).performClick();
        AppTestSupport.idleUntil(() -> outbox().contains("PaymentEmailPDFReport"));
        // The outbox entry appears before the snackbar, so the looper is moved on 2000 ms for the
        // confirmation to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(" An email will be sent to you shortly.", snack(a));
        String outbox = outbox();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        // Compact JSON is expected because outbox() strips all whitespace.
        assertTrue(outbox, outbox.contains("\"kind\":\"PaymentEmailPDFReport\",\"to\":\"ravi.sharma@example.com\",\"user\":\"9800000001\","
                + "\"outlet_ids\":[102],\"fromdate\":\"" + ymd.format(cal(-210).getTime()) + "\",\"todate\":\"" + ymd.format(cal(0).getTime()) + "\""));
        assertTrue(outbox, outbox.contains("\"payments\":[\"PAY-102-01\"]"));
    }

    /**
     * A refused search shows the empty label in place of the table, and a refused email shows the
     * failure snackbar.
     */
    @Test
    public void refusedSearchAndEmailSayTheyFailed() {
        MyEarnActivity a = open(AppTestSupport.loginToLanding());
        assertTrue(AppTestSupport.screenText(a.mTableView).contains("PAY-101-03"));
        // Replaces the saved token, so the requests that follow are sent with "stale" as their
        // token.
        FastSave.getInstance().saveString("access_token", "stale");
        search(a);
        assertEquals(View.VISIBLE, a.lblEmpty.getVisibility());
        assertEquals(View.GONE, a.mTableView.getVisibility());

        a.findViewById(R.id.btnemailPayment).performClick();
        AppTestSupport.idleUntil(() -> log().contains("PaymentEmailPDFReport"));
        AppTestSupport.idleFor(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)); // past the 1100 ms confirmation
        assertEquals("The email could not be sent, please try again.", snack(a));
    }

    /**
     * Passes if nothing throws when the payments answer arrives after the screen is destroyed.
     */
    @Test
    public void backBeforeThePaymentsArriveDoesNotCrash() {
        AppTestSupport.loginToLanding();
        // shown but not visible(), which would idle the looper and let the answer in first
        ActivityController<MyEarnActivity> c = Robolectric.buildActivity(MyEarnActivity.class).create().start().resume();
        // Back is pressed before pause, stop and destroy, all without idling, so the request is
        // still pending.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        AppTestSupport.idleUntil(() -> log().contains("RetailerPaymentDetailNew"));
        AppTestSupport.idleFor(300); // the answer reaches the destroyed screen
    }

    /**
     * User 9800000003 has payments but no outlet email, so the email button only shows a snackbar
     * and nothing reaches the outbox.
     */
    @Test
    public void emailWithoutOutletEmailAsksToAddOne() {
        LandingActivity landing = AppTestSupport.loginToLanding("9800000003", "5555");
        MyEarnActivity a = open(landing);
        assertTrue(AppTestSupport.screenText(a.mTableView).contains("PAY-401-01"));
        a.findViewById(R.id.btnemailPayment).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals("Email id not available, Please add your email id from My Details > My Store", snack(a));
        assertEquals("[]", outbox());
    }

    /**
     * Back, the home menu item and the Up button each finish the screen and return to the landing
     * with both FILL extras set.
     */
    @Test
    public void backHomeAndUpReturnToLanding() {
        AppTestSupport.loginToLanding();
        for (int way = 0; way < 3; way++) {
            MyEarnActivity a = Robolectric.buildActivity(MyEarnActivity.class).setup().get();
            // way 0 presses back, way 1 clicks action_home and way 2 clicks android.R.id.home.
            if (way == 0) a.onBackPressed();
            else shadowOf(a).clickMenuItem(way == 1 ? R.id.action_home : android.R.id.home);
            assertTrue(a.isFinishing());
            // peek rather than get, so the intent stays queued for AppTestSupport.next below.
            Intent back = shadowOf(a).peekNextStartedActivity();
            assertTrue(back.getBooleanExtra("FILL_OUTLET", false) && back.getBooleanExtra("FILL_CUSTOMER", false));
            LandingActivity landing = AppTestSupport.next(a, LandingActivity.class);
            // the saved store comes back once the customer's outlets arrive
            AppTestSupport.idleUntil(() -> "ACM0101".equals(((TextView) landing.findViewById(R.id.txtSelectedStore)).getText().toString()));
        }
    }

    /**
     * Opens the screen through the landing button, then waits out the first load just as search()
     * does.
     */
    private static MyEarnActivity open(LandingActivity landing) {
        landing.findViewById(R.id.btn_myearning).performClick();
        MyEarnActivity a = AppTestSupport.next(landing, MyEarnActivity.class);
        AppTestSupport.idleUntil(() -> a.mCon3.getVisibility() != View.VISIBLE);
        AppTestSupport.idleFor(100);
        return a;
    }

    private static String search(MyEarnActivity a) {
        a.findViewById(R.id.btn_payment_search).performClick();
        AppTestSupport.idleUntil(() -> a.mCon3.getVisibility() != View.VISIBLE);
        AppTestSupport.idleFor(100);
        return AppTestSupport.screenText(a.mTableView);
    }

    /** Taps the date field, picks the day `days` from today in the picker shown and taps OK. */
    private static DatePickerDialog pick(MyEarnActivity a, int field, String tag, int days) {
        a.findViewById(field).performClick();
        AppTestSupport.idleFor(100);
        DatePickerDialog dp = (DatePickerDialog) a.getSupportFragmentManager().findFragmentByTag(tag);
        Calendar c = cal(days);
        dp.onDayOfMonthSelected(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dp.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        AppTestSupport.idleFor(100);
        return dp;
    }

    /** Taps the store picker, ticks the stores at these indices and taps OK. */
    private static void chooseStores(MyEarnActivity a, int... ticks) {
        // Each index is clicked once in the order given, and the positive button applies the
        // choice.
        a.multiSelectionSpinner.performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        for (int i : ticks) d.getListView().performItemClick(null, i, i);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleFor(100);
    }

    private static void sort(MyEarnActivity a, String column) {
        View button = header(a.mTableView, column);
        assertTrue(column, button != null && button.isShown());
        button.performClick();
        AppTestSupport.idleFor(100);
    }

    /** The sort button of the column header titled `title`. */
    private static View header(View v, String title) {
        if (v.getId() == R.id.column_header_container
                && title.equals(((TextView) v.findViewById(R.id.column_header_textView)).getText().toString())) {
            return v.findViewById(R.id.column_header_sortButton);
        }
        // The instanceof check in the loop condition makes leaf views end the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View b = header(((ViewGroup) v).getChildAt(i), title);
            if (b != null) return b;
        }
        return null;
    }

    /** The row shown first (after the five column headers and its row header) has this value. */
    private static void assertFirstRow(MyEarnActivity a, String value) {
        String row = String.join("|", Arrays.copyOfRange(AppTestSupport.screenText(a.mTableView).split("\n"), 6, 11));
        assertTrue(row, row.contains(value));
    }

    /**
     * Returns null while no snackbar is shown.
     */
    private static String snack(MyEarnActivity a) {
        TextView t = a.findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /**
     * Removing every whitespace character lets the assertions match the JSON however the file is
     * indented.
     */
    private static String outbox() {
        try {
            return WebApiStub.read("outbox.json").replaceAll("\\s", "");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String log() {
        try {
            return WebApiStub.read("server.log");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(MyEarnActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Now moved by days, which may be negative; the time of day is kept.
     */
    private static Calendar cal(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    /**
     * Same dd/MM/yyyy form as the date fields show.
     */
    private static String day(int days) {
        return new SimpleDateFormat("dd/MM/yyyy").format(cal(days).getTime());
    }
}
