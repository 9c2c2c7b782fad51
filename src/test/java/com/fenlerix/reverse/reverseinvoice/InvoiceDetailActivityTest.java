/*
 * Opens Invoice Detail from the My Invoice helpers imported from InvoiceActivityTest. The tests
 * find the PDF request by outlet and invoice id in server.log. They check that a pending invoice
 * can be marked received and shows up in Past afterwards, and that a past invoice hides the
 * receive button. Both a network failure and an empty 404 answer must lift the waiting cover and
 * show one snackbar.
 */
package com.fenlerix.reverse.reverseinvoice;

import static com.fenlerix.reverse.reverseinvoice.InvoiceActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Invoice Detail: loads the invoice's PDF (pdfium cannot render on this JVM: the PDF is asked for
 * and handed to PDFView) and, for a pending invoice, marks it received.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailActivityTest {
    @Before
    public void startWebApi() throws Exception {
        WebApiStub.start();
    }

    /**
     * Taps the given button on row 0 of the tab: cardIInv1 on Pending, invListbtn on Past. Once
     * the con3 cover is gone, the PDF view must be visible.
     */
    static InvoiceDetailActivity openDetail(InvoiceActivity inv, int tab, int button) {
        row(InvoiceActivityTest.tab(inv, tab), 0).findViewById(button).performClick();
        InvoiceDetailActivity detail = AppTestSupport.next(inv, InvoiceDetailActivity.class);
        until(() -> detail.findViewById(R.id.con3).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pdfView).getVisibility());
        return detail;
    }

    @Test
    public void pendingInvoiceLoadsItsPdfAndIsMarkedReceived() throws Exception {
        InvoiceActivity inv = openMyInvoice(AppTestSupport.USER, AppTestSupport.OTP);
        InvoiceDetailActivity detail = openDetail(inv, 0, R.id.cardIInv1);
        // The trailing space ends the query in the log line, so an id that only starts with 5004
        // would not match.
        assertTrue(WebApiStub.read("server.log").contains("GET /api/token/GetPDFReport?outlet_id=101&invoice_id=5004 "));
        detail.findViewById(R.id.btngenerate).performClick();
        // Receiving finishes the detail and starts My Invoice again, which moves 0004 from Pending
        // to the top of Past.
        assertEquals("Invoice ACM/INV/0004 marked as Received.", tapAlertOk());
        assertTrue(detail.isFinishing());
        InvoiceActivity again = AppTestSupport.next(detail, InvoiceActivity.class);
        assertEquals("ACM/INV/0003", rows(tab(again, 0)));
        assertEquals("ACM/INV/0004|ACM/INV/0002|ACM/INV/0001", rows(tab(again, 1)));
    }

    @Test
    public void pastInvoiceOpensReadOnly() throws Exception {
        InvoiceDetailActivity detail = openDetail(openMyInvoice(AppTestSupport.USER, AppTestSupport.OTP), 1, R.id.invListbtn);
        assertTrue(WebApiStub.read("server.log").contains("GET /api/token/GetPDFReport?outlet_id=101&invoice_id=5002 "));
        assertEquals(View.GONE, detail.findViewById(R.id.btngenerate).getVisibility());
    }

    @Test
    public void pdfNotFetchedLiftsTheWaitingScreenAndSaysSo() throws Exception {
        InvoiceActivity inv = openMyInvoice(AppTestSupport.USER, AppTestSupport.OTP);
        // The Past tab is loaded first so that its row exists before the server is stopped.
        InvoiceActivityTest.tab(inv, 1);
        WebApiStub.stop();  // the request fails on the network
        assertLoadFailureShown(openDetail(inv, 1, R.id.invListbtn));

        WebApiStub.start();  // the server answers 404 for an invoice it does not have: no body
        // Built directly with invoice id "0" and the past flag, without going through the list.
        assertLoadFailureShown(Robolectric.buildActivity(InvoiceDetailActivity.class, new Intent(inv, InvoiceDetailActivity.class)
                .putExtra("InvoiceID", "0").putExtra("invoice_flag", "past_invoice")).setup().get());
    }

    static void assertLoadFailureShown(InvoiceDetailActivity detail) {
        // Requires both the lifted cover and a snackbar, so the message is read only after the
        // failure has been handled.
        until(() -> detail.findViewById(R.id.con3).getVisibility() == View.GONE && snack(detail) != null);
        assertEquals("Invoice could not be loaded.", snack(detail));
    }
}
