/*
 * Connects MyEarnActivity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view by id in a source view, casts and assigns it to the
 * activity field, and attaches a debouncing click listener that calls OnTextviewClick or
 * emailReport. It also keeps its own reference to each clickable view so that unbind can detach
 * the listeners and clear every field. unbind works only once.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrencoskun.tableview.TableView;
import com.fenlerix.reverse.reverseinvoice.App_Utils.MyMultiSelectionSpinner;

public class MyEarnActivity_ViewBinding implements Unbinder {

    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private MyEarnActivity target;
    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View mtxtDateFromView;
    private View mtxtDateToView;
    private View lblFromDateView;
    private View lblToDateView;
    private View btnPaymentSearchView;
    private View btnEmailPaymentView;

    @UiThread
    public MyEarnActivity_ViewBinding(MyEarnActivity target) {
        // Uses the window's decor view as the source, so ids are searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEarnActivity_ViewBinding(MyEarnActivity target, View source) {
        this.target = target;

        // A missing view, or one of the wrong type, fails with an error that uses the given
        // description.
        target.mTableView = Utils.findRequiredViewAsType(source, R.id.tableview, "field 'mTableView'", TableView.class);
        View view = Utils.findRequiredView(source, R.id.txtDateFrom, "field 'mtxtDateFrom' and method 'OnTextviewClick'");
        target.mtxtDateFrom = Utils.castView(view, R.id.txtDateFrom, "field 'mtxtDateFrom'", TextView.class);
        mtxtDateFromView = view;
        // Calls go through DebouncingOnClickListener, which drops rapid repeat clicks so a double
        // tap does not open two pickers or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextviewClick(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.txtDateTo, "field 'mtxtDateTo' and method 'OnTextviewClick'");
        target.mtxtDateTo = Utils.castView(view2, R.id.txtDateTo, "field 'mtxtDateTo'", TextView.class);
        mtxtDateToView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextviewClick(v);
            }
        });
        target.mlblStore = Utils.findRequiredViewAsType(source, R.id.lblStore, "field 'mlblStore'", TextView.class);
        target.multiSelectionSpinner = Utils.findRequiredViewAsType(source, R.id.mult1, "field 'multiSelectionSpinner'", MyMultiSelectionSpinner.class);
        target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
        target.mappbarOwner = Utils.findRequiredViewAsType(source, R.id.appbar_owner, "field 'mappbarOwner'", TextView.class);
        target.mappbarSore = Utils.findRequiredViewAsType(source, R.id.appbar_store, "field 'mappbarSore'", TextView.class);
        target.mCon3 = Utils.findRequiredViewAsType(source, R.id.con3, "field 'mCon3'", ConstraintLayout.class);
        target.lblEmpty = Utils.findRequiredViewAsType(source, R.id.lblEmpty, "field 'lblEmpty'", TextView.class);
        // The date labels and the two buttons get only click listeners; the activity has no fields
        // for them.
        View view3 = Utils.findRequiredView(source, R.id.lblfromdate, "method 'OnTextviewClick'");
        lblFromDateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextviewClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lbltodate, "method 'OnTextviewClick'");
        lblToDateView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextviewClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_payment_search, "method 'OnTextviewClick'");
        btnPaymentSearchView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnTextviewClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.btnemailPayment, "method 'emailReport'");
        btnEmailPaymentView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emailReport();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEarnActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTableView = null;
        target.mtxtDateFrom = null;
        target.mtxtDateTo = null;
        target.mlblStore = null;
        target.multiSelectionSpinner = null;
        target.mappbarpage = null;
        target.mappbarOwner = null;
        target.mappbarSore = null;
        target.mCon3 = null;
        target.lblEmpty = null;
        // Removes the listeners so these views can no longer call into the activity after it is
        // destroyed.
        mtxtDateFromView.setOnClickListener(null);
        mtxtDateFromView = null;
        mtxtDateToView.setOnClickListener(null);
        mtxtDateToView = null;
        lblFromDateView.setOnClickListener(null);
        lblFromDateView = null;
        lblToDateView.setOnClickListener(null);
        lblToDateView = null;
        btnPaymentSearchView.setOnClickListener(null);
        btnPaymentSearchView = null;
        btnEmailPaymentView.setOnClickListener(null);
        btnEmailPaymentView = null;
    }
}
