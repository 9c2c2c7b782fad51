/*
 * Wires a GstDetail screen to its layout. The constructor looks up each required view in the given
 * root and stores it in the matching target field. It also attaches listeners that send text edits
 * to onTextValidation, button taps to OnBtnClick and picker taps to OnPickerClick. Views that
 * carry a listener are also kept in this object's own fields, because unbind needs them to detach
 * the listeners after the target's fields are nulled. Binding must run on the UI thread after the
 * layout is set, and unbind may be called only once; a second call throws IllegalStateException.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.optimus.edittextfield.EditTextField;

public class GstDetail_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value means the bindings have been
   * released.
   */
  private GstDetail target;

  /**
   * Each View and TextWatcher pair below keeps the exact view and listener instance that was
   * attached, so unbind can remove that same watcher or clear that view's click listener.
   */
  private View gstNumberView;
  private TextWatcher gstNumberTextWatcher;
  private View panNumberView;
  private TextWatcher panNumberTextWatcher;
  private View gstNextButtonView;
  private View gstSaveButtonView;
  private View filePickerPan1View;
  private View filePickerPan2View;
  private View filePickerPan3View;
  private View filePickerGst1View;
  private View filePickerGst2View;
  private View filePickerGst3View;
  private View updateGstButtonView;

  /**
   * Uses the activity's decor view as the search root, so every id must be in the content view
   * before binding starts.
   */
  @UiThread
  public GstDetail_ViewBinding(GstDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. findRequiredView throws IllegalStateException naming the field if
   * an id is absent, and castView or findRequiredViewAsType throw if the view is not of the stated
   * class, so a layout mismatch fails here rather than later as a null field.
   */
  @UiThread
  public GstDetail_ViewBinding(final GstDetail target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a field and a listener.
    View view;
    target.mTextInputLayoutGstNo = Utils.findRequiredViewAsType(source, R.id.text_Layout_gst_number, "field 'mTextInputLayoutGstNo'", TextInputLayout.class);
    target.mTextInputLayoutPanNo = Utils.findRequiredViewAsType(source, R.id.text_Layout_pan_number, "field 'mTextInputLayoutPanNo'", TextInputLayout.class);
    target.mCon_pan_images = Utils.findRequiredViewAsType(source, R.id.con_pan_images, "field 'mCon_pan_images'", ConstraintLayout.class);
    target.mCon_gst_images = Utils.findRequiredViewAsType(source, R.id.con_gst_imgs, "field 'mCon_gst_images'", ConstraintLayout.class);
    target.lbl_pleaseWait = Utils.findRequiredViewAsType(source, R.id.lbl_please_wait, "field 'lbl_pleaseWait'", TextView.class);
    target.lblprogressValue = Utils.findRequiredViewAsType(source, R.id.lblprogressValue, "field 'lblprogressValue'", TextView.class);
    target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
    target.mappbarOwner = Utils.findRequiredViewAsType(source, R.id.appbar_owner, "field 'mappbarOwner'", TextView.class);
    target.mappbarSore = Utils.findRequiredViewAsType(source, R.id.appbar_store, "field 'mappbarSore'", TextView.class);
    // Looked up as a plain View first so the same reference can be kept in gstNumberView and then
    // cast into the EditTextField field.
    view = Utils.findRequiredView(source, R.id.EditGSTNumber, "field 'mEditGSTNumber' and method 'onTextValidation'");
    target.mEditGSTNumber = Utils.castView(view, R.id.EditGSTNumber, "field 'mEditGSTNumber'", EditTextField.class);
    gstNumberView = view;
    // Passes the new text on every change; both number fields call the same onTextValidation,
    // which receives only the Editable and not the field it came from.
    gstNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam casts the CharSequence to Editable and throws IllegalStateException if the
        // text is not an Editable.
        target.onTextValidation(Utils.castParam(s, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      // Left empty: only onTextChanged reaches the target.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(gstNumberTextWatcher);
    // Same pattern as the GST field, with its own watcher instance so each one can be removed
    // separately.
    view = Utils.findRequiredView(source, R.id.EditPanNumber, "field 'mEditPANNumber' and method 'onTextValidation'");
    target.mEditPANNumber = Utils.castView(view, R.id.EditPanNumber, "field 'mEditPANNumber'", EditTextField.class);
    panNumberView = view;
    panNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextValidation(Utils.castParam(s, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(panNumberTextWatcher);
    // The Next, Save and update buttons all call OnBtnClick with the tapped button as argument, so
    // the target must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.gst_next_btn, "field 'mGstNextbtn' and method 'OnBtnClick'");
    target.mGstNextbtn = Utils.castView(view, R.id.gst_next_btn, "field 'mGstNextbtn'", AppCompatButton.class);
    gstNextButtonView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before it re-enables clicks on
    // the main thread, so a fast double tap reaches OnBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnClick(Utils.castParam(v, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    // Field-only binding: it has no listener, so unbind has nothing to detach for it.
    target.constraint_gst_2 = Utils.findRequiredViewAsType(source, R.id.constraint_gst_2, "field 'constraint_gst_2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.gst_save_btn, "field 'mGst_save_btn' and method 'OnBtnClick'");
    target.mGst_save_btn = Utils.castView(view, R.id.gst_save_btn, "field 'mGst_save_btn'", AppCompatButton.class);
    gstSaveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnClick(Utils.castParam(v, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    // All six picker buttons, three for PAN and three for GST, share OnPickerClick; the button
    // passed in is the only way the handler knows which slot was tapped.
    view = Utils.findRequiredView(source, R.id.file_picker_pan1, "field 'file_picker_pan1' and method 'OnPickerClick'");
    target.file_picker_pan1 = Utils.castView(view, R.id.file_picker_pan1, "field 'file_picker_pan1'", AppCompatButton.class);
    filePickerPan1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_picker_pan2, "field 'file_picker_pan2' and method 'OnPickerClick'");
    target.file_picker_pan2 = Utils.castView(view, R.id.file_picker_pan2, "field 'file_picker_pan2'", AppCompatButton.class);
    filePickerPan2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_picker_pan3, "field 'file_picker_pan3' and method 'OnPickerClick'");
    target.file_picker_pan3 = Utils.castView(view, R.id.file_picker_pan3, "field 'file_picker_pan3'", AppCompatButton.class);
    filePickerPan3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_picker_gst1, "field 'file_picker_gst1' and method 'OnPickerClick'");
    target.file_picker_gst1 = Utils.castView(view, R.id.file_picker_gst1, "field 'file_picker_gst1'", AppCompatButton.class);
    filePickerGst1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_picker_gst2, "field 'file_picker_gst2' and method 'OnPickerClick'");
    target.file_picker_gst2 = Utils.castView(view, R.id.file_picker_gst2, "field 'file_picker_gst2'", AppCompatButton.class);
    filePickerGst2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_picker_gst3, "field 'file_picker_gst3' and method 'OnPickerClick'");
    target.file_picker_gst3 = Utils.castView(view, R.id.file_picker_gst3, "field 'file_picker_gst3'", AppCompatButton.class);
    filePickerGst3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    target.constraintCover = Utils.findRequiredViewAsType(source, R.id.constraint_cover, "field 'constraintCover'", ConstraintLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", NestedScrollView.class);
    target.mProgressBar_horizontal = Utils.findRequiredViewAsType(source, R.id.progressBar_horizontal, "field 'mProgressBar_horizontal'", ProgressBar.class);
    // Bound for its click only: the target has no field for this button, so only the listener
    // holder is kept here.
    view = Utils.findRequiredView(source, R.id.btn_update_gst, "method 'OnBtnClick'");
    updateGstButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnClick(Utils.castParam(v, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
  }

  /**
   * Nulls every target field set by the constructor and detaches all listeners, so the views no
   * longer call back into the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    GstDetail target = this.target;
    // Guards against a double unbind; the reference is cleared right after this check, so any
    // second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the target must not use these fields, since each is now null.
    target.mTextInputLayoutGstNo = null;
    target.mTextInputLayoutPanNo = null;
    target.mCon_pan_images = null;
    target.mCon_gst_images = null;
    target.lbl_pleaseWait = null;
    target.lblprogressValue = null;
    target.mappbarpage = null;
    target.mappbarOwner = null;
    target.mappbarSore = null;
    target.mEditGSTNumber = null;
    target.mEditPANNumber = null;
    target.mGstNextbtn = null;
    target.constraint_gst_2 = null;
    target.mGst_save_btn = null;
    target.file_picker_pan1 = null;
    target.file_picker_pan2 = null;
    target.file_picker_pan3 = null;
    target.file_picker_gst1 = null;
    target.file_picker_gst2 = null;
    target.file_picker_gst3 = null;
    target.constraintCover = null;
    target.contentScrollView = null;
    target.mProgressBar_horizontal = null;

    ((TextView) gstNumberView).removeTextChangedListener(gstNumberTextWatcher);
    // The watcher was removed using the saved instance, because removeTextChangedListener needs
    // the same object that was added; dropping it afterwards releases the target it captured.
    gstNumberTextWatcher = null;
    gstNumberView = null;
    ((TextView) panNumberView).removeTextChangedListener(panNumberTextWatcher);
    panNumberTextWatcher = null;
    panNumberView = null;
    // Passing null removes the click listener, which holds the target through its captured
    // reference.
    gstNextButtonView.setOnClickListener(null);
    gstNextButtonView = null;
    gstSaveButtonView.setOnClickListener(null);
    gstSaveButtonView = null;
    filePickerPan1View.setOnClickListener(null);
    filePickerPan1View = null;
    filePickerPan2View.setOnClickListener(null);
    filePickerPan2View = null;
    filePickerPan3View.setOnClickListener(null);
    filePickerPan3View = null;
    filePickerGst1View.setOnClickListener(null);
    filePickerGst1View = null;
    filePickerGst2View.setOnClickListener(null);
    filePickerGst2View = null;
    filePickerGst3View.setOnClickListener(null);
    filePickerGst3View = null;
    updateGstButtonView.setOnClickListener(null);
    updateGstButtonView = null;
  }
}
