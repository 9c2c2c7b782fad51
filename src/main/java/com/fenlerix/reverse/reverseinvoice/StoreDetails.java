/*
 * Lets the user review and edit an outlet's address, pincode, mobile numbers and email, then sends
 * a KYC change request to the web API and uploads any picked document images in up to three
 * stages. The form is filled from the shared outlet model in ActivityCtrl. Fields are checked live
 * by onTextValidation and checked again by the next and save buttons, and the next button decides
 * whether the image section is shown. Picked images arrive through onActivityResult, are shrunk
 * when large, and go into one of three lists whose status flags and the stage counter iUploadFor
 * steer UploadDocument and its answer handler. The static freezeWindow flag is set while a request
 * is pending and makes the back button do nothing until it is cleared.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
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
import retrofit2.Callback;
import retrofit2.Response;

import static com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils.gModel_outletDetails;
import static com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils.isNullOrEmpty;
import static com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils.isValidEmailAddress;
import static com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController.autoRunner;
import static com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController.setProgressValue;
import static com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController.toggleWaiting_Whole;

/**
 * The views below are looked up by ButterKnife in onCreate, so no view field may be used before
 * that bind call, and they are released again in onDestroy.
 */
public class StoreDetails extends AppCompatActivity {

    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it so the activity stops
     * holding its bound views.
     */
    private Unbinder unbinder;

    @BindView(R.id.contentScrollView)
    NestedScrollView contentScrollView;

    @BindView(R.id.editOutletaddress)
    EditTextField mEditStoreAddress;

    @BindView(R.id.EditPincode)
    EditTextField mEditPin;

    @BindView(R.id.EditMob)
    EditTextField mEditMob;

    @BindView(R.id.editOutletOwner)
    EditText mEditOwner;

    @BindView(R.id.editStore)
    EditText mEditStore;

    @BindView(R.id.store_save_btn)
    AppCompatButton store_save_btn;


    @BindView(R.id.appbar_store)
    TextView mappbarSore;
    @BindView(R.id.appbar_owner)
    TextView mappbarOwner;
    @BindView(R.id.appbar_title)
    TextView mappbarpage;
    @BindView(R.id.editEmail)
    EditTextField mEditEmail;

    @BindView(R.id.editAlternateMob)
    EditTextField mEditAlternateMob;
    /**
     * The next button is shown by ActivityCtrl and by the update button, and is hidden again when
     * the next button decides that no images are needed.
     */
    @BindView(R.id.store_next_btn)
    AppCompatButton mStroreNextbtn;

    @BindView(R.id.text_Layout_address)
    TextInputLayout mTextInputLayoutAddress;

    @BindView(R.id.text_Layout_pincode)
    TextInputLayout mTextInputLayoutPincode;

    @BindView(R.id.text_Layout_mobile)
    TextInputLayout mTextInputLayoutMobile;

    @BindView(R.id.text_Layout_alternate_mobile)
    TextInputLayout mTextInputLayoutAltMobile;

    @BindView(R.id.text_Layout_email)
    TextInputLayout mTextLayoutEmail;

    @BindView(R.id.progressBar_horizontal)
    ProgressBar mProgressBar_horizontal;

    @BindView(R.id.progressBar_cyclic)
    ProgressBar mProgressBar_cycle;

    @BindView(R.id.lblprogressValue)
    TextView lblprogressValue;

    @BindView(R.id.lbl_please_wait)
    TextView lbl_pleaseWait;

    @BindView(R.id.constraint_cover)
    ConstraintLayout constraintCover;


    /**
     * One dealer-board slot, three shop-licence slots and three bill-book slots follow; each one
     * shows its picked image as a thumbnail above its text.
     */
    @BindView(R.id.file_picker_dealer1)
    AppCompatButton file_picker_dealer1;

    @BindView(R.id.file_shopLicImg1)
    AppCompatButton file_shop_lic1;

    @BindView(R.id.file_shopLicImg2)
    AppCompatButton file_shop_lic2;

    @BindView(R.id.file_shopLicImg3)
    AppCompatButton file_shop_lic3;

    @BindView(R.id.file_billBookImg1)
    AppCompatButton file_bill_book1;

    @BindView(R.id.file_billBookImg2)
    AppCompatButton file_bill_book2;

    @BindView(R.id.file_billBookImg3)
    AppCompatButton file_bill_book3;


    /**
     * Holds the image picker slots; the next button shows or hides it depending on which fields
     * were changed.
     */
    @BindView(R.id.constraint_store_2)
    ConstraintLayout constraint_store_2;



    /**
     * Upload state per image group. 0 means nothing picked, 1 means picked and waiting to be sent
     * (set by IntilalizeList), and 2 means its upload request has been answered. They belong to
     * this activity instance, like the lists they describe.
     */
    private int is_dealer_board_upload = 0;
    private int is_shopImage_upload = 0;
    private int is_billBook = 0;
    /**
     * Static, so it is shared by every instance. It records which of the seven picker buttons
     * opened the chooser, so that onActivityResult knows which thumbnail and list receive the
     * file. While it is still empty no case matches there and the picked image is dropped.
     */
    private static String CURRENT_FILE_PICKER = "";


    /**
     * Each list stays null until the first image of its group is picked; IntilalizeList creates
     * it. A non-null list therefore means that at least one image of that group was chosen.
     */
    private List<File> L_file_dealerBoard = null;
    private List<File> L_file_shopImage = null;
    private List<File> L_file_billBook = null;

