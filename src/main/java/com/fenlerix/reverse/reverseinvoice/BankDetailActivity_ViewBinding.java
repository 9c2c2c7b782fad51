/*
 * Connects the bank-detail screen's layout to BankDetailActivity. The constructor looks up each
 * required view by id, stores it in the activity's fields, and attaches listeners that pass events
 * to the activity. Typing in any of the five text fields calls onTextValidation, and the next,
 * save and update buttons call OnBtnClick. The three file-picker buttons call OnPickerClick, and a
 * spinner selection calls OnAccountTypeSelect with the chosen position. Each view that gets a
 * listener is also kept here, so unbind can detach those same listener instances and null the
 * activity's fields. unbind may run only once per binding.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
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

import fr.ganfra.materialspinner.MaterialSpinner;

public class BankDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views and events. unbind sets it to null, and that is how a
   * second unbind call is detected.
   */
  private BankDetailActivity target;

  /**
   * Each text field is kept together with its own watcher, so unbind can pass
   * removeTextChangedListener the exact instance that was added. A newly created watcher would
   * match nothing.
   */
  private View editBankNameView;
  private TextWatcher editBankNameWatcher;
  private View editBranchNameView;
  private TextWatcher editBranchNameWatcher;
  private View ifscView;
  private TextWatcher ifscWatcher;
  private View accountNumberView;
  private TextWatcher accountNumberWatcher;
  private View accountHolderNameView;
  private TextWatcher accountHolderNameWatcher;
  /**
   * Click and spinner views are held here apart from the activity's fields, because unbind nulls
   * those fields before it clears these listeners. btnUpdateBankView exists only here, since the
   * activity has no field for that button.
   */
  private View bankNextBtnView;
  private View bankSaveBtnView;
  private View filePickerChq1View;
  private View filePickerChq2View;
  private View filePickerChq3View;
  private View spinnerBankView;
  private View btnUpdateBankView;

  /**
   * Searches from the window's decor view, so it finds the views only after the activity has set
   * its content view. Called earlier, the first required lookup throws.
   */
  @UiThread
  public BankDetailActivity_ViewBinding(BankDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, or a view's type does not match its field, the Utils lookup
   * or cast throws IllegalStateException. The message names the field or method from the
   * description string, so a layout edit that drops or retypes a view fails here, at bind time.
   */
  @UiThread
  public BankDetailActivity_ViewBinding(final BankDetailActivity target, View source) {
    this.target = target;

    // view is reused for each view that also gets a listener: it is found once, cast into the
    // activity field, saved in a binding field, then given its listener.
    View view;
    target.contentScrollView = Utils.findRequiredViewAsType(source, R.id.contentScrollView, "field 'contentScrollView'", NestedScrollView.class);
    target.lblprogressValue = Utils.findRequiredViewAsType(source, R.id.lblprogressValue, "field 'lblprogressValue'", TextView.class);
    target.lbl_pleaseWait = Utils.findRequiredViewAsType(source, R.id.lbl_please_wait, "field 'lbl_pleaseWait'", TextView.class);
    target.constraintCover = Utils.findRequiredViewAsType(source, R.id.constraint_cover, "field 'constraintCover'", ConstraintLayout.class);
    target.mappbarpage = Utils.findRequiredViewAsType(source, R.id.appbar_title, "field 'mappbarpage'", TextView.class);
    target.mappbarOwner = Utils.findRequiredViewAsType(source, R.id.appbar_owner, "field 'mappbarOwner'", TextView.class);
    target.mappbarSore = Utils.findRequiredViewAsType(source, R.id.appbar_store, "field 'mappbarSore'", TextView.class);
    target.mTextInputLayoutBankName = Utils.findRequiredViewAsType(source, R.id.text_Layout_bankname, "field 'mTextInputLayoutBankName'", TextInputLayout.class);
    target.mTextInputLayoutBranchName = Utils.findRequiredViewAsType(source, R.id.text_Layout_branchName, "field 'mTextInputLayoutBranchName'", TextInputLayout.class);
    target.mTextInputLayoutIfsc = Utils.findRequiredViewAsType(source, R.id.text_Layout_ifsc, "field 'mTextInputLayoutIfsc'", TextInputLayout.class);
    target.mTextInputLayoutAccountNo = Utils.findRequiredViewAsType(source, R.id.text_Layout_account_number, "field 'mTextInputLayoutAccountNo'", TextInputLayout.class);
    target.mTextInputLayoutAccountHolder = Utils.findRequiredViewAsType(source, R.id.text_Layout_account_holdername, "field 'mTextInputLayoutAccountHolder'", TextInputLayout.class);
    target.mProgressBar_horizontal = Utils.findRequiredViewAsType(source, R.id.progressBar_horizontal, "field 'mProgressBar_horizontal'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.EditBankName, "field 'mEditBankName' and method 'onTextValidation'");
    target.mEditBankName = Utils.castView(view, R.id.EditBankName, "field 'mEditBankName'", EditTextField.class);
    editBankNameView = view;
    // Only onTextChanged is passed on. The new text is cast to Editable, and castParam throws if
    // the sequence is of another type; the before and after callbacks do nothing.
    editBankNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editBankNameWatcher);
    // All five fields share onTextValidation and pass it only the new text, so the argument alone
    // does not say which field changed.
    view = Utils.findRequiredView(source, R.id.EditBranchName, "field 'mEditBranchName' and method 'onTextValidation'");
    target.mEditBranchName = Utils.castView(view, R.id.EditBranchName, "field 'mEditBranchName'", EditTextField.class);
    editBranchNameView = view;
    editBranchNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editBranchNameWatcher);
    view = Utils.findRequiredView(source, R.id.Editifsc, "field 'mEditIFSC' and method 'onTextValidation'");
    target.mEditIFSC = Utils.castView(view, R.id.Editifsc, "field 'mEditIFSC'", EditTextField.class);
    ifscView = view;
    ifscWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(ifscWatcher);
    view = Utils.findRequiredView(source, R.id.EditAccountNumber, "field 'mEditAccountNumber' and method 'onTextValidation'");
    target.mEditAccountNumber = Utils.castView(view, R.id.EditAccountNumber, "field 'mEditAccountNumber'", EditTextField.class);
    accountNumberView = view;
    accountNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(accountNumberWatcher);
    view = Utils.findRequiredView(source, R.id.EditAccountHolderName, "field 'mEditAccountHolderName' and method 'onTextValidation'");
    target.mEditAccountHolderName = Utils.castView(view, R.id.EditAccountHolderName, "field 'mEditAccountHolderName'", EditTextField.class);
    accountHolderNameView = view;
    accountHolderNameWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextValidation(Utils.<Editable>castParam(p0, "onTextChanged", 0, "onTextValidation", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(accountHolderNameWatcher);
    target.constraint_bank_2 = Utils.findRequiredViewAsType(source, R.id.constraint_bank_2, "field 'constraint_bank_2'", ConstraintLayout.class);
    // The next, save and update buttons all go to OnBtnClick with the clicked button as the
    // argument, so that method has to tell them apart from the button it receives.
    view = Utils.findRequiredView(source, R.id.bank_next_btn, "field 'mBankNextbtn' and method 'OnBtnClick'");
    target.mBankNextbtn = Utils.castView(view, R.id.bank_next_btn, "field 'mBankNextbtn'", AppCompatButton.class);
    bankNextBtnView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not call OnBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClick(Utils.castParam(p0, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_save_btn, "field 'bank_save_btn' and method 'OnBtnClick'");
    target.bank_save_btn = Utils.castView(view, R.id.bank_save_btn, "field 'bank_save_btn'", AppCompatButton.class);
    bankSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBtnClick(Utils.castParam(p0, "doClick", 0, "OnBtnClick", 0, AppCompatButton.class));
      }
    });
    // The three picker buttons share OnPickerClick, and the clicked button is its only clue to
    // which picker was tapped.
    view = Utils.findRequiredView(source, R.id.file_picker_chq1, "field 'file_picker_chq1' and method 'OnPickerClick'");
    target.file_picker_chq1 = Utils.castView(view, R.id.file_picker_chq1, "field 'file_picker_chq1'", AppCompatButton.class);
    filePickerChq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnPickerClick(Utils.castParam(p0, "doClick", 0, "OnPickerClick", 0, AppCompatButton.class));
      }
    });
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
    // Only onItemSelected is passed on, with the spinner cast to Spinner and p2 as the selected
    // position. The row view p1 and row id p3 are dropped, and a cleared selection is ignored.
    view = Utils.findRequiredView(source, R.id.spinner_bank, "field 'spinnerAccountType' and method 'OnAccountTypeSelect'");
    target.spinnerAccountType = Utils.castView(view, R.id.spinner_bank, "field 'spinnerAccountType'", MaterialSpinner.class);
    spinnerBankView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.OnAccountTypeSelect(Utils.castParam(p0, "onItemSelected", 0, "OnAccountTypeSelect", 0, Spinner.class), p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // This button has no activity field, so only its listener is bound, and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_update_bank, "method 'OnBtnClick'");
    btnUpdateBankView = view;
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
    // Copying to a local lets the method keep using the activity after this.target is cleared.
    // Clearing it must come first, so that a repeated call hits the exception above.
    BankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object lives on. Any later use of these fields inside the activity sees null.
    target.contentScrollView = null;
    target.lblprogressValue = null;
    target.lbl_pleaseWait = null;
    target.constraintCover = null;
    target.mappbarpage = null;
    target.mappbarOwner = null;
    target.mappbarSore = null;
    target.mTextInputLayoutBankName = null;
    target.mTextInputLayoutBranchName = null;
    target.mTextInputLayoutIfsc = null;
    target.mTextInputLayoutAccountNo = null;
    target.mTextInputLayoutAccountHolder = null;
    target.mProgressBar_horizontal = null;
    target.mEditBankName = null;
    target.mEditBranchName = null;
    target.mEditIFSC = null;
    target.mEditAccountNumber = null;
    target.mEditAccountHolderName = null;
    target.constraint_bank_2 = null;
    target.mBankNextbtn = null;
    target.bank_save_btn = null;
    target.file_picker_chq1 = null;
    target.file_picker_chq2 = null;
    target.file_picker_chq3 = null;
    target.spinnerAccountType = null;

    ((TextView) editBankNameView).removeTextChangedListener(editBankNameWatcher);
    editBankNameWatcher = null;
    editBankNameView = null;
    ((TextView) editBranchNameView).removeTextChangedListener(editBranchNameWatcher);
    editBranchNameWatcher = null;
    editBranchNameView = null;
    ((TextView) ifscView).removeTextChangedListener(ifscWatcher);
    ifscWatcher = null;
    ifscView = null;
    ((TextView) accountNumberView).removeTextChangedListener(accountNumberWatcher);
    accountNumberWatcher = null;
    accountNumberView = null;
    ((TextView) accountHolderNameView).removeTextChangedListener(accountHolderNameWatcher);
    accountHolderNameWatcher = null;
    accountHolderNameView = null;
    bankNextBtnView.setOnClickListener(null);
    bankNextBtnView = null;
    bankSaveBtnView.setOnClickListener(null);
    bankSaveBtnView = null;
    filePickerChq1View.setOnClickListener(null);
    filePickerChq1View = null;
    filePickerChq2View.setOnClickListener(null);
    filePickerChq2View = null;
    filePickerChq3View.setOnClickListener(null);
    filePickerChq3View = null;
    ((AdapterView<?>) spinnerBankView).setOnItemSelectedListener(null);
    spinnerBankView = null;
    btnUpdateBankView.setOnClickListener(null);
    btnUpdateBankView = null;
  }
}
