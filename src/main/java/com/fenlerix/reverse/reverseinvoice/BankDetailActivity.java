/*
 * Lets a user review and edit an outlet's bank details, attach cheque or passbook images through
 * three picker buttons, and submit everything as a KYC request. onCreate binds the views, and
 * ActivityCtrl fills the form from the shared outlet model. The Next button checks the fields
 * inline and reveals the image section and the Save button. Save runs validateInfo, which copies
 * the fields into the model, and then InsertKycRequest, whose returned id UploadDocument sends
 * with the images as a multipart form. Picked images reach onActivityResult, which shrinks large
 * ones and stores them in one shared list according to the button pressed. A failed upload opens a
 * retry dialog that runs UploadDocument again.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.optimus.edittextfield.EditTextField;
import com.fenlerix.reverse.reverseinvoice.App_Utils.MyFilePicker;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;
import com.fenlerix.reverse.reverseinvoice.Model.model_outletDetails;

import fr.ganfra.materialspinner.MaterialSpinner;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen-wide state is split between instance fields (views, the model, the picked files) and
 * static fields (picker slot, request id, upload stage). Static fields keep their values when the
 * activity is recreated in the same process; instance fields do not.
 */
public class BankDetailActivity extends AppCompatActivity {

    @BindView(R.id.Editifsc)
    EditTextField mEditIFSC;
    @BindView(R.id.EditAccountNumber)
    EditTextField mEditAccountNumber;
    @BindView(R.id.EditAccountHolderName)
    EditTextField mEditAccountHolderName;
    @BindView(R.id.EditBankName)
    EditTextField mEditBankName;
    @BindView(R.id.EditBranchName)
    EditTextField mEditBranchName;

    @BindView(R.id.contentScrollView)
    NestedScrollView contentScrollView;
    @BindView(R.id.constraint_cover)
    ConstraintLayout constraintCover;
    @BindView(R.id.constraint_bank_2)
    ConstraintLayout constraint_bank_2;
    @BindView(R.id.text_Layout_bankname)
    TextInputLayout mTextInputLayoutBankName;
    @BindView(R.id.text_Layout_branchName)
    TextInputLayout mTextInputLayoutBranchName;
    @BindView(R.id.text_Layout_ifsc)
    TextInputLayout mTextInputLayoutIfsc;
    @BindView(R.id.text_Layout_account_number)
    TextInputLayout mTextInputLayoutAccountNo;
    @BindView(R.id.text_Layout_account_holdername)
    TextInputLayout mTextInputLayoutAccountHolder;
    @BindView(R.id.lbl_please_wait)
    TextView lbl_pleaseWait;
    @BindView(R.id.lblprogressValue)
    TextView lblprogressValue;
    @BindView(R.id.progressBar_horizontal)
    ProgressBar mProgressBar_horizontal;

    @BindView(R.id.bank_next_btn)
    AppCompatButton mBankNextbtn;
    @BindView(R.id.bank_save_btn)
    AppCompatButton bank_save_btn;
    @BindView(R.id.file_picker_chq1)
    AppCompatButton file_picker_chq1;
    @BindView(R.id.file_picker_chq2)
    AppCompatButton file_picker_chq2;
    @BindView(R.id.file_picker_chq3)
    AppCompatButton file_picker_chq3;

    /**
     * Adapter over banklists that feeds the account type spinner; it is built once in
     * ActivityCtrl.
     */
    ArrayAdapter<String> dataAdapter;
    /**
     * Display labels for the account type spinner, taken from appUtils after appUtils.bankData()
     * has filled them.
     */
    String[] banklists;
    /**
     * Normalized account type names (upper case, no whitespace) that are searched with indexOf to
     * find the spinner position for a stored account type.
     */
    ArrayList<String> banklistraw;
    @BindView(R.id.spinner_bank)
    MaterialSpinner spinnerAccountType;

    @BindView(R.id.appbar_title)
    TextView mappbarpage;

    @BindView(R.id.appbar_store)
    TextView mappbarSore;
    @BindView(R.id.appbar_owner)
    TextView mappbarOwner;
    /**
     * Shared outlet model taken from appUtils.gModel_outletDetails. It is read to prefill the
     * form, written by validateInfo, and read again by InsertKycRequest, so those calls must run
     * in that order.
     */
    model_outletDetails modelOutletDetails;

