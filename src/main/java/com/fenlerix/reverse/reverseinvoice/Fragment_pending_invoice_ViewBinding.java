/*
 * Connects Fragment_pending_invoice's list and loading panel to its fields under the given root
 * view, throwing with the field name if either id is missing; unbind nulls them again.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Fragment_pending_invoice_ViewBinding implements Unbinder {
    private Fragment_pending_invoice target;

    @UiThread
    public Fragment_pending_invoice_ViewBinding(Fragment_pending_invoice target, View source) {
        this.target = target;

        target.mRvPendingInvoice = Utils.findRequiredViewAsType(source, R.id.rvpendinginvoice, "field 'mRvPendingInvoice'", RecyclerView.class);
        target.mCon3 = Utils.findRequiredViewAsType(source, R.id.con3, "field 'mCon3'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_pending_invoice target = this.target;
        // unbind may run once per binding; a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvPendingInvoice = null;
        target.mCon3 = null;
    }
}