    /**
     * Carries the progress animation that autoRunner posts; UploadDocument and the upload answer
     * handler remove everything queued on it before a new stage starts.
     */
    Handler mHandler = new Handler();

    /**
     * Set in ActivityCtrl to the same object as the global gModel_outletDetails, so the edits that
     * validateInfo writes into it are also seen through that global.
     */
    model_outletDetails modelOutletDetails;

    /**
     * Static. It receives the first string of the insert response body, and every upload request
     * sends it to tie the documents to that request.
     */
    private static String kyc_request_id = "";
    /**
     * Advanced by UploadDocument when a stage has nothing to send, and by the upload answer
     * handler after a stage is answered.
     */
    private int iUploadFor = 0;//1-DEALER BOARD 2-Shop Image 3-bill book



    /**
     * Filled by calcProgress. Only SingleV is read elsewhere: it is fixed at 33, so stages 1, 2
     * and 3 give progress targets of 33, 66 and 99, and the final step sets 100.
     */
    int total = 0;
    int SingleV = 0;

    /**
     * Read only by the scroll listener in onBodyScroll, where true stops both of its branches.
     */
    boolean bScrollLock = false;

    /**
     * Starts true. The next button sets it to false when it hides the image section, and the save
     * button then skips validateImageInfo.
     */
    boolean show_image_container = true;

    /**
     * Static, so one value is shared by all instances; onPostCreate resets it for each new screen.
     * While it is true, onBackPressed does nothing.
     */
    private static boolean freezeWindow = false;



