/*
 * Shows a table of payment records for a chosen date range and set of stores, fetched from a web
 * API, and can ask the server to email the same report. ActivityCtrl sets the defaults (the last
 * 180 days, the saved outlet id, the store picker) and starts the first getPaymentDetailData
 * request. Its asynchronous answer fills mListCell, and initializeTableView hands that list to the
 * table adapter. toggleWaiting swaps between the loading panel, the table and the empty label. The
 * static fromCal, toCal and iStoreIds are shared by the date pickers, the store picker and both
 * request methods, so whatever the user last picked is what the search and email buttons send.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.fenlerix.reverse.reverseinvoice.App_Utils.MyMultiSelectionSpinner;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Controller.MyEarningTableViewAdapter;
import com.fenlerix.reverse.reverseinvoice.Controller.MyEarningTableViewListener;
import com.fenlerix.reverse.reverseinvoice.Controller.MyEarningTableViewModel;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.Cell;
import com.fenlerix.reverse.reverseinvoice.Model.modelPaymentDetails;
import com.fenlerix.reverse.reverseinvoice.Model.modelStringWithTag;
import com.fenlerix.reverse.reverseinvoice.Model.model_Store;
import com.fenlerix.reverse.reverseinvoice.Model.model_outletDetails;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyEarnActivity extends AppCompatActivity {

    /**
     * Row count from the last response, 0 after an error response. It sizes the row headers, and a
     * value of 0 makes the empty label show.
     */
    private int Header_RowSize = 0 ;
    private Unbinder unbinder;
    /**
     * Static, so it outlives an activity instance; onCreate resets it so each new instance builds
     * its own model and adapter once, and later responses reuse them.
     */
    static boolean IsOnceCall ;
    /**
     * Start and end of the report range, changed in place by the date pickers; labels show them as
     * dd/MM/yyyy and requests send them as yyyy-MM-dd.
     */
    static Calendar fromCal;
    static Calendar toCal;
    private MyEarningTableViewModel mMyEarningTableViewModel;
    private AbstractTableAdapter mTableViewAdapter;
    /**
     * Rows of cells built from the last response; cleared at the start of every request, so the
     * table is replaced rather than added to.
     */
    private List<List<Cell>> mListCell;
    /**
     * Comma-separated outlet master ids sent with both the table request and the email request.
     */
    static String iStoreIds = "";

    /**
     * Filled by ButterKnife.bind in onCreate and set to null by unbind in onDestroy, which is why
     * the network callbacks check mTableView first.
     */
    @BindView(R.id.tableview) TableView mTableView;
    @BindView(R.id.txtDateFrom) TextView mtxtDateFrom;
    @BindView(R.id.txtDateTo) TextView mtxtDateTo;
    @BindView(R.id.lblStore) TextView mlblStore;
    @BindView(R.id.mult1) MyMultiSelectionSpinner multiSelectionSpinner;
    @BindView(R.id.appbar_title) TextView mappbarpage;
    @BindView(R.id.appbar_owner) TextView mappbarOwner;
    @BindView(R.id.appbar_store) TextView mappbarSore;
    @BindView(R.id.con3) ConstraintLayout mCon3;
    @BindView(R.id.lblEmpty) TextView lblEmpty;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_earn);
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
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);// show back arrow in toolbar
        // FastSave and the view binding must both be ready before ActivityCtrl, which reads saved
        // values and writes to the bound views.
        FastSave.init(getApplicationContext());
        unbinder = ButterKnife.bind(this);
        // Without this reset a second instance would find the flag still true, skip building its
        // adapter and then call setAllItems on a null one.
        IsOnceCall = false;
        ActivityCtrl();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound views; a request still in flight then sees a null mTableView and
        // returns without touching the UI.
        unbinder.unbind();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }
    /**
     * Builds the model, adapter and listener only on the first call per instance, then on every
     * call loads the column headers, Header_RowSize row headers and mListCell into the adapter and
     * shows the table.
     */
    private void initializeTableView() {
        if (!IsOnceCall)
        {
            IsOnceCall = true;
            mMyEarningTableViewModel = new MyEarningTableViewModel(getApplicationContext());
            mTableViewAdapter = new MyEarningTableViewAdapter(getApplicationContext(),mMyEarningTableViewModel);
            mTableView.setAdapter(mTableViewAdapter);
            mTableView.setTableViewListener(new MyEarningTableViewListener(mTableView));
        }


        // One-shot listener: after the next layout pass it clears any selection left from earlier
        // data, ignoring errors, and then removes itself so it does not fire on later layouts.
        mTableView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                try {
                    mTableView.getSelectionHandler().clearSelection();
                }
                catch (Exception ex){}

                mTableView.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
            }
        });

        mTableViewAdapter.setAllItems(mMyEarningTableViewModel.getColumnHeaderList(),
                mMyEarningTableViewModel.getRowHeaderList(Header_RowSize),
                mMyEarningTableViewModel.getCellList(mListCell));
        toggleWaiting(false);

    }



    /**
     * Always hides the empty label first; callers that need it, such as the empty and error paths,
     * set it visible after calling this.
     */
    public void toggleWaiting(boolean showWaiting){
        lblEmpty.setVisibility(View.GONE);
        if(showWaiting) {
            mCon3.setVisibility(View.VISIBLE);
            mTableView.setVisibility(View.GONE);
        }else{
            mCon3.setVisibility(View.GONE);
            mTableView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the loading panel, empties mListCell and sends the token, an empty string, iStoreIds
     * and both dates as yyyy-MM-dd. The result arrives later in a callback. Runs at start-up and
     * on each search click.
     */
    public void getPaymentDetailData()
    {
        try {
            toggleWaiting(true);
            if (mListCell == null)
                mListCell = new ArrayList<List<Cell>>();
            mListCell.clear();
            WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
            Call<modelPaymentDetails.modelPaymentDetailRoot> call = apiService.getPaymentDetail("Bearer ".concat(FastSave.getInstance().getString("access_token")), "", iStoreIds, new SimpleDateFormat("yyyy-MM-dd").format(fromCal.getTime()), new SimpleDateFormat("yyyy-MM-dd").format(toCal.getTime()));
            call.enqueue(new Callback<modelPaymentDetails.modelPaymentDetailRoot>() {
                @Override
                public void onResponse(Call<modelPaymentDetails.modelPaymentDetailRoot> call, Response<modelPaymentDetails.modelPaymentDetailRoot> response) {
                    Log.d("TAG", "onResponse: ");
                    // Unbound at onDestroy: the user left before the answer came.
                    if (mTableView == null) return;
                    // Each record becomes one row of five cells: description, date, amount,
                    // remarks, number. A cell id is "row,column" with the row counted from 1 and
                    // the column from 0, so the amount in the second record gets "2,2".
                    if (response.body() !=null && response.errorBody() == null) {
                        Header_RowSize = response.body().modelPaymentDetailsList.size();
                        int j = 0;
                        for (modelPaymentDetails modelPaymentDetailsRow : response.body().modelPaymentDetailsList) {
                            j++;
                            List<Cell> mListRow = new ArrayList<>();
                            for (int i = 0; i < 5; i++) {
                                final String cellValue;
                                switch (i) {
                                    case 0:
                                        cellValue =  modelPaymentDetailsRow.getService_description(); break;
                                    case 1:
                                        cellValue = modelPaymentDetailsRow.getPayment_date(); break;
                                    case 2:
                                        cellValue = modelPaymentDetailsRow.getPayment_amount(); break;
                                    case 3:
                                        cellValue = modelPaymentDetailsRow.getRemarks(); break;
                                    case 4:
                                        cellValue = modelPaymentDetailsRow.getPayment_number(); break;
                                    default: cellValue ="";
                                }
                                Cell cellObj = new Cell(String.valueOf(j) + "," + String.valueOf(i), cellValue);
                                mListRow.add(cellObj);
                            }
                            mListCell.add(mListRow);
                        }
                        // Runs even for a list with no records; the check below then replaces the
                        // table with the empty label.
                        initializeTableView();
                    } else{
                        Header_RowSize = 0;
                        toggleWaiting(false);
                        lblEmpty.setVisibility(View.VISIBLE);
                    }
                    // Catches both an error response and a successful response with no records, so
                    // neither leaves the loading panel or an empty table on screen.
                    if(Header_RowSize ==0){
                        toggleWaiting(false);
                        lblEmpty.setVisibility(View.VISIBLE);
                        mTableView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<modelPaymentDetails.modelPaymentDetailRoot> call, Throwable t) {
                    Log.d("D", "error");
                    // A failed call shows the empty label, the same as a response with no records.
                    if (mTableView == null) return;
                    toggleWaiting(false);
                    lblEmpty.setVisibility(View.VISIBLE);
                    mTableView.setVisibility(View.GONE);
                }
            });
        }
        catch (Exception ex) {
            Log.d("D", "error");
        }
    }

    /**
     * Sets the default range to run from 180 days before now to now, fills the app bar from the
     * saved outlet data and builds the store picker. It then sends the first request for the saved
     * outlet id alone, whatever the picker shows.
     */
    public void ActivityCtrl()
    {

        toggleWaiting(true);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        fromCal = Calendar.getInstance();
        toCal = Calendar.getInstance();
        // Calendar.add moves into earlier months or years as needed, so the start date is always
        // exactly 180 days back.
        fromCal.add(Calendar.DATE, -180);
        mtxtDateFrom.setText(dateFormat.format(fromCal.getTime()));
        mtxtDateTo.setText(dateFormat.format(toCal.getTime()));
        model_outletDetails gModel_outletDetails = appUtils.gModel_outletDetails;
        mappbarpage.setText("My  Earning");
        mappbarOwner.setText(gModel_outletDetails.getOutlet_owner_name());
        mappbarSore.setText(FastSave.getInstance().getString("outletMaster"));
        List<modelStringWithTag> listmodel = new ArrayList<>();

        // With an empty store list the picker is left unfilled and only the saved outlet id can be
        // sent.
        if (!appUtils.mStoreList.isEmpty()) {
            for (model_Store objmodel_store : appUtils.mStoreList) {
                modelStringWithTag obj = new modelStringWithTag(objmodel_store.getStoreName(), objmodel_store.getOutletMasterId());
                listmodel.add(obj);
            }

            // Names are kept in the order of appUtils.mStoreList, so an index the picker reports
            // points at the same store in that list.
            String[] items = new String[listmodel.size()];
            for (int i = 0; i < listmodel.size(); i++) {
                items[i] = listmodel.get(i).string;
            }
            multiSelectionSpinner.setItems(items, "Select Stores");
            // Choosing stores only updates iStoreIds; nothing is fetched until the search button
            // is pressed.
            multiSelectionSpinner.setListener(new MyMultiSelectionSpinner.OnMultipleItemsSelectedListener() {
                @Override
                public void selectedIndices(List<Integer> indices) {
                    // Replaces iStoreIds with the outlet master id of each chosen index,
                    // separated by commas.
                    iStoreIds = "";
                    for (Integer lv : indices) {
                        if (iStoreIds == "") {
                            iStoreIds = String.valueOf(appUtils.mStoreList.get(lv).getOutletMasterId());
                        } else {
                            iStoreIds = iStoreIds + "," + String.valueOf(appUtils.mStoreList.get(lv).getOutletMasterId());
                        }
                    }
                    Log.d("TAG", "selectedIndices: ");
                }

                // Only the index callback changes state; this one just logs.
                @Override
                public void selectedStrings(List<String> strings) {
                    Log.d("TAG", "selectedIndices: ");
                }
            });
            mlblStore.setLabelFor(multiSelectionSpinner.getId());
        }



        // Replaces any earlier value with the single saved outlet id for the first request.
        iStoreIds = String.valueOf(FastSave.getInstance().getInt("outletMaster_id"));
        getPaymentDetailData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.content_menu, menu);
        return true;
    }

    /**
     * Instead of the default back behaviour, opens LandingActivity with both fill flags set to
     * true and closes this screen; the home menu item and the toolbar up arrow do the same below.
     */
    @Override
    public void onBackPressed() {
        Intent startActivity;
        startActivity = new Intent(MyEarnActivity.this, LandingActivity.class);
        startActivity.putExtra("FILL_OUTLET", true);
        startActivity.putExtra("FILL_CUSTOMER", true);
        startActivity(startActivity);// start the landing activity
        this.finish();// finish current activity

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including items that match neither case.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        Intent startActivity;
        switch (id)
        {
            case R.id.action_home:
                startActivity = new Intent(MyEarnActivity.this, LandingActivity.class);
                startActivity.putExtra("FILL_OUTLET", true);
                startActivity.putExtra("FILL_CUSTOMER", true);
                startActivity(startActivity);// start the landing activity
                this.finish();// finish current activity
                break;
            case android.R.id.home:
                startActivity = new Intent(MyEarnActivity.this, LandingActivity.class);
                startActivity.putExtra("FILL_OUTLET", true);
                startActivity.putExtra("FILL_CUSTOMER", true);
                startActivity(startActivity);// start the landing activity
                this.finish();// finish current activity
                break;
        }

        return true;
    }

    /**
     * Tapping a date label or its value opens the same picker, which starts at the current range
     * value and cannot go past today. Picking a date updates only the calendar and its label; the
     * search button is what sends a new request. Any exception here is swallowed.
     */
    @OnClick({R.id.lblfromdate,R.id.txtDateFrom,R.id.lbltodate,R.id.txtDateTo,R.id.btn_payment_search}) public void OnTextviewClick (View v) {
        try {
            switch (v.getId()) {
                case R.id.lblfromdate:
                case R.id.txtDateFrom:
                    DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            // monthOfYear counts from 0 like Calendar.MONTH, so it passes through
                            // unchanged; the time of day already in fromCal is kept.
                            fromCal.set(year, monthOfYear, dayOfMonth);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            mtxtDateFrom.setText(dateFormat.format(fromCal.getTime()));
                            Log.d("TAG", "onDateSet: ");
                        }
                    }, fromCal.get(Calendar.YEAR), fromCal.get(Calendar.MONTH), fromCal.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.setMaxDate(Calendar.getInstance());
                    datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
                    break;
                case R.id.lbltodate:
                case R.id.txtDateTo:
                    DatePickerDialog datePickerDialog1 = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                            // Same as the start-date picker, but for the end of the range.
                            toCal.set(year, monthOfYear, dayOfMonth);
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                            mtxtDateTo.setText(dateFormat.format(toCal.getTime()));
                            Log.d("TAG", "onDateSet: ");
                        }
                    }, toCal.get(Calendar.YEAR), toCal.get(Calendar.MONTH), toCal.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog1.setMaxDate(Calendar.getInstance());
                    datePickerDialog1.show(getSupportFragmentManager(), "Datepickerdialog1");
                    break;
                case R.id.btn_payment_search:
                    getPaymentDetailData();
                    break;

                default:
                    break;

            }
        }
        catch (Exception ex) {
        }
    }
    /**
     * The report is only requested when a saved email address exists and is not empty; otherwise a
     * message tells the user where to add one.
     */
    @OnClick({R.id.btnemailPayment}) public void emailReport () {
        if (FastSave.getInstance().getString("outletEmailid") !=null && !FastSave.getInstance().getString("outletEmailid").isEmpty())
        {
            emailPaymentReport();
        }
        else {
            appUtils.showSnack(findViewById(R.id.con), "Email id not available, Please add your email id from My Details > My Store", Toast.LENGTH_LONG, getApplicationContext(), "info");
        }
    }

    /**
     * Sends the same store ids and dates as the table request, plus the saved email address. A
     * confirmation is scheduled for later and a failure cancels it.
     */
    public void emailPaymentReport()
    {
        try {
            WebApiInterface apiService = WebApiController.getClient().create(WebApiInterface.class);
            Call<String> call = apiService.getPaymentDetailEmail("Bearer ".concat(FastSave.getInstance().getString("access_token")), "", iStoreIds, new SimpleDateFormat("yyyy-MM-dd").format(fromCal.getTime()), new SimpleDateFormat("yyyy-MM-dd").format(toCal.getTime()), FastSave.getInstance().getString("outletEmailid"));
            // Created on the UI thread, so the delayed confirmation also runs there.
            Handler h = new Handler();
            MyEarnActivity a = this;
            // The confirmation appears after 1100 ms unless the call has failed by then; a failure
            // shows an error instead.
            h.postDelayed(()->appUtils.showSnack(a.findViewById(R.id.con), " An email will be sent to you shortly.", Toast.LENGTH_LONG, a.getApplicationContext(), "info"),1100);

            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    Log.d("TAG", "onResponse: ");
                    // A missing body counts as a failure and goes through onFailure with a null
                    // throwable, which cancels the pending confirmation. If that answer comes
                    // after 1100 ms, the user sees both messages.
                    if (response.body() !=null)
                    {
                        // The response content is not used.
                        response.errorBody();
                    }
                    else onFailure(call, null);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("D", "error");
                    // Removes every pending post on h; the delayed confirmation is the only one.
                    h.removeCallbacksAndMessages(null);
                    appUtils.showSnack(a.findViewById(R.id.con), "The email could not be sent, please try again.", Toast.LENGTH_LONG, a.getApplicationContext(), "error");
                }
            });

        } catch (Exception ex) {
            Log.d("D", "error");
        }
    }

}
