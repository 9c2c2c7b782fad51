/*
 * Lets the user change an outlet's GST and PAN numbers, attach document images for the numbers
 * that changed, and send them as a KYC change request. ActivityCtrl loads the shared outlet model
 * into the fields and keeps the loaded values as a baseline. The next button checks formats and
 * reveals the image panels, and the save button checks images and connectivity before
 * InsertKycRequest posts the whole outlet record and keeps the returned request id. UploadDocument
 * then sends the PAN images and, started again from its own callback, the GST images, each pass as
 * a multipart form tagged with that id. The static freezeWindow flag blocks the back key while any
 * of these requests is running.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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

/**
 * Three fields are static: CURRENT_FILE_PICKER, kyc_request_id and freezeWindow. They are shared
 * by every instance in the process and survive when the activity is recreated. onCreate resets
 * only freezeWindow; the other two keep their last values until they are overwritten. All other
 * fields, including the file lists and upload statuses, start fresh with each instance.
 */
public class GstDetail extends AppCompatActivity {

    private Unbinder unbinder;
    @BindView(R.id.EditGSTNumber) EditTextField mEditGSTNumber;
    @BindView(R.id.EditPanNumber) EditTextField mEditPANNumber;
    @BindView(R.id.gst_save_btn) AppCompatButton mGst_save_btn;
    @BindView(R.id.appbar_title) TextView mappbarpage;
    @BindView(R.id.appbar_store) TextView mappbarSore;
    @BindView(R.id.appbar_owner) TextView mappbarOwner;
    @BindView(R.id.text_Layout_gst_number) TextInputLayout mTextInputLayoutGstNo;
    @BindView(R.id.text_Layout_pan_number) TextInputLayout mTextInputLayoutPanNo;
    @BindView(R.id.progressBar_horizontal) ProgressBar mProgressBar_horizontal;
    @BindView(R.id.gst_next_btn) AppCompatButton mGstNextbtn;
    @BindView(R.id.con_pan_images) ConstraintLayout mCon_pan_images;
    @BindView(R.id.con_gst_imgs) ConstraintLayout mCon_gst_images;

    @BindView(R.id.constraint_gst_2) ConstraintLayout constraint_gst_2;

    @BindView(R.id.lblprogressValue) TextView lblprogressValue;
    @BindView(R.id.lbl_please_wait) TextView lbl_pleaseWait;
    @BindView(R.id.constraint_cover) ConstraintLayout constraintCover;
    @BindView(R.id.contentScrollView) NestedScrollView contentScrollView;

    @BindView(R.id.file_picker_gst1) AppCompatButton file_picker_gst1;
    @BindView(R.id.file_picker_gst2) AppCompatButton file_picker_gst2;
    @BindView(R.id.file_picker_gst3) AppCompatButton file_picker_gst3;

    @BindView(R.id.file_picker_pan1) AppCompatButton file_picker_pan1;
    @BindView(R.id.file_picker_pan2) AppCompatButton file_picker_pan2;
    @BindView(R.id.file_picker_pan3) AppCompatButton file_picker_pan3;

    model_outletDetails modelOutletDetails;

