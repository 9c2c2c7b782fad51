/*
 * Logs in, opens My Details and checks the texts it shows. It then checks that each of its three
 * buttons starts its form and finishes it. Finally, back, the home action and the up arrow must
 * each reopen Landing with both fill extras set.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Detail_Activity (My Details): the store and owner, the three detail forms, and the ways back to Landing. */
public class DetailActivityTest extends DetailFormsTestBase {
    @Test
    public void showsStoreOpensFormsAndReturnsToLanding() {
        LandingActivity landing = login();
        landing.findViewById(R.id.btn_mydetails).performClick();
        Detail_Activity d = AppTestSupport.next(landing, Detail_Activity.class);
        String screen = AppTestSupport.screenText(AppTestSupport.content(d));
        // screenText joins the visible texts with newlines, so these pieces also fix their order.
        // The double space in My  Details is literal.
        assertTrue(screen, screen.contains("My  Details\nRavi Sharma\nACM0101") && screen.contains("\nACM0101\nMy Store Details\nMy GST Details\nMy Bank Details\n"));
        int[] buttons = {R.id.btn_mystore, R.id.btn_mygst, R.id.btn_mybank};
        Class<?>[] forms = {StoreDetails.class, GstDetail.class, BankDetailActivity.class};
        for (int i = 0; i < 3; i++) {
            tap(d, buttons[i]);
            assertEquals(forms[i].getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
            assertTrue(d.isFinishing());
        }
        Intent back = null;
        for (int way = 0; way < 3; way++) {
            // A fresh Detail_Activity is built for each way back, since each way finishes the one
            // it acts on.
            d = Robolectric.buildActivity(Detail_Activity.class).setup().get();
            if (way == 0) d.onBackPressed();
            else shadowOf(d).clickMenuItem(way == 1 ? R.id.action_home : android.R.id.home);
            back = shadowOf(d).getNextStartedActivity();
            assertEquals(LandingActivity.class.getName(), back.getComponent().getClassName());
            assertTrue(back.getBooleanExtra("FILL_OUTLET", false) && back.getBooleanExtra("FILL_CUSTOMER", false) && d.isFinishing());
        }
        // Starting Landing from the last intent must load the outlet again and show ACM0101 as the
        // selected store.
        LandingActivity again = Robolectric.buildActivity(LandingActivity.class, back).setup().get();
        AppTestSupport.idleUntil(() -> ((TextView) again.findViewById(R.id.txtPanNumber)).length() > 0);
        assertEquals("ACM0101", ((TextView) again.findViewById(R.id.txtSelectedStore)).getText().toString());
    }
}