    /**
     * setSupportActionBar must run here so that the getSupportActionBar calls in onPostCreate do
     * not return null. ButterKnife.bind must follow setContentView because it looks up the views
     * of the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        setSupportActionBar(findViewById(R.id.toolbar));
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        unbinder = ButterKnife.bind(this);
    }


    /**
     * Runs after onCreate, so the form is filled only once every view is bound.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ActivityCtrl();

        // The page title is shown by the appbar TextViews that ActivityCtrl sets, so the toolbar's
        // own title is blanked.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The flag is static, so a true value left over from an earlier instance would otherwise
        // keep back presses blocked on this screen.
        freezeWindow=false;

    }

    /**
     * The up arrow returns to Detail_Activity and action_home goes to LandingActivity, each with
     * both FILL extras set to true, and this screen is then finished. The method returns true for
     * every item, so each one counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                Intent i = new Intent(this, Detail_Activity.class);
                i.putExtra("FILL_OUTLET", true);
                i.putExtra("FILL_CUSTOMER", true);
                startActivity(i);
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
        // content_menu supplies the action_home item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }



    /**
     * Copies the stored outlet values into the form. A null or empty value leaves its field
     * untouched. The store name is read from the FastSave key "outletMaster" and not from the
     * model. Any exception is logged, and the steps after it in the try block are skipped,
     * including removing the waiting cover.
     */
    public void ActivityCtrl()
    {
        try {

            mStroreNextbtn.setVisibility(View.VISIBLE);


            // Assigns the reference and not a copy, so the model that the later steps edit is the
            // global one.
            modelOutletDetails = gModel_outletDetails;

            mappbarpage.setText("My Store Details");
            mappbarOwner.setText(modelOutletDetails.getOutlet_owner_name());
            mappbarSore.setText(FastSave.getInstance().getString("outletMaster"));
            mEditStore.setText(FastSave.getInstance().getString("outletMaster"));


            if (!isNullOrEmpty(modelOutletDetails.getOutlet_owner_name())) {
                mEditOwner.setText(modelOutletDetails.getOutlet_owner_name());
            }
            if (!isNullOrEmpty(modelOutletDetails.getAddress())) {
                mEditStoreAddress.setText(modelOutletDetails.getAddress());
            }
            if (!isNullOrEmpty(modelOutletDetails.getZipcode())) {
                mEditPin.setText(modelOutletDetails.getZipcode());
            }
            if (!isNullOrEmpty(modelOutletDetails.getMobile_no())) {
                mEditMob.setText(modelOutletDetails.getMobile_no());
            }
            if (!isNullOrEmpty(modelOutletDetails.getAlternate_mobile_no())) {
                mEditAlternateMob.setText(modelOutletDetails.getAlternate_mobile_no());
            }
            if (!isNullOrEmpty(modelOutletDetails.getEmail_id())) {
                mEditEmail.setText(modelOutletDetails.getEmail_id());
            }

            // Removes the whole-screen waiting cover and shows the content; this is reached only
            // when every step above it has succeeded.
            toggleWaiting_Whole( false,this,constraintCover,contentScrollView);
            mEditStoreAddress.requestFocus();
        }
        catch (Exception ex)
        {
            Log.d("Act_ctrl",ex.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * While a request holds freezeWindow, back presses are ignored. Otherwise the user returns to
     * Detail_Activity without the FILL extras that the up arrow adds.
     */
    @Override
    public void onBackPressed() {
        if(!freezeWindow) {
            startActivity(new Intent(StoreDetails.this, Detail_Activity.class));
            finish();
        }
    }


    /**
     * Bound to five fields, but it checks the view that currently has focus and not the view that
     * changed. Text set while another field holds focus therefore checks that focused field, and
     * with no focus nothing is checked. A focused view that is not an EditTextField makes the cast
     * throw ClassCastException, which the empty catch swallows.
     */
    @OnTextChanged(value = {R.id.editOutletaddress, R.id.EditPincode, R.id.EditMob, R.id.editAlternateMob, R.id.editEmail}, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextValidation(Editable editable) {
        try {

            EditTextField ed = (EditTextField) getCurrentFocus();
            if (ed != null) {
                switch (ed.getId()) {
                    case R.id.EditPincode:
                        // Only the length is tested: "56000" (5 characters) shows the error, and
                        // any 6 characters clear it.
                        if (ed.getText().toString().length() != 6) {
                            mTextInputLayoutPincode.setError("Pincode should be of 6 digits.");
                        } else {
                            mTextInputLayoutPincode.setError(null);
                            mTextInputLayoutPincode.setErrorEnabled(false);
                        }

                        break;


                    case R.id.EditMob:

                        if (ed.getText().toString().length() != 10) {
                            mTextInputLayoutMobile.setError("Mobile # should be of 10 digits.");
                        } else {
                            mTextInputLayoutMobile.setError(null);
                            mTextInputLayoutMobile.setErrorEnabled(false);
                        }

                        // Requiring a length above 1 keeps an empty or one-character mobile number
                        // from matching an empty alternate number. For example, "9876543210" in
                        // both fields puts the error on both layouts. The match ignores case.
                        if (ed.getText().toString().length() > 1 && ed.getText().toString().equalsIgnoreCase(mEditAlternateMob.getText().toString())) {
                            mTextInputLayoutMobile.setError("Alternate mobile # and mobile # should not be same");
                            mTextInputLayoutAltMobile.setError("Alternate mobile # and mobile # should not be same");
                        } else {
                            // Only the other field is cleared; this one keeps its length check.
                            mTextInputLayoutAltMobile.setError(null);
                            mTextInputLayoutAltMobile.setErrorEnabled(false);
                        }

                        break;

                    case R.id.editAlternateMob:

                        // The alternate number is optional: a length of 0 or 1 passes, while a
                        // length of 2 to 9, or 11 or more, shows the error.
                        if (ed.getText().toString().length() > 1 && ed.getText().toString().length() != 10) {
                            mTextInputLayoutAltMobile.setError("Mobile # should be of 10 digits.");
                        } else {
                            mTextInputLayoutAltMobile.setError(null);
                            mTextInputLayoutAltMobile.setErrorEnabled(false);
                        }

                        if (ed.getText().toString().length() > 1 && ed.getText().toString().equalsIgnoreCase(mEditMob.getText().toString())) {
                            mTextInputLayoutAltMobile.setError("Alternate mobile # and mobile # should not be same");
                            mTextInputLayoutMobile.setError("Alternate mobile # and mobile # should not be same");
                        } else {
                            // Only the other field is cleared; this one keeps its length check.
                            mTextInputLayoutMobile.setError(null);
                            mTextInputLayoutMobile.setErrorEnabled(false);
                        }

                        break;

                    case R.id.editEmail:

                        // An empty email is allowed while typing; only non-empty text is checked
                        // with isValidEmailAddress.
                        if (ed.getText().toString().length() < 1) {
                            mTextLayoutEmail.setError(null);
                            mTextLayoutEmail.setErrorEnabled(false);
                        } else {
                            if (!isValidEmailAddress(ed.getText().toString())) {
                                mTextLayoutEmail.setError("Enter a valid email id");
                            } else {
                                mTextLayoutEmail.setError(null);
                                mTextLayoutEmail.setErrorEnabled(false);
                            }

                        }
                        break;

                    case R.id.editOutletaddress:

                        // Any text shorter than 5 characters fails; for example, "Rd 1" (4) shows
                        // the error.
                        if (ed.getText().toString().length() < 5) {

                            mTextInputLayoutAddress.setError("Please enter a valid address.");
                        } else {
                            mTextInputLayoutAddress.setError(null);
                            mTextInputLayoutAddress.setErrorEnabled(false);
                        }
                        break;

                    default:

                        break;

                }
            }
        }
        catch (Exception ex)
        {

        }

        // Logged on every call, including calls where no field was checked.
        Log.d("onTextValidation: ","onch");


    }




    /**
     * Records the slot key before opening the chooser, because the picked file comes back later
     * through onActivityResult, where this key picks the thumbnail and the list.
     */
    @OnClick({R.id.file_picker_dealer1,R.id.file_shopLicImg1,R.id.file_shopLicImg2,R.id.file_shopLicImg3,
                    R.id.file_billBookImg1,R.id.file_billBookImg2,R.id.file_billBookImg3})
    public void OnPickerClick(AppCompatButton btn)
    {

        try {

            switch (btn.getId()) {
                case R.id.file_picker_dealer1:
                    CURRENT_FILE_PICKER = "DEALER_1";
                    selectImage();
                    break;

                case R.id.file_shopLicImg1:
                    CURRENT_FILE_PICKER = "SHOP_LIC_1";
                    selectImage();
                    break;

                case R.id.file_shopLicImg2:
                    CURRENT_FILE_PICKER = "SHOP_LIC_2";
                    selectImage();
                    break;

                case R.id.file_shopLicImg3:
                    CURRENT_FILE_PICKER = "SHOP_LIC_3";
                    selectImage();
                    break;

                case R.id.file_billBookImg1:
                    CURRENT_FILE_PICKER = "BILL_BOOK_1";
                    selectImage();
                    break;

                case R.id.file_billBookImg2:
                    CURRENT_FILE_PICKER = "BILL_BOOK_2";
                    selectImage();
                    break;

                case R.id.file_billBookImg3:
                    CURRENT_FILE_PICKER = "BILL_BOOK_3";
                    selectImage();
                    break;


            }
        } catch (Exception ex)
        {
            Log.d("OnnextClick: ",ex.getMessage());
        }
    }





    /**
     * Handles three buttons: update unlocks the fields, next validates and lays out the image
     * section, and save sends the request.
     */
    @OnClick({R.id.btn_update_store,R.id.store_next_btn,R.id.store_save_btn})
    public void OnBtnClick(AppCompatButton btn)
    {
        try {

            switch (btn.getId())
            {
                // Enables the edit fields and swaps the update button for the next button.
                case R.id.btn_update_store:
                    toggleEnable(true);
                    btn.setVisibility(View.GONE);
                    mStroreNextbtn.setVisibility(View.VISIBLE);
                    break;
                // Order of checks: validateInfo, which also writes the fields into the model, then
                // the network check, then the image check if the image section is shown.
                // freezeWindow and the waiting cover are set before InsertKycRequest so that back
                // presses are blocked while the request is in flight.
                case R.id.store_save_btn:


                    if (validateInfo()) {
                        // A null active network and a network that is not connected both show the
                        // same toast, and nothing is sent.
                        ConnectivityManager con=(ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetworkInfo = con.getActiveNetworkInfo();
                        if (activeNetworkInfo != null) {
                            if (activeNetworkInfo.isConnected()) {
                                if(!show_image_container) {
                                    freezeWindow=true;
                                    toggleWaiting_Whole(true, this, constraintCover,contentScrollView);
                                    InsertKycRequest();
                                }
                                else {
                                    if(validateImageInfo()) {
                                        freezeWindow=true;
                                        toggleWaiting_Whole(true, this, constraintCover,contentScrollView);
                                        InsertKycRequest();
                                    }


                                }

                            } else {
                                Toast.makeText(this, " Please Check Internet Connection", Toast.LENGTH_LONG).show();

                            }
                        }
                        else {
                            Toast.makeText(this, " Please Check Internet Connection", Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                        freezeWindow=false;
                    break;

                // Repeats the live checks in a fixed order, and only the first failure gets an
                // error. For example, a valid address with a 5-digit pincode marks only the
                // pincode. The email must pass isValidEmailAddress here even though the live check
                // accepts empty text.
                case R.id.store_next_btn:

                    if (mEditStoreAddress.getText().toString().length() < 5) {
                        mTextInputLayoutAddress.setError("Please enter a valid address.");

                    } else if (mEditPin.getText().toString().length() != 6) {
                        mTextInputLayoutPincode.setError("Pincode should be of 6 digits.");
                    } else if (mEditMob.getText().toString().length() != 10) {
                        mTextInputLayoutMobile.setError("Mobile # should be of 10 digits.");
                    }else if(mEditMob.getText().toString().length()>1&&mEditMob.getText().toString().equalsIgnoreCase(mEditAlternateMob.getText().toString())){
                        mTextInputLayoutAltMobile.setError("Alternate mobile # and mobile # should not be same");
                        mTextInputLayoutMobile.setError("Alternate mobile # and mobile # should not be same");
                    }  else if (!isValidEmailAddress(mEditEmail.getText().toString())) {
                        mTextLayoutEmail.setError("Enter a valid email id");
                    }
                    else
                    {
                        // Because && binds tighter than ||, this is true when owner, address and
                        // pincode match the stored values and the email differs, or whenever the
                        // mobile number differs. Null or empty stored values compare as "", and
                        // case is ignored. If only the email changed, the image section is hidden
                        // and save replaces next; if only the address changed, the section is
                        // shown and next stays visible.
                        if (((isNullOrEmpty(modelOutletDetails.getOutlet_owner_name())?"":modelOutletDetails.getOutlet_owner_name()).equalsIgnoreCase(mEditOwner.getText().toString()))
                                && (isNullOrEmpty(modelOutletDetails.getAddress())?"":modelOutletDetails.getAddress()).equalsIgnoreCase(mEditStoreAddress.getText().toString())
                                && (isNullOrEmpty(modelOutletDetails.getZipcode())?"":modelOutletDetails.getZipcode()).equalsIgnoreCase(mEditPin.getText().toString())
                                && !(isNullOrEmpty(modelOutletDetails.getEmail_id())?"":modelOutletDetails.getEmail_id()).equalsIgnoreCase(mEditEmail.getText().toString())
                                ||
                                !(isNullOrEmpty(modelOutletDetails.getMobile_no())?"":modelOutletDetails.getMobile_no()).equalsIgnoreCase(mEditMob.getText().toString())
                        )
                        {
                            show_image_container=false;
                            constraint_store_2.setVisibility(View.GONE);
                            store_save_btn.setVisibility(View.VISIBLE);
                            mStroreNextbtn.setVisibility(View.GONE);
                        }
                        else
                        {
                            constraint_store_2.setVisibility(View.VISIBLE);
                        }
                        // The save button is shown on both branches, so the user can submit in
                        // either layout.
                        store_save_btn.setVisibility(View.VISIBLE);
                        // The outer post runs after the current click is handled, and the inner
                        // 200 ms delay reads the next button's Y after the visibility changes
                        // above are processed. The view then scrolls to 50 px above that position.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        NestedScrollView nestedScrollView = findViewById(R.id.contentScrollView);
                                        try {
                                            nestedScrollView.smoothScrollTo(0, (int) mStroreNextbtn.getY()-50);

                                        } catch (Exception e) {
                                            Log.d("error1",e.getMessage());
                                        }
                                    }
                                }, 200L);
                            }
                        });
                    }



                    break;
            }
        }
        catch (Exception ex)
        {
            Log.d("OnBtnClick: ",ex.getMessage());
        }
    }


    /**
     * The result is passed to MyFilePicker, which calls onImagePicked below when a camera or
     * gallery image was produced.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        MyFilePicker.handleActivityResult(requestCode,resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                if(imageFile.exists()) {

                    File compressedImageFile=null;
                    try {
                        // Integer division gives whole megabytes and rounds down. A 1,900,000-byte
                        // file gives 1 and is not compressed; size > 1 first holds at 2,097,152
                        // bytes.
                        long size = imageFile.length() / (1024 * 1024);

                        if (size > 1) {
                            // compress images larger than 1 MB, into the cache's "compressed"
                            // folder: a copy of the same name beside the picked file would
                            // overwrite it before it is read.
                            compressedImageFile = new Compressor(StoreDetails.this)
                                    .setQuality(100)
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(new File(StoreDetails.this.getCacheDir(), "compressed").getAbsolutePath())
                                    .compressToFile(imageFile);
                        } else {

                            compressedImageFile = imageFile;

                        }
                    }catch (Exception ex)
                    {
                        Log.e("image_size_error",ex.toString());
                        // Without a compressed copy the picked file itself is uploaded.
                        compressedImageFile = imageFile;
                    }

                    // The thumbnail is built from the picked file, not from the compressed copy,
                    // and is scaled to exactly 128 by 128 pixels whatever the image's aspect
                    // ratio.
                    Drawable d = Drawable.createFromPath(imageFile.getPath());
                    BitmapDrawable drawThumb = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap((((BitmapDrawable) d).getBitmap()), 128, 128, true));
                    // Group number passed to IntilalizeList: 1 is dealer board, 2 is shop licence
                    // and 3 is bill book, the same numbering as iUploadFor.
                    int idx = 0;
                    // Only the seven keys set by OnPickerClick match. Any other value leaves the
                    // thumbnails, the lists and the status flags unchanged.
                    switch (CURRENT_FILE_PICKER) {
                        case "DEALER_1":
                            file_picker_dealer1.setCompoundDrawablesWithIntrinsicBounds(null, drawThumb, null, null);
                            idx=1;
                            // The result is stored back because IntilalizeList returns a new list
                            // when the field is still null.
                            L_file_dealerBoard=IntilalizeList(L_file_dealerBoard,idx);
                            // Picking a slot a second time replaces the file kept as the slot's
                            // tag, so the earlier pick for that slot is not sent.
                            appUtils.replaceSlotFile(L_file_dealerBoard, file_picker_dealer1, compressedImageFile);
                            break;
                        case "SHOP_LIC_1":
                            file_shop_lic1.setCompoundDrawablesWithIntrinsicBounds(null, drawThumb, null, null);
                            idx=2;
                            L_file_shopImage=IntilalizeList(L_file_shopImage,idx);
                            appUtils.replaceSlotFile(L_file_shopImage, file_shop_lic1, compressedImageFile);
                            break;
                        case "SHOP_LIC_2":
                            file_shop_lic2.setCompoundDrawablesWithIntrinsicBounds(null, drawThumb, null, null);
                            idx=2;
                            L_file_shopImage=IntilalizeList(L_file_shopImage,idx);
                            appUtils.replaceSlotFile(L_file_shopImage, file_shop_lic2, compressedImageFile);
                            break;

                        case "SHOP_LIC_3":
                            file_shop_lic3.setCompoundDrawablesWithIntrinsicBounds(null, drawThumb, null, null);
                            idx=2;
                            L_file_shopImage=IntilalizeList(L_file_shopImage,idx);
                            appUtils.replaceSlotFile(L_file_shopImage, file_shop_lic3, compressedImageFile);
                            break;


                        case "BILL_BOOK_1":
                            file_bill_book1.setCompoundDrawablesWithIntrinsicBounds(null, drawThumb, null, null);
                            idx=3;
                            L_file_billBook=IntilalizeList(L_file_billBook,idx);
                            appUtils.replaceSlotFile(L_file_billBook, file_bill_book1, compressedImageFile);
                            break;
                        case "BILL_BOOK_2":
                            file_bill_book2.setCompoundDrawablesWithIntrinsicBounds(null, drawThumb, null, null);
                            idx=3;
                            L_file_billBook=IntilalizeList(L_file_billBook,idx);
                            appUtils.replaceSlotFile(L_file_billBook, file_bill_book2, compressedImageFile);
                            break;
                        case "BILL_BOOK_3":
                            file_bill_book3.setCompoundDrawablesWithIntrinsicBounds(null, drawThumb, null, null);
                            idx=3;
                            L_file_billBook=IntilalizeList(L_file_billBook,idx);
                            appUtils.replaceSlotFile(L_file_billBook, file_bill_book3, compressedImageFile);
                            break;

                    }

                }
                // Logged on every callback, also when the picked file did not exist and nothing
                // was stored.
                Log.d("onImagePi","ads");
            }
        });
    }


    /**
     * Creates the list on first use and sets the group's status to 1 (picked, not yet sent) for F
     * of 1, 2 or 3; any other F only creates the list. Because the status becomes 1 even if it was
     * 2, a new pick after an answered upload makes that group be sent again.
     */
    public List<File> IntilalizeList(List<File> L_file,int F)
    {


        if(L_file==null)
        {
            L_file=new ArrayList<File>();
        }
        if(F==1)
        {
            is_dealer_board_upload=1;
        }
        else if(F==2)
        {
            is_shopImage_upload=1;
        }
        else if(F==3)
        {
            is_billBook=1;
        }

        return L_file;
    }


    /**
     * Sends the edited contact fields together with the stored tax, bank and owner details.
     * Authorization is the FastSave "access_token" with a "Bearer " prefix. Account type, date of
     * birth, marital status and anniversary are sent as "" when null or empty. The answer decides
     * whether uploads follow.
     */
    public void InsertKycRequest()
    {
        freezeWindow=true;

        WebApiInterface   apiService = WebApiController.getClient().create(WebApiInterface.class);

        apiService.insertKYCRequest("Bearer "+FastSave.getInstance().getString("access_token"),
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
                modelOutletDetails.getEmail_id(),
                ""
                ,modelOutletDetails.getGst_number(),
                modelOutletDetails.getPan_number(),
                modelOutletDetails.getAccount_holder_name(),
                modelOutletDetails.getBank_account_number(),
                modelOutletDetails.getIfsc_code(),
                modelOutletDetails.getBank_name(),
                modelOutletDetails.getBranch_name(),
                isNullOrEmpty(modelOutletDetails.getAccount_type())?"":modelOutletDetails.getAccount_type(),
                isNullOrEmpty(modelOutletDetails.getOutlet_owner_dob())?"":modelOutletDetails.getOutlet_owner_dob(),
                isNullOrEmpty(modelOutletDetails.getOutlet_owner_married_status())?"":modelOutletDetails.getOutlet_owner_married_status(),
                isNullOrEmpty(modelOutletDetails.getAnniversary_date())?"":modelOutletDetails.getAnniversary_date(),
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
                "").enqueue(new Callback<List<String>>() {
            // A response without an error body counts as success. The first string of the body
            // becomes the request id, and the upload stages start from stage 1 when any image list
            // exists. With no images picked, the success dialog is shown at once. freezeWindow
            // stays true on this path.
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                Log.d("onFailure: ",response.message());
                if(response.errorBody()==null)
                {
                    kyc_request_id=response.body().get(0);
                    iUploadFor=1;
                    if(L_file_billBook!=null||L_file_dealerBoard!=null||L_file_shopImage!=null) {
                        // A non-null list means an image was picked for that group, because only
                        // IntilalizeList creates the lists.
                        UploadDocument();
                    }
                    else {
                        appUtils.alert_Box1(StoreDetails.this,"Success !!","Request has been sent successfully, New data will be reflect after verification. \nThank You ","Ok", Color.rgb(0,100,100), R.drawable.drw_checked, new appUtils.AlertDialogCallback<String>() {
                            @Override
                            public void alertDialogCallback(String result) {
                                // Pressing the dialog's button returns to Detail_Activity and
                                // finishes this screen.
                                Intent i = new Intent(StoreDetails.this, Detail_Activity.class);
                                startActivity(i);
                                finish();

                            }
                        });

                    }
                }
                else
                {
                    // An error status: the cover goes and the user can tap save again.
                    freezeWindow=false;
                    toggleWaiting_Whole(false,StoreDetails.this,constraintCover,contentScrollView);
                    appUtils.showSnack(findViewById(R.id.content_str_details), "Something went wrong", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");
                }
            }

            // Covers network or parsing failures. The screen is unfrozen and the cover removed
            // with no message to the user, so save can simply be pressed again.
            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                Log.d("onFailure: ",t.getMessage());
                freezeWindow=false;

                toggleWaiting_Whole(false,StoreDetails.this,constraintCover,contentScrollView);

            }
        });
    }






    /**
     * Checks only the address length (at least 5) and the pincode length (exactly 6), each with a
     * dialog. Then it copies the five edited fields into the shared model before the image rule
     * runs, so the model already holds the edits even when that rule fails. The rule: if
     * dealer-board images exist, at least one shop or bill-book image must exist too.
     */
    public boolean validateInfo()
    {


        if(mEditStoreAddress.getText().toString().length()<5)
        {
            appUtils.alert_Box1(this, "Missing Address", "Please enter valid address ", "Ok", Color.rgb(0,0,0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                @Override
                public void alertDialogCallback(String result) {

                }
            });
            return false;
        }
        if(mEditPin.getText().toString().length()!=6)
        {
            appUtils.alert_Box1(this, "Invalid Pin", "Pincode should be 6 digits.", "Ok", Color.rgb(0,0,0), R.drawable.warning_32, new appUtils.AlertDialogCallback<String>() {
                @Override
                public void alertDialogCallback(String result) {

                }
            });
            return false;
        }
        else {
            modelOutletDetails.setAddress(mEditStoreAddress.getText().toString());
            modelOutletDetails.setZipcode(mEditPin.getText().toString());
            modelOutletDetails.setMobile_no(mEditMob.getText().toString());
            modelOutletDetails.setAlternate_mobile_no(mEditAlternateMob.getText().toString());
            modelOutletDetails.setEmail_id(mEditEmail.getText().toString());

            if(L_file_dealerBoard!=null)
            {
                if(L_file_dealerBoard.size()>0)
                {
                    if(L_file_shopImage==null||L_file_shopImage.size()<=0)
                    {
                        if(L_file_billBook==null||L_file_billBook.size()<=0)
                        {
                            appUtils.showSnack(findViewById(R.id.content_str_details), "Dealer board image need either bill book or shop licence image.", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");
                            return false;
                        }

                    }
                }
            }


        }
        return true;
    }


    /**
     * Passes when any of the three groups holds at least one image; it is used only when the image
     * section is shown.
     */
    public boolean validateImageInfo()
    {

        if((L_file_dealerBoard==null||L_file_dealerBoard.size()<=0)&&(L_file_shopImage==null||L_file_shopImage.size()<=0)&&(L_file_billBook==null||L_file_billBook.size()<=0))
        {
            appUtils.showSnack(findViewById(R.id.content_str_details), "Dealer board image need either bill book or shop licence image.", Snackbar.LENGTH_INDEFINITE, getApplicationContext(), "error");
            return false;

        }
        return true;

    }


    /**
     * Each call runs one stage chosen by iUploadFor: 1 is dealer board, 2 is shop images and 3 is
     * bill book. A stage with nothing picked moves straight on to the next stage in the same call.
     * A stage with files sends them in one multipart request, and its answer handler advances
     * iUploadFor and calls this method again.
     */
    public void UploadDocument()
    {
        // Sets SingleV to 33 before the progress targets below use it; this also runs on each
        // recursive call.
        calcProgress();
        try {

            freezeWindow=true;

            // Drops progress ticks still queued from the previous stage before this stage starts
            // its own animation.
            mHandler.removeCallbacksAndMessages(null);
            WebApiInterface   apiService = WebApiController.getClient().create(WebApiInterface.class);
            MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
            multipartBodyBuilder.setType(MultipartBody.FORM);
            String token="Bearer "+FastSave.getInstance().getString("access_token");

            if(iUploadFor==1)
            {
                // Passes 33 as the progress value for stage 1; stages 2 and 3 pass 66 and 99.
                autoRunner(this,mHandler,mProgressBar_horizontal,lblprogressValue,lbl_pleaseWait,new String[]{"Saving.."},SingleV*1);
                if(is_dealer_board_upload==1) {
                    for (File f : L_file_dealerBoard) {
                        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), f);
                        multipartBodyBuilder.addFormDataPart("DEALER_BOARD", f.getName(), reqFile);
                    }
                }
                else {
                    // With no dealer board image picked, stage 1 moves straight on to stage 2.
                    iUploadFor=2;
                    UploadDocument();
                    return;
                }
            }
            else if(iUploadFor==2)
            {

                autoRunner(this,mHandler,mProgressBar_horizontal,lblprogressValue,lbl_pleaseWait,new String[]{"Saving.."},SingleV*2);
                if(is_shopImage_upload==1) {
                    for (File f : L_file_shopImage) {
                        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), f);
                        multipartBodyBuilder.addFormDataPart("SHOP_IMG", f.getName(), reqFile);
                    }
                }
                else {
                    // With no shop images picked, stage 2 moves straight on to stage 3 and sends
                    // nothing itself.
                    iUploadFor=3;
                    UploadDocument();
                    return;
                }
            }

