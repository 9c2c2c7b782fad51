/*
 * Connects a Detail_Activity's views to its fields and sends clicks on three buttons to its
 * onBtnClick method, then reverses all of that in unbind. The constructor looks up each view by id
 * under a root view, casts it and stores it in the activity. For each button it also keeps the
 * view privately, so unbind can still reach it after the activity's field is cleared. unbind may
 * run only once per binding; a second call throws.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Detail_Activity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so null here marks the binding as already cleared.
     */
    private Detail_Activity target;

    /**
     * Kept apart from the activity's field so unbind can detach this button's listener after that
     * field is nulled.
     */
    private View view7f0a0049;

    private View view7f0a0043;

    private View view7f0a0046;

    @UiThread
    public Detail_Activity_ViewBinding(Detail_Activity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Detail_Activity_ViewBinding(final Detail_Activity target, View source) {
        this.target = target;

        View view;
        // Throws, naming the quoted field, if the id is missing or the view is not a TextView.
        target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
        target.mappbarOwner = Utils.findRequiredViewAsType(source, R.id.appbar_owner, "field 'mappbarOwner'", TextView.class);
        target.mappbarSore = Utils.findRequiredViewAsType(source, R.id.appbar_store, "field 'mappbarSore'", TextView.class);
        target.mstoreText = Utils.findRequiredViewAsType(source, R.id.img_user_text, "field 'mstoreText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_mystore, "field 'mBtnStore' and method 'onBtnClick'");
        target.mBtnStore = Utils.castView(view, R.id.btn_mystore, "field 'mBtnStore'", AppCompatButton.class);
        view7f0a0049 = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs on the
        // main thread, so a fast double tap calls onBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam casts the clicked view to AppCompatButton; all three buttons call this
                // same onBtnClick with whichever view was clicked.
                target.onBtnClick(Utils.castParam(clicked, "doClick", 0, "onBtnClick", 0, AppCompatButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mybank, "field 'mBtnbank' and method 'onBtnClick'");
        target.mBtnbank = Utils.castView(view, R.id.btn_mybank, "field 'mBtnbank'", AppCompatButton.class);
        view7f0a0043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(Utils.castParam(clicked, "doClick", 0, "onBtnClick", 0, AppCompatButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mygst, "field 'mBtngst' and method 'onBtnClick'");
        target.mBtngst = Utils.castView(view, R.id.btn_mygst, "field 'mBtngst'", AppCompatButton.class);
        view7f0a0046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnClick(Utils.castParam(clicked, "doClick", 0, "onBtnClick", 0, AppCompatButton.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Detail_Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mappbarpage = null;
        target.mappbarOwner = null;
        target.mappbarSore = null;
        target.mstoreText = null;
        target.mBtnStore = null;
        target.mBtnbank = null;
        target.mBtngst = null;

        // The kept views are used here because the activity's button fields were nulled just
        // above.
        view7f0a0049.setOnClickListener(null);
        view7f0a0049 = null;
        view7f0a0043.setOnClickListener(null);
        view7f0a0043 = null;
        view7f0a0046.setOnClickListener(null);
        view7f0a0046 = null;
    }
}
