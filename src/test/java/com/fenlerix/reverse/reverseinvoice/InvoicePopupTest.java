/*
 * Tests the pending-invoice popup that landing shows after login. Dialogs are counted with
 * ShadowDialog and summary requests are counted in server.log. A row can be received from its PDF
 * preview inside the popup or straight from its own button. Receiving from the preview shows the
 * popup anew without that row. Receiving from the row button keeps the same popup and drops the
 * row, and a failed request leaves the row in place.
 */
package com.fenlerix.reverse.reverseinvoice;

import static com.fenlerix.reverse.reverseinvoice.InvoiceActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The pending-invoice popup that landing shows once after login when invoices are pending. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePopupTest {
    /**
     * Rows in list order: the header stands on the first row of each customer group, and the
     * numbers within a group are not sorted.
     */
    private static final String ALL = "Acme Foods: ACM/INV/0003|ACM/INV/0005|ACM/INV/0004|Bright Beverages: BRB/INV/0102|BRB/INV/0103";

    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    /** The popup once `shown` dialogs have been shown, the last of them showing. */
    static AlertDialog popup(int shown) {
        // Counting every dialog shown tells a re-shown popup from the first one, because
        // tapAlertOk's alert is counted as well.
        until(() -> ShadowDialog.getShownDialogs().size() == shown && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static int popupRequests() {
        try {
            // Splitting with -1 keeps trailing empty pieces, so the piece count minus one equals
            // the number of occurrences even when the log ends with the name.
            return WebApiStub.read("server.log").split("Get_outlet_invoice_summary_all", -1).length - 1;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void popupGroupsPendingByCustomerAndItsPreviewMarksOneReceived() throws Exception {
        AppTestSupport.loginToLanding();
        AlertDialog popup = popup(1);
        RecyclerView list = popup.findViewById(R.id.recycler_view_pending_list);
        assertEquals(ALL, rows(list));

        // Row 4 is the last entry in ALL. Its invListbtn replaces the list part cons_1 with a
        // preview in the same dialog, and the receive button shows once the PDF fetch is done and
        // the spinner is gone.
        row(list, 4).findViewById(R.id.invListbtn).performClick();
        assertEquals(View.GONE, popup.findViewById(R.id.cons_1).getVisibility());
        until(() -> popup.findViewById(R.id.btngenerate).isShown());
        assertEquals(View.GONE, popup.findViewById(R.id.progress).getVisibility());
        assertTrue(WebApiStub.read("server.log").contains("GetPDFReport?outlet_id=201&invoice_id=6003 "));
        // Back restores the list and hides the preview part cons_2.
        popup.findViewById(R.id.btn_back).performClick();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.cons_1).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.cons_2).getVisibility());

        row(list, 4).findViewById(R.id.invListbtn).performClick();
        until(() -> popup.findViewById(R.id.btngenerate).isShown());
        // Receiving from the preview closes this popup and shows a new one without the received
        // row.
        popup.findViewById(R.id.btngenerate).performClick();
        assertEquals("Invoice BRB/INV/0103 marked as Received.", tapAlertOk());
        AlertDialog again = popup(3); // the popup, the alert, the popup again
        assertFalse(popup.isShowing());
        assertEquals(ALL.replace("|BRB/INV/0103", ""), rows(again.findViewById(R.id.recycler_view_pending_list)));
        again.findViewById(R.id.txt_close).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void rowReceiveButtonTakesThatRowOut() throws Exception {
        AppTestSupport.loginToLanding();
        AlertDialog popup = popup(1);
        RecyclerView list = popup.findViewById(R.id.recycler_view_pending_list);
        assertEquals(ALL, rows(list));
        // A row's btn_download receives that invoice directly and leaves the popup open with the
        // row removed.
        row(list, 4).findViewById(R.id.btn_download).performClick();
        assertEquals("Invoice BRB/INV/0103 marked as Received.", tapAlertOk());
        assertTrue(popup.isShowing());
        assertEquals(ALL.replace("|BRB/INV/0103", ""), rows(list));
        row(list, 0).findViewById(R.id.btn_download).performClick();
        assertEquals("Invoice ACM/INV/0003 marked as Received.", tapAlertOk());
        // (the group name stays on the row it was set on, so Acme's rows now go without it)
        assertEquals("ACM/INV/0005|ACM/INV/0004|BRB/INV/0102", rows(list).replaceAll("[\\w ]+: ", ""));

        // with the server gone the tap says so, and the row stays
        WebApiStub.stop();
        // With the server stopped, the tap only shows a toast and the list keeps all three rows.
        row(list, 0).findViewById(R.id.btn_download).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Something happend wrong,Try again.", ShadowToast.getTextOfLatestToast());
        assertEquals("ACM/INV/0005|ACM/INV/0004|BRB/INV/0102", rows(list).replaceAll("[\\w ]+: ", ""));
    }

    @Test
    public void popupComesOncePerLoginAndNotWhenNothingIsLeft() throws Exception {
        // This login has a single pending invoice. After it is received, the second summary
        // request finds none, so no popup follows.
        LandingActivity landing = AppTestSupport.loginToLanding("9800000002", "4321");
        AlertDialog popup = popup(1);
        RecyclerView list = popup.findViewById(R.id.recycler_view_pending_list);
        assertEquals("Bright Beverages: BRB/INV/0202", rows(list));
        row(list, 0).findViewById(R.id.invListbtn).performClick();
        until(() -> popup.findViewById(R.id.btngenerate).isShown());
        popup.findViewById(R.id.btngenerate).performClick();
        tapAlertOk();
        until(() -> popupRequests() == 2);
        // Half a second more makes sure no late popup appears before the dialogs are counted.
        AppTestSupport.idleFor(500);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Returning from My Invoice to landing neither asks for the summary again nor shows the
        // popup, because it comes only once per login.
        landing.findViewById(R.id.btn_myinvoice).performClick();
        AppTestSupport.next(landing, InvoiceActivity.class).onBackPressed();
        AppTestSupport.idleFor(1000);
        assertEquals(2, popupRequests());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
