/*
 * Shows the outlet's pending invoices in a list and opens the detail screen for any tapped row.
 * When the view is created, a loading panel appears, and after a short delay getInvoiceSummaryData
 * requests summaries with status "Pending". On success, BindInvoiceSummary fills the RecyclerView
 * and toggleWaiting fades the loader out. Empty replies and failures only fade the loader, so the
 * list area then shows nothing. onDestroyView clears the bound views; later callbacks return early
 * or have their errors swallowed.
 */
package com.fenlerix.reverse.reverseinvoice;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiController;
import com.fenlerix.reverse.reverseinvoice.Controller.WebApiInterface;
import com.fenlerix.reverse.reverseinvoice.Controller.invoiceAdapter;
import com.fenlerix.reverse.reverseinvoice.Model.modelInvoiceSummary;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_pending_invoice extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.rvpendinginvoice)
    RecyclerView mRvPendingInvoice;

    @BindView(R.id.con3)
    ConstraintLayout mCon3;

    // Step 1: Invoke the instance of Butter Knife
        private Unbinder unbinder;

    private String mParam1;

    private String mParam2;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls both bound fields; later callbacks rely on a null check or on toggleWaiting
        // swallowing the resulting exception.
        unbinder.unbind();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Step 2: Bind invoke your views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pending_invoice, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

  //Step 3: Create your content.
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loader first, then the fetch 222 ms later through the root view's queue on the main
        // thread.
        toggleWaiting(true);
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInvoiceSummaryData();
                    }
                }, 222);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // called when the fragment first gets attached to its context
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // called when the fragment no longer has any relation to its context
    }

    public void getInvoiceSummaryData(){
        try{
            WebApiInterface wai = WebApiController.getClient().create(WebApiInterface.class);

            // A null stored token makes concat throw; the catch below only hides the loader.
            String authHeader = "Bearer ".concat(FastSave.getInstance().getString("access_token") );
            // Differs from the past-invoice request only in this status value.
            String search = "", fromDate = "", status = "Pending";
            String customer_outlet_master_id =String.valueOf(FastSave.getInstance().getInt("outletMaster_id"));

            Call<modelInvoiceSummary.modelInvoiceSummaryRoot> request = wai.getOutletInvoiceSummary(authHeader,search,fromDate,customer_outlet_master_id,status);

            request.enqueue(new Callback<modelInvoiceSummary.modelInvoiceSummaryRoot>() {
                @Override
                public void onResponse(@NonNull Call<modelInvoiceSummary.modelInvoiceSummaryRoot> call, @NonNull Response<modelInvoiceSummary.modelInvoiceSummaryRoot> response) {
                    Log.d("TAG", "onResponse: ");
                    // Null once onDestroyView has unbound; returning avoids touching a destroyed
                    // view.
                    if (mRvPendingInvoice == null) return;
                    if (response.body() != null && response.body().modelInvoiceSummaryList!=null && response.body().modelInvoiceSummaryList.size()> 0){
                        BindInvoiceSummary(response.body().modelInvoiceSummaryList);
                    } else {
                        // No empty panel here: a missing body or zero rows just fades the loader
                        // and reveals an empty list.
                        toggleWaiting(false);
                    }

                }
                @Override
                public void onFailure(Call<modelInvoiceSummary.modelInvoiceSummaryRoot> call, Throwable t) {
                    Log.d("TAG", "onResponse: ");
                    // Has no unbound check; after onDestroyView, toggleWaiting's own catch absorbs
                    // the null view.
                    toggleWaiting(false);
                }
            });

        }catch (Exception ex)
        {
            Log.d("D","error");
            toggleWaiting(false);
        }
    }

    /**
     * With true, hides the list and shows the loading panel at once; with false, fades the panel
     * to transparent over 555 ms, then hides it and shows the list. Exceptions are swallowed.
     */
    public void toggleWaiting(boolean isWaiting)
    {
        try
        {
            if(isWaiting)
            {
                mRvPendingInvoice.setVisibility(View.GONE);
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
                                                 // Guarded because the fade can end after the fields
                                                 // are nulled.
                                                 mCon3.setVisibility(View.GONE);
                                                 mRvPendingInvoice.setVisibility(View.VISIBLE);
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
    /**
     * Unlike the past-invoice version, this has no try, so an exception propagates out of
     * onResponse. The adapter gets false as its second argument. Every click, whatever its action
     * or selection state, opens the detail screen flagged as a pending invoice.
     */
    public  void BindInvoiceSummary(List<modelInvoiceSummary> invoiceSummaryList)
    {
            invoiceAdapter adapter = new invoiceAdapter(invoiceSummaryList, false,new invoiceAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(modelInvoiceSummary item,String action, boolean isSelected, int position) {
                    Log.d("TAG", "onItemClick: ");
                    Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
                    intent.putExtra("FILL_OUTLET", true);
                    intent.putExtra("FILL_CUSTOMER", true);
                    intent.putExtra("InvoiceID", String.valueOf(item.getInvoice_id()));
                    intent.putExtra("invoice_flag", "pending_invoice");
                    startActivity(intent);
                }
            });
            mRvPendingInvoice.setAdapter(adapter);
            mRvPendingInvoice.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRvPendingInvoice.setHasFixedSize(true);
            // Fades the loader only after the adapter and layout manager are in place.
            toggleWaiting(false);

    }
}