    /**
     * Holds which picker button ("CHQ_1", "CHQ_2" or "CHQ_3") opened the image chooser. It is set
     * before selectImage and read when the picked image comes back in onActivityResult.
     */
    private static String CURRENT_FILE_PICKER = "";
    private Unbinder unbinder;
    /**
     * Request id returned by InsertKycRequest. UploadDocument sends it with the images, and a
     * retry reuses it without inserting a new request.
     */
    private static String kyc_request_id = "";
    /**
     * 0 = no image picked yet, 1 = images waiting to upload, 2 = upload accepted. It is static
     * like the fields around it.
     */
    private static int is_chq_upload;
    private static boolean freezeWindow; // true while a request is in progress

    // handler for various operation updates.
    Handler mHandler = new Handler();
    /**
     * Set to the number of picked files by calcProgress.
     */
    int total = 0;
    /**
     * Progress value handed to the progress runner in UploadDocument; calcProgress sets it to 100,
     * so 1 * SingleV passes 100.
     */
    int SingleV = 0;
    /**
     * Note :
     * upload for :-
     * 1 = documents
     * 2 = done, Don't upload anything
     */
    private int iUploadFor = 0;
    /**
     * One list for all three picker slots. It stays null until the first image is picked
     * (IntilalizeList creates it), and validateInfo refuses to go on while it is null or empty.
     */
    private List<File> L_file_chq = null;
    /**
     * Accepts exactly 11 characters: four upper-case letters, the digit 0, then six upper-case
     * letters or digits. For example, "ABCD0123456" matches, while "abcd0123456" (lower case) and
     * "ABCD1123456" (fifth character not 0) do not.
     */
    String regExp = "^[A-Z]{4}[0][A-Z0-9]{6}$";

    /**
     * Views must be bound by ButterKnife before ActivityCtrl runs, because ActivityCtrl writes
     * straight into the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        setSupportActionBar(findViewById(R.id.toolbar));

        unbinder = ButterKnife.bind(this);
        ActivityCtrl();

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * The toolbar up arrow returns to Detail_Activity, and the home menu item returns to
     * LandingActivity. Both pass FILL_OUTLET and FILL_CUSTOMER as true and finish this screen. The
     * method returns true for every item, including ones it does not handle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent in1 = new Intent(this, Detail_Activity.class);
                in1.putExtra("FILL_OUTLET", true);
                in1.putExtra("FILL_CUSTOMER", true);
                startActivity(in1);
                finish();
                break;
            case R.id.action_home:
                Intent in = new Intent(this, LandingActivity.class);
                in.putExtra("FILL_OUTLET", true);
                in.putExtra("FILL_CUSTOMER", true);
                startActivity(in);
                finish();
                break;
        }
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    /**
     * Unlike the toolbar up arrow, the back key opens Detail_Activity without the FILL_OUTLET and
     * FILL_CUSTOMER extras.
     */
    @Override
    public void onBackPressed() {
        Intent in1 = new Intent(this, Detail_Activity.class);
        startActivity(in1);
        finish();
    }

    /**
     * Loads the bank lists, clears the waiting overlay, fills the spinner, and prefills each text
     * field only when the model has a non-empty value. Any exception from a missing model or view
     * is logged and ends the prefill early, so later fields stay empty.
     */
    public void ActivityCtrl() {
        appUtils.bankData();
        banklists = appUtils.banklist;
        banklistraw = appUtils.banklist_raw;
        mBankNextbtn.setVisibility(View.VISIBLE);
        // Starts with the waiting overlay off so the form can be used; Save turns it back on while
        // the request chain runs.
        GlobalFunctionsController.toggleWaiting_Whole(false, this, constraintCover, contentScrollView);

        dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, banklists);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAccountType.setAdapter(dataAdapter);

