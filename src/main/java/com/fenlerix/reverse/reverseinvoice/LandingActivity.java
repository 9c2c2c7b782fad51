/*
 * Runs the landing screen, where the user picks a customer and then one of that customer's stores
 * from a bottom sheet, and the chosen outlet's contact and bank details fill the main panel.
 * Picking a customer saves it in FastSave, clears the store list and asks
 * GlobalFunctionsController for outlets. The completion callback of that request runs
 * populateStoreList, which selects a store and calls getOutletDetails; that response is cached in
 * appUtils.gModel_outletDetails and shown by fill_data. toggleShimmer switches between the loading
 * placeholders and the filled panel at each step. A one-time FastSave flag opens a dialog of
 * pending invoices, where each invoice can be previewed as a PDF and marked received. The buttons
 * open other screens and close this one, and tapping the owner name offers logout.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.animation.Animator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.Constants;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.fenlerix.reverse.reverseinvoice.App_Utils.MyRecyclerTouchListener;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Controller.CutsomerAdapter;
import com.fenlerix.reverse.reverseinvoice.Controller.GetOutletCompleted;
import com.fenlerix.reverse.reverseinvoice.Controller.GlobalFunctionsController;
import com.fenlerix.reverse.reverseinvoice.Controller.PendingInvoicepopupAdadpter;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;
import com.fenlerix.reverse.reverseinvoice.Controller.storeAdapter;
import com.fenlerix.reverse.reverseinvoice.Model.CustomerModel;
import com.fenlerix.reverse.reverseinvoice.Model.model_Store;
import com.fenlerix.reverse.reverseinvoice.Model.model_outletDetails;
import com.fenlerix.reverse.reverseinvoice.Model.modelpendingInvoicePopList;
import com.fenlerix.reverse.reverseinvoice.Model.modelpendingInvoicepopDetail;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LandingActivity extends AppCompatActivity {
    //region variables
    private List<model_Store> storeList = new ArrayList<>();
    /**
     * Backing list for the customer picker, filled from appUtils.mCustomerList by
     * populateCustomerList.
     */
    private List<CustomerModel> customerList = new ArrayList<>();
    TextView lbl_1;
    /**
     * Holds the view id of the last tapped customer row and stays 0 until a row is tapped.
     */
    int selected_cutsomer_id =0;

    /**
     * Controls the picker sheet. With peek height 0, the collapsed state shows none of the sheet,
     * so collapsed and expanded act as hidden and shown.
     */
    private BottomSheetBehavior mBottomSheetBehavior;

    /**
     * Placeholder that shimmers while outlet details are loading; toggleShimmer shows and hides
     * it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Binding handle from ButterKnife.bind, kept so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    private storeAdapter mStoreadpt;
    private CutsomerAdapter mCustomeradpt;
    private SectionedRecyclerViewAdapter sectionAdapter;

    @BindView(R.id.content_landing_panel)
    LinearLayout mContent_landing_panel;
    @BindView(R.id.appbar_name)
    TextView mAppBarName;
    /**
     * Visible while data loads; toggleShimmer(true) swaps it for grid_layout_2 once outlet details
     * arrive.
     */
    @BindView(R.id.grid_layout_1)
    GridLayout mGridLayout1;
    @BindView(R.id.grid_layout_2)
    GridLayout mGridLayout2;
    @BindView(R.id.shimmer_landing_buttons)
    ShimmerFrameLayout mShimmerLandingButtons;
    @BindView(R.id.shimmer_landing_buttons_footer)
    ShimmerFrameLayout m_shimmerLandingButtonsFooter;
    @BindView(R.id.rv_stores)
    RecyclerView mRvstore;
    @BindView(R.id.rv_customer_list)
    RecyclerView rv_customer_list;
    /**
     * Bound to the same view id that onCreate also stores in txtSelectedStore; afterStoreSelect
     * writes the chosen store name through this field.
     */
    @BindView(R.id.txtSelectedStore)
    TextView m_storeText;
    /**
     * Shows the chosen customer's name; touching it opens the customer list in the sheet.
     */
    TextView txtSelectedProjectNmae;
    TextView txtSelectedStore;

    /**
     * The four fields from here down to mTxtMobile are filled by fill_data from the outlet
     * details.
     */
    @BindView(R.id.txtaccountNumn)
    TextView mTextAccountNum;
    @BindView(R.id.txtBank)
    TextView mTextBank;
    @BindView(R.id.txtBranch)
    TextView mTextBranch;
    @BindView(R.id.txtMobile)
    TextView mTxtMobile;
    @BindView(R.id.btn_mydetails)
    AppCompatButton mbtnDetails;
    @BindView(R.id.btn_myearning)
    AppCompatButton mbtnEarn;
    @BindView(R.id.btn_myinvoice)
    AppCompatButton mbtnInvoice;
    @BindView(R.id.btn_mymsg)
    AppCompatButton mbtnMsg;
    @BindView(R.id.btn_landing_update)
    AppCompatButton mbtnlandingUpdate;
    @BindView(R.id.btn_help)
    AppCompatButton mbtnhelp;
    @BindView(R.id.btn_offer)
    AppCompatButton mbtnoffer;
    /**
     * Written by fill_data only when the details carry a non-empty PAN.
     */
    @BindView(R.id.txtPanNumber)
    TextView txtPanNumber;
    @BindView(R.id.contentPanel1)
    ConstraintLayout mcontentPane1;

    //endregion
    @BindView(R.id.bottom_sheet)
    FrameLayout bottomSheet;
    /**
     * The order of steps matters: FastSave must be initialised before any getInstance call, and
     * views must be bound before setActivityControl touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        // setActivityControl and the popup check below both call FastSave.getInstance, so this
        // initialisation has to come first.
        FastSave.init(getApplicationContext());
        // If this ran after setActivityControl, the bound fields would still be null, its catch
        // block would swallow the failure, and the pickers would never be set up.
        unbinder = ButterKnife.bind(this);

        // These views are not annotated, so they are looked up by id here.
        mShimmerViewContainer = findViewById(R.id.shimmer_landing);
        lbl_1=findViewById(R.id.lbl_1);
        login_txt_version=findViewById(R.id.login_txt_version);
        txtSelectedStore=findViewById(R.id.txtSelectedStore);
        txtSelectedProjectNmae=findViewById(R.id.txtSelectedProjectNmae);

        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Puts the screen into its loading state and starts filling the customer list, which in
        // turn starts the outlet requests.
        setActivityControl();

        // Flag stored in FastSave that asks for the pending-invoice dialog on this launch.
        String showpopup =FastSave.getInstance().getString("show_pending_invoice_popup");

       // The flag is reset to "false" straight after the request is sent, so the dialog appears
       // only once each time the flag is set to "true".
       if(showpopup.equalsIgnoreCase("true")){
           show_pending_invoice();
           FastSave.getInstance().saveString("show_pending_invoice_popup","false");
       }

        // login_txt_version has been looked up above, so the label can be written now.
        setVersionNo();

        // The two extras say whether the outlet and customer should be restored from FastSave. If
        // either is absent or false, the full-screen shimmer starts here. For example, FILL_OUTLET
        // true with FILL_CUSTOMER false still shows it through the second check.
        Intent intent = getIntent();
        if(!intent.getBooleanExtra("FILL_OUTLET",false)) {
            mShimmerViewContainer.setVisibility(View.VISIBLE);
            mShimmerViewContainer.startShimmerAnimation();
        }

        if(!intent.getBooleanExtra("FILL_CUSTOMER",false)) {
            mShimmerViewContainer.setVisibility(View.VISIBLE);
            mShimmerViewContainer.startShimmerAnimation();
        }

    }
    TextView login_txt_version;

    /**
     * Reads the installed versionName from PackageManager and writes it into the version label;
     * any failure is printed and the label is left as it was.
     */
    public void setVersionNo(){
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;

            Log.i("versionName ==== ",version);

            login_txt_version.setText("Version : "+version);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Sets up both pickers and their tap handling, then starts filling the customer list. Any
     * exception thrown during this setup is logged with a fixed message and setup stops at the
     * failing step.
     */
    public void setActivityControl() {
        try{
        // Same loading look as toggleShimmer(false): the header is hidden until fill_data fades it
        // in, and the first grid shows shimmering buttons.
        mAppBarName.setVisibility(View.GONE);
        mGridLayout1.setVisibility(View.VISIBLE);
        mGridLayout2.setVisibility(View.GONE);
        mShimmerLandingButtons.setVisibility(View.VISIBLE);
        m_shimmerLandingButtonsFooter.setVisibility(View.VISIBLE);
        mShimmerLandingButtons.startShimmerAnimation();
        m_shimmerLandingButtonsFooter.startShimmerAnimation();

        mStoreadpt = new storeAdapter(storeList);
        mCustomeradpt= new CutsomerAdapter(customerList);
        // Not hideable, with peek height 0, so the sheet is either fully expanded or out of sight;
        // OnStoreClick toggles between the two states.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        mBottomSheetBehavior.setHideable(false);
        mBottomSheetBehavior.setPeekHeight(0);
        LinearLayoutManager mLayoutManager_store = new LinearLayoutManager(getApplicationContext());
        LinearLayoutManager mLayoutManager_cutomer= new LinearLayoutManager(getApplicationContext());
        mRvstore.setLayoutManager(mLayoutManager_store);
        rv_customer_list.setLayoutManager(mLayoutManager_cutomer);
        mRvstore.setItemAnimator(new DefaultItemAnimator());
        rv_customer_list.setItemAnimator(new DefaultItemAnimator());
        mRvstore.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvstore.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));
        rv_customer_list.addItemDecoration(new DividerItemDecoration(getApplicationContext(), LinearLayoutManager.VERTICAL));
        mRvstore.setAdapter(mStoreadpt);
        mRvstore.setHasFixedSize(true);
        rv_customer_list.setAdapter(mCustomeradpt);
        rv_customer_list.setHasFixedSize(true);

        // A tapped store row passes its data in its tags: the view id becomes outletMaster_id,
        // SecondTag is parsed as the customer id, FirstTag is the store name and ThirdTag the
        // outlet email.
        mRvstore.addOnItemTouchListener(new MyRecyclerTouchListener(LandingActivity.this,mRvstore, new MyRecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                Log.d("onClick:.","selected");
                {
                    // Closes the sheet first so the loading placeholder started by
                    // afterStoreSelect is visible.
                    mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    // The contract id comes from FastSave, so it is the one saved by the most
                    // recent afterCustomerSelect rather than a value from the row.
                    afterStoreSelect(FastSave.getInstance().getString("customer_contract_id"),view.getId(),Integer.valueOf(view.getTag(R.string.SecondTag).toString()),view.getTag(R.string.FirstTag).toString(),view.getTag(R.string.ThirdTag).toString(),false);

                    //2nd tag =customer_id
                    //3rd tag =outlet email id
                }
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // A tapped customer row gives its name in FirstTag, its contract id in SecondTag and its
        // customer id as the view id.
        rv_customer_list.addOnItemTouchListener(new MyRecyclerTouchListener(LandingActivity.this,rv_customer_list, new MyRecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                // Updates the label right away; afterCustomerSelect sets the same text again.
                txtSelectedProjectNmae.setText(view.getTag(R.string.FirstTag).toString());
                selected_cutsomer_id =view.getId();

                // isFromPref is false, so the choice is saved and the outlets of this customer are
                // fetched, replacing the store list.
                afterCustomerSelect(view.getTag(R.string.SecondTag).toString(),view.getId(),view.getTag(R.string.FirstTag).toString(),false);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // The customer list is filled first and its selection fetches outlets asynchronously; the
        // store list is filled (and the saved outlet restored) when they arrive.
        populateCustomerList();
        }
        catch (Exception e){
            // The exception is dropped and only this fixed message is logged.
            Log.d("SetActivity","We");
        }
    }


    /**
     * Handles touches on both selector labels. The view id decides which list the sheet shows, and
     * only ACTION_DOWN toggles the sheet, so move and up events of the same touch switch lists
     * without reopening it. Sheet states other than collapsed and expanded, such as settling, are
     * left alone. Returning false lets the touch continue to other handlers.
     */
    @OnTouch({R.id.txtSelectedStore,R.id.txtSelectedProjectNmae})
    public boolean OnStoreClick(View v, MotionEvent m) {
        if(v.getId()==R.id.txtSelectedStore){

            lbl_1.setText("Select Store.");
            rv_customer_list.setVisibility(View.GONE);
            mRvstore.setVisibility(View.VISIBLE);
        }
        else{
            lbl_1.setText("Select Customer.");
            mRvstore.setVisibility(View.GONE);
            rv_customer_list.setVisibility(View.VISIBLE);
        }
        if(m.getAction()==MotionEvent.ACTION_DOWN){
            if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }else if (mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
        return false;
    }

    /**
     * Runs when the outlet request for a customer completes. It adds appUtils.mStoreList to
     * storeList and, if any stores exist, selects one. With FILL_OUTLET it restores the saved
     * outlet; otherwise it takes the first store. With no stores nothing is selected, and the
     * loading state set by afterCustomerSelect stays on screen.
     */
    public void populateStoreList(){
        try {
            // Appends rather than replaces; afterCustomerSelect clears storeList before each
            // fetch, so three stores in appUtils.mStoreList leave storeList holding those three.
            if(!appUtils.mStoreList.isEmpty())
                storeList.addAll(appUtils.mStoreList);
            if(!storeList.isEmpty()) {
      Intent intent = getIntent();

                // Restore path: every argument comes from FastSave, and isFromPref true makes
                // afterStoreSelect reuse the cached outlet details instead of saving and fetching.
                if(intent.getBooleanExtra("FILL_OUTLET",false))
                {
                    afterStoreSelect(FastSave.getInstance().getString("customer_contract_id"),
                            FastSave.getInstance().getInt("outletMaster_id"),
                            FastSave.getInstance().getInt("customerID"),
                            FastSave.getInstance().getString("outletMaster"),
                            FastSave.getInstance().getString("outletEmailid"),
                            true
                    );
                    // The extra is removed after its first use. A later populateStoreList call,
                    // such as the one fired when another customer's outlets arrive, then selects
                    // the first store instead of restoring the saved one again.
                    intent.removeExtra("FILL_OUTLET");
                }
                else {
                    // Default path: the first store is chosen, saved to FastSave and its details
                    // fetched from the server.
                    model_Store s =storeList.get(0);
                    afterStoreSelect(
                            FastSave.getInstance().getString("customer_contract_id"),
                            s.getOutletMasterId(), s.getCustomerId(), s.getStoreName(),
                            s.getOutletEmailId(), false);
                }
                // Refreshes the store rows after the selection has been started.
                mStoreadpt.notifyDataSetChanged();
            }


            int totalH=storeList.size()*115;

        }
        catch (Exception e){

            Log.e("populateStoreList: ","err");
        }
    }


    /**
     * Runs once from setActivityControl. It copies appUtils.mCustomerList into customerList and
     * selects a customer, restoring the saved one when FILL_CUSTOMER is set and taking the first
     * one otherwise. An empty list selects nothing. An exception, such as a customer id that
     * Integer.parseInt rejects, is logged and also skips the adapter refresh.
     */
    public void populateCustomerList(){

        try {
            if(!appUtils.mCustomerList.isEmpty())
                customerList.addAll(appUtils.mCustomerList);
            if(!customerList.isEmpty()) {

                Intent intent = getIntent();

                // Even the restore path passes isFromPref false, so the saved customer is written
                // back to FastSave and its outlets are fetched again.
                if(intent.getBooleanExtra("FILL_CUSTOMER",false))
                {
                    afterCustomerSelect(
                            FastSave.getInstance().getString("customer_contract_id"),
                            FastSave.getInstance().getInt("customerID"),
                            FastSave.getInstance().getString("customer_name"),
                            false
                          );
                }
                else {
                    // The model holds the customer id as a string, so it is parsed to int here.
                    CustomerModel s =customerList.get(0);
                 afterCustomerSelect(
                         s.getCustomer_contract_id(), Integer.parseInt(s.getCustomer_id()), s.getCustomer_name(), false);
                }


                // Refreshes the customer rows after the selection has been started.
                mCustomeradpt.notifyDataSetChanged();
            }


            int totalH=storeList.size()*115;

        }
        catch (Exception e){

            Log.e("populateStoreList: ","err");
        }

    }

    //region Access_Callbacks
    public void afterCustomerSelect(String customer_contract_id ,int customerID,String CustomerName,boolean isFromPref) {

        // Updates the customer label and, when isFromPref is false, saves the customer, clears the
        // stores, shows the loading state and requests that customer's outlets, with
        // populateStoreList running when they arrive. Each call in this class passes false.
        // Exceptions are swallowed without logging.
        try{

            // The label is written in both modes, before the isFromPref check.
            txtSelectedProjectNmae.setText(CustomerName);
            if(!isFromPref) {
                // These keys are what populateStoreList's restore path and the store tap handler
                // read back later.
                FastSave.getInstance().saveInt("customerID", customerID);
                FastSave.getInstance().saveString("customer_contract_id", customer_contract_id);
                FastSave.getInstance().saveString("customer_name",CustomerName);

                int customer_id = customerID;

                // Shows the placeholders until getOutletDetails for the chosen store completes.
                toggleShimmer(false);


                // Cleared before the fetch, so the stores of the previous customer are not mixed
                // with the new ones when populateStoreList appends.
                storeList.clear();


                // The callback is how control comes back here: when the controller reports
                // completion, populateStoreList selects a store from the refreshed list.
                new GlobalFunctionsController(new GetOutletCompleted() {
                                                  @Override
                                                  public void onTaskCompleted() {

                                                      populateStoreList();
                                                  }
                                              }
                ).getOutlet(customer_contract_id, customer_id, getApplicationContext(), true,
                        LandingActivity.this,1);
            }
        }
        catch (Exception e)
        {

        }
    }
    /**
     * Shows the chosen store name and loads its details, in one of two modes. With isFromPref true
     * it reveals the panel at once using the cached appUtils.gModel_outletDetails. Otherwise it
     * saves the selection to FastSave, shows the loading state and fetches the details. Exceptions
     * are swallowed.
     */
    public void afterStoreSelect(String customer_contract_id ,int outletMaster_id, int customerID, String outletMaster,String OutletEmailId,boolean isFromPref) {
       try {
        m_storeText.setText(outletMaster);

        if(isFromPref)
        {

            // The panel is revealed even if the cache is null, because fill_data then simply
            // writes nothing.
            toggleShimmer(true);
            fill_data(appUtils.gModel_outletDetails);

        }
        else
        {


            // Saved so that a later launch with FILL_OUTLET can restore this outlet without the
            // user choosing it again.
            FastSave.getInstance().saveInt("outletMaster_id",outletMaster_id);
            FastSave.getInstance().saveInt("customerID",customerID);
            FastSave.getInstance().saveString("outletMaster",outletMaster);
            FastSave.getInstance().saveString("outletEmailid",OutletEmailId);
            FastSave.getInstance().saveString("customer_contract_id",customer_contract_id);


            // Placeholders stay until getOutletDetails hides them after its response.
            toggleShimmer(false);
            //to fetch data.

            getOutletDetails(String.valueOf(customerID), customer_contract_id,outletMaster_id);

        }

       }
       catch (Exception e){


       }
    }
    //endregion

    public void show_pending_invoice(){
        // Fetches the pending invoices with the saved bearer token and, if there are any, shows
        // them in a dialog grouped by customer. An empty list shows nothing. An error or missing
        // body shows a toast, and a network failure is only logged. Retrofit runs the callback on
        // the main thread, so the dialog can be built there directly.
        try {
      WebApiController.getClient()
                    .create(WebApiInterface.class)
                    .Get_pending_invoice_detail("Bearer " + FastSave.getInstance().getString("access_token"))
                    .enqueue(new retrofit2.Callback<modelpendingInvoicePopList>() {
                       @Override
                       public void onResponse(Call<modelpendingInvoicePopList> call, final Response<modelpendingInvoicePopList> response) {

                           // A dialog cannot be shown on a destroyed activity (the user left first).
                           if(isDestroyed()) return;
                           // Success requires both no error body and a parsed body.
                           if(response.errorBody() == null  && response.body() != null ){

                             final List<modelpendingInvoicepopDetail> modelpendingInvoicepopDetailList =response.body().getData();

                                 if(modelpendingInvoicepopDetailList.size()>0){

                                     // The dialog cannot be dismissed by back or by an outside
                                     // tap; it closes only through the close button or after a
                                     // status update succeeds.
                                     final AlertDialog OptionDialog  = new AlertDialog.Builder(LandingActivity.this).create();

                                     OptionDialog.setCanceledOnTouchOutside(false);
                                     OptionDialog.setCancelable(false);
                                     LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                                     // The layout has two panes: cons_1 holds the invoice list,
                                     // and cons_2 holds the PDF preview with its progress bar and
                                     // the generate button.
                                     View Viewlayout = inflater.inflate(R.layout.alert_dialogue_pending_invoice, null);
                                     final RecyclerView recyclerViewPendingList = Viewlayout.findViewById(R.id.recycler_view_pending_list);
                                     final  AppCompatButton OK_btn = Viewlayout.findViewById(R.id.txt_close);
                                     final ConstraintLayout cons_1 = Viewlayout.findViewById((R.id.cons_1));
                                     final ConstraintLayout cons_2 = Viewlayout.findViewById((R.id.cons_2));
                                     final AppCompatButton btn_back = Viewlayout.findViewById((R.id.btn_back));
                                     final PDFView mPdfview = cons_2.findViewById(R.id.pdfView);
                                     final ProgressBar mProgressbar_pdf = cons_2.findViewById((R.id.progress));
                                     final AppCompatButton btngenerate = Viewlayout.findViewById((R.id.btngenerate));


                                     recyclerViewPendingList.setLayoutManager(new LinearLayoutManager(LandingActivity.this));
                                     recyclerViewPendingList.setHasFixedSize(true);


                                     // Returns from the PDF pane to the list without reloading
                                     // anything.
                                     btn_back.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             cons_2.setVisibility(View.GONE);
                                             cons_1.setVisibility(View.VISIBLE);
                                         }
                                     });


                                     // Sorts in place by customer name, case-insensitively and
                                     // ascending, so that invoices of one customer sit next to
                                     // each other for the grouping pass below.
                                     Collections.sort(modelpendingInvoicepopDetailList, new Comparator<modelpendingInvoicepopDetail>() {
                                         public int compare(modelpendingInvoicepopDetail p1, modelpendingInvoicepopDetail p2) {
                                             return p1.getCustomer_name().compareToIgnoreCase(p2.getCustomer_name()); // Ascending
                                         }

                                     });


                                     // mark the first invoice of each customer group in the sorted list
                                     String lastCustomerName="";
                                     // A row starts a new group whenever its name differs,
                                     // ignoring case, from the group before it. For the sorted
                                     // names "Abc", "abc", "Bcd" the first and third rows get the
                                     // flag and the second does not.
                                     for(int i=0;i<modelpendingInvoicepopDetailList.size();i++){
                                         if(!modelpendingInvoicepopDetailList.get(i).getCustomer_name().equalsIgnoreCase(lastCustomerName)){
                                             lastCustomerName=modelpendingInvoicepopDetailList.get(i).getCustomer_name();
                                             modelpendingInvoicepopDetailList.get(i).setFirst_in_group(true);
                                         }
                                     }

                                     // Stored in the field so that the click listener can pass the
                                     // same adapter on to update_invoice_status; the field is
                                     // assigned before any row can be clicked.
                                     adapter = new PendingInvoicepopupAdadpter(LandingActivity.this, modelpendingInvoicepopDetailList,new PendingInvoicepopupAdadpter.OnItemClickListener() {

                                         @Override
                                         public void onItemClick(final modelpendingInvoicepopDetail item, String title, boolean isGroup, final int po, final PendingInvoicepopupAdadpter.ViewHolder holder) {



                                             // Switches to the preview pane and starts downloading
                                             // the invoice PDF; getInvoiceDetail hides the
                                             // generate button until the download returns.
                                             cons_1.setVisibility(View.GONE);
                                             cons_2.setVisibility(View.VISIBLE);
                                             getInvoiceDetail(mPdfview,item.getCustomer_outlet_master_id(),item.getInvoice_id(),mProgressbar_pdf,btngenerate);

                                             // The listener is replaced on each row click, so the
                                             // generate button always acts on the invoice
                                             // previewed last.
                                             btngenerate.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View v) {

                                                     update_invoice_status(item.getInvoice_id(),btn_back,po,holder,modelpendingInvoicepopDetailList,adapter,OptionDialog);

                                                 }
                                             });

                                         }
                                     }
                                     );



                                     // The adapter is attached before the dialog is shown, so the
                                     // rows are ready when it appears.
                                     recyclerViewPendingList.setAdapter(adapter);



                                     OK_btn.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             OptionDialog.dismiss();
                                         }
                                     });

                                     // The custom layout replaces the default dialog content, and
                                     // the window background is set to white.
                                     OptionDialog.setView(Viewlayout);
                                     OptionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                                     OptionDialog.show();
                                 }

                           }
                           else{

                               // Covers HTTP errors and an unparsable body; network failures go to
                               // onFailure instead.
                               Toast.makeText(LandingActivity.this, "Something went wrong", Toast.LENGTH_LONG).show();
                           }
                       }

                       @Override
                       public void onFailure(Call<modelpendingInvoicePopList> call, Throwable t) {
                           // Failure is only logged, and no dialog or toast appears.
                           Log.d("TAG", "onResponse: ");
                       }
                   });

        } catch (final Exception e) {

        }
    }

    /**
     * Adapter of the pending-invoice dialog, replaced each time show_pending_invoice builds a new
     * dialog.
     */
    PendingInvoicepopupAdadpter adapter;

    /**
     * Marks one invoice as "Received" on the server, sending two empty strings for the last two
     * arguments. The response is a list of strings in which index 1 equal to "done" means success
     * and index 0 holds the message to show. On success the user confirms an alert, the old dialog
     * is dismissed and show_pending_invoice fetches the list again, so a list that is now empty
     * shows no dialog. Any other response leaves the dialog open with nothing shown.
     */
    public void update_invoice_status(String invoice_id, final AppCompatButton btn_back, final int po, PendingInvoicepopupAdadpter.ViewHolder holder, final List<modelpendingInvoicepopDetail> modelpendingInvoicepopDetailList, final PendingInvoicepopupAdadpter adapter, final AlertDialog OptionDialog){

        try
        {

            WebApiController.getClient()
                    .create(WebApiInterface.class)
                    .Update_Invoice_status("Bearer " + FastSave.getInstance().getString("access_token"),invoice_id,"Received","","")
                    .enqueue(new retrofit2.Callback<List<String>>() {
                        @Override
                        public void onResponse(Call<List<String>> call, Response<List<String>> response) {

                            Log.d("TAG", "onResponse: ");

                            // The body must hold at least two strings for this check to read index
                            // 1.
                            if(response.body() != null && response.body().get(1).equalsIgnoreCase("done")){

                               appUtils.alert_Box1(LandingActivity.this,"Success",response.body().get(0),"Ok",Color.rgb(0, 100, 100),R.drawable.drw_checked, new appUtils.AlertDialogCallback<String>() {
                                   @Override
                                   public void alertDialogCallback(String result) {
                                       try{
                                           // The old dialog is closed before the new fetch, so two
                                           // invoice dialogs are not stacked.
                                           OptionDialog.dismiss();

                                           show_pending_invoice();
                                       }
                                       catch (Exception w)
                                       {}

                                   }
                               });

                            }
                        }

                        @Override
                        public void onFailure(Call<List<String>> call, Throwable t) {
                            // A failed update is only logged, and the dialog stays on the preview
                            // pane.
                            Log.d("TAG", "onResponse: ");
                        }
                    });

        }
        catch (Exception e)
        {
            Log.d("D","error");
        }


    }



    /**
     * Downloads one invoice as raw bytes and renders it in the dialog's PDFView. The progress bar
     * shows while waiting. On a response the viewer and the generate button reappear; on failure
     * both stay hidden, so an invoice that fails to load cannot be marked received from this
     * preview.
     */
    public void getInvoiceDetail(final PDFView mPdfview ,String customer_outlet_master_id, String invoice_id, final ProgressBar mProgressbar_pdf , final AppCompatButton btngenerate)
    {


        try {
            // Hides the preview and the button until the bytes arrive, so the generate button
            // cannot act before the PDF is shown.
            mProgressbar_pdf.setVisibility(View.VISIBLE);
            mPdfview.setVisibility(View.GONE);
            btngenerate.setVisibility(View.GONE);

            WebApiInterface wai = WebApiController.getClient().create(WebApiInterface.class);
            Intent i = getIntent();
            wai.getOutletInvoiceDetail(customer_outlet_master_id,invoice_id)
                    .enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
                        @Override
                        public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {

                            try{
                                mPdfview.setVisibility(View.VISIBLE);
                                btngenerate.setVisibility(View.VISIBLE);
                                mProgressbar_pdf.setVisibility(View.GONE);
                                Log.d(" login", "webapi login");

                                // Reads the whole body into memory. A null body throws here and
                                // lands in the catch below.
                                byte[]  pages =response.body().bytes();


                                // These are static settings of the PDF library, so they apply to
                                // every PDFView in the process, not just this one.
                                Constants.THUMBNAIL_RATIO = (float) 0.60;


                                // changing max zoom
                                Constants.Pinch.MAXIMUM_ZOOM = 3;
                                // Keeps this view's zoom limit equal to the pinch limit set just
                                // above.
                                mPdfview.setMaxZoom(3);

                                // Renders from the in-memory bytes, starting at the first page,
                                // fitting pages to the view width and placing 10 units of space
                                // between pages.
                                mPdfview.fromBytes(pages)
                                        .enableAntialiasing(true)        // improve rendering a little too in low res screns when zoomed out
                                        .enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
                                        .enableDoubletap(true)           // it sets whether double tap can cause the pdf to be zoomed
                                        .defaultPage(0)
                                        .pageFitPolicy(FitPolicy.WIDTH)
                                        .spacing(10)
                                        .load();


                            }
                            catch (final Exception e)
                            {
                                // An HTTP error has no body: hide the preview and the button again.
                                mPdfview.setVisibility(View.GONE);
                                btngenerate.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                            // Hides the spinner and the button; the PDF view is still hidden from
                            // the start of the request.
                            Log.d("Error login", "webapi login");
                            mProgressbar_pdf.setVisibility(View.GONE);
                            btngenerate.setVisibility(View.GONE);
                        }
                    });

        } catch (Exception e) {

            Log.d("Error login", e.getMessage());

        }
    }

    //region Webapi_Calls
    public void getOutletDetails(String customerID, String customer_contract_id, int outletmaster_id){
      // Requests the details of one outlet with the bearer token. A non-null body is cached in
      // appUtils.gModel_outletDetails and written into the panel at once, and the placeholders are
      // swapped for the panel 600 ms later. A null body or a failure does nothing, so the loading
      // state stays on screen.
      try{      WebApiInterface wai = WebApiController.getClient().create(WebApiInterface.class);

          String authToken = "Bearer " + FastSave.getInstance().getString("access_token");
      wai.getOutletDetail(String.valueOf(outletmaster_id),authToken,customerID,customer_contract_id)
                .enqueue(new retrofit2.Callback<model_outletDetails>() {
                    @Override
                    public void onResponse(Call<model_outletDetails> call, Response<model_outletDetails> response) {
                        Log.d("getoutletdetails", "onResponse: ");

                        if (response.body() != null) {
                            // Handler() binds to the current thread's looper, which is the main
                            // thread in Retrofit's Android callbacks, so toggleShimmer runs on the
                            // UI thread.
                            Handler handler = new Handler();
                            // The fields are filled right away below, while the reveal waits 600
                            // ms, so the panel fades in already populated.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    toggleShimmer(true);
                                }
                            }, 600);
                            model_outletDetails data = response.body();

                            // Cached so that afterStoreSelect's restore path can show these
                            // details without another request.
                            appUtils.gModel_outletDetails=data;
                     fill_data(appUtils.gModel_outletDetails);
                        }
                    }
                    @Override
                    public void onFailure(Call<model_outletDetails> call, Throwable t) {
                    }
                });
        }
        catch (Exception e)
        {

            Log.e("getOutlet","onerror: ");
        }
    }
    //endregion

    public void fill_data(model_outletDetails data){
      // Null data is ignored. Fields are written in order, so an exception in any step, including
      // the animation, skips the remaining steps silently.
      if(data != null) {
          try {

              mTxtMobile.setText(data.getMobile_no());
              mTextBank.setText(data.getBank_name());
              mTextBranch.setText(data.getBranch_name());
              mTextAccountNum.setText(data.getBank_account_number());

                  // The PAN field is only overwritten when a non-empty value arrives, so otherwise
                  // its previous text stays.
                  if(data.getPan_number()!= null && !data.getPan_number().equals("") ){
                      txtPanNumber.setText(data.getPan_number());
                  }

              // The owner name doubles as the logout trigger handled by onheaderclick.
              mAppBarName.setText(data.getOutlet_owner_name());

              // setActivityControl hides the header, so it is made visible as the 1500 ms fade
              // starts.
              YoYo.with(Techniques.FadeIn)
                      .duration(1500)
                      .withListener(new Animator.AnimatorListener() {
                          @Override
                          public void onAnimationStart(Animator animation) {
                              mAppBarName.setVisibility(View.VISIBLE);
                          }

                          @Override
                          public void onAnimationEnd(Animator animation) {
                          }

                          @Override
                          public void onAnimationCancel(Animator animation) {

                          }

                          @Override
                          public void onAnimationRepeat(Animator animation) {

                          }
                      })
                      .playOn(mAppBarName);

          } catch (Exception e) {

          }
      }

    }

    /**
     * true hides all shimmer placeholders and the first grid, shows the second grid and fades in
     * the content panel over 500 ms. false does the reverse: it hides the panel, shows the
     * shimmering buttons and fades in the main placeholder over 1500 ms. In each case the target
     * view is made visible in onAnimationStart, so it appears as the fade begins.
     */
    public void toggleShimmer(boolean flag){
        try {

            if (flag) {
                // The animations are stopped as well as hidden.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                mGridLayout1.setVisibility(View.GONE);
                mGridLayout2.setVisibility(View.VISIBLE);
                mShimmerLandingButtons.setVisibility(View.GONE);
                m_shimmerLandingButtonsFooter.setVisibility(View.GONE);
                mShimmerLandingButtons.stopShimmerAnimation();
                m_shimmerLandingButtonsFooter.stopShimmerAnimation();
                YoYo.with(Techniques.FadeIn)
                        .duration(500)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                mContent_landing_panel.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(mContent_landing_panel);
            } else {

                // The content panel is hidden at once rather than faded, so stale outlet details
                // are never seen next to the loading placeholders.
                mContent_landing_panel.setVisibility(View.GONE);
                mGridLayout1.setVisibility(View.VISIBLE);
                mGridLayout2.setVisibility(View.GONE);
                mShimmerLandingButtons.setVisibility(View.VISIBLE);
                m_shimmerLandingButtonsFooter.setVisibility(View.VISIBLE);
                mShimmerLandingButtons.startShimmerAnimation();
                m_shimmerLandingButtonsFooter.startShimmerAnimation();
                YoYo.with(Techniques.FadeIn)
                        .duration(1500)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                // The main placeholder only becomes visible and starts shimmering
                                // when the fade begins.
                                mShimmerViewContainer.setVisibility(View.VISIBLE);
                                mShimmerViewContainer.startShimmerAnimation();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(mShimmerViewContainer);

            }
        }
        catch (Exception e){

            Log.e("Error",e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings after the framework's own teardown.
        super.onDestroy();

        // The bound fields are released here, while network callbacks started earlier may still
        // arrive afterwards.
        unbinder.unbind();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    //region Button_Click
    @OnClick({ R.id.btn_mydetails, R.id.btn_myearning, R.id.btn_myinvoice, R.id.btn_landing_notification, R.id.btn_landing_update, R.id.btn_mymsg})
    public void btnclick(AppCompatButton b){


        // Each choice opens its screen and finishes this activity, so pressing back there does not
        // return here. The notification button and the message button both open
        // NotificationActivity.
        switch (b.getId()){
            case R.id.btn_landing_notification:
                this.startActivity(new Intent(LandingActivity.this, NotificationActivity.class));
                this.finish();
                break;
          case R.id.btn_mydetails:
                this.startActivity(new Intent(LandingActivity.this, Detail_Activity.class));
                this.finish();
                break;
          case R.id.btn_myearning:
              this.startActivity(new Intent(LandingActivity.this, MyEarnActivity.class));
              this.finish();
              break;
          case R.id.btn_myinvoice:
              this.startActivity(new Intent(LandingActivity.this, InvoiceActivity.class));
              this.finish();
              break;
          case R.id.btn_landing_update:
              this.startActivity(new Intent(LandingActivity.this, PersonalDetailActivity.class));
              this.finish();
              break;
          case R.id.btn_mymsg:
              this.startActivity(new Intent(LandingActivity.this, NotificationActivity.class));
              this.finish();
              break;
        }
    }

    @OnClick(R.id.appbar_name)
    public void onheaderclick(TextView b){
        // Tapping the owner-name header asks for logout confirmation. Yes calls FastSave's
        // clearSession, shows a toast, opens PreLoginActivity and finishes this screen; No only
        // closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(LandingActivity.this);
        builder.setTitle("LogOut");
        builder.setMessage("Do you want to logout?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Runs before the screen changes, so PreLoginActivity starts after the session has
                // been cleared.
                FastSave.getInstance().clearSession();
                Toast toast = Toast.makeText(LandingActivity.this,"You have successfully logged out",Toast.LENGTH_LONG);
                toast.show();
                LandingActivity.this.startActivity(new Intent(LandingActivity.this, PreLoginActivity.class));
                LandingActivity.this.finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    //endregion


}
