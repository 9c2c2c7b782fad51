/*
 * Checks list rows and the progress runner outside any screen flow. One ViewHolder is bound to
 * different positions to show that the tick and the date come from the item, not from the reused
 * view. A counting Handler shows that the runner stops posting once the bar reaches its target.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController;
import com.fenlerix.reverse.reverseinvoice.Controller.invoiceAdapter;
import com.fenlerix.reverse.reverseinvoice.Controller.notificationAdapter;
import com.fenlerix.reverse.reverseinvoice.Model.modelInvoiceSummary;
import com.fenlerix.reverse.reverseinvoice.Model.model_notifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The Controller's list rows when a row view is reused, and the forms' progress runner. */
@RunWith(RobolectricTestRunner.class)
public class ControllerRowsTest {
    /**
     * The activity serves only as the Context for the row parent and the progress views.
     */
    private final PreLoginActivity act = Robolectric.buildActivity(PreLoginActivity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(act);

    @Test
    public void reusedInvoiceRowShowsItsOwnTick() {
        List<modelInvoiceSummary> invoices = new ArrayList<>();
        for (int id : new int[]{1, 2}) {
            modelInvoiceSummary m = new modelInvoiceSummary();
            m.setInvoice_id(id);
            invoices.add(m);
        }
        List<String> ticks = new ArrayList<>();
        // The listener logs each callback as id=checked, so the order of ticks can be compared as
        // one string.
        invoiceAdapter adapter = new invoiceAdapter(invoices, true, (item, code, checked, i) -> ticks.add(item.getInvoice_id() + "=" + checked));
        invoiceAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        // Tapping the card ticks item 1. Rebinding the same row to item 2 must show it unticked,
        // and rebinding to item 1 must show its tick again.
        row.mcardIInv1.performClick();
        adapter.onBindViewHolder(row, 1);
        assertFalse(row.mcheckboxItem.isChecked());
        row.mcheckboxItem.performClick();
        adapter.onBindViewHolder(row, 0);
        assertTrue(row.mcheckboxItem.isChecked());
        // A second card tap on item 1 unticks it, giving the third entry, 1=false.
        row.mcardIInv1.performClick();
        assertEquals("[1=true, 2=true, 1=false]", ticks.toString());
    }

    @Test
    public void reusedNotificationRowWithoutDateShowsNoDate() {
        model_notifications dated = new model_notifications(), undated = new model_notifications();
        dated.notification_datetime = new Date(0);
        notificationAdapter adapter = new notificationAdapter(Arrays.asList(dated, undated));
        notificationAdapter.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(row, 0);
        // The epoch date shows as ten characters. Binding the undated item next must clear that
        // text rather than keep it.
        assertEquals(10, row.mtxtNotifyDate.length());
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.mtxtNotifyDate.getText().toString());
    }

    @Test
    public void progressRunnerStopsAtItsTarget() {
        int[] posts = {0};
        // post and postDelayed both go through sendMessageAtTime, so posts counts every step the
        // runner schedules.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                posts[0]++;
                return super.sendMessageAtTime(msg, uptimeMillis);
            }
        };
        ProgressBar bar = new ProgressBar(act, null, android.R.attr.progressBarStyleHorizontal);
        // Starting at 7 with a target of 10, ten virtual seconds bring the bar to 10. A further
        // ten seconds with an unchanged count shows that no step is still scheduled.
        bar.setProgress(7);
        GlobalFunctionsController.autoRunner(act, handler, bar, new TextView(act), new TextView(act), new String[]{"Saving.."}, 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(10, bar.getProgress());
        int done = posts[0];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(done, posts[0]);
    }
}
