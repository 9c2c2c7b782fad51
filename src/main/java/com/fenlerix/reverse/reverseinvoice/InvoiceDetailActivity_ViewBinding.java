/*
 * Binds an InvoiceDetailActivity to its layout: the PDF viewer, waiting panel, app-bar title and
 * generate button are looked up as required views and stored in the activity's fields. A tap on
 * the generate button calls update_invoice_status. The button view is also kept here so unbind can
 * clear its click listener after nulling the fields, and unbind throws if called a second time.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  private InvoiceDetailActivity target;

  private View btngenerateView;

  @UiThread
  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mPdfview = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'mPdfview'", PDFView.class);
    target.mCon3 = Utils.findRequiredViewAsType(source, R.id.con3, "field 'mCon3'", ConstraintLayout.class);
    target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
    // Looked up once and used both for the mbtngenerate field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btngenerate, "field 'mbtngenerate' and method 'update_invoice_status'");
    target.mbtngenerate = Utils.castView(view, R.id.btngenerate, "field 'mbtngenerate'", AppCompatButton.class);
    btngenerateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.update_invoice_status();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPdfview = null;
    target.mCon3 = null;
    target.mappbarpage = null;
    target.mbtngenerate = null;

    btngenerateView.setOnClickListener(null);
    btngenerateView = null;
  }
}
