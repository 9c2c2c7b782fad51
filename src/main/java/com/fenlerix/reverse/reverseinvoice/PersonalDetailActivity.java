/*
 * Lets the user edit the bank name, branch name, account number and mobile number held in the
 * shared outlet model and send them as a KYC request, with optional cheque or passbook images.
 * ActivityCtrl fills the fields from appUtils.gModel_outletDetails. The next button decides
 * whether the image section is needed, and the save button validates the fields, copies them back
 * into the model and calls InsertKycRequest. When that request returns an id, UploadDocument sends
 * the picked images in one multipart form tied to that id, and UploadDocumentRetry offers to
 * resend them. Images arrive through onActivityResult for the slot named in CURRENT_FILE_PICKER,
 * and the static flags is_chq_upload and iUploadFor mark how far the upload has gone.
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
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.optimus.edittextfield.EditTextField;
import com.fenlerix.reverse.reverseinvoice.App_Utils.MyFilePicker;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;
import com.fenlerix.reverse.reverseinvoice.Model.model_outletDetails;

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
import retrofit2.Response;

public class PersonalDetailActivity extends AppCompatActivity {
    /**
     * The views below are bound by ButterKnife.bind in onCreate, so they are null until then, and
     * onDestroy releases them through the stored Unbinder.
     */
    @BindView(R.id.contentScrollView)
    NestedScrollView contentScrollView;
    @BindView(R.id.appbar_title)
    TextView mappbarpage;
    @BindView(R.id.constraint_cover)
    ConstraintLayout constraintCover;

    @BindView(R.id.EditBankName)
    EditTextField mEditBankName;
    @BindView(R.id.EditBranchName)
    EditTextField mEditBranchName;
    @BindView(R.id.EditAccountNumber)
    EditTextField mEditAccountNumber;
    @BindView(R.id.EditMob)
    EditTextField mEditMobile;

    @BindView(R.id.text_Layout_bankname)
    TextInputLayout mTextInputLayoutBankName;
    @BindView(R.id.text_Layout_branchName)
    TextInputLayout mTextInputLayoutBranchName;
    @BindView(R.id.text_Layout_account_number)
    TextInputLayout mTextInputLayoutAccountNo;
    @BindView(R.id.text_Layout_mobile)
    TextInputLayout mTextInputLayoutMobNo;

    @BindView(R.id.btn_save_personal)
    AppCompatButton mbtnSave_personal;
    @BindView(R.id.btn_next_personal)
    AppCompatButton mBtnnextPersonal;

    @BindView(R.id.file_picker_chq1)
    AppCompatButton file_picker_chq1;
    @BindView(R.id.file_picker_chq2)
    AppCompatButton file_picker_chq2;
    @BindView(R.id.file_picker_chq3)
    AppCompatButton file_picker_chq3;

    /**
     * Section that the next button shows or hides; it is hidden only when the next step finds that
     * the mobile number is the only change.
     */
    @BindView(R.id.constraint_personal_2)
    ConstraintLayout mConstrainLayout2;
    /**
     * Names the slot ("CHQ_1" to "CHQ_3") chosen before the picker opens; onImagePicked reads it
     * later to know which button and thumbnail the result belongs to. It is static, so every
     * instance of this activity shares it.
     */
    private static String CURRENT_FILE_PICKER = "";
    /**
     * Set to the same object as appUtils.gModel_outletDetails (a reference assignment), so the
     * setters in the save branch change the shared model that InsertKycRequest reads.
     */
    model_outletDetails modelOutletDetails;
    private Unbinder unbinder;
    /**
     * Stays null until the first image is picked; after that it holds the files for all three
     * slots, which are sent as "CHQ" parts.
     */
    private List<File> L_file_chq = null;
    /**
     * Holds the first string returned by the insert request; UploadDocument sends it so the server
     * can tie the images to that request.
     */
    private static String kyc_request_id = "";
    /**
     * 0 means no image picked, 1 means images are waiting to upload, 2 means the upload was
     * accepted.
     */
    private static int is_chq_upload = 0;
    /**
     * Progress views that GlobalFunctionsController.autoRunner drives during the upload through
     * mHandler.
     */
    @BindView(R.id.progressBar_horizontal)
    ProgressBar mProgressBar_horizontal;
    @BindView(R.id.lblprogressValue)
    TextView lblprogressValue;
    @BindView(R.id.lbl_please_wait)
    TextView lbl_pleaseWait;
    /**
     * Runs the progress updates; its pending callbacks are cleared before each upload attempt and
     * again once an upload is accepted, so two animations never run at once.
     */
    Handler mHandler = new Handler();
    /**
     * calcProgress sets total to the number of picked files and SingleV to 100.
     */
    int total = 0;
    int SingleV = 0;
    /**
     * 0 before the request is answered, 1 once a request id has arrived and images are due, 2 once
     * the upload has been accepted. UploadDocument adds parts and starts the progress display only
     * while it is 1.
     */
    private int iUploadFor=0;
    /**
     * Starts true, which makes save demand at least one image; the next button sets it to false
     * when only the mobile number changed, so the request is then sent without images.
     */
    boolean show_image_container=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });
        // The title is cleared because the bound appbar_title TextView shows the page title
        // instead.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and it has to come before ActivityCtrl, which writes into the bound fields.
        this.unbinder = ButterKnife.bind(this);
        this.mappbarpage.setText("Profile Info ");
        ActivityCtrl();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The up arrow and the home menu item both open LandingActivity with both fill flags and
        // finish this screen. true is returned for every item, so each selection counts as handled
        // here.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, LandingActivity.class);
                intent.putExtra("FILL_OUTLET", true);
                intent.putExtra("FILL_CUSTOMER", true);
                startActivity(intent);
                finish();
                break;
            case R.id.action_home:
                Intent intentS = new Intent(this, LandingActivity.class);
                intentS.putExtra("FILL_OUTLET", true);
                intentS.putExtra("FILL_CUSTOMER", true);
                startActivity(intentS);
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // content_menu is expected to supply the action_home item that onOptionsItemSelected
        // handles.
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    @Override
    public void onBackPressed() {

        // Back does the same as the up arrow, rather than returning to whatever screen came
        // before.
        Intent intent = new Intent(this, LandingActivity.class);
        intent.putExtra("FILL_OUTLET", true);
        intent.putExtra("FILL_CUSTOMER", true);
        startActivity(intent);
        finish();
    }

    /**
     * Clears the waiting state, then copies each model value that is neither null nor empty into
     * its field; null or empty values leave the field as the layout set it. Any exception, such as
     * a null shared model, is only logged, which leaves the form unfilled.
     */
    public void ActivityCtrl() {
        try {
            // The same toggle is called with true before the request is sent and with false on the
            // failure paths, so it both blocks and releases the form.
            GlobalFunctionsController.toggleWaiting_Whole(false, this, constraintCover, contentScrollView);


             modelOutletDetails = appUtils.gModel_outletDetails;
            if(!appUtils.isNullOrEmpty(modelOutletDetails.getBank_name())){
                mEditBankName.setText(modelOutletDetails.getBank_name());
            }
            if(!appUtils.isNullOrEmpty(modelOutletDetails.getBranch_name())){
                mEditBranchName.setText(modelOutletDetails.getBranch_name());
            }
            if(!appUtils.isNullOrEmpty(modelOutletDetails.getBank_account_number())){
                mEditAccountNumber.setText(modelOutletDetails.getBank_account_number());
            }
            if(!appUtils.isNullOrEmpty(modelOutletDetails.getBank_account_number())){
                mEditAccountNumber.setText(modelOutletDetails.getBank_account_number());
            }
            if(!appUtils.isNullOrEmpty(modelOutletDetails.getMobile_no())){
                mEditMobile.setText(modelOutletDetails.getMobile_no());
            }


        } catch (Exception e) {
            Log.d("Act_ctrl", e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unbinder.unbind();
    }

    /**
     * One handler serves three buttons. Save validates every field and submits, update swaps
     * itself for the next button, and next decides whether images are needed.
     */
    @OnClick({R.id.btn_save_personal, R.id.btn_update_personal, R.id.btn_next_personal})
    public void OnBtnClick(AppCompatButton button) {
        try {
            switch (button.getId()) {
                case R.id.btn_save_personal:
                    // With no active network only a toast is shown; the checks below form a
                    // separate if chain and run either way.
                    NetworkInfo networkInfo = ((ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    if (networkInfo == null) {
                        Toast.makeText(this, " Please Check Internet Connection", Toast.LENGTH_LONG).show();
                    }if (mEditMobile.getText().toString().length() != 10) {
                        mTextInputLayoutMobNo.setError("Mobile # should be of 10 digits.");
                    } else if (mEditBankName.getText().toString().length() == 0) {
                        mTextInputLayoutBankName.setError("Please enter bank name");
                    } else if (mEditBankName.getText().toString().length() < 3) {
                        mTextInputLayoutBankName.setError("Bank name should not be less than three character");
                    } else if (mEditBranchName.getText().toString().length() == 0) {
                        mTextInputLayoutBranchName.setError("Please enter branch name");
                    } else if (mEditBranchName.getText().toString().length() < 5) {
                        mTextInputLayoutBranchName.setError("Branch name should not be less than five character");
                    } else if (mEditAccountNumber.getText().toString().length() == 0) {
                        mTextInputLayoutAccountNo.setError("Please enter account number");
                    } else if ((mEditAccountNumber.getText().toString().length() < 9) || (mEditAccountNumber.getText().toString().length() > 18)) {
                        mTextInputLayoutAccountNo.setError("Account number should be between 9 to 18 digit");
                    } else {
                        // The edited fields go into the shared outlet model, which InsertKycRequest
                        // sends.
                        modelOutletDetails.setMobile_no(mEditMobile.getText().toString());
                        modelOutletDetails.setBank_name(mEditBankName.getText().toString());
                        modelOutletDetails.setBranch_name(mEditBranchName.getText().toString());
                        modelOutletDetails.setBank_account_number(mEditAccountNumber.getText().toString());
                        // On the mobile-only path the request goes out without images. Otherwise
                        // validateInfo has to find at least one picked image; if it finds none, it
                        // shows a snack and nothing is sent.
                        if (!show_image_container){
                            GlobalFunctionsController.toggleWaiting_Whole(true, PersonalDetailActivity.this, constraintCover, contentScrollView);
                            InsertKycRequest();
                        }else if(validateInfo()){
                            GlobalFunctionsController.toggleWaiting_Whole(true, PersonalDetailActivity.this, constraintCover, contentScrollView);
                            InsertKycRequest();
                        }
                    }
                    break;
                case R.id.btn_update_personal:
                    // Update hides itself and shows next, so the user goes through the next step
                    // before saving.
                    mBtnnextPersonal.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);

                    break;
                case R.id.btn_next_personal:
                    // Next checks bank and branch only for being empty; their minimum lengths are
                    // enforced later by save.
                    if (mEditMobile.getText().toString().length() != 10) {
                        mTextInputLayoutMobNo.setError("Mobile # should be of 10 digits.");
                    } else if (mEditBankName.getText().toString().length() == 0) {
                        mTextInputLayoutBankName.setError("Please enter bank name");
                    } else if (mEditBranchName.getText().toString().length() == 0) {
                        mTextInputLayoutBranchName.setError("Please enter branch name");
                    } else if (mEditAccountNumber.getText().toString().length() == 0) {
                        mTextInputLayoutAccountNo.setError("Please enter account number");
                    } else if ((mEditAccountNumber.getText().toString().length() < 9) || (mEditAccountNumber.getText().toString().length() > 18)) {
                        mTextInputLayoutAccountNo.setError("Account number should be between 9 to 18 digit");
                    } else if (mEditBankName.getText().toString().equalsIgnoreCase(modelOutletDetails.getBank_name()) && mEditBranchName.getText().toString().equalsIgnoreCase(modelOutletDetails.getBranch_name()) && mEditAccountNumber.getText().toString().equalsIgnoreCase(modelOutletDetails.getBank_account_number()) && !mEditMobile.getText().toString().equalsIgnoreCase(modelOutletDetails.getMobile_no())){
                        show_image_container=false;
                        mConstrainLayout2.setVisibility(View.GONE);
                        mbtnSave_personal.setVisibility(View.VISIBLE);
                        mBtnnextPersonal.setVisibility(View.GONE);
                    }
                    else {
                        // Any bank detail change, or no change at all, shows the image section and
                        // save; the next button stays visible.
                        mConstrainLayout2.setVisibility(View.VISIBLE);
                        mbtnSave_personal.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * The slot is stored before the chooser opens, because the picked image comes back later in
     * onActivityResult, and only CURRENT_FILE_PICKER tells which button it was for.
     */
    @OnClick({R.id.file_picker_chq1, R.id.file_picker_chq2, R.id.file_picker_chq3})
    public void OnPickerClick(AppCompatButton button) {
        try {
            switch (button.getId()) {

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
        } catch (Exception e) {
        }
    }

    /**
     * Sends the shared outlet model together with the stored access token, customer id and
     * contract id read from FastSave. The token is prefixed with "Bearer ". Four optional fields
     * become "" when null or empty, and the remaining parameters are passed as empty strings.
     */
    public void InsertKycRequest(){
        WebApiInterface wai = WebApiController.getClient().create(WebApiInterface.class);
        wai.insertKYCRequest("Bearer " + FastSave.getInstance().getString("access_token"),
                String.valueOf(FastSave.getInstance().getInt("customerID")),
                FastSave.getInstance().getString("customer_contract_id"),
                String.valueOf(modelOutletDetails.getOutlet_id()),
                modelOutletDetails.getOutlet_number(),
                modelOutletDetails.getOutlet_name(),
                modelOutletDetails.getAddress(),
                modelOutletDetails.getZipcode(),
                modelOutletDetails.getOutlet_owner_name(),
                modelOutletDetails.getMobile_no(),
                modelOutletDetails.getAlternate_mobile_no(),
                modelOutletDetails.getEmail_id(),"",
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
                appUtils.isNullOrEmpty(modelOutletDetails.getAnniversary_date()) ? "" : modelOutletDetails.getAnniversary_date(), "", "", "", "", "", "", "", "", "", "", "", "").enqueue(new retrofit2.Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                Log.d("onFailure: ", response.message());
                ResponseBody body = response.errorBody();
                // Retrofit leaves errorBody null only for a successful status, and the first list
                // element is taken as the request id; an error status or an empty list frees the
                // form and shows the failure.
                if(body == null && response.body() != null && !response.body().isEmpty()) {
                    kyc_request_id = response.body().get(0);
                    // Marks the image stage, so UploadDocument will add the picked files and start
                    // the progress display.
                    iUploadFor=1;
                    // With no images picked (the mobile-only path) the success dialog appears at
                    // once; its OK opens Detail_Activity and finishes this screen.
                    if (L_file_chq != null)
                        UploadDocument();
                    else {
                        appUtils.alert_Box1(PersonalDetailActivity.this,"Success !!","Request has been sent successfully, New data will be reflect after verification. \nThank You ","Ok",Color.rgb(0,100,100),R.drawable.drw_checked,new appUtils.AlertDialogCallback<String>(){
                            @Override
                            public void alertDialogCallback(String data) {
                                Intent intent = new Intent(PersonalDetailActivity.this, Detail_Activity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                } else {
                    GlobalFunctionsController.toggleWaiting_Whole(false, PersonalDetailActivity.this, constraintCover, contentScrollView);
                    appUtils.showSnack(findViewById(R.id.con), "Something wrong happened while sending the request.", Snackbar.LENGTH_LONG, getApplicationContext(), "error");
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                // A network failure releases the form but shows no message.
                Log.d("onFailure: ", t.getMessage());
                GlobalFunctionsController.toggleWaiting_Whole(false, PersonalDetailActivity.this, constraintCover, contentScrollView);
            }
        });
    }

    /**
     * Offers camera, gallery or cancel. The result reaches onActivityResult, not this method.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The title goes through Html.fromHtml so that the font tag can color it.
        builder.setTitle(Html.fromHtml("<font color='#303F9F'>Add Photo!</font>"));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                // The choice is matched by its label text, so the labels in options and these
                // comparisons must stay identical.
                if (options[item].equals("Take Photo")) {
                    MyFilePicker.openCamera(PersonalDetailActivity.this, 0);

                } else if (options[item].equals("Choose from Gallery")) {
                    MyFilePicker.openGallery(PersonalDetailActivity.this, 0);

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Returns true only when at least one image has been picked. Otherwise it shows an indefinite
     * error snack and returns false, so save sends nothing.
     */
    public boolean validateInfo() {
        boolean bValid = false;

        if (L_file_chq == null || !(L_file_chq.size() > 0)) {
            appUtils.showSnack(findViewById(R.id.con), "Atleast add a Cheque/Passbook image.", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");
        } else {
            bValid = true;
        }
        return bValid;
    }

    /**
     * Runs on every text change in the four fields and uses the same limits as save.
     */
    @OnTextChanged(value = {R.id.EditAccountNumber, R.id.EditBankName, R.id.EditBranchName, R.id.EditMob}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextValidation(Editable s) {
        try {

            // The field is taken from the current focus rather than from s, so a change in a field
            // without focus checks the focused one instead. A focused view that is not an
            // EditTextField throws ClassCastException, which the catch absorbs.
            EditTextField editTextField = (EditTextField) getCurrentFocus();

            if (editTextField != null)
                switch (editTextField.getId()) {
                    case R.id.EditAccountNumber:
                        if ((editTextField.getText().toString().length() < 9) || (editTextField.getText().toString().length() > 18)) {
                            mTextInputLayoutAccountNo.setError("Account number should be between 9 to 18 digit");
                        } else {
                            // Clearing the error and then disabling it also removes the space the
                            // layout kept for the message; for example, typing the ninth digit of
                            // an account number clears its error.
                            mTextInputLayoutAccountNo.setError(null);
                            mTextInputLayoutAccountNo.setErrorEnabled(false);
                        }
                        break;
                    case R.id.EditBankName:
                        if (editTextField.getText().toString().length() < 3) {
                            mTextInputLayoutBankName.setError("Bank name should not be less than three character");
                        } else {
                            mTextInputLayoutBankName.setError(null);
                            mTextInputLayoutBankName.setErrorEnabled(false);
                        }
                        break;
                    case R.id.EditBranchName:

                        if (editTextField.getText().toString().length() < 5) {
                            mTextInputLayoutBranchName.setError("Branch name should not be less than five character");
                        } else {
                            mTextInputLayoutBranchName.setError(null);
                            mTextInputLayoutBranchName.setErrorEnabled(false);
                        }
                        break;
                    case R.id.EditMob:

                        if (editTextField.getText().toString().length() != 10) {
                            mTextInputLayoutMobNo.setError("Mobile # should be of 10 digits.");
                        } else {
                            mTextInputLayoutMobNo.setError(null);
                            mTextInputLayoutMobNo.setErrorEnabled(false);
                        }
                        break;
                }
        } catch (Exception e) {
        }
        Log.d("onTextValidation: ", "onch");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // MyFilePicker routes the camera or gallery result back into onImagePicked with the picked
        // file.
        MyFilePicker.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File file, EasyImage.ImageSource source, int type) {
                //Handle the image
                if (file.exists()) {
                    File imgFile = null;
                    try {
                        // compress images larger than 1 MB
                        long length = file.length();
                        // The limit is 1024 * 1024 = 1,048,576 bytes, so a 2 MB photo is
                        // compressed while an 800 KB one is used as it is.
                        if (length > 1024 * 1024) {
                            // The compressed copy is written as JPEG at quality 100 into the app
                            // cache's "compressed" folder, apart from the picked file in the cache.
                            imgFile = new Compressor(PersonalDetailActivity.this).setQuality(100).setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(new File(getCacheDir(), "compressed").getAbsolutePath())
                                    .compressToFile(file);
                        } else {
                            imgFile = file;
                        }
                    } catch (Exception e) {
                        Log.e("image_size_error", e.toString());
                        // If compression fails, the original file is uploaded instead.
                        imgFile = file;
                    }

                    // The thumbnail is taken from the file to upload (the compressed copy when
                    // there is one) and scaled to 128 by 128. A file that cannot be decoded is not
                    // taken.
                    Drawable drawable = Drawable.createFromPath(imgFile.getPath());
                    if (drawable == null) return;
                    // The cast relies on createFromPath returning a BitmapDrawable for an image
                    // file.
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    BitmapDrawable ob = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmap, 128, 128, true));
                    // A CURRENT_FILE_PICKER value matching no case stores nothing and leaves every
                    // thumbnail unchanged.
                    switch (CURRENT_FILE_PICKER) {
                        case "CHQ_1":
                            file_picker_chq1.setCompoundDrawablesWithIntrinsicBounds(null, ob, null, null);
                            // Each pick goes into one shared list; the button's tag holds the
                            // slot's file, so picking again for the same slot replaces it.
                            L_file_chq = IntilalizeList(L_file_chq, 1);
                            appUtils.replaceSlotFile(L_file_chq, file_picker_chq1, imgFile);
                            break;
                        case "CHQ_2":
                            file_picker_chq2.setCompoundDrawablesWithIntrinsicBounds(null, ob, null, null);
                            L_file_chq = IntilalizeList(L_file_chq, 1);
                            appUtils.replaceSlotFile(L_file_chq, file_picker_chq2, imgFile);
                            break;
                        case "CHQ_3":
                            file_picker_chq3.setCompoundDrawablesWithIntrinsicBounds(null, ob, null, null);
                            L_file_chq = IntilalizeList(L_file_chq, 1);
                            appUtils.replaceSlotFile(L_file_chq, file_picker_chq3, imgFile);
                            break;
                    }
                }
                Log.d("onImagePi", "ads");

            }
        });

    }

    /**
     * Returns the given list, or a new empty one when it is null. Passing 1 also sets
     * is_chq_upload to 1, which UploadDocument needs before it attaches the files; any other value
     * leaves the flag unchanged.
     */
    public List<File> IntilalizeList(List<File> fileLIst, int iFileFor) {
        if (fileLIst == null) {
            fileLIst = new ArrayList<File>();
        }
        if (iFileFor == 1)
            is_chq_upload = 1;
        return fileLIst;
    }

    /**
     * total becomes the number of picked files, and SingleV is fixed at 100, so autoRunner always
     * receives 100 * 1 = 100.
     */
    public void calcProgress() {
        if (L_file_chq != null)
            total = L_file_chq.size();
        SingleV = 100;
    }

    /**
     * Called after InsertKycRequest has set kyc_request_id, and again from the retry dialog with
     * the same list and id.
     */
    public void UploadDocument() {
        calcProgress();
        try {
            // Clearing pending callbacks stops the animation of an earlier attempt before a new
            // one starts.
            mHandler.removeCallbacksAndMessages(null);
            WebApiInterface wai = WebApiController.getClient().create(WebApiInterface.class);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            String auth = "Bearer " + FastSave.getInstance().getString("access_token");
            if (iUploadFor == 1) {
                GlobalFunctionsController.autoRunner(PersonalDetailActivity.this, mHandler, mProgressBar_horizontal, lblprogressValue, lbl_pleaseWait, new String[]{"Saving.."}, (SingleV * 1));
                if (is_chq_upload == 1)
                    for (File file : L_file_chq) {
                        builder.addFormDataPart("CHQ", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }

            }
            // OkHttp's MultipartBody.Builder.build throws when no part was added, and the catch
            // below then releases the form and logs the error.
            wai.uploadKycDocument(auth, builder.build(), "","",kyc_request_id, FastSave.getInstance().getInt("customerID")).enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    Log.d("onResponse: .", "asn");
                    // An error status is a failed upload: Retry resends the same images.
                    if (response.errorBody() != null) {
                        UploadDocumentRetry();
                        return;
                    }
                    // Once accepted, iUploadFor moves to 2, so a later call to UploadDocument
                    // would add no parts.
                    if (iUploadFor == 1)
                        is_chq_upload = 2;
                    // Stops the progress animation now that the upload has been accepted.
                    mHandler.removeCallbacksAndMessages(null);
                    if (iUploadFor == 1 && is_chq_upload == 2) {
                        iUploadFor = 2;
                        appUtils.alert_Box1(PersonalDetailActivity.this,"Success !!","Request has been sent successfully, New data will be reflect after verification. \nThank You ","Ok",Color.rgb(0,100,100),R.drawable.drw_checked,new appUtils.AlertDialogCallback<String>(){
                            @Override
                            public void alertDialogCallback(String data) {
                                Intent intent = new Intent(PersonalDetailActivity.this, Detail_Activity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure also opens the retry dialog, and the progress animation
                    // keeps running until the next attempt clears it.
                    UploadDocumentRetry();
                }
            });
        } catch (Exception ex) {
            GlobalFunctionsController.toggleWaiting_Whole(false, PersonalDetailActivity.this, constraintCover, contentScrollView);
            Log.d("UploadDocument: ", ex.getMessage());
        }
    }

    /**
     * The dialog cannot be dismissed from outside, so the user has to choose. Cancel finishes this
     * screen without opening LandingActivity, and Retry resends the same images under the same
     * request id without sending a new KYC request.
     */
    public void UploadDocumentRetry() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(PersonalDetailActivity.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Retry");
        alertDialog.setMessage("Something wrong happened while uploading documents.");
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PersonalDetailActivity.this.finish();
            }
        });
        alertDialog.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UploadDocument();
            }
        });
        alertDialog.create().show();
    }
}
