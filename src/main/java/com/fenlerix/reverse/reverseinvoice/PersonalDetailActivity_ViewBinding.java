/*
 * Connects PersonalDetailActivity to its layout: each required view is looked up by id, cast and
 * stored in the activity's fields, and input views are wired to the activity's handlers. Clicks on
 * the three cheque pickers go to OnPickerClick, and clicks on the next, save and update buttons go
 * to OnBtnClick. Text changes in the bank name, branch name, account number and mobile fields go
 * to onTextValidation. Each view that gets a listener is also kept in a private field, with its
 * TextWatcher where there is one, so that unbind can detach exactly those listeners after clearing
 * the activity's fields.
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

public class PersonalDetailActivity_ViewBinding implements Unbinder {
  private PersonalDetailActivity target;

  /**
   * These views hold listeners. They are kept here because unbind clears the activity's own fields
   * before it detaches the listeners.
   */
  private View filePickerChq1View;
  private View filePickerChq2View;
  private View filePickerChq3View;
  private View editBankNameView;
  /**
   * The watchers are stored because removeTextChangedListener needs the same instance that was
   * added.
   */
  private TextWatcher editBankNameWatcher;
  private View editBranchNameView;
  private TextWatcher editBranchNameWatcher;
  private View editAccountNumberView;
  private TextWatcher editAccountNumberWatcher;
  private View btnNextPersonalView;
  private View editMobView;
  private TextWatcher editMobWatcher;
  private View btnSavePersonalView;
  private View btnUpdatePersonalView;

  @UiThread
  public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
    // The default root is the window's decor view, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
    // The listeners below capture target, so they keep calling into this same activity until
    // unbind removes them.
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and uses the description string in its
    // message. Lookups made before a failing one stay assigned.
    view = Utils.findRequiredView(source, R.id.file_picker_chq1, "field 'file_picker_chq1' and method 'OnPickerClick'");
    target.file_picker_chq1 = Utils.castView(view, R.id.file_picker_chq1, "field 'file_picker_chq1'", AppCompatButton.class);
    filePickerChq1View = view;
    // The debouncing listener drops further clicks until a reset posted to the main thread runs,
    // so a fast double tap calls OnPickerClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to AppCompatButton before the call and throws, naming
        // the method and parameter, if the type does not match. All three pickers reach the same
        // method, which must tell them apart by the button it receives.
        target.OnPickerClick(Utils.castParam(p0, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    // Fields such as these labels are looked up and cast in one step, because no listener needs
    // the raw view.
    target.lblprogressValue = Utils.findRequiredViewAsType(source, R.id.lblprogressValue, "field 'lblprogressValue'", TextView.class);
    target.lbl_pleaseWait = Utils.findRequiredViewAsType(source, R.id.lbl_please_wait, "field 'lbl_pleaseWait'", TextView.class);
    view = Utils.findRequiredView(source, R.id.file_picker_chq2, "field 'file_picker_chq2' and method 'OnPickerClick'");
    target.file_picker_chq2 = Utils.castView(view, R.id.file_picker_chq2, "field 'file_picker_chq2'", AppCompatButton.class);
    filePickerChq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPickerClick(Utils.castParam(p0, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.file_picker_chq3, "field 'file_picker_chq3' and method 'OnPickerClick'");
    target.file_picker_chq3 = Utils.castView(view, R.id.file_picker_chq3, "field 'file_picker_chq3'", AppCompatButton.class);
    filePickerChq3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPickerClick(Utils.castParam(p0, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
    // The four TextInputLayout wrappers are stored without listeners; only the EditTextField views
    // are watched.
    target.mTextInputLayoutMobNo = Utils.findRequiredViewAsType(source, R.id.text_Layout_mobile, "field 'mTextInputLayoutMobNo'", TextInputLayout.class);
    target.mTextInputLayoutBankName = Utils.findRequiredViewAsType(source, R.id.text_Layout_bankname, "field 'mTextInputLayoutBankName'", TextInputLayout.class);
    target.mTextInputLayoutBranchName = Utils.findRequiredViewAsType(source, R.id.text_Layout_branchName, "field 'mTextInputLayoutBranchName'", TextInputLayout.class);
    target.mTextInputLayoutAccountNo = Utils.findRequiredViewAsType(source, R.id.text_Layout_account_number, "field 'mTextInputLayoutAccountNo'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.EditBankName, "field 'mEditBankName' and method 'onTextValidation'");
    target.mEditBankName = Utils.castView(view, R.id.EditBankName, "field 'mEditBankName'", EditTextField.class);
    editBankNameView = view;
    // Only onTextChanged forwards anything; the before and after callbacks are empty.
    editBankNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The changed text arrives as a CharSequence and is cast to Editable. onTextValidation
        // receives only that text, not which of the four fields changed.
        target.onTextValidation(Utils.castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editBankNameWatcher);
    view = Utils.findRequiredView(source, R.id.EditBranchName, "field 'mEditBranchName' and method 'onTextValidation'");
    target.mEditBranchName = Utils.castView(view, R.id.EditBranchName, "field 'mEditBranchName'", EditTextField.class);
    editBranchNameView = view;
    editBranchNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editBranchNameWatcher);
    view = Utils.findRequiredView(source, R.id.EditAccountNumber, "field 'mEditAccountNumber' and method 'onTextValidation'");
    target.mEditAccountNumber = Utils.castView(view, R.id.EditAccountNumber, "field 'mEditAccountNumber'", EditTextField.class);
    editAccountNumberView = view;
    editAccountNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editAccountNumberWatcher);
    // The next, save and update buttons share OnBtnClick, which receives the pressed button as its
    // argument.
    view = Utils.findRequiredView(source, R.id.btn_next_personal, "field 'mBtnnextPersonal' and method 'OnBtnClick'");
    target.mBtnnextPersonal = Utils.castView(view, R.id.btn_next_personal, "field 'mBtnnextPersonal'", AppCompatButton.class);
    btnNextPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClick(Utils.castParam(p0, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    // The mobile field gets its own watcher instance, wired the same way as the three bank fields
    // before it.
    view = Utils.findRequiredView(source, R.id.EditMob, "field 'mEditMobile' and method 'onTextValidation'");
    target.mEditMobile = Utils.castView(view, R.id.EditMob, "field 'mEditMobile'", EditTextField.class);
    editMobView = view;
    editMobWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editMobWatcher);
    target.mConstrainLayout2 = Utils.findRequiredViewAsType(source, R.id.constraint_personal_2, "field 'mConstrainLayout2'", ConstraintLayout.class);
    target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_personal, "field 'mbtnSave_personal' and method 'OnBtnClick'");
    target.mbtnSave_personal = Utils.castView(view, R.id.btn_save_personal, "field 'mbtnSave_personal'", AppCompatButton.class);
    btnSavePersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClick(Utils.castParam(p0, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    // The scroll view, horizontal progress bar and cover layout are fields only and receive no
    // events from this class.
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", NestedScrollView.class);
    target.mProgressBar_horizontal = Utils.findRequiredViewAsType(source, R.id.progressBar_horizontal, "field 'mProgressBar_horizontal'", ProgressBar.class);
    target.constraintCover = Utils.findRequiredViewAsType(source, R.id.constraint_cover, "field 'constraintCover'", ConstraintLayout.class);
    // The update button only gets a click listener, and no activity field is assigned for it, so
    // its description names the method alone.
    view = Utils.findRequiredView(source, R.id.btn_update_personal, "method 'OnBtnClick'");
    btnUpdatePersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClick(Utils.castParam(p0, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field first makes a second unbind throw with
    // Bindings already cleared.
    PersonalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are set to null first. The listeners are then removed through the
    // views kept in this class.
    target.file_picker_chq1 = null;
    target.lblprogressValue = null;
    target.lbl_pleaseWait = null;
    target.file_picker_chq2 = null;
    target.file_picker_chq3 = null;
    target.mTextInputLayoutMobNo = null;
    target.mTextInputLayoutBankName = null;
    target.mTextInputLayoutBranchName = null;
    target.mTextInputLayoutAccountNo = null;
    target.mEditBankName = null;
    target.mEditBranchName = null;
    target.mEditAccountNumber = null;
    target.mBtnnextPersonal = null;
    target.mEditMobile = null;
    target.mConstrainLayout2 = null;
    target.mappbarpage = null;
    target.mbtnSave_personal = null;
    target.contentScrollView = null;
    target.mProgressBar_horizontal = null;
    target.constraintCover = null;

    // Removing the listeners stops later clicks or text changes from calling back into the unbound
    // activity.
    filePickerChq1View.setOnClickListener(null);
    filePickerChq1View = null;
    filePickerChq2View.setOnClickListener(null);
    filePickerChq2View = null;
    filePickerChq3View.setOnClickListener(null);
    filePickerChq3View = null;
    ((TextView) editBankNameView).removeTextChangedListener(editBankNameWatcher);
    editBankNameWatcher = null;
    editBankNameView = null;
    ((TextView) editBranchNameView).removeTextChangedListener(editBranchNameWatcher);
    editBranchNameWatcher = null;
    editBranchNameView = null;
    ((TextView) editAccountNumberView).removeTextChangedListener(editAccountNumberWatcher);
    editAccountNumberWatcher = null;
    editAccountNumberView = null;
    // Buttons are detached by setting a null click listener, and text fields by removing their
    // stored watcher.
    btnNextPersonalView.setOnClickListener(null);
    btnNextPersonalView = null;
    ((TextView) editMobView).removeTextChangedListener(editMobWatcher);
    editMobWatcher = null;
    editMobView = null;
    btnSavePersonalView.setOnClickListener(null);
    btnSavePersonalView = null;
    // The update button is detached like the others, even though the activity never held a field
    // for it.
    btnUpdatePersonalView.setOnClickListener(null);
    btnUpdatePersonalView = null;
  }
}