            else if(iUploadFor==3)
            {
                    autoRunner(this,mHandler,mProgressBar_horizontal,lblprogressValue,lbl_pleaseWait,new String[]{"Saving.."},SingleV*3);
                    if(is_billBook==1) {
                        for (File f : L_file_billBook) {
                            RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), f);
                            multipartBodyBuilder.addFormDataPart("BILL_BOOK", f.getName(), reqFile);
                        }
                    }
                    else {
                        // With no bill book images nothing is sent; the answer handler that called
                        // this stage then reports the result.
                        return;
                    }

            }


            // Besides the form body, the request sends two blank strings, the KYC request id and
            // the stored customer id.
            apiService.uploadKycDocument(token,
                    multipartBodyBuilder.build(),
                    ""
                    ,""
                    ,kyc_request_id,
                    FastSave.getInstance().getInt("customerID")
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Any answer unfreezes the screen. An error status stored nothing: as on a
                    // failure, Retry resends the stage. Any other answer marks the stage done.
                    freezeWindow=false;
                    Log.d("onResponse: .","asn");
                    if(response.errorBody()!=null)
                    {
                        UploadDocumentRetry();
                        return;
                    }
                    // Marks the answered stage as 2 so that it is not treated as pending again.
                    if(iUploadFor==1) {
                        is_dealer_board_upload=2;
                    }
                    else if(iUploadFor==2) {
                        is_shopImage_upload=2;
                    }
                    else if(iUploadFor==3) {
                        is_billBook=2;
                    }
                    mHandler.removeCallbacksAndMessages(null);
                    // Starting the next stage here can run several stages before this handler
                    // returns, because stages with nothing picked move on at once.
                    if(iUploadFor==1) {
                        iUploadFor=2;
                        setProgressValue(SingleV*1,false,mProgressBar_horizontal,lblprogressValue,lbl_pleaseWait,new String[]{"Saving.."});
                        UploadDocument();
                    }
                    else if(iUploadFor==2)
                    {
                        iUploadFor=3;
                        setProgressValue(SingleV*2,false,mProgressBar_horizontal,lblprogressValue,lbl_pleaseWait,new String[]{"Saving..."});
                        UploadDocument();
                    }

                    // Trace: after stage 2 is answered, iUploadFor becomes 3. If no bill book was
                    // picked, UploadDocument returns at once and this test, seeing 3 and status 0,
                    // reports success. If bill-book images exist, their status is still 1 here, so
                    // success waits for the stage 3 answer, which sets the status to 2.
                    if(iUploadFor==3&&is_billBook!=1){

                        // Last stage answered (or it had no bill book to send): fill the bar, drop
                        // the waiting cover and report the result.
                        setProgressValue(100,false,mProgressBar_horizontal,lblprogressValue,lbl_pleaseWait,new String[]{"Saving...."});
                        toggleWaiting_Whole(false,StoreDetails.this,constraintCover,contentScrollView);
                        appUtils.alert_Box1(StoreDetails.this,"Success !!","Request has been sent successfully, New data will be reflect after verification. \nThank You ","Ok", Color.rgb(0,100,100), R.drawable.drw_checked, new appUtils.AlertDialogCallback<String>() {
                            @Override
                            public void alertDialogCallback(String result) {
                                Intent i = new Intent(StoreDetails.this, Detail_Activity.class);
                                startActivity(i);
                                finish();
                            }
                        });
                    }

                }

                // iUploadFor is left unchanged, so Retry resends the stage that failed and not the
                // stages already answered.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    UploadDocumentRetry();
                    freezeWindow=false;
                }
            });
        }
        catch (Exception ex)
        {
            // An exception while building or sending a stage removes the cover and unfreezes the
            // screen, with no retry dialog.
            freezeWindow=false;
            toggleWaiting_Whole(false,StoreDetails.this,constraintCover,contentScrollView);
            Log.d("UploadDocument: ",ex.getMessage());
        }
    }


    /**
     * The dialog can't be dismissed by tapping outside it. Cancel finishes this screen without
     * starting another; Retry calls UploadDocument, which resumes at the current iUploadFor
     * because earlier stages were already advanced past.
     */
    public void UploadDocumentRetry(){

        AlertDialog.Builder builder = new AlertDialog.Builder(StoreDetails.this);
        builder.setCancelable(false);
        builder.setTitle("Retry");
        builder.setMessage("Something wrong happened while uploading documents.");
        builder.setNegativeButton("Cancel", (dialog, which) -> {

            dialog.dismiss();
            StoreDetails.this.finish();
        });

        builder.setPositiveButton("Retry", (dialog, which) -> {

            dialog.dismiss();
            UploadDocument();

        });

        AlertDialog alert = builder.create();
        alert.show();

    }





    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the superclass state is saved; the image lists, status flags, iUploadFor and the
        // request id are not put in the bundle.
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds the image counts of the three groups to total. SingleV is fixed at 33 whatever those
     * counts are, so stage progress goes 33, 66, 99 whether a group holds one image or three.
     */
    public void calcProgress()
    {

        if(L_file_dealerBoard!=null)
        {
            total+=L_file_dealerBoard.size();
        }
        if(L_file_billBook!=null)
        {
            total+=L_file_billBook.size();
        }
        if(L_file_shopImage!=null)
        {
            total+=L_file_shopImage.size();
        }
        SingleV=33;
    }


    /**
     * true enables the five EditTextFields and shows their clear buttons; false hides the clear
     * buttons and then disables the fields. The owner and store fields are not touched. Any
     * exception is swallowed.
     */
    public void toggleEnable(boolean bValue)
    {
        try {
            if (bValue) {
                //editText fields
                mEditStoreAddress.setEnabled(true);
                mEditPin.setEnabled(true);
                mEditMob.setEnabled(true);
                mEditAlternateMob.setEnabled(true);
                mEditEmail.setEnabled(true);

                //clearmode
                mEditStoreAddress.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditPin.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditMob.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditAlternateMob.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);
                mEditEmail.setClearButtonMode(EditTextField.ClearButtonMode.ALWAYS);


            } else {
                //clearmode
                mEditStoreAddress.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditPin.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditMob.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditAlternateMob.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);
                mEditEmail.setClearButtonMode(EditTextField.ClearButtonMode.NEVER);

                //edittext fields
                mEditStoreAddress.setEnabled(false);
                mEditPin.setEnabled(false);
                mEditMob.setEnabled(false);
                mEditAlternateMob.setEnabled(false);
                mEditEmail.setEnabled(false);

            }
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Installs a scroll listener that shows the store and owner labels again when the scroll
     * position is below 25 px; above that it only logs. A scrollY of exactly 25 matches neither
     * branch, and a true bScrollLock blocks both.
     */
    private void onBodyScroll() {
        contentScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try
                {
                    if (scrollY > 25 && !bScrollLock)
                    {

                        Log.i("TAG", "Scroll DOWN");
                    }
                    else if (scrollY < 25 && !bScrollLock) {
                        Log.i("TAG", "Scroll UP");
                        mappbarSore.setVisibility(View.VISIBLE);
                        mappbarOwner.setVisibility(View.VISIBLE);

                    }
                }
                catch (Exception ex)
                {

                }

            }
        });
    }


    /**
     * Offers camera, gallery or cancel. The tapped item is identified by comparing its label text,
     * so any label changed in options must also be changed in the matching comparison. The chosen
     * picker reports back through onActivityResult.
     */
    private void selectImage() {
        final CharSequence[] options = { "Take Photo", "Choose from Gallery", "Cancel" };

        AlertDialog.Builder builder = new AlertDialog.Builder(StoreDetails.this);
        // Html.fromHtml colors the dialog title through an inline font tag.
        builder.setTitle(Html.fromHtml("<font color='#303F9F'>Add Photo!</font>"));

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals("Take Photo")) {
                    MyFilePicker.openCamera(StoreDetails.this,0);
                } else if (options[which].equals("Choose from Gallery")) {
                    MyFilePicker.openGallery(StoreDetails.this,0);
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

}
