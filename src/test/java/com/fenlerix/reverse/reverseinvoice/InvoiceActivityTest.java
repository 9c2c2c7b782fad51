/*
 * Tests My Invoice against WebApiStub. Each test starts the web API, logs in through
 * AppTestSupport, closes the pending-invoice popup and builds InvoiceActivity from the intent that
 * landing started. The static helpers (until, tab, rows, row, tapAlertOk, snack) are also imported
 * by the detail and popup tests. They move the Robolectric main looper forward in small clock
 * steps, because list loads, fades and delayed snackbars only run as looper time passes. Emails
 * are checked in outbox.json, and downloads are checked by reading back the saved PDF.
 */
package com.fenlerix.reverse.reverseinvoice;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.appizona.yehiahd.fastsave.FastSave;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

/** My Invoice: the Pending and Past tabs, emailing ticked invoices and downloading one. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {
    @Before
    public void startWebApi() throws Exception {
        // Runs before every test, since login, the popup and both tabs all send requests to it.
        WebApiStub.start();
    }

    /** Idles the main looper, its clock running (fades, postDelayed), until cond holds. */
    static void until(BooleanSupplier cond) {
        // Each poll moves the looper clock forward 50 ms before checking cond. Tasks posted with a
        // delay therefore come due, which idling without moving time would never do.
        AppTestSupport.idleUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            return cond.getAsBoolean();
        });
    }

    /** Logs in, closes the pending-invoice popup with OK and opens My Invoice from the landing button. */
    static InvoiceActivity openMyInvoice(String user, String otp) {
        return myInvoice(user, otp).get();
    }

    /** As openMyInvoice, returning the controller, to leave the screen with. */
    static ActivityController<InvoiceActivity> myInvoice(String user, String otp) {
        PreLoginActivity login = AppTestSupport.typeLogin(user, otp);
        // Typing the login only records the next activity, so the test waits until one has been
        // started.
        AppTestSupport.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        LandingActivity landing = AppTestSupport.next(login, LandingActivity.class);
        // Both the visible landing panel and a shown dialog are required; closing the popup too
        // early would click a dialog that is not there yet.
        until(() -> landing.findViewById(R.id.content_landing_panel).getVisibility() == View.VISIBLE
                && ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_close).performClick();
        landing.findViewById(R.id.btn_myinvoice).performClick();
        // Under Robolectric the landing button only records an intent, so the activity is built
        // from that intent and taken through setup.
        return Robolectric.buildActivity(InvoiceActivity.class, shadowOf(landing).getNextStartedActivity()).setup();
    }

    /** The tab's list once its waiting cover is gone. */
    static RecyclerView tab(InvoiceActivity inv, int page) {
        ((ViewPager) inv.findViewById(R.id.viewpager)).setCurrentItem(page);
        // Page 0 maps to the Pending list and any other page to the Past list. Waiting for
        // visibility waits for the tab's cover to give way.
        RecyclerView rv = inv.findViewById(page == 0 ? R.id.rvpendinginvoice : R.id.rvpastinvoice);
        until(() -> rv.getVisibility() == View.VISIBLE);
        return rv;
    }

    /** What the shown rows say, scrolled through from the top: "group header: invoice number" or the number. */
    static String rows(RecyclerView rv) {
        // Rows are keyed by adapter position in a TreeMap. A row seen on several scroll steps is
        // stored only once, and the output stays in list order whatever order the recycled views
        // sit in.
        TreeMap<Integer, String> seen = new TreeMap<>();
        rv.scrollToPosition(0);
        // Runs at most 60 steps of 150 px, each after 100 ms of looper time so the layout settles.
        // A list taller than about 9000 px would therefore be cut short.
        for (int i = 0; i < 60; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int c = 0; c < rv.getChildCount(); c++) {
                View row = rv.getChildAt(c);
                TextView head = row.findViewById(R.id.customer_name);
                // Hidden rows are skipped. The group header is added only where customer_name is
                // visible, and the "Invoice No.:" label is stripped, so rows read like "header:
                // ACM/INV/0003" or just "ACM/INV/0003".
                if (row.getVisibility() == View.VISIBLE) seen.put(rv.getChildAdapterPosition(row),
                        (head != null && head.getVisibility() == View.VISIBLE ? head.getText() + ": " : "")
                                + ((TextView) row.findViewById(R.id.txtTitle)).getText().toString().replace("Invoice No.:", ""));
            }
            // Stops as soon as the list cannot scroll further down, so a short list takes a single
            // pass.
            if (!rv.canScrollVertically(1)) break;
            rv.scrollBy(0, 150);
        }
        return String.join("|", seen.values());
    }

    /** The row at adapter position pos, scrolled into view. */
    static View row(RecyclerView rv, int pos) {
        // The 100 ms idle lets the scroll bind the holder. If the row is still not laid out,
        // findViewHolderForAdapterPosition returns null and this line throws.
        rv.scrollToPosition(pos);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Waits for the message alert (appUtils.alert_Box1), taps its button and returns the message. */
    static String tapAlertOk() {
        // Requires the latest alert to be showing with a non-empty message, so an older dialog or
        // an empty one is never tapped.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !TextUtils.isEmpty(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for the dismissal, so the caller's next step sees the screen behind the alert.
        until(() -> !alert.isShowing());
        return shadowOf(alert).getMessage().toString();
    }

    static String snack(Activity inv) {
        // Returns null until a snackbar has been shown in this window.
        TextView t = inv.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    @Test
    public void tabsListTheOutletsPendingAndReceivedInvoices() {
        InvoiceActivity inv = openMyInvoice(AppTestSupport.USER, AppTestSupport.OTP);
        assertEquals("My Invoice", ((TextView) inv.findViewById(R.id.appbar_title)).getText().toString());
        // Pending lists 0004 then 0003 and Past lists 0002 then 0001, with no group headers.
        assertEquals("ACM/INV/0004|ACM/INV/0003", rows(tab(inv, 0)));
        assertEquals("ACM/INV/0002|ACM/INV/0001", rows(tab(inv, 1)));
    }

    @Test
    public void pastTabEmailsTickedInvoicesAndDownloadsOne() throws Exception {
        InvoiceActivity inv = openMyInvoice(AppTestSupport.USER, AppTestSupport.OTP);
        RecyclerView past = tab(inv, 1);
        // Tapping the first Past card ticks it just as the checkbox ticks the second row, so both
        // ids are emailed in row order.
        row(past, 0).findViewById(R.id.cardIInv1).performClick();
        row(past, 1).findViewById(R.id.checkboxItem).performClick();
        inv.findViewById(R.id.btnemailInvoice).performClick();
        // Waits until outbox.json holds more than two bytes and the snackbar has appeared.
        until(() -> WebApiStub.keep().toPath().resolve("outbox.json").toFile().length() > 2 && snack(inv) != null);
        assertEquals(" An email will be sent to you shortly.", snack(inv));
        String outbox = WebApiStub.read("outbox.json").replaceAll("\\s", "");
        assertTrue(outbox, outbox.contains("\"to\":\"ravi.sharma@example.com\"") && outbox.contains("\"invoice_ids\":[5002,5001]"));

        // The toast gives the saved path, and the slashes of the invoice number become underscores
        // in the file name. ISO-8859-1 maps each byte to one char, so the PDF header and the
        // number can be searched for as text.
        row(past, 0).findViewById(R.id.btn_download).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast, toast.startsWith("Invoice saved to ") && toast.endsWith("/Download/ACM_INV_0002.pdf"));
        byte[] pdf = Files.readAllBytes(new File(toast.substring("Invoice saved to ".length())).toPath());
        assertTrue(new String(pdf, "ISO-8859-1").startsWith("%PDF") && new String(pdf, "ISO-8859-1").contains("ACM/INV/0002"));
    }

    @Test
    public void emptyPastShowsItsEmptyViewAndOutletWithoutEmailIsToldToAddOne() {
        InvoiceActivity inv = openMyInvoice("9800000003", "5555");
        ((ViewPager) inv.findViewById(R.id.viewpager)).setCurrentItem(1);
        // This outlet starts with an empty Past tab: its empty view shows and the Email button is
        // hidden.
        until(() -> inv.findViewById(R.id.conEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, inv.findViewById(R.id.btnemailInvoice).getVisibility());
        // con3 is found through the parent that it shares with conEmpty.
        View cover = ((View) inv.findViewById(R.id.conEmpty).getParent()).findViewById(R.id.con3);
        until(() -> cover.getVisibility() == View.GONE);  // the Loading cover goes too

        // Its one pending invoice received, the Past tab lists it; Email asks for an email address.
        row(tab(inv, 0), 0).performClick();
        InvoiceDetailActivity detail = AppTestSupport.next(inv, InvoiceDetailActivity.class);
        until(() -> detail.findViewById(R.id.btngenerate).isShown());
        detail.findViewById(R.id.btngenerate).performClick();
        tapAlertOk();
        // After the alert, the detail screen starts My Invoice again as a new instance that
        // reloads both tabs.
        InvoiceActivity again = AppTestSupport.next(detail, InvoiceActivity.class);
        assertEquals("", rows(tab(again, 0)));  // nothing pending: the cover gives way to the empty list
        RecyclerView past = tab(again, 1);
        assertEquals("CRD/INV/0001", rows(past));
        row(past, 0).findViewById(R.id.checkboxItem).performClick();
        again.findViewById(R.id.btnemailInvoice).performClick();
        // Idling without moving time is enough here, because the note about a missing email is
        // shown at once.
        shadowOf(getMainLooper()).idle();
        assertEquals("Email id not available, Please add your email id from My Details > My Store", snack(again));
    }

    @Test
    public void leavingBeforeTheTabsAreAnsweredDoesNotCrash() throws Exception {
        // One pending invoice and none past: each tab's answer finds its views unbound.
        myInvoice("9800000003", "5555").pause().stop().destroy();
        // The screen is destroyed before the answers arrive. Two summary requests in the log split
        // into three pieces, and one more second lets those late answers reach the destroyed
        // screen.
        until(() -> {
            try {
                return WebApiStub.read("server.log").split("Get_outlet_invoice_summary\\?", -1).length == 3;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        AppTestSupport.idleFor(1000);
    }

    @Test
    public void emailSendsWhatIsTickedOnThisVisitEvenWhenLeftAtOnce() throws Exception {
        ActivityController<InvoiceActivity> first = myInvoice(AppTestSupport.USER, AppTestSupport.OTP);
        row(tab(first.get(), 1), 0).findViewById(R.id.checkboxItem).performClick();
        // The first visit ticks the first Past row and then leaves. The second visit, built from
        // the same intent, must email only what it ticked itself.
        first.get().onBackPressed();
        first.pause().stop().destroy();

        // Back on My Invoice: 5001 ticked and downloaded, emailed, and the screen left at once.
        ActivityController<InvoiceActivity> again = Robolectric.buildActivity(InvoiceActivity.class, first.getIntent()).setup();
        RecyclerView past = tab(again.get(), 1);
        row(past, 1).findViewById(R.id.checkboxItem).performClick();
        // The download's toast is awaited before Email is tapped, so the email request goes out
        // after the download has finished.
        row(past, 1).findViewById(R.id.btn_download).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        again.get().findViewById(R.id.btnemailInvoice).performClick();
        // The screen is destroyed right after Email is tapped, yet the request must still reach
        // the outbox.
        again.pause().stop().destroy();
        until(() -> WebApiStub.keep().toPath().resolve("outbox.json").toFile().length() > 2);
        // Another 2.5 s lets any delayed callbacks run against the destroyed screen before the
        // outbox is read.
        AppTestSupport.idleFor(2500);
        String outbox = WebApiStub.read("outbox.json").replaceAll("\\s", "");
        assertTrue(outbox, outbox.contains("\"invoice_ids\":[5001]"));
    }

    @Test
    public void failedEmailIsReportedAndItsTicksKeptForARetry() throws Exception {
        InvoiceActivity inv = openMyInvoice(AppTestSupport.USER, AppTestSupport.OTP);
        row(tab(inv, 1), 0).findViewById(R.id.checkboxItem).performClick();
        // A stale access token makes the email request fail. The real token is kept so it can be
        // restored.
        String token = FastSave.getInstance().getString("access_token");
        FastSave.getInstance().saveString("access_token", "stale");
        inv.findViewById(R.id.btnemailInvoice).performClick();
        AppTestSupport.idleUntil(() -> snack(inv) != null);  // the clock held: before the 2 s note is due
        assertEquals("Email could not be sent, please try again.", snack(inv));
        // Moving past 2 s shows that no success note follows a failed send.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(!AppTestSupport.screenText(inv.getWindow().getDecorView()).contains("An email will be sent"));

        FastSave.getInstance().saveString("access_token", token);
        // With the token restored, the same tick is sent, which shows the ticks survived the
        // failure. Row 0 of Past is invoice 5002.
        inv.findViewById(R.id.btnemailInvoice).performClick();
        until(() -> WebApiStub.keep().toPath().resolve("outbox.json").toFile().length() > 2);
        String outbox = WebApiStub.read("outbox.json").replaceAll("\\s", "");
        assertTrue(outbox, outbox.contains("\"invoice_ids\":[5002]"));
    }
}