        try {
            modelOutletDetails = appUtils.gModel_outletDetails;

            mappbarpage.setText("My Bank Details");
            mappbarOwner.setText(modelOutletDetails.getOutlet_owner_name());
            mappbarSore.setText(FastSave.getInstance().getString("outletMaster"));

            if (!appUtils.isNullOrEmpty(modelOutletDetails.getBank_name()))
                mEditBankName.setText(modelOutletDetails.getBank_name());

            if (!appUtils.isNullOrEmpty(modelOutletDetails.getBranch_name()))
                mEditBranchName.setText(modelOutletDetails.getBranch_name());

            // The stored IFSC is upper-cased so that it passes the upper-case-only pattern in
            // regExp.
            if (!appUtils.isNullOrEmpty(modelOutletDetails.getIfsc_code()))
                mEditIFSC.setText(modelOutletDetails.getIfsc_code().toUpperCase());

            if (!appUtils.isNullOrEmpty(modelOutletDetails.getBank_account_number()))
                mEditAccountNumber.setText(modelOutletDetails.getBank_account_number());

            if (!appUtils.isNullOrEmpty(modelOutletDetails.getAccount_holder_name()))
                mEditAccountHolderName.setText(modelOutletDetails.getAccount_holder_name());


            if (!appUtils.isNullOrEmpty(modelOutletDetails.getAccount_type())) {
                // The stored type is upper-cased, trimmed and stripped of all whitespace before
                // the lookup. For example, " Savings Account " becomes "SAVINGSACCOUNT". A value
                // missing from banklistraw gives -1, and the error label then shows the stored
                // value as it is.
                int spinnerPosition = banklistraw.indexOf(modelOutletDetails.getAccount_type().toUpperCase().trim().replaceAll("\\s+", ""));
                if (spinnerPosition < 0) {
                    spinnerAccountType.setError("Your current account type is :'" + modelOutletDetails.getAccount_type() + "'");
                }
                spinnerAccountType.setSelection(spinnerPosition);
                spinnerAccountType.setSelected(true);
            }
        } catch (Exception e) {
            Log.d("Act_ctrl", e.getMessage());
        }
    }

    /**
     * Releases the ButterKnife bindings made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * A single handler for the three form buttons, dispatched on view id. Any exception is only
     * logged, so a failed step leaves the screen as it was.
     */
    @OnClick({R.id.bank_next_btn, R.id.bank_save_btn, R.id.btn_update_bank})
    public void OnBtnClick(AppCompatButton aBtn) {
        try {
            switch (aBtn.getId()) {
                // Checks run top to bottom and stop at the first failure, with the error placed on
                // that field's layout. Lengths here are not trimmed: "  AB " counts as 5 and
                // passes the three-character bank name check, while validateInfo later trims it to
                // 2 and rejects it.
                case R.id.bank_next_btn:
                    if (mEditBankName.getText().toString().length() == 0) {
                        mTextInputLayoutBankName.setError("Please enter bank name");
                        return;
                    }
                    if (mEditBankName.getText().toString().length() < 3) {
                        mTextInputLayoutBankName.setError("Bank name should not be less than three character");
                        return;
                    }
                    if (mEditBranchName.getText().toString().length() == 0) {
                        mTextInputLayoutBranchName.setError("Please enter branch name");
                        return;
                    }
                    if (mEditBranchName.getText().toString().length() < 5) {
                        mTextInputLayoutBranchName.setError("Branch name should not be less than five character");
                        return;
                    }
                    if (mEditIFSC.getText().toString().length() == 0) {
                        mTextInputLayoutIfsc.setError("Please enter ifsc  code");
                        return;
                    }
                    if (!mEditIFSC.getText().toString().matches(regExp)) {
                        mTextInputLayoutIfsc.setError("Please enter valid ifsc code");
                        return;
                    }
                    if (mEditAccountNumber.getText().toString().length() == 0) {
                        mTextInputLayoutAccountNo.setError("Please enter account number");
                        return;
                    }
                    if (mEditAccountNumber.getText().toString().length() < 9 || mEditAccountNumber.getText().toString().length() > 18) {
                        mTextInputLayoutAccountNo.setError("Account number should be between 9 to 18 digit");
                        return;
                    }
                    // Position 0 is treated as no account type chosen. The error label is switched
                    // off and on around setError so that the new message is shown.
                    if(spinnerAccountType.getSelectedItemPosition() == 0){
                        spinnerAccountType.setEnableErrorLabel(false);
                        spinnerAccountType.setError("    Select Account type");
                        spinnerAccountType.setEnableErrorLabel(true);
                        return;
                    }
                    if (spinnerAccountType.getSelectedItemPosition() == 0&&
                            banklistraw.indexOf(modelOutletDetails.getAccount_type().toUpperCase().trim().replaceAll("\\s+", "")) < 0 ) {
                        spinnerAccountType.setError("Your current account type is :"+modelOutletDetails.getAccount_type() + ". Please select valid account type");
                        return;
                    }
                    if (mEditAccountHolderName.getText().toString().length() == 0) {
                        mTextInputLayoutAccountHolder.setError("Please enter account holder name");
                        return;
                    }
                    // Every check passed: the image section and Save button are shown. The scroll
                    // is posted and then delayed 555 ms so that it runs after the newly visible
                    // section has been laid out.
                    constraint_bank_2.setVisibility(View.VISIBLE);
                    bank_save_btn.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Handler handler1 = new Handler();
                            handler1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    NestedScrollView aScrollView =
                                            findViewById(R.id.contentScrollView);
                                    try {
                                        // Scrolls so that the Next button sits about 50 px below
                                        // the top of the view. For example, a button at y = 1200
                                        // scrolls to 1150.
                                        aScrollView.smoothScrollTo(0, (int) mBankNextbtn.getY() - 50);
                                    } catch (Exception ex) {
                                        Log.d("error1", ex.getMessage());
                                    }
                                }
                            }, 555);
                        }
                    });
                    break;
                // Nothing is sent unless validateInfo passes. A missing network (null NetworkInfo)
                // and a network that is not connected both show the same toast, and the overlay is
                // not turned on.
                case R.id.bank_save_btn:
                    if (validateInfo()) {

                        ConnectivityManager aConnectivityManager = (ConnectivityManager) getApplicationContext()
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo aActiveNetworkInfo = aConnectivityManager.getActiveNetworkInfo();
                        if (aActiveNetworkInfo != null) {
                            if (aActiveNetworkInfo.isConnected()) {
                                // The waiting overlay covers the form until the request chain
                                // ends. The overlay is cleared when the KYC request fails or is
                                // refused, or on an exception inside UploadDocument.
                                freezeWindow = true;
                                GlobalFunctionsController.toggleWaiting_Whole(true, this, constraintCover, contentScrollView);
                                InsertKycRequest();
                            } else
                                Toast.makeText(this, " Please Check Internet Connection", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(this, " Please Check Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        freezeWindow = false;
                    }
                    break;
                // Reopens the form for editing: it enables the fields and clear buttons, shows
                // Next again, and hides the update button itself.
                case R.id.btn_update_bank:
                    toggleEnable(true);
                    mBankNextbtn.setVisibility(View.VISIBLE);
                    aBtn.setVisibility(View.GONE);
                    break;
            }
        } catch (Exception ex) {
            Log.d("OnBtnClick: ", ex.getMessage());
        }
    }

    /**
     * Checks fields in a fixed order: bank name (3+), branch (5+), IFSC (present, length,
     * pattern), account number (9 to 18), holder (2+) and at least one image. It shows an alert
     * for the first failure and returns false. On success it copies the text fields and the chosen
     * account type into the outlet model.
     */
    public boolean validateInfo() {
        // Lengths here are measured after trim(), unlike the Next checks. Each branch shows an
        // alert with an empty callback, so dismissing it does nothing else.
        if (mEditBankName.getText().toString().trim().length() < 3) {
            appUtils.alert_Box1(this, "Missing bankname", "Please enter bank name.", "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                @Override
                public void alertDialogCallback(String callback) {

                }
            });
            return false;
        } else if (mEditBranchName.getText().toString().trim().length() < 5) {
            appUtils.alert_Box1(this, "Missing branchname", "Please enter branch name.", "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                @Override
                public void alertDialogCallback(String callback) {

                }
            });
            return false;
        } else if (mEditIFSC.getText().toString().trim().length() != 0) {
            // check_len_empty returns a list. Its first element is compared with "true" to mean
            // the length check passed, and its second element is the message shown when it did
            // not.
            List aValidate = appUtils.check_len_empty(mEditIFSC.getText().toString(), "IFSC");
            if (aValidate.get(0) == "true") {
                if (appUtils.check_pattern(mEditIFSC.getText().toString(), "IFSC")) {
                    if (mEditAccountNumber.getText().toString().trim().length() != 0) {
                        if (mEditAccountNumber.getText().toString().trim().length() >= 9 && mEditAccountNumber.getText().toString().trim().length() <= 18) {
                            // The holder name needs at least 2 characters after trim. The Next
                            // button only rejects an empty name, so a one-letter name passes Next
                            // and fails here.
                            if (mEditAccountHolderName.getText().toString().trim().length() < 2) {
                                appUtils.alert_Box1(this, "Missing account holder", "Please enter account holder name.", "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                                    @Override
                                    public void alertDialogCallback(String callback) {

                                    }
                                });
                                return false;
                            }
                        } else {
                            appUtils.alert_Box1(this, "Invalid account number", "Account number should be between 9 to 18 digit", "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                                @Override
                                public void alertDialogCallback(String callback) {

                                }
                            });
                            return false;
                        }
                    } else {
                        appUtils.alert_Box1(this, "Missing account number", "Please enter account number.", "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                            @Override
                            public void alertDialogCallback(String callback) {
                            }
                        });
                        return false;
                    }

                    // The model is updated before the image check below. A form with valid fields
                    // but no image still writes its values into the shared model even though
                    // validateInfo returns false.
                    modelOutletDetails.setBank_name(mEditBankName.getText().toString());
                    modelOutletDetails.setBranch_name(mEditBranchName.getText().toString());
                    modelOutletDetails.setIfsc_code(mEditIFSC.getText().toString());
                    modelOutletDetails.setBank_account_number(mEditAccountNumber.getText().toString());
                    modelOutletDetails.setAccount_holder_name(mEditAccountHolderName.getText().toString());
                    // The spinner label is stored as it is displayed, not in the normalized form
                    // used for the lookup in ActivityCtrl.
                    modelOutletDetails.setAccount_type(spinnerAccountType.getSelectedItem().toString());

                    if (L_file_chq != null && L_file_chq.size() > 0)
                        return true;
                    else {
                        appUtils.showSnack(findViewById(R.id.con), "Atleast add a Cheque/Passbook image.", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");
                        return false;
                    }
                } else {
                    appUtils.alert_Box1(this, "Invalid IFSC", "IFSC code should be like AAAA0AAAAAA", "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                        @Override
                        public void alertDialogCallback(String callback) {

                        }
                    });
                    return false;
                }
            } else {
                appUtils.alert_Box1(this, "Invalid IFSC", (String) aValidate.get(1), "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                    @Override
                    public void alertDialogCallback(String callback) {

                    }
                });
                return false;
            }
        } else {
            appUtils.alert_Box1(this, "Missing IFSC", "Please enter IFSC code.", "Ok", Color.rgb(0, 0, 0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                @Override
                public void alertDialogCallback(String callback) {

                }
            });
            return false;
        }
    }

    /**
     * Sends the outlet, owner and bank details from the model, together with the stored token and
     * customer ids, as positional arguments. Nullable optional fields become "" so that the call
     * gets no null for them, and the trailing empty strings fill the remaining parameters, so
     * argument order must match insertKYCRequest exactly. The response decides whether the image
     * upload starts.
     */
    public void InsertKycRequest() {
        freezeWindow = true;
        WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
        Call<List<String>> call = apiService.insertKYCRequest("Bearer ".concat(FastSave.getInstance().getString("access_token")), String.valueOf(FastSave.getInstance().getInt("customerID")),
                FastSave.getInstance().getString("customer_contract_id"),
                String.valueOf(modelOutletDetails.getOutlet_id()),
                modelOutletDetails.getOutlet_number(),
                modelOutletDetails.getOutlet_name(),
                modelOutletDetails.getAddress(),

                modelOutletDetails.getZipcode() != null ? modelOutletDetails.getZipcode() : "",
                modelOutletDetails.getOutlet_owner_name(),
                modelOutletDetails.getMobile_no(),
                modelOutletDetails.getAlternate_mobile_no(),

                modelOutletDetails.getEmail_id() != null ? modelOutletDetails.getEmail_id() : "",
                "",
                modelOutletDetails.getGst_number(),
                modelOutletDetails.getPan_number(),

                modelOutletDetails.getAccount_holder_name(),
                modelOutletDetails.getBank_account_number(),
                modelOutletDetails.getIfsc_code(),
                modelOutletDetails.getBank_name(),

                modelOutletDetails.getBranch_name(),
                appUtils.isNullOrEmpty(modelOutletDetails.getAccount_type()) ? "" : modelOutletDetails.getAccount_type(),
                appUtils.isNullOrEmpty(modelOutletDetails.getOutlet_owner_dob()) ? "" : modelOutletDetails.getOutlet_owner_dob(),
                appUtils.isNullOrEmpty(modelOutletDetails.getOutlet_owner_married_status()) ? "" : modelOutletDetails.getOutlet_owner_married_status(),
                appUtils.isNullOrEmpty(modelOutletDetails.getAnniversary_date()) ? "" : modelOutletDetails.getAnniversary_date(),
                "", "", "",
                "", "", "",

                "", "", "",
                "", "", "");

        call.enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                Log.d("onFailure: ", response.message());
                if (response.body() != null && !response.body().isEmpty()) {

                    // The first element of the body is kept as the request id that UploadDocument
                    // sends with the images. The upload only starts when a success status brought
                    // a non-empty body; otherwise the form is freed and the failure shown.
                    kyc_request_id = response.body().get(0);
                    iUploadFor = 1;
                    UploadDocument();
                } else {
                    freezeWindow = false;
                    GlobalFunctionsController.toggleWaiting_Whole(false, BankDetailActivity.this, constraintCover, contentScrollView);
                    appUtils.showSnack(findViewById(R.id.con), "Something wrong happened while sending the request.", Snackbar.LENGTH_LONG, getApplicationContext(), "error");
                }
            }

            // A transport failure only clears the overlay and the flag. No request id is stored
            // and no upload starts.
            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("onFailure: ", t.getMessage());
                freezeWindow = false;
                GlobalFunctionsController.toggleWaiting_Whole(false, BankDetailActivity.this, constraintCover, contentScrollView);
            }
        });
    }

    /**
     * Records which slot the next picked image belongs to before opening the chooser; the result
     * is routed back by CURRENT_FILE_PICKER in onActivityResult.
     */
    @OnClick({R.id.file_picker_chq1, R.id.file_picker_chq2, R.id.file_picker_chq3})
    public void OnPickerClick(AppCompatButton aButton) {
        try {
            switch (aButton.getId()) {
                case R.id.file_picker_chq1:
                    CURRENT_FILE_PICKER = "CHQ_1";
                    selectImage();
                    break;
                case R.id.file_picker_chq2:
                    CURRENT_FILE_PICKER = "CHQ_2";
                    selectImage();
                    break;
                case R.id.file_picker_chq3:
                    CURRENT_FILE_PICKER = "CHQ_3";
                    selectImage();
                    break;
            }
        } catch (Exception ex) {

        }
    }

    /**
     * MyFilePicker turns the camera or gallery result into a File and hands it to onImagePicked. A
     * picked file that does not exist is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyFilePicker.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                if (file.exists()) {
                    File compressedImageFile = null;

                    try {
                        // Integer division by 1,048,576 truncates, so only files of at least
                        // 2,097,152 bytes give a value above 1 and are compressed. A 1.9 MB file
                        // gives 1 and is used as it is.
                        long lengthFile = file.length() / 1048576;

                        if (lengthFile > 1) {

                            // The copy goes to the cache's "compressed" folder: the picked file sits
                            // in the cache itself and must not be overwritten.
                            compressedImageFile = new Compressor(BankDetailActivity.this).setQuality(100)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(new File(getCacheDir(), "compressed").getAbsolutePath())
                                    .compressToFile(file);
                        } else {
                            compressedImageFile = file;
                        }

                    } catch (Exception ex) {
                        Log.e("image_size_error", ex.toString());
                        compressedImageFile = file;
                    }
                    // The 128x128 thumbnail is built from the file to upload (the compressed copy
                    // when there is one), and is stretched to a square regardless of the source
                    // aspect ratio. A file that cannot be decoded is not taken.
                    Drawable theDrawable = Drawable.createFromPath(compressedImageFile.getPath());
                    if (theDrawable == null) return;
                    Bitmap theBitmap = ((BitmapDrawable) theDrawable).getBitmap();

                    BitmapDrawable ob = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(theBitmap, 128, 128, true));

                    // CURRENT_FILE_PICKER decides which button shows the thumbnail. All three
                    // slots share one list; each button's tag holds its file, so picking again for
                    // a slot replaces its earlier file in the list.
                    switch (CURRENT_FILE_PICKER) {
                        case "CHQ_1":
                            file_picker_chq1.setCompoundDrawablesWithIntrinsicBounds(null, ob, null, null);
                            // Creates the shared list on first use and marks the images as waiting
                            // to upload before the slot's file is stored.
                            L_file_chq = IntilalizeList(L_file_chq, 1);
                            appUtils.replaceSlotFile(L_file_chq, file_picker_chq1, compressedImageFile);
                            break;
                        case "CHQ_2":
                            file_picker_chq2.setCompoundDrawablesWithIntrinsicBounds(null, ob, null, null);
                            L_file_chq = IntilalizeList(L_file_chq, 1);
                            appUtils.replaceSlotFile(L_file_chq, file_picker_chq2, compressedImageFile);
                            break;
                        case "CHQ_3":
                            file_picker_chq3.setCompoundDrawablesWithIntrinsicBounds(null, ob, null, null);
                            L_file_chq = IntilalizeList(L_file_chq, 1);
                            appUtils.replaceSlotFile(L_file_chq, file_picker_chq3, compressedImageFile);
                            break;
                    }

                }
                // Logged for every callback, including when the picked file does not exist.
                Log.d("onImagePi", "ads");
            }
        });
    }

    /**
     * Creates the list if it is null and returns it, so callers must assign the result back. When
     * toStoreFor is 1, it also sets is_chq_upload to 1, which UploadDocument checks before adding
     * the image parts.
     */
    public List<File> IntilalizeList(List<File> aFiles, int toStoreFor) {
        if (aFiles == null)
            aFiles = new ArrayList<>();

        if (toStoreFor == 1) is_chq_upload = 1;
        return aFiles;
    }

    /**
     * Second step of the save chain, run only after InsertKycRequest has stored kyc_request_id and
     * set iUploadFor to 1. calcProgress runs first and reads L_file_chq, which validateInfo has
     * already checked is non-empty.
     */
    public void UploadDocument() {

        calcProgress();
        try {
            freezeWindow = true;
            // Clears progress runnables left from an earlier attempt so that a retry does not run
            // two progress updaters on the same handler.
            mHandler.removeCallbacksAndMessages(null);
            // multipart form carrying the cheque/passbook images
            WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
            MultipartBody.Builder aBuilder = new MultipartBody.Builder();
            aBuilder.setType(MultipartBody.FORM);

            String auth = "Bearer ".concat(FastSave.getInstance().getString("access_token"));

            if (iUploadFor == 1) { //document image;
                // Starts the progress display with the single label "Saving.." and the value
                // computed by calcProgress.
                GlobalFunctionsController.autoRunner(this, mHandler, mProgressBar_horizontal, lblprogressValue, lbl_pleaseWait, new String[]{"Saving.."}, 1 * SingleV);

                if (is_chq_upload == 1) {
                    for (File afile : L_file_chq) {
                        aBuilder.addFormDataPart("CHQ", afile.getName(), RequestBody.create(MediaType.parse("image/*"), afile));
                    }
                }
            }

            // The two empty strings, the request id and the stored customer id are positional
            // arguments of uploadKycDocument; keep their order.
            Call<ResponseBody> call = apiService.uploadKycDocument(auth, aBuilder.build(), "", "", kyc_request_id, FastSave.getInstance().getInt("customerID"));
            call.enqueue(new Callback<ResponseBody>() {
                // Retrofit calls onResponse for any HTTP status; an error status and a transport
                // failure (onFailure) both open the retry dialog.
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    freezeWindow = false;
                    Log.d("onResponse: .", "asn");
                    // An error status is a failed upload: Retry resends the same images.
                    if (response.errorBody() != null) {
                        UploadDocumentRetry();
                        return;
                    }
                    // is_chq_upload goes from 1 to 2 and iUploadFor from 1 to 2 once the upload
                    // has been accepted. The success dialog then returns to Detail_Activity.
                    if (iUploadFor == 1) is_chq_upload = 2;
                    // Stops the progress runnables once the upload has been accepted.
                    mHandler.removeCallbacksAndMessages(null);
                    if (iUploadFor == 1 && is_chq_upload == 2) {
                        iUploadFor = 2;
                        appUtils.alert_Box1(BankDetailActivity.this, "Success !!", "Request has been sent successfully, New data will be reflect after verification. \n" +
                                "Thank You ", "Ok", Color.rgb(0, 100, 100), R.drawable.drw_checked, new appUtils.AlertDialogCallback<String>() {
                            @Override
                            public void alertDialogCallback(String callback) {
                                Intent in1 = new Intent(BankDetailActivity.this, Detail_Activity.class);
                                startActivity(in1);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    UploadDocumentRetry();
                    freezeWindow = false;
                }
            });
        } catch (Exception ex) {
            freezeWindow = false;
            GlobalFunctionsController.toggleWaiting_Whole(false, this, constraintCover, contentScrollView);
            Log.d("UploadDocument: ", ex.getMessage());
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so the user must choose. Cancel only
     * finishes this activity; it neither returns to Detail_Activity nor clears the overlay first.
     * Retry resends the images without a new KYC request.
     */
    public void UploadDocumentRetry() {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setTitle("Retry");
        alert.setMessage("Something wrong happened while uploading documents.");

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                BankDetailActivity.this.finish();
            }
        });
        alert.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UploadDocument();
            }
        });
        alert.create().show();
    }

    /**
     * true enables the five text fields and the spinner and gives the text fields a clear button;
     * false hides the clear buttons and then disables the same views. The spinner has no clear
     * button mode. Exceptions are ignored.
     */
    public void toggleEnable(boolean aFlag) {
        try {
            if (aFlag) {
                mEditBankName.setEnabled(true);
                mEditBranchName.setEnabled(true);
                mEditIFSC.setEnabled(true);
                mEditAccountNumber.setEnabled(true);
                spinnerAccountType.setEnabled(true);
                mEditAccountHolderName.setEnabled(true);

                mEditBankName.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditBranchName.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditIFSC.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditAccountNumber.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditAccountHolderName.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
            } else {
                mEditBankName.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditBranchName.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditIFSC.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditAccountNumber.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditAccountHolderName.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);

                mEditBankName.setEnabled(false);
                mEditBranchName.setEnabled(false);
                mEditIFSC.setEnabled(false);
                mEditAccountNumber.setEnabled(false);
                spinnerAccountType.setEnabled(false);
                mEditAccountHolderName.setEnabled(false);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Nothing extra is saved. Picked images in L_file_chq and the model reference are instance
     * fields and are not kept across recreation, whereas the static request id and upload stage
     * keep their values.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Options are matched by their label text, so renaming an entry in options also changes which
     * branch runs. Camera and gallery both pass type 0, and their result comes back through
     * onActivityResult.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Html.fromHtml("<font color='#303F9F'>Add Photo!</font>"));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    MyFilePicker.openCamera(BankDetailActivity.this, 0);
                } else if (options[item].equals("Choose from Gallery")) {
                    MyFilePicker.openGallery(BankDetailActivity.this, 0);
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Live checks while typing. The field being checked is taken from the focused view, not from
     * the Editable argument. The rules repeat the Next button limits, except that the holder name
     * needs 2 characters here.
     */
    @OnTextChanged(value = {R.id.EditBankName, R.id.EditBranchName, R.id.Editifsc, R.id.EditAccountNumber, R.id.EditAccountHolderName},
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextValidation(Editable editable) {
        try {

            // If focus is on a view that is not an EditTextField, the cast throws and the empty
            // catch skips the check.
            EditTextField editText_Current = (EditTextField) getCurrentFocus();
            if (editText_Current != null) {
                switch (editText_Current.getId()) {
                    case R.id.EditBankName:
                        if (editText_Current.getText().toString().length() < 3) {
                            mTextInputLayoutBankName.setError("Bank name should not be less than three character");
                        } else {
                            mTextInputLayoutBankName.setError(null);
                            mTextInputLayoutBankName.setErrorEnabled(false);
                        }
                        break;
                    case R.id.EditBranchName:
                        if (editText_Current.getText().toString().length() < 5) {
                            mTextInputLayoutBranchName.setError("Branch name should not be less than five character");
                        } else {
                            mTextInputLayoutBranchName.setError(null);
                            mTextInputLayoutBranchName.setErrorEnabled(false);
                        }
                        break;
                    case R.id.Editifsc:
                        // An empty IFSC field leaves any earlier error as it was, because only
                        // non-empty text is tested.
                        if (editText_Current.getText().toString().length() != 0) {
                            if (!editText_Current.getText().toString().matches("^[A-Z]{4}[0][A-Z0-9]{6}$")) {
                                mTextInputLayoutIfsc.setError("Please enter valid ifsc code");
                            } else {
                                mTextInputLayoutIfsc.setError(null);
                                mTextInputLayoutIfsc.setErrorEnabled(false);
                            }
                        }
                        break;
                    case R.id.EditAccountNumber:
                        if (editText_Current.getText().toString().length() < 9 || editText_Current.getText().toString().length() > 18) {
                            mTextInputLayoutAccountNo.setError("Account number should be between 9 to 18 digit");
                        } else {
                            mTextInputLayoutAccountNo.setError(null);
                            mTextInputLayoutAccountNo.setErrorEnabled(false);
                        }
                        break;
                    case R.id.EditAccountHolderName:
                        if (editText_Current.getText().toString().length() < 2) {
                            mTextInputLayoutAccountHolder.setError("Account holder name should not be less than 2");
                        } else {
                            mTextInputLayoutAccountHolder.setError(null);
                            mTextInputLayoutAccountHolder.setErrorEnabled(false);

                        }
                        break;
                }
            }
        } catch (Exception ex) {

        }

        Log.d("onTextValidation: ", "onch");
    }

    /**
     * Selection changes need no handling here; the chosen position is read when Next or Save is
     * pressed.
     */
    @OnItemSelected(R.id.spinner_bank)
    public void OnAccountTypeSelect(Spinner spinner, int i)
    {
    }

    /**
     * Reads L_file_chq, so it must not run before an image has been picked. The file count goes
     * into total, and SingleV is fixed at 100 whatever the count.
     */
    public void calcProgress() {
        total = L_file_chq.size();
        SingleV = 100;//single status value
    }
}
