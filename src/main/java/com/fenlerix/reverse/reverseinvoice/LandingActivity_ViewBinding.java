/*
 * Looks up each required view in source and stores it in the matching LandingActivity field. For
 * interactive views it installs a listener that forwards to the activity's handler, and keeps a
 * reference to each such view in a field of this class so unbind can remove the listener again.
 * Construction must happen after the activity's layout is set, and unbind reverses all of it and
 * may be called once. A view that is missing or of the wrong class makes construction fail instead
 * of leaving a field null.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds LandingActivity's fields to views in its layout, wires the buttons to btnclick, the owner
 * name to onheaderclick and the store and customer labels' touches to OnStoreClick.
 */
public class LandingActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is null after unbind, which is how a second unbind is detected.
     */
    private LandingActivity target;

    /**
     * This field and the eight like it each hold one view that got a listener, so unbind can clear
     * it.
     */
    private View view7f0a0021;

    private View view7f0a0087;

    private View view7f0a0055;

    private View view7f0a0056;

    private View view7f0a0057;

    private View view7f0a0058;

    private View view7f0a004f;

    private View view7f0a0051;

    private View view7f0a0088;

    @UiThread
    public LandingActivity_ViewBinding(LandingActivity target) {
        // Searches the whole window by starting from the decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandingActivity_ViewBinding(final LandingActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call takes a description naming the field and method, which goes into
        // the message of the exception thrown when the view is absent.
        target.mContent_landing_panel = Utils.findRequiredViewAsType(source, R.id.content_landing_panel, "field 'mContent_landing_panel'", LinearLayout.class);
        // The header name is both a field and a click target, so it is fetched once with
        // findRequiredView and then cast, instead of with findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.appbar_name, "field 'mAppBarName' and method 'onheaderclick'");
        target.mAppBarName = Utils.castView(view, R.id.appbar_name, "field 'mAppBarName'", TextView.class);
        view7f0a0021 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
        // the previous debounced click, on this or any other debounced view. A quick double tap
        // therefore calls onheaderclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam checks that the clicked view is a TextView before passing it on, and
                // throws naming doClick and onheaderclick if it is not.
                target.onheaderclick(Utils.castParam(clicked, "doClick", 0, "onheaderclick", 0, TextView.class));
            }
        });
        target.mGridLayout1 = Utils.findRequiredViewAsType(source, R.id.grid_layout_1, "field 'mGridLayout1'", GridLayout.class);
        target.mGridLayout2 = Utils.findRequiredViewAsType(source, R.id.grid_layout_2, "field 'mGridLayout2'", GridLayout.class);
        target.mShimmerLandingButtons = Utils.findRequiredViewAsType(source, R.id.shimmer_landing_buttons, "field 'mShimmerLandingButtons'", ShimmerFrameLayout.class);
        target.m_shimmerLandingButtonsFooter = Utils.findRequiredViewAsType(source, R.id.shimmer_landing_buttons_footer, "field 'm_shimmerLandingButtonsFooter'", ShimmerFrameLayout.class);
        target.mRvstore = Utils.findRequiredViewAsType(source, R.id.rv_stores, "field 'mRvstore'", RecyclerView.class);
        target.rv_customer_list = Utils.findRequiredViewAsType(source, R.id.rv_customer_list, "field 'rv_customer_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txtSelectedStore, "field 'm_storeText' and method 'OnStoreClick'");
        target.m_storeText = Utils.castView(view, R.id.txtSelectedStore, "field 'm_storeText'", TextView.class);
        view7f0a0087 = view;
        // A touch listener, not a click listener: OnStoreClick gets every event of the gesture
        // (down, moves, up) with the view and the MotionEvent, and its boolean is returned as the
        // consumed flag.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The same call serves txtSelectedStore here and txtSelectedProjectNmae further
                // down.
                return target.OnStoreClick(p0, p1);
            }
        });
        target.mTextAccountNum = Utils.findRequiredViewAsType(source, R.id.txtaccountNumn, "field 'mTextAccountNum'", TextView.class);
        target.mTextBank = Utils.findRequiredViewAsType(source, R.id.txtBank, "field 'mTextBank'", TextView.class);
        target.mTextBranch = Utils.findRequiredViewAsType(source, R.id.txtBranch, "field 'mTextBranch'", TextView.class);
        target.mTxtMobile = Utils.findRequiredViewAsType(source, R.id.txtMobile, "field 'mTxtMobile'", TextView.class);
        // The five buttons from here on all route to btnclick, which has to tell them apart by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.btn_mydetails, "field 'mbtnDetails' and method 'btnclick'");
        target.mbtnDetails = Utils.castView(view, R.id.btn_mydetails, "field 'mbtnDetails'", AppCompatButton.class);
        view7f0a0055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnclick(Utils.castParam(clicked, "doClick", 0, "btnclick", 0, AppCompatButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_myearning, "field 'mbtnEarn' and method 'btnclick'");
        target.mbtnEarn = Utils.castView(view, R.id.btn_myearning, "field 'mbtnEarn'", AppCompatButton.class);
        view7f0a0056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnclick(Utils.castParam(clicked, "doClick", 0, "btnclick", 0, AppCompatButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_myinvoice, "field 'mbtnInvoice' and method 'btnclick'");
        target.mbtnInvoice = Utils.castView(view, R.id.btn_myinvoice, "field 'mbtnInvoice'", AppCompatButton.class);
        view7f0a0057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnclick(Utils.castParam(clicked, "doClick", 0, "btnclick", 0, AppCompatButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_mymsg, "field 'mbtnMsg' and method 'btnclick'");
        target.mbtnMsg = Utils.castView(view, R.id.btn_mymsg, "field 'mbtnMsg'", AppCompatButton.class);
        view7f0a0058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnclick(Utils.castParam(clicked, "doClick", 0, "btnclick", 0, AppCompatButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_landing_update, "field 'mbtnlandingUpdate' and method 'btnclick'");
        target.mbtnlandingUpdate = Utils.castView(view, R.id.btn_landing_update, "field 'mbtnlandingUpdate'", AppCompatButton.class);
        view7f0a004f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.btnclick(Utils.castParam(clicked, "doClick", 0, "btnclick", 0, AppCompatButton.class));
            }
        });
        // Help and offer are bound as fields only; no listener is installed on them here.
        target.mbtnhelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'mbtnhelp'", AppCompatButton.class);
        target.mbtnoffer = Utils.findRequiredViewAsType(source, R.id.btn_offer, "field 'mbtnoffer'", AppCompatButton.class);
        target.txtPanNumber = Utils.findRequiredViewAsType(source, R.id.txtPanNumber, "field 'txtPanNumber'", TextView.class);
        target.mcontentPane1 = Utils.findRequiredViewAsType(source, R.id.contentPanel1, "field 'mcontentPane1'", ConstraintLayout.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", FrameLayout.class);
        // The notification button and the customer label have no field; they are bound only for
        // their methods.
        view = Utils.findRequiredView(source, R.id.btn_landing_notification, "method 'btnclick'");
        view7f0a0051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam expects an AppCompatButton here too, so the notification view must be
                // one in the layout or the click throws.
                target.btnclick(Utils.castParam(clicked, "doClick", 0, "btnclick", 0, AppCompatButton.class));
            }
        });
        // The customer label shares OnStoreClick with the store label, so the handler receives
        // either view.
        view = Utils.findRequiredView(source, R.id.txtSelectedProjectNmae, "method 'OnStoreClick'");
        view7f0a0088 = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.OnStoreClick(p0, p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LandingActivity target = this.target;
        // A second call, or a call on an instance whose target was already cleared, throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above fails on any later call even if the steps below throw.
        this.target = null;

        // Nulling every view field drops the activity's references to the layout; code in the
        // activity that reads these fields after unbind sees null.
        target.mContent_landing_panel = null;
        target.mAppBarName = null;
        target.mGridLayout1 = null;
        target.mGridLayout2 = null;
        target.mShimmerLandingButtons = null;
        target.m_shimmerLandingButtonsFooter = null;
        target.mRvstore = null;
        target.rv_customer_list = null;
        target.m_storeText = null;
        target.mTextAccountNum = null;
        target.mTextBank = null;
        target.mTextBranch = null;
        target.mTxtMobile = null;
        target.mbtnDetails = null;
        target.mbtnEarn = null;
        target.mbtnInvoice = null;
        target.mbtnMsg = null;
        target.mbtnlandingUpdate = null;
        target.mbtnhelp = null;
        target.mbtnoffer = null;
        target.txtPanNumber = null;
        target.mcontentPane1 = null;
        target.bottomSheet = null;

        // Removing each listener breaks the link from the view back to target that the anonymous
        // listener held, and then the view reference here is dropped too.
        view7f0a0021.setOnClickListener(null);
        view7f0a0021 = null;
        view7f0a0087.setOnTouchListener(null);
        view7f0a0087 = null;
        view7f0a0055.setOnClickListener(null);
        view7f0a0055 = null;
        view7f0a0056.setOnClickListener(null);
        view7f0a0056 = null;
        view7f0a0057.setOnClickListener(null);
        view7f0a0057 = null;
        view7f0a0058.setOnClickListener(null);
        view7f0a0058 = null;
        view7f0a004f.setOnClickListener(null);
        view7f0a004f = null;
        view7f0a0051.setOnClickListener(null);
        view7f0a0051 = null;
        view7f0a0088.setOnTouchListener(null);
        view7f0a0088 = null;
    }
}
