/*
 * Builds the test activity in Robolectric and checks the error its name field shows. It then uses
 * the same activity as host for a Spinner backed by MySpinnerAdapter, checking that the selected
 * row and the drop-down rows show customer names.
 */
package com.fenlerix.reverse.reverseinvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenlerix.reverse.reverseinvoice.Controller.MySpinnerAdapter;
import com.fenlerix.reverse.reverseinvoice.Model.CustomerDetailModel;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The two small parts: the test screen and the customer Spinner's adapter. */
@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    @Test
    public void testScreenShowsItsErrorOnTheNameField() {
        test screen = Robolectric.buildActivity(test.class).setup().get();
        TextInputLayout name = screen.findViewById(R.id.input_layout_name);
        // String.valueOf turns a null error into the text null, so a missing error fails the
        // comparison instead of throwing.
        assertEquals("sadasd", String.valueOf(name.getError()));
        String shown = AppTestSupport.screenText(AppTestSupport.content(screen));
        assertTrue(shown, shown.contains("sadasd"));
    }

    @Test
    public void spinnerShowsCustomerNames() {
        test host = Robolectric.buildActivity(test.class).setup().get();
        List<CustomerDetailModel> rows = new ArrayList<>();
        for (String n : new String[]{"Acme Foods", "Bright Beverages"}) {
            // Only customer_name is set, as that is the field the adapter's rows are checked for.
            CustomerDetailModel row = new CustomerDetailModel();
            row.customer_name = n;
            rows.add(row);
        }
        Spinner spinner = new Spinner(host);
        spinner.setAdapter(new MySpinnerAdapter(host, R.layout.view_customer_spinner, rows));
        ((ViewGroup) AppTestSupport.content(host)).addView(spinner);
        spinner.setSelection(1);
        AppTestSupport.idleFor(100);
        assertEquals("Bright Beverages", ((TextView) spinner.getSelectedView().findViewById(R.id.customer_name)).getText().toString());
        // getDropDownView with no view to reuse builds a fresh row, checked here for the first
        // customer.
        TextView first = spinner.getAdapter().getDropDownView(0, null, spinner).findViewById(R.id.customer_name);
        assertEquals("Acme Foods", first.getText().toString());
    }
}