    /**
     * Used with String.matches, so the whole text must fit: five uppercase letters, four digits,
     * one uppercase letter. For example "ABCDE1234F" passes, while lowercase "abcde1234f" fails
     * because nothing uppercases the input first.
     */
    String panreg = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
    /**
     * Requires a two-digit code from 01 to 37, five uppercase letters, four digits, a letter
     * followed by 1-9 or A-Z, a literal Z, then one or more uppercase letters or digits. For
     * example "27ABCDE1234F1Z5" passes: 27 falls in the 10 to 29 group.
     */
    String regExp ="^([0][1-9]|[1-2][0-9]|[3][0-7])([A-Z]{5})([0-9]{4})([A-Z]{1}[1-9A-Z]{1})([Z]{1})([0-9A-Z]{1})+$";
    /**
     * Set by OnPickerClick just before the picker dialog opens, and read in onImagePicked to
     * choose the button and list that receive the image. Values are GST_1 to GST_3 and PAN_1 to
     * PAN_3. With the initial empty value the switch falls to default and the picked image is not
     * stored.
     */
    private static String CURRENT_FILE_PICKER = "";
    /**
     * Holds the first element of the InsertKycRequest response. UploadDocument sends it with every
     * pass, including retries, so it must be set before the first upload starts.
     */
    private static String kyc_request_id = "";
    /**
     * These stay null until the first image of that type is picked. Every pick adds a file; a
     * second pick for the same slot takes the place of the slot's first file (kept as its tag).
     */
    private List<File> L_file_gst = null, L_file_pan = null;
    /**
     * Shared with GlobalFunctionsController.autoRunner. UploadDocument clears its queue before
     * starting a pass and again after a pass succeeds, so progress ticks from an earlier pass do
     * not keep running.
     */
    Handler mHandler = new Handler();
    /**
     * True from the save tap until a request answers. onBackPressed ignores the back key while it
     * is set.
     */
    private static boolean freezeWindow;
    /**
     * Upload status per document type: 0 means no image picked, 1 means images picked and waiting
     * to upload, 2 means uploaded. They belong to this screen, like the lists they describe.
     */
    private int is_gst_upload = 0, is_pan_upload =0;
    /**
     * Selects the current upload pass: 1 sends PAN images and 2 sends GST images. It stays 0 until
     * InsertKycRequest succeeds with at least one file picked.
     */
    private int iUploadFor = 0;
    /**
     * calcProgress sets SingleV to 50 at the start of every pass. The PAN pass passes 50 to
     * autoRunner and the GST pass passes 100, so each pass covers half of the bar.
     */
    int total= 0, SingleV = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gst_detail);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Binding must follow setContentView so that the views exist, and it must precede
        // ActivityCtrl, which writes to the bound fields.
        unbinder = ButterKnife.bind(this);

        ActivityCtrl();
        // The flag is static, so a value left over from an earlier instance would otherwise block
        // the back key here.
        freezeWindow = false;

        // getSupportActionBar is non-null only because setSupportActionBar ran a few lines above.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appUtils.change_statusBar_color(getWindow(), getResources().getColor(R.color.colorPrimary));


    }

    //OPTION MENU Created
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    /**
     * Starts Detail_Activity and finishes, instead of returning to whatever is below in the back
     * stack. While a request is running the back press is ignored, as its answer needs this screen.
     */
    @Override
    public void onBackPressed() {
        // Starts Detail_Activity without the FILL_OUTLET and FILL_CUSTOMER extras that the up
        // arrow adds.
        if (!freezeWindow) {
            Intent intent = new Intent(GstDetail.this, Detail_Activity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        // Neither branch checks freezeWindow, so the home and up items still leave the screen
        // while a request is running. The method returns true for every item, handled or not.
        switch (id){
            case R.id.action_home:
                Intent intent1 = new Intent(GstDetail.this, LandingActivity.class);
                // The same two boolean extras are sent to LandingActivity here and to
                // Detail_Activity by the up branch.
                intent1.putExtra("FILL_OUTLET", true);
                intent1.putExtra("FILL_CUSTOMER", true);
                startActivity(intent1);
                finish();

                break;
            case android.R.id.home:
                Intent intent2 = new Intent(GstDetail.this, Detail_Activity.class);
                intent2.putExtra("FILL_OUTLET", true);
                intent2.putExtra("FILL_CUSTOMER", true);
                startActivity(intent2);
                finish();

                break;

        }

        return true;
    }

    /**
     * Any exception, such as a null shared model, is swallowed by the catch. In that case the
     * later steps, including removing the waiting cover, are skipped.
     */
    public void ActivityCtrl() {
        try{
            mGstNextbtn.setVisibility(View.VISIBLE);
            //Tringgered on Activity Created
            modelOutletDetails = appUtils.gModel_outletDetails;
            mappbarpage.setText("My GST Details");
            mappbarOwner.setText(modelOutletDetails.getOutlet_owner_name());
            mappbarSore.setText( FastSave.getInstance().getString("outletMaster"));

            if (!appUtils.isNullOrEmpty(modelOutletDetails.getGst_number())) {
                mEditGSTNumber.setText(modelOutletDetails.getGst_number().toUpperCase());
            }
            // The baseline is uppercased, or "" when the model value is null or empty. Every
            // change check compares the field text against this value, so a model without a GST
            // number makes any non-empty GST count as a change.
            v_old_gst_number = appUtils.isNullOrEmpty(modelOutletDetails.getGst_number()) ? "" : modelOutletDetails.getGst_number().toUpperCase();
            if (!appUtils.isNullOrEmpty(modelOutletDetails.getPan_number())) {
                mEditPANNumber.setText(modelOutletDetails.getPan_number().toUpperCase());
            }
            v_old_pan_number = appUtils.isNullOrEmpty(modelOutletDetails.getPan_number()) ? "" : modelOutletDetails.getPan_number().toUpperCase();

            // Clears the full-screen waiting state once the fields are filled.
            GlobalFunctionsController.toggleWaiting_Whole(false, GstDetail.this, constraintCover, contentScrollView);

        }catch (Exception ignored){}
    }

    /**
     * These fields are declared after their first use in ActivityCtrl, which Java allows for
     * fields. They hold the baselines set there.
     */
    String v_old_gst_number="", v_old_pan_number = "";

    /**
     * Shows the PAN image panel only when the PAN differs from the loaded value. The GST image
     * panel needs a changed GST where the new value is non-empty. The last check
     * decides the save panel and button: if both numbers are unchanged (ignoring case), both are
     * hidden.
     */
    private void showHidePanelBasedOnChange(){

        // The field is uppercased, but equalsIgnoreCase already ignores case. For example,
        // baseline "ABCDE1234F" against text "abcde1234f" counts as unchanged.
        if (v_old_pan_number.equalsIgnoreCase(mEditPANNumber.getText().toString().toUpperCase())){
            mCon_pan_images.setVisibility(View.GONE);
        } else {
            mCon_pan_images.setVisibility(View.VISIBLE);
        }

        // When the GST is cleared, the text differs from a non-empty baseline, but the inner check
        // still hides the GST image panel because no new number needs proof.
        if (v_old_gst_number.equalsIgnoreCase(mEditGSTNumber.getText().toString().toUpperCase())){
            mCon_gst_images.setVisibility(View.GONE);
        } else {
            if (!mEditGSTNumber.getText().toString().equals("")){
                mCon_gst_images.setVisibility(View.VISIBLE);
            } else {
                mCon_gst_images.setVisibility(View.GONE);
            }

        }

        if (v_old_gst_number.equals("")&&v_old_pan_number.equalsIgnoreCase(mEditPANNumber.getText().toString().toUpperCase())) {
            constraint_gst_2.setVisibility(View.GONE);
            mGst_save_btn.setVisibility(View.VISIBLE);
        }

        if (mEditGSTNumber.getText().toString().equals("")&&v_old_pan_number.equalsIgnoreCase(mEditPANNumber.getText().toString().toUpperCase())) {
            constraint_gst_2.setVisibility(View.GONE);
            mGst_save_btn.setVisibility(View.VISIBLE);
        }

        // This final if/else always sets both constraint_gst_2 and the save button, so its result
        // replaces whatever the two blocks above set.
        if (v_old_gst_number.equalsIgnoreCase(mEditGSTNumber.getText().toString()) && v_old_pan_number.equalsIgnoreCase(mEditPANNumber.getText().toString())){
            constraint_gst_2.setVisibility(View.GONE);
            mGst_save_btn.setVisibility(View.GONE);
            Toast.makeText(GstDetail.this, "Nothing has been change", Toast.LENGTH_LONG).show();
        } else {
            constraint_gst_2.setVisibility(View.VISIBLE);
            mGst_save_btn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.gst_next_btn,R.id.gst_save_btn,R.id.btn_update_gst})
    public void OnBtnClick(final AppCompatButton btnView) {
        try {
            switch (btnView.getId()) {

                case R.id.btn_update_gst:

                    // Re-enables both fields and their clear buttons, shows the next button and
                    // hides the update button itself.
                    toggleEnable(true);
                    mGstNextbtn.setVisibility(View.VISIBLE);
                    btnView.setVisibility(View.GONE);

                    break;

                case R.id.gst_next_btn:

                    // GST is optional: an empty field passes, and only non-empty text has to match
                    // regExp. PAN is mandatory and must match panreg.
                    if(mEditGSTNumber.getText().toString().length() != 0 && !mEditGSTNumber.getText().toString().matches(regExp)){
                        mTextInputLayoutGstNo.setError("Please enter valid gst number");
                        return;
                    }
                    if(mEditPANNumber.getText().toString().length() == 0){
                        mTextInputLayoutPanNo.setError("Please enter pan number");
                        return;
                    }
                    if(!mEditPANNumber.getText().toString().matches(panreg)){
                        mTextInputLayoutPanNo.setError("Please enter valid pan number");
                        return;
                    }

                    // Both panels are made visible first, then showHidePanelBasedOnChange can hide
                    // them again, depending on what changed.
                    constraint_gst_2.setVisibility(View.VISIBLE);
                    mGst_save_btn.setVisibility(View.VISIBLE);

                   showHidePanelBasedOnChange();


                    // Scroll down to the save button once the panels are laid out
                    new Handler().post(new Runnable() {
                        public void run() {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    NestedScrollView nestedScrollView = GstDetail.this.findViewById(R.id.contentScrollView);
                                    try{
                                        // Scrolls to 50 pixels above the save button's top edge. A
                                        // failure here is logged and does not affect the entered
                                        // data.
                                        nestedScrollView.smoothScrollTo(0, (int) mGst_save_btn.getY()-50);
                                    }catch (Exception e){
                                        Log.d("error1", e.getMessage());
                                    }

                                }
                            }, 555);
                        }
                    });



                break;

                case R.id.gst_save_btn:

                    // Image checks come first. Connectivity is checked only after validateInfo
                    // passes, and only a connected network starts the request.
                    if (validateInfo()){
                        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        // getActiveNetworkInfo returns null when no network is active, which leads
                        // to the same toast as a network that is present but not connected.
                        if (activeNetwork != null) {
                            if(activeNetwork.isConnected()){
                                // Set before the request is queued, so the back key is blocked
                                // until one of the callbacks clears it.
                                freezeWindow = true;
                                GlobalFunctionsController.toggleWaiting_Whole(true, GstDetail.this, constraintCover, contentScrollView);
                                InsertKycRequest();
                            }else {
                                Toast.makeText(GstDetail.this, " Please Check Internet Connection", Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Toast.makeText(GstDetail.this, " Please Check Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        freezeWindow = false;
                    }


                break;
                default:
                    break;

            }
        } catch (Exception e) {
            Log.d("OnBtnClick: ", e.getMessage());
        }
    }


    public boolean validateInfo(){


        // The typed numbers are written into the shared model before any check, so the model holds
        // them even when validation then fails.
        modelOutletDetails.setGst_number(mEditGSTNumber.getText().toString());
        modelOutletDetails.setPan_number(mEditPANNumber.getText().toString());


        // A changed PAN needs at least one picked PAN image. For example, baseline "ABCDE1234F"
        // and new text "PQRST6789K" with no PAN picks shows the snackbar and returns false.
        if (!v_old_pan_number.equalsIgnoreCase(mEditPANNumber.getText().toString().toUpperCase())){
            if (L_file_pan == null || L_file_pan.size() <= 0){
                appUtils.showSnack(findViewById(R.id.cntn),"Atleast add a pan image.", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");
                return false;
            }
        }

        // An empty GST never needs an image. A non-empty GST that differs from the baseline needs
        // at least one GST image.
        if (!mEditGSTNumber.getText().toString().equals("")){
            if (!v_old_gst_number.equalsIgnoreCase(mEditGSTNumber.getText().toString().toUpperCase())){
                if (L_file_gst == null || L_file_gst.size() <= 0){
                    appUtils.showSnack(findViewById(R.id.cntn),"Atleast add a gst image.", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");

                    return false;
                }
            }
        }


        return true;
    }

    public void InsertKycRequest() {
        freezeWindow = true;
        // Sends the bearer token, customer and contract ids from FastSave, the outlet record with
        // the new GST and PAN, and empty strings for the other parameters. Null zipcode, email,
        // account type and date fields are sent as "".
        WebApiInterface webServices = WebApiController.getClient().create(WebApiInterface.class);
        webServices.insertKYCRequest("Bearer ".concat(FastSave.getInstance().getString("access_token")),
                String.valueOf(FastSave.getInstance().getInt("customerID")),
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
                appUtils.isNullOrEmpty(modelOutletDetails.getAccount_type())?"":modelOutletDetails.getAccount_type(),
                appUtils.isNullOrEmpty(modelOutletDetails.getOutlet_owner_dob())?"":modelOutletDetails.getOutlet_owner_dob(),
                appUtils.isNullOrEmpty(modelOutletDetails.getOutlet_owner_married_status())?"":modelOutletDetails.getOutlet_owner_married_status(),
                appUtils.isNullOrEmpty(modelOutletDetails.getAnniversary_date())?"":modelOutletDetails.getAnniversary_date(),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
                ).enqueue(new retrofit2.Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                Log.d("onFailure: ", response.message());
                // Only a response without an error body counts as success. Its body is expected to
                // be a list whose first entry is the request id used by every upload pass.
                if (response.errorBody() == null) {
                    kyc_request_id = response.body().get(0);

                    // The upload depends on whether the file lists hold images, not on whether the
                    // numbers changed. Images picked before a number was changed back are still
                    // sent.
                    if ((L_file_pan != null && L_file_pan.size() > 0)||(L_file_gst != null && L_file_gst.size() > 0)){

                        // PAN goes first whenever PAN images exist, with or without GST images.
                        // iUploadFor is 2 only when GST images alone are present. The GST pass
                        // after a PAN pass is started from UploadDocument's callback.
                        if (L_file_pan != null && L_file_pan.size() >= 1 && L_file_gst != null && L_file_gst.size() >= 1) {
                            iUploadFor = 1;
                        } else {
                            if (L_file_pan != null && L_file_pan.size() >= 1 && (L_file_gst == null || L_file_gst.size() < 1)) {
                                iUploadFor = 1;
                            } else if ((L_file_pan == null || L_file_pan.size() < 1) && (L_file_gst != null && L_file_gst.size() >= 1)) {
                                iUploadFor = 2;
                            }
                        }

                        UploadDocument();
                    } else {
                        // With no images to send, the request is complete. Tapping Ok on the alert
                        // returns to Detail_Activity and finishes this screen.
                        appUtils.alert_Box1(GstDetail.this, "Success !!",
                                "Request has been sent successfully, New data will be reflect after verification. \nThank You ",
                                "Ok",
                                Color.rgb(0, 100, 100),
                                R.drawable.drw_checked,
                                new appUtils.AlertDialogCallback<String>() {
                                    @Override
                                    public void alertDialogCallback(String value) {
                                        Intent intent = new Intent(GstDetail.this, Detail_Activity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }

                } else {
                    // An error status: the cover goes and the user can tap save again.
                    freezeWindow = false;
                    GlobalFunctionsController.toggleWaiting_Whole(false, GstDetail.this, constraintCover, contentScrollView);
                    appUtils.showSnack(findViewById(R.id.cntn),"Something went wrong", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("onFailure: ", t.getMessage());
                // A network or parsing failure clears the flag and the cover, with no message
                // beyond the log, so the user can tap save again.
                freezeWindow = false;
                GlobalFunctionsController.toggleWaiting_Whole(false, GstDetail.this, constraintCover, contentScrollView);
            }

        });

    }


    /**
     * true unlocks both fields with clear buttons always shown. false hides the clear buttons and
     * disables the fields. Exceptions are swallowed.
     */
    public void toggleEnable(boolean isEnable){

        try {
            if(isEnable){
                mEditPANNumber.setEnabled(true);
                mEditGSTNumber.setEnabled(true);

                mEditGSTNumber.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditPANNumber.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
            }else {
                mEditGSTNumber.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditPANNumber.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditPANNumber.setEnabled(false);
                mEditGSTNumber.setEnabled(false);
            }


        }catch (Exception e){}
    }

    //  F I L E   P I C K E R

    @OnClick({R.id.file_picker_gst1, R.id.file_picker_gst2, R.id.file_picker_gst3,
                     R.id.file_picker_pan1, R.id.file_picker_pan2, R.id.file_picker_pan3})
    public void OnPickerClick(AppCompatButton btnView) {
        try {
            switch (btnView.getId()) {
                case R.id.file_picker_gst1:
                    // Each picker button records its slot before the dialog opens, because the
                    // result arrives later through onActivityResult, which gets no reference to
                    // the button.
                    CURRENT_FILE_PICKER = "GST_1";
                    selectImage();
                    break;
                case R.id.file_picker_gst2:
                    CURRENT_FILE_PICKER = "GST_2";
                    selectImage();
                    break;
                case R.id.file_picker_gst3:
                    CURRENT_FILE_PICKER = "GST_3";
                    selectImage();
                    break;
                case R.id.file_picker_pan1:
                    CURRENT_FILE_PICKER = "PAN_1";
                    selectImage();
                    break;
                case R.id.file_picker_pan2:
                    CURRENT_FILE_PICKER = "PAN_2";
                    selectImage();
                    break;
                case R.id.file_picker_pan3:
                    CURRENT_FILE_PICKER = "PAN_3";
                    selectImage();
                    break;
            }
        } catch (Exception e) {
            Log.d("OnnextClick: ", e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // MyFilePicker.handleActivityResult receives every activity result. Only a picked image
        // reaches onImagePicked.
        MyFilePicker.handleActivityResult(requestCode, resultCode, data, GstDetail.this, new DefaultCallback() {
            @Override
            public void onImagePicked(File _imagePathFile, EasyImage.ImageSource source, int type) {

                // A missing file is ignored, so neither the button nor the file lists change.
                if (_imagePathFile.exists()) {
                    File compressedFilePath = null;
                    try {
                        // Integer division rounds the size down to whole megabytes, so only files
                        // of 2 MB or more are compressed. For example, 1,900,000 bytes gives 1 and
                        // is kept as is, while 2,097,152 bytes gives 2 and goes to the Compressor
                        // as a JPEG at quality 100 in the cache's "compressed" folder: the picked
                        // file is in the cache itself, and a copy of the same name there would
                        // overwrite it before it is read.
                        long fileSizeInMB =(_imagePathFile.length()/ (1024 * 1024));
                        if (fileSizeInMB > 1) {
                            compressedFilePath = new Compressor(GstDetail.this)
                                    .setQuality(100)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(new File(getCacheDir(), "compressed").getAbsolutePath())
                                    .compressToFile(_imagePathFile);
                        } else {
                            compressedFilePath = _imagePathFile;
                        }
                     } catch (Exception e) {
                        Log.e("image_size_error", e.toString());
                        // Without a compressed copy the picked file itself is uploaded.
                        compressedFilePath = _imagePathFile;
                    }

                    // The thumbnail is decoded from the original picked file, not the compressed
                    // copy. createScaledBitmap stretches it to exactly 128 by 128 pixels, whatever
                    // its aspect ratio.
                    Bitmap bitmapx = ((BitmapDrawable) Drawable.createFromPath(_imagePathFile.getPath())).getBitmap();
                    BitmapDrawable bitmapDrawableStorage = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bitmapx, 128, 128, true));
                    // The thumbnail becomes the button's top drawable. IntilalizeList creates the
                    // type's list if needed and marks the type as waiting. type 2 means GST and
                    // type 1 means PAN.
                    switch (CURRENT_FILE_PICKER){
                        case "GST_1":
                            file_picker_gst1.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableStorage, null, null);
                            L_file_gst = IntilalizeList(L_file_gst, 2);
                            appUtils.replaceSlotFile(L_file_gst, file_picker_gst1, compressedFilePath);
                            break;
                        case "GST_2":
                            file_picker_gst2.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableStorage, null, null);
                            L_file_gst = IntilalizeList(L_file_gst, 2);
                            appUtils.replaceSlotFile(L_file_gst, file_picker_gst2, compressedFilePath);
                            break;
                        case "GST_3":
                            file_picker_gst3.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableStorage, null, null);
                            L_file_gst = IntilalizeList(L_file_gst, 2);
                            appUtils.replaceSlotFile(L_file_gst, file_picker_gst3, compressedFilePath);
                            break;
                        case "PAN_1":
                            file_picker_pan1.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableStorage, null, null);
                            L_file_pan = IntilalizeList(L_file_pan, 1);
                            appUtils.replaceSlotFile(L_file_pan, file_picker_pan1, compressedFilePath);
                            break;
                        case "PAN_2":
                            file_picker_pan2.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableStorage, null, null);
                            L_file_pan = IntilalizeList(L_file_pan, 1);
                            appUtils.replaceSlotFile(L_file_pan, file_picker_pan2, compressedFilePath);
                            break;
                        case "PAN_3":
                            file_picker_pan3.setCompoundDrawablesWithIntrinsicBounds(null, bitmapDrawableStorage, null, null);
                            L_file_pan = IntilalizeList(L_file_pan, 1);
                            appUtils.replaceSlotFile(L_file_pan, file_picker_pan3, compressedFilePath);
                            break;
                        default:
                            break;
                    }

                }
                Log.d("onImagePi", "ads");
            }



        });

    }


    /**
     * Returns the same list when it is non-null, otherwise a new empty list, which the caller must
     * store back into its field. Every call resets the type's status to 1, even after that type
     * has been uploaded (status 2), so a new pick makes it pending again.
     */
    public List<File> IntilalizeList(List<File> modelList, int type){
        if (modelList == null) {
            modelList = new ArrayList<>();
        }

        if (type == 1) {
            is_pan_upload = 1;
        } else if (type ==2){
            is_gst_upload = 1;
        }
        return modelList;
    }


    public void UploadDocument(){

        // Runs at the start of every pass, including chained passes and retries, so SingleV is 50
        // before the progress targets are computed.
        calcProgress();

        try {

            freezeWindow = true;
            // Clears pending progress ticks from an earlier pass before autoRunner starts new ones
            // on the same handler.
            mHandler.removeCallbacksAndMessages(null);

            WebApiInterface getDocumentupload = WebApiController.getClient().create(WebApiInterface.class);
            MultipartBody.Builder builder = new MultipartBody.Builder();

            builder.setType(MultipartBody.FORM);

            String auth = "Bearer ".concat(FastSave.getInstance().getString("access_token"));
            if (iUploadFor == 1) {
                GlobalFunctionsController.autoRunner(GstDetail.this, mHandler, mProgressBar_horizontal, lblprogressValue, lbl_pleaseWait, new String[]{"Saving.."}, 1 * SingleV);
                if (is_pan_upload == 1) {
                    for (File file : L_file_pan) {
                        builder.addFormDataPart("PAN", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }


            } else if (iUploadFor == 2) {
                GlobalFunctionsController.autoRunner(GstDetail.this, mHandler, mProgressBar_horizontal, lblprogressValue, lbl_pleaseWait, new String[]{"Saving.."}, 2 * SingleV);
                if (is_gst_upload == 1) {
                    for (File file : L_file_gst) {
                        builder.addFormDataPart("GST", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                    }
                }

            }

            // Every pass and every retry carries the id from InsertKycRequest together with the
            // stored customer id.
            String _data_request_id = kyc_request_id;
            int _data_customer_id = FastSave.getInstance().getInt("customerID");

            Call<ResponseBody> call = getDocumentupload.uploadKycDocument(auth, builder.build(), "", "", _data_request_id, _data_customer_id);
            //Asynchronously send the request and notify callback of its response or if an error occurred talking to the server, creating the request, or processing the response.
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The flag is cleared as soon as any response arrives, before the result is
                    // checked.
                    freezeWindow = false;
                    Log.d("onResponse: .", "asn");
                    // An error status leaves both statuses and iUploadFor unchanged, so Retry
                    // repeats the same pass.
                    if (response.errorBody() != null) {
                        // An error status stored nothing: as on a failure, Retry repeats the pass.
                        UploadDocumentRetry();
                        return;
                    }

                    // Marks the finished type as uploaded (status 2).
                    if (iUploadFor == 1) {
                        is_pan_upload = 2;

                    } else if (iUploadFor == 2) {
                        is_gst_upload = 2;

                    }
                    // Stops autoRunner's ticks before the bar is set to a fixed value below.
                    mHandler.removeCallbacksAndMessages(null);

                    // Chains the GST pass after a finished PAN pass when GST images are still
                    // pending (status 1). The same method runs again with iUploadFor switched to
                    // 2, and the progress bar first moves to the 50% mark. Otherwise the last pass
                    // (GST, or PAN when no GST images wait) has answered and the result is shown.
                    if (iUploadFor == 1 && is_gst_upload == 1) {
                        iUploadFor = 2;
                        // For example, with both types picked, the PAN pass ends here with the bar
                        // set to 50. The second UploadDocument call then runs the GST pass toward
                        // 100.
                        GlobalFunctionsController.setProgressValue(1 * SingleV, false, mProgressBar_horizontal, lblprogressValue, lbl_pleaseWait, new String[]{"Saving.."});
                        UploadDocument();


                    }else {
                        GlobalFunctionsController.setProgressValue(100, false, mProgressBar_horizontal, lblprogressValue, lbl_pleaseWait, new String[]{"Saving...."});
                        GlobalFunctionsController.toggleWaiting_Whole(false, GstDetail.this, constraintCover, contentScrollView);
                        appUtils.alert_Box1(GstDetail.this, "Success !!",
                                "Request has been sent successfully, New data will be reflect after verification. \nThank You ",
                                "Ok",
                                Color.rgb(0, 100, 100),
                                R.drawable.drw_checked,
                                new appUtils.AlertDialogCallback<String>() {
                                    @Override
                                    public void alertDialogCallback(String value) {
                                        Intent intent = new Intent(GstDetail.this, Detail_Activity.class);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                    }


                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A retry after the PAN pass succeeded keeps iUploadFor at 2, so only the GST
                    // pass is sent again.
                    UploadDocumentRetry();
                    freezeWindow = false;
                }
            });
        }catch (Exception e){
            freezeWindow = false;
            GlobalFunctionsController.toggleWaiting_Whole(false, GstDetail.this, constraintCover, contentScrollView);
            Log.d("UploadDocument: ", e.getMessage());
        }
    }



    public void UploadDocumentRetry(){

        // The dialog cannot be dismissed by tapping outside it or pressing back, so the user must
        // choose Retry or Cancel.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GstDetail.this);

        dialogBuilder.setCancelable(false);
        dialogBuilder.setTitle("Retry");
        dialogBuilder.setMessage("Something wrong happened while uploading documents.");

        // Cancel finishes this screen without opening Detail_Activity. Whatever passes already
        // succeeded stay on the server under the same request id.
        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                GstDetail.this.finish();
                return ;
            }
        });
        // Retry calls UploadDocument with the current iUploadFor, which restarts the progress run
        // for that pass.
        dialogBuilder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                UploadDocument();
                return ;
            }
        });

        dialogBuilder.create().show();
    }


    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState)
    {
        // Only the superclass state is saved. On recreation the file lists, upload statuses and
        // baselines start again from their defaults and from ActivityCtrl.
        super.onSaveInstanceState(savedInstanceState);
    }

    public void calcProgress(){
        // Each of the two upload passes takes half of the 100-point progress bar.
        SingleV = 50;
    }


    @OnTextChanged(value = {R.id.EditGSTNumber, R.id.EditPanNumber}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextValidation(Editable editable) {
        try {
            // Only the focused field is checked. Text set while another view has focus is not
            // validated here.
            if(getCurrentFocus() != null){
                // The cast assumes the focused view is an EditTextField. Any exception from the
                // cast or the checks is swallowed by the empty catch.
                EditTextField currentFocus = (EditTextField)getCurrentFocus();
                switch (currentFocus.getId()) {
                    case R.id.EditGSTNumber:
                        // Mirrors the next button's rules. An empty GST clears the error, while an
                        // empty PAN shows "Please enter pan number".
                        if (currentFocus.getText().toString().length() == 0 || currentFocus.getText().toString().matches(regExp)){
                            mTextInputLayoutGstNo.setError(null);
                            mTextInputLayoutGstNo.setErrorEnabled(false);
                        } else {
                            mTextInputLayoutGstNo.setError("Please enter valid gst number");
                        }
                        break;
                    case R.id.EditPanNumber:

                        if(currentFocus.getText().toString().length() == 0){
                            mTextInputLayoutPanNo.setError("Please enter pan number");
                        }else if(!currentFocus.getText().toString().matches(panreg)){
                            mTextInputLayoutPanNo.setError("Please enter valid pan number");
                        } else {
                            mTextInputLayoutPanNo.setError(null);
                            mTextInputLayoutPanNo.setErrorEnabled(false);
                        }

                        break;
                    default:
                        break;

                }

            }

        }catch (Exception e){}
        Log.d("onTextValidation: ", "onch");
    }


    private void selectImage() {
        // The choice is matched by label text, so changing a label here requires changing the
        // matching equals check below.
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(GstDetail.this);
        builder.setTitle(Html
                .fromHtml("<font color='#303F9F'>Add Photo!</font>"));
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, final int item) {

                if (options[item].equals("Take Photo")) {

                    // Both camera and gallery are opened with the same argument, 0. The result
                    // comes back through onActivityResult, where CURRENT_FILE_PICKER decides the
                    // slot.
                    MyFilePicker.openCamera(GstDetail.this, 0);

                } else if (options[item].equals("Choose from Gallery")) {

                    MyFilePicker.openGallery(GstDetail.this, 0);

                } else if (options[item].equals("Cancel")) {

                        dialog.dismiss();

                }
            }
        });
        builder.show();
    }



}
