/*
 * Shows the outlet's received invoices in a list where the user can open one, download its PDF
 * report, or tick several and ask the server to email them. After the view is created, a loading
 * panel shows and getInvoiceSummaryData fetches summaries with Retrofit after a short delay.
 * BindInvoiceSummary then fills the RecyclerView and toggleWaiting fades the loader out; when
 * nothing comes back, an empty panel appears instead. Ticked invoice ids are kept in listInvoice,
 * which emailInvoice empties when it sends and refills if sending fails.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;
import com.fenlerix.reverse.reverseinvoice.Controller.invoiceAdapter;
import com.fenlerix.reverse.reverseinvoice.Model.modelInvoiceSummary;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_past_invoice extends Fragment {
    /**
     * MessageFormat fills {0} with the outlet id and {1} with the invoice id; both are passed as
     * strings, so outlet 12 and invoice 345 give "...GetPDFReport?outlet_id=12&invoice_id=345"
     * with no digit grouping. The webapi.base_url system property can replace the base part.
     */
    String URL_Link = System.getProperty("webapi.base_url", "https://203.0.113.10:99/") + "api/token/GetPDFReport?outlet_id={0}&invoice_id={1}";
    private ProgressDialog pDialog;

    /**
     * Invoice ids, as strings, of the rows the user has ticked; it survives view re-creation
     * because onCreate only creates it when null.
     */
    protected List<String> listInvoice;

    @BindView(R.id.rvpastinvoice)
    RecyclerView mRvPastInvoice;

    @BindView(R.id.con3)
    ConstraintLayout mCon3;

    @BindView(R.id.conEmpty)
    ConstraintLayout mConEmpty;

    @OnClick(R.id.btnemailInvoice)
    public void emailBtnclick(){
        // A null stored email and an empty one both block the request and show the snackbar
        // instead.
        if (FastSave.getInstance().getString("outletEmailid")!= null && !FastSave.getInstance().getString("outletEmailid").isEmpty()){
            emailInvoice();
        }else {
            // The snackbar is anchored on a view with id con4 looked up in the host activity, not
            // in this fragment's layout.
            appUtils.showSnack(getActivity().findViewById(R.id.con4),"Email id not available, Please add your email id from My Details > My Store",Toast.LENGTH_LONG,getActivity().getApplicationContext(),"erro");
        }
    }

    @BindView(R.id.btnemailInvoice)
    AppCompatButton mbtnemailInvoice;

    // Step 1: Invoke the instance of Butter Knife
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field; the Retrofit callbacks check mConEmpty for null, so a reply
        // arriving after this does nothing.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permit network access on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        if (listInvoice == null) {
            listInvoice = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_invoice, container, false);
        // Step 2: Bind invoke your views
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    //Step 3: Create your content.
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hides the list and shows the loading panel before any request is made.
        toggleWaiting(true);
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The fetch starts 222 ms later on the main thread, queued through the fragment's
                // root view.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInvoiceSummaryData();
                    }
                }, 222);
            }
        });

    }

    /**
     * With true, hides the list and shows the loading panel at once; with false, fades the panel
     * to transparent over 555 ms and only then hides it and shows the list. Any exception, such as
     * a null view after unbind, is swallowed.
     */
    public void toggleWaiting(boolean isWaiting)
    {
        try
        {
            if(isWaiting)
            {
                mRvPastInvoice.setVisibility(View.GONE);
                mCon3.setVisibility(View.VISIBLE);

            }else
            {
                  mCon3
                          .animate()
                          .alpha(0f)
                          .setDuration(555)
                          .setListener(new AnimatorListenerAdapter()
                                       {
                                           @Override
                                           public void onAnimationStart(Animator animation)
                                                                        {
                                                                            super.onAnimationStart(animation);
                                                                        }
                                       @Override
                                       public void onAnimationEnd(Animator animation)
                                       {
                                           super.onAnimationEnd(animation);
                                           try
                                           {
                                               // Guarded because the fade can finish after unbind
                                               // has nulled these fields.
                                               mCon3.setVisibility(View.GONE);
                                               mRvPastInvoice.setVisibility(View.VISIBLE);
                                           }catch (Exception ex)
                                           {
                                           }
                                       }
                                   }


                          );



            }
        }
        catch (Exception ex)
        {
        }
    }

    public  void BindInvoiceSummary(List<modelInvoiceSummary> invoiceSummaryList)
    {
        try
        {
            // The second argument is true here and false on the pending screen; the listener's
            // action string picks one of three branches below.
            invoiceAdapter adapter = new invoiceAdapter(invoiceSummaryList, true,new invoiceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(modelInvoiceSummary item,String action, boolean isSelected, int position) {
                    Log.d("TAG", "onItemClick: ");
                    if (action.equalsIgnoreCase("BUTTON1")){
                        // For BUTTON1, builds the report URL from the row's outlet and invoice ids
                        // and hands it, with the invoice number, to a new DownloadTask that is not
                        // kept.
                        String url = MessageFormat.format(URL_Link,String.valueOf(item.getCustomer_outlet_master_id()),String.valueOf(item.getInvoice_id()));
                        new DownloadTask(getActivity(),item.getInvoice_number(),url);
                    }
                    else if (action.equalsIgnoreCase("BUTTON")){
                        // For BUTTON, opens the invoice detail screen flagged as coming from the
                        // past-invoice list.
                        Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
                        intent.putExtra("FILL_OUTLET", true);
                        intent.putExtra("FILL_CUSTOMER", true);
                        intent.putExtra("InvoiceID", String.valueOf(item.getInvoice_id()));
                        intent.putExtra("invoice_flag", "past_invoice");
                        startActivity(intent);
                    }else {
                        // Any other action is a tick change: selecting appends the id even if
                        // already present, and deselecting removes only the first equal entry.
                        if (isSelected) {
                            listInvoice.add(String.valueOf(item.getInvoice_id()));
                        }
                        else
                            listInvoice.remove(String.valueOf(item.getInvoice_id()));
                    }

                }
            });
            mRvPastInvoice.setAdapter(adapter);
            mRvPastInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvPastInvoice.setHasFixedSize(true);
            // The loader fades only after the adapter is set; an exception earlier is swallowed
            // and leaves the loader showing.
            toggleWaiting(false);
        }
        catch (Exception ex)
        {
        }
    }

    public void getInvoiceSummaryData() {
        try {
            WebApiInterface wai = WebApiController.getClient().create(WebApiInterface.class);

            // A null stored token makes concat throw a NullPointerException, which the catch below
            // turns into just hiding the loader.
            String authHeader = "Bearer ".concat(FastSave.getInstance().getString("access_token") );
            // Only the status differs from the pending screen's request, which sends "Pending".
            String search = "", fromDate = "", status = "Received";
            String customer_outlet_master_id =String.valueOf(FastSave.getInstance().getInt("outletMaster_id"));

            Call<modelInvoiceSummary.modelInvoiceSummaryRoot> request = wai.getOutletInvoiceSummary(authHeader,search,fromDate,customer_outlet_master_id,status);

            request.enqueue(new Callback<modelInvoiceSummary.modelInvoiceSummaryRoot>() {
                @Override
                public void onResponse(@NonNull Call<modelInvoiceSummary.modelInvoiceSummaryRoot> call, @NonNull Response<modelInvoiceSummary.modelInvoiceSummaryRoot> response) {
                    Log.d("TAG", "onResponse: ");
                    // A null bound field means the view was unbound before the reply arrived;
                    // touching the UI then would throw.
                    if (mConEmpty == null) return;
                    // A missing body, a null list and zero rows all take the empty branch, which
                    // also hides the email button.
                    if (response.body() != null && response.body().modelInvoiceSummaryList!=null && response.body().modelInvoiceSummaryList.size()> 0){
                        BindInvoiceSummary(response.body().modelInvoiceSummaryList);
                    }else{
                        toggleWaiting(false);
                        mConEmpty.setVisibility(View.VISIBLE);
                        mbtnemailInvoice.setVisibility(View.GONE);
                    }
                }
                @Override
                public void onFailure(Call<modelInvoiceSummary.modelInvoiceSummaryRoot> call, Throwable t) {
                    Log.d("TAG", "onResponse: ");
                    if (mConEmpty == null) return;
                    toggleWaiting(false);
                    mConEmpty.setVisibility(View.VISIBLE);
                    mbtnemailInvoice.setVisibility(View.GONE);
                }
            });
        }
        catch (Exception ex) {
            Log.d("D","error");
            toggleWaiting(false);
        }
    }
    /**
     * Sends the ticked ids as one comma-joined string with the outlet id and stored email, e.g.
     * ["101","205"] becomes "101,205". The selection is cleared at once and a confirmation
     * snackbar is scheduled for 2000 ms later. A failed or non-2xx reply cancels that snackbar and
     * appends the ids back. With nothing ticked, ids is empty and TextUtils.split returns an empty
     * array, so nothing is restored.
     */
    public void emailInvoice(){
        try {

            String ids = TextUtils.join(",",listInvoice);
            WebApiInterface wai = WebApiController.getClient().create(WebApiInterface.class);
            // A null token makes concat throw here, before the selection is cleared, so the ticks
            // are kept and only a log line records it.
            String authHeader = "Bearer ".concat(FastSave.getInstance().getString("access_token"));
            listInvoice.clear();
            // Bound to the calling thread's looper, the main thread when this runs from a click.
            final Handler handler = new Handler();
            handler.postDelayed(() -> { if (getActivity() != null) appUtils.showSnack(getActivity().findViewById(R.id.con4)," An email will be sent to you shortly.",Toast.LENGTH_LONG,getActivity().getApplicationContext(),"info"); },2000);
            Call<String> request = wai.EmailPDFReport(authHeader,ids,String.valueOf(FastSave.getInstance().getInt("outletMaster_id")),FastSave.getInstance().getString("outletEmailid") );

            request.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    Log.d("TAG", "onResponse: ");
                    // A non-2xx reply is routed to onFailure with a null Throwable, which that
                    // method never reads.
                    if (!response.isSuccessful()) onFailure(call, null);
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("TAG", "onResponse: ");
                    // Not sent: no "email coming" note, the selection kept for a retry
                    handler.removeCallbacksAndMessages(null);
                    // If the failure arrives after 2000 ms, the note has already shown; the split
                    // turns "101,205" back into "101" and "205", appended after any ids ticked
                    // meanwhile.
                    listInvoice.addAll(Arrays.asList(TextUtils.split(ids, ",")));
                    if (getActivity() != null)
                        appUtils.showSnack(getActivity().findViewById(R.id.con4),"Email could not be sent, please try again.",Toast.LENGTH_LONG,getActivity().getApplicationContext(),"error");
                }
            });
        }
        catch (Exception ex) {
            Log.d("TAG", "Exception: ");
        }
    }
}
