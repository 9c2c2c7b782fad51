/*
 * Connects a StoreDetails screen's layout views to its fields and routes their events to its
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id under a
 * source view, checks its type and assigns it to a field of the target. Five text fields get a
 * TextWatcher that forwards each edit to onTextValidation, and ten button views get debouncing
 * click listeners that call OnBtnClick or OnPickerClick. The view and watcher fields kept here let
 * unbind detach exactly what was attached, and unbind works only once per binding.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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

public class StoreDetails_ViewBinding implements Unbinder {
  /**
   * The screen whose fields receive the views; set to null by unbind, which is also what makes a
   * second unbind throw.
   */
  private StoreDetails target;

  /**
   * Each view that got a listener is stored here, paired with its watcher for text fields, because
   * removeTextChangedListener needs the very instance that was added.
   */
  private View editStoreAddressView;
  private TextWatcher editStoreAddressWatcher;
  private View editPinView;
  private TextWatcher editPinWatcher;
  private View editMobView;
  private TextWatcher editMobWatcher;
  private View editAlternateMobView;
  private TextWatcher editAlternateMobWatcher;
  private View editEmailView;
  private TextWatcher editEmailWatcher;
  /**
   * Button views need no stored listener, since unbind clears a click listener by setting it to
   * null.
   */
  private View storeNextBtnView;
  private View filePickerDealer1View;
  private View storeSaveBtnView;
  private View fileShopLic1View;
  private View fileShopLic2View;
  private View fileShopLic3View;
  private View fileBillBook1View;
  private View fileBillBook2View;
  private View fileBillBook3View;
  private View updateStoreBtnView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window; this needs
   * the content view already set, or the required lookups throw.
   */
  @UiThread
  public StoreDetails_ViewBinding(StoreDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetails_ViewBinding(final StoreDetails target, View source) {
    this.target = target;

    // Scratch holder for each view that gets both a field and a listener, reassigned for each one
    // in turn.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is of
    // another type; the description string only feeds that message.
    target.mEditStore = Utils.findRequiredViewAsType(source, R.id.editStore, "field 'mEditStore'", EditText.class);
    target.mEditOwner = Utils.findRequiredViewAsType(source, R.id.editOutletOwner, "field 'mEditOwner'", EditText.class);
    // Views with a handler are found untyped first, so the same reference can be cast for the
    // field and also kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.editOutletaddress, "field 'mEditStoreAddress' and method 'onTextValidation'");
    target.mEditStoreAddress = Utils.castView(view, R.id.editOutletaddress, "field 'mEditStoreAddress'", EditTextField.class);
    editStoreAddressView = view;
    // Only onTextChanged does work; the other two callbacks are empty, so validation runs on every
    // change while it is in progress.
    editStoreAddressWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam casts the changed text to Editable, throwing if the CharSequence passed by the
        // field is not one.
        target.onTextValidation(Utils.castParam(s, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editStoreAddressWatcher);
    // Pincode, mobile, alternate mobile and email repeat the address pattern, each with its own
    // watcher instance; all call the same onTextValidation, which gets only the text, not the
    // field it came from.
    view = Utils.findRequiredView(source, R.id.EditPincode, "field 'mEditPin' and method 'onTextValidation'");
    target.mEditPin = Utils.castView(view, R.id.EditPincode, "field 'mEditPin'", EditTextField.class);
    editPinView = view;
    editPinWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editPinWatcher);
    view = Utils.findRequiredView(source, R.id.EditMob, "field 'mEditMob' and method 'onTextValidation'");
    target.mEditMob = Utils.castView(view, R.id.EditMob, "field 'mEditMob'", EditTextField.class);
    editMobView = view;
    editMobWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editMobWatcher);
    view = Utils.findRequiredView(source, R.id.editAlternateMob, "field 'mEditAlternateMob' and method 'onTextValidation'");
    target.mEditAlternateMob = Utils.castView(view, R.id.editAlternateMob, "field 'mEditAlternateMob'", EditTextField.class);
    editAlternateMobView = view;
    editAlternateMobWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editAlternateMobWatcher);
    view = Utils.findRequiredView(source, R.id.editEmail, "field 'mEditEmail' and method 'onTextValidation'");
    target.mEditEmail = Utils.castView(view, R.id.editEmail, "field 'mEditEmail'", EditTextField.class);
    editEmailView = view;
    editEmailWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editEmailWatcher);
    // Views bound only as fields get no listener, so unbind just nulls them.
    target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
    target.mappbarOwner = Utils.findRequiredViewAsType(source, R.id.appbar_owner, "field 'mappbarOwner'", TextView.class);
    target.mappbarSore = Utils.findRequiredViewAsType(source, R.id.appbar_store, "field 'mappbarSore'", TextView.class);
    target.mTextInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.text_Layout_address, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    target.mTextInputLayoutPincode = Utils.findRequiredViewAsType(source, R.id.text_Layout_pincode, "field 'mTextInputLayoutPincode'", TextInputLayout.class);
    target.mTextInputLayoutMobile = Utils.findRequiredViewAsType(source, R.id.text_Layout_mobile, "field 'mTextInputLayoutMobile'", TextInputLayout.class);
    target.mTextInputLayoutAltMobile = Utils.findRequiredViewAsType(source, R.id.text_Layout_alternate_mobile, "field 'mTextInputLayoutAltMobile'", TextInputLayout.class);
    target.mTextLayoutEmail = Utils.findRequiredViewAsType(source, R.id.text_Layout_email, "field 'mTextLayoutEmail'", TextInputLayout.class);
    // DebouncingOnClickListener drops a further click that arrives before its re-enable runs on
    // the main thread, so a fast double tap reaches the handler once.
    view = Utils.findRequiredView(source, R.id.store_next_btn, "field 'mStroreNextbtn' and method 'OnBtnClick'");
    target.mStroreNextbtn = Utils.castView(view, R.id.store_next_btn, "field 'mStroreNextbtn'", AppCompatButton.class);
    storeNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to AppCompatButton, throwing if it is another type.
        target.OnBtnClick(Utils.castParam(v, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    // Six upload buttons share OnPickerClick, which receives the clicked button and so can tell
    // them apart by that view.
    view = Utils.findRequiredView(source, R.id.file_picker_dealer1, "field 'file_picker_dealer1' and method 'OnPickerClick'");
    target.file_picker_dealer1 = Utils.castView(view, R.id.file_picker_dealer1, "field 'file_picker_dealer1'", AppCompatButton.class);
    filePickerDealer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    // The save button shares OnBtnClick with the next and update buttons, so that handler has to
    // distinguish them by the view passed in.
    view = Utils.findRequiredView(source, R.id.store_save_btn, "field 'store_save_btn' and method 'OnBtnClick'");
    target.store_save_btn = Utils.castView(view, R.id.store_save_btn, "field 'store_save_btn'", AppCompatButton.class);
    storeSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnClick(Utils.castParam(v, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    // The three shop licence buttons follow the same pattern as the dealer picker.
    view = Utils.findRequiredView(source, R.id.file_shopLicImg1, "field 'file_shop_lic1' and method 'OnPickerClick'");
    target.file_shop_lic1 = Utils.castView(view, R.id.file_shopLicImg1, "field 'file_shop_lic1'", AppCompatButton.class);
    fileShopLic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_shopLicImg2, "field 'file_shop_lic2' and method 'OnPickerClick'");
    target.file_shop_lic2 = Utils.castView(view, R.id.file_shopLicImg2, "field 'file_shop_lic2'", AppCompatButton.class);
    fileShopLic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_shopLicImg3, "field 'file_shop_lic3' and method 'OnPickerClick'");
    target.file_shop_lic3 = Utils.castView(view, R.id.file_shopLicImg3, "field 'file_shop_lic3'", AppCompatButton.class);
    fileShopLic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    // The three bill book buttons follow the same pattern as well.
    view = Utils.findRequiredView(source, R.id.file_billBookImg1, "field 'file_bill_book1' and method 'OnPickerClick'");
    target.file_bill_book1 = Utils.castView(view, R.id.file_billBookImg1, "field 'file_bill_book1'", AppCompatButton.class);
    fileBillBook1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_billBookImg2, "field 'file_bill_book2' and method 'OnPickerClick'");
    target.file_bill_book2 = Utils.castView(view, R.id.file_billBookImg2, "field 'file_bill_book2'", AppCompatButton.class);
    fileBillBook2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_billBookImg3, "field 'file_bill_book3' and method 'OnPickerClick'");
    target.file_bill_book3 = Utils.castView(view, R.id.file_billBookImg3, "field 'file_bill_book3'", AppCompatButton.class);
    fileBillBook3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnPickerClick(Utils.castParam(v, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    // The progress, layout, scroll and label views are bound as plain fields with no listener.
    target.mProgressBar_cycle = Utils.findRequiredViewAsType(source, R.id.progressBar_cyclic, "field 'mProgressBar_cycle'", ProgressBar.class);
    target.mProgressBar_horizontal = Utils.findRequiredViewAsType(source, R.id.progressBar_horizontal, "field 'mProgressBar_horizontal'", ProgressBar.class);
    target.constraint_store_2 = Utils.findRequiredViewAsType(source, R.id.constraint_store_2, "field 'constraint_store_2'", ConstraintLayout.class);
    target.constraintCover = Utils.findRequiredViewAsType(source, R.id.constraint_cover, "field 'constraintCover'", ConstraintLayout.class);
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", NestedScrollView.class);
    target.lbl_pleaseWait = Utils.findRequiredViewAsType(source, R.id.lbl_please_wait, "field 'lbl_pleaseWait'", TextView.class);
    target.lblprogressValue = Utils.findRequiredViewAsType(source, R.id.lblprogressValue, "field 'lblprogressValue'", TextView.class);
    // This button has no field on the target, so it is found without castView; its type is checked
    // only at click time by castParam, not here.
    view = Utils.findRequiredView(source, R.id.btn_update_store, "method 'OnBtnClick'");
    updateStoreBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnBtnClick(Utils.castParam(v, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is used because the field is cleared before the target's views are released.
    StoreDetails target = this.target;
    // A second call, or a call on a binding already cleared, fails here rather than touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind hits the guard above.
    this.target = null;

    // Nulling the target's fields drops its references to the views bound above.
    target.mEditStore = null;
    target.mEditOwner = null;
    target.mEditStoreAddress = null;
    target.mEditPin = null;
    target.mEditMob = null;
    target.mEditAlternateMob = null;
    target.mEditEmail = null;
    target.mappbarpage = null;
    target.mappbarOwner = null;
    target.mappbarSore = null;
    target.mTextInputLayoutAddress = null;
    target.mTextInputLayoutPincode = null;
    target.mTextInputLayoutMobile = null;
    target.mTextInputLayoutAltMobile = null;
    target.mTextLayoutEmail = null;
    target.mStroreNextbtn = null;
    target.file_picker_dealer1 = null;
    target.store_save_btn = null;
    target.file_shop_lic1 = null;
    target.file_shop_lic2 = null;
    target.file_shop_lic3 = null;
    target.file_bill_book1 = null;
    target.file_bill_book2 = null;
    target.file_bill_book3 = null;
    target.mProgressBar_cycle = null;
    target.mProgressBar_horizontal = null;
    target.constraint_store_2 = null;
    target.constraintCover = null;
    target.contentScrollView = null;
    target.lbl_pleaseWait = null;
    target.lblprogressValue = null;

    ((TextView) editStoreAddressView).removeTextChangedListener(editStoreAddressWatcher);
    // Each watcher is dropped only after its removal, since removal needs the stored instance; the
    // same order holds for the other four fields.
    editStoreAddressWatcher = null;
    editStoreAddressView = null;
    ((TextView) editPinView).removeTextChangedListener(editPinWatcher);
    editPinWatcher = null;
    editPinView = null;
    ((TextView) editMobView).removeTextChangedListener(editMobWatcher);
    editMobWatcher = null;
    editMobView = null;
    ((TextView) editAlternateMobView).removeTextChangedListener(editAlternateMobWatcher);
    editAlternateMobWatcher = null;
    editAlternateMobView = null;
    ((TextView) editEmailView).removeTextChangedListener(editEmailWatcher);
    editEmailWatcher = null;
    editEmailView = null;
    // Click listeners are cleared by passing null, and the view reference is dropped after that.
    storeNextBtnView.setOnClickListener(null);
    storeNextBtnView = null;
    filePickerDealer1View.setOnClickListener(null);
    filePickerDealer1View = null;
    storeSaveBtnView.setOnClickListener(null);
    storeSaveBtnView = null;
    fileShopLic1View.setOnClickListener(null);
    fileShopLic1View = null;
    fileShopLic2View.setOnClickListener(null);
    fileShopLic2View = null;
    fileShopLic3View.setOnClickListener(null);
    fileShopLic3View = null;
    fileBillBook1View.setOnClickListener(null);
    fileBillBook1View = null;
    fileBillBook2View.setOnClickListener(null);
    fileBillBook2View = null;
    fileBillBook3View.setOnClickListener(null);
    fileBillBook3View = null;
    // The update button is also cleared here even though the target has no field for it.
    updateStoreBtnView.setOnClickListener(null);
    updateStoreBtnView = null;
  }
}
