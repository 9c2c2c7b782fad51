/*
 * Shows pending invoices as RecyclerView rows with store, buyer, date and invoice number, and lets
 * the user mark an invoice as received. The row views are adapter fields, so each bind first
 * points them at the row being bound and then sets text and listeners. The download button posts
 * status "Received" for that invoice through WebApiInterface. After the user dismisses the success
 * alert, the row is removed from the shared list and the adapter is notified. The list button
 * passes the row's model, the tag "BUTTON", false, the position and the holder to the
 * OnItemClickListener given at construction.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.appizona.yehiahd.fastsave.FastSave;
import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Model.modelpendingInvoicepopDetail;
import com.fenlerix.reverse.reverseinvoice.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingInvoicepopupAdadpter extends RecyclerView.Adapter<PendingInvoicepopupAdadpter.ViewHolder> {
    /**
     * The row views live on the adapter, not on the holder, so whichever ViewHolder constructor
     * ran last decides which row they point to. They are only reliable right after
     * onBindViewHolder reassigns them.
     */
    public TextView mtxtlblstorename, mtxtlblStoreaddress, mtxtlblStoregst;
    public TextView mtxtlblBuyername, mtxtlbllblBuyergst;
    public TextView mtxtlblinvdate;
    public TextView mtxtlblTitle;
    public TextView customer_name;
    ViewHolder holder;
    public ConstraintLayout mcardIInv1;
    public Button minvListbtn, btn_download;
    /**
     * Called on every list-button tap with no null check, so the constructor must be given a
     * listener.
     */
    private final OnItemClickListener listener;
    Context ctx;
    /**
     * The constructor keeps the caller's list reference, so a removal in update_invoice_status
     * also changes the caller's list.
     */
    private List<modelpendingInvoicepopDetail> modelpendingInvoicepopDetailList;

    public PendingInvoicepopupAdadpter(Context ctx, List<modelpendingInvoicepopDetail> modelinvoiceSummaryLis, OnItemClickListener listener) {
        this.modelpendingInvoicepopDetailList = modelinvoiceSummaryLis;
        this.ctx = ctx;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PendingInvoicepopupAdadpter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_invoice_popup, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final modelpendingInvoicepopDetail modelinvoiceSummary = modelpendingInvoicepopDetailList.get(position);
        new ViewHolder(holder.itemView); // points the row view fields at this holder's row

        // The customer name acts as a group header: it is visible only on the first invoice of a
        // group and gone on the rows after it.
        if (modelinvoiceSummary.getFirst_in_group()) {
            customer_name.setVisibility(View.VISIBLE);
        } else {
            customer_name.setVisibility(View.GONE);
        }
        mtxtlblstorename.setText(modelinvoiceSummary.getStore_owner_name());
        mtxtlblStoreaddress.setText(modelinvoiceSummary.getStore_add_short());
        mtxtlblStoregst.setText(modelinvoiceSummary.getGst_number());
        mtxtlblBuyername.setText(modelinvoiceSummary.getCompany_name());
        mtxtlbllblBuyergst.setText(modelinvoiceSummary.getCompany_gstin());
        mtxtlblinvdate.setText(modelinvoiceSummary.getInvoice_date());
        customer_name.setText(modelinvoiceSummary.getCustomer_name());


        // There is no space after the colon, so invoice number 1045 shows as "Invoice No.:1045".
        mtxtlblTitle.setText("Invoice No.:" + modelinvoiceSummary.getInvoice_number());

        // The invoice id is stored as a String tag on the button and the card, so other code can
        // read it back from the view.
        minvListbtn.setTag(String.valueOf(modelinvoiceSummary.getInvoice_id()));
        mcardIInv1.setTag(String.valueOf(modelinvoiceSummary.getInvoice_id()));

        // The handler captures this bind's model, holder and position, and the next bind of the
        // row replaces it.
        btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_invoice_status(modelinvoiceSummary.getInvoice_id(), holder, position);
            }
        });

        minvListbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(modelinvoiceSummary, "BUTTON", false, position, holder);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The size is read from the list on each call, so a removal shows up in the count at once.
        return modelpendingInvoicepopDetailList.size();
    }

    /**
     * A non-static inner class, so its constructor can assign the adapter's row-view fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
            mtxtlblstorename = itemView.findViewById(R.id.txtlblstorename);
            mtxtlblStoreaddress = itemView.findViewById(R.id.txtlblstoreaddress);
            mtxtlblStoregst = itemView.findViewById(R.id.txtlblInvoicegst);
            mtxtlblBuyername = itemView.findViewById(R.id.lblBuyername);
            mtxtlbllblBuyergst = itemView.findViewById(R.id.lblBuyergst);
            mtxtlblinvdate = itemView.findViewById(R.id.lblInvoiceDate);
            mtxtlblTitle = itemView.findViewById(R.id.txtTitle);
            customer_name = itemView.findViewById(R.id.customer_name);
            mcardIInv1 = itemView.findViewById(R.id.cardIInv1);
            minvListbtn = itemView.findViewById(R.id.invListbtn);
            btn_download = itemView.findViewById(R.id.btn_download);
        }
    }

    //Interface for listener
    public interface OnItemClickListener {
        void onItemClick(modelpendingInvoicepopDetail modelinvoiceSummary, String itemType, boolean button, int position, final ViewHolder holder);
    }

    /**
     * Runs asynchronously. It sends the invoice id with status "Received", an empty description
     * and an empty additional value, and authorizes with "Bearer " plus the access_token saved in
     * FastSave.
     */
    public void update_invoice_status(String getinvopiceid, ViewHolder holder, int position) {
        try {
            WebApiInterface wei = WebApiController.getClient().create(WebApiInterface.class);
            Call<List<String>> invoiceDetailSummary = wei.Update_Invoice_status("Bearer " + FastSave.getInstance().getString("access_token"), getinvopiceid, "Received", "", "");

            invoiceDetailSummary.enqueue(new Callback<List<String>>() {
                @Override
                public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                    Log.d("TAG", "onResponse: ");
                    if (response.body() != null) {
                        // The body is read as a list with the message at index 0 and the result at
                        // index 1. For example, ["Invoice updated","done"] shows "Invoice updated"
                        // in a success alert. Any other result shows nothing.
                        if (response.body().get(1).equalsIgnoreCase("done")) {
                            appUtils.alert_Box1(ctx, "Success", response.body().get(0), "Ok", Color.rgb(0, 100, 100), R.drawable.drw_checked, new appUtils.AlertDialogCallback<String>() {
                                @Override
                                public void alertDialogCallback(String response) {
                                    // Runs only after the user confirms the alert. It removes the
                                    // item at the position captured at bind time, then notifies
                                    // the removal and the range change so the rows after it rebind
                                    // with shifted positions.
                                    modelpendingInvoicepopDetailList.remove(position);
                                    notifyItemRemoved(position);
                                    notifyItemRangeChanged(position, modelpendingInvoicepopDetailList.size());
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<String>> call, Throwable t) {
                    Log.d("TAG", "onResponse: ");
                    // Network or conversion failures show the same generic toast as a failure to
                    // build the request.
                    Toast.makeText(ctx, "Something happend wrong,Try again.", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Log.d("D", "error");
            Toast.makeText(ctx, "Something happend wrong,Try again.", Toast.LENGTH_LONG).show();
        }
    }
}
