/*
 * Connects Fragment_past_invoice's list, loading panel, empty panel and email button to its fields
 * under the given root view, and wires the button's click to emailBtnclick. Each lookup throws,
 * naming the field, if its id is missing. unbind nulls those fields and detaches the listener, and
 * may run only once.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Fragment_past_invoice_ViewBinding implements Unbinder {
    private Fragment_past_invoice target;

    /**
     * Kept so unbind can detach the email button's listener after the fragment's field is nulled.
     */
    private View view7f0a0053;

    @UiThread
    public Fragment_past_invoice_ViewBinding(final Fragment_past_invoice target, View source) {
        this.target = target;

        View view;
        target.mRvPastInvoice = Utils.findRequiredViewAsType(source, R.id.rvpastinvoice, "field 'mRvPastInvoice'", RecyclerView.class);
        target.mCon3 = Utils.findRequiredViewAsType(source, R.id.con3, "field 'mCon3'", ConstraintLayout.class);
        target.mConEmpty = Utils.findRequiredViewAsType(source, R.id.conEmpty, "field 'mConEmpty'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.btnemailInvoice, "field 'mbtnemailInvoice' and method 'emailBtnclick'");
        target.mbtnemailInvoice = Utils.castView(view, R.id.btnemailInvoice, "field 'mbtnemailInvoice'", AppCompatButton.class);
        view7f0a0053 = view;
        // Debounced, so a fast double tap calls emailBtnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.emailBtnclick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_past_invoice target = this.target;
        // A second unbind finds target null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPastInvoice = null;
        target.mCon3 = null;
        target.mConEmpty = null;
        target.mbtnemailInvoice = null;

        // The kept view is used because the fragment's button field was nulled just above.
        view7f0a0053.setOnClickListener(null);
        view7f0a0053 = null;
    }
}
