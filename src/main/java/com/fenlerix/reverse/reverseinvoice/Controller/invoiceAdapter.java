/*
 * Shows invoice summaries in a RecyclerView. Each row has store, buyer, date and invoice-number
 * fields, a download button, a list button, a tappable card and a checkbox. Every tap goes to the
 * one OnItemClickListener with four things: the row's invoice, a code naming the control, the new
 * tick state and the row position. Tick state lives in checkedIds, which all rows share and which
 * is keyed by invoice-id strings, because recycled row views cannot hold it themselves.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.reverse.reverseinvoice.Model.modelInvoiceSummary;
import com.fenlerix.reverse.reverseinvoice.R;

import java.util.ArrayList;
import java.util.List;

import net.igenius.customcheckbox.CustomCheckBox;

public class invoiceAdapter extends RecyclerView.Adapter<invoiceAdapter.ViewHolder> {
    private List<modelInvoiceSummary> model_inovice_list;
    /**
     * Called for every control without a null check, so a listener must be supplied.
     */
    private final OnItemClickListener listener;
    /**
     * Fixed at construction; when true, every row shows its checkbox and a tap on the box toggles
     * the tick.
     */
    private final boolean isGlobalCheckBox;
    // Ids of the ticked invoices, so a reused row shows its own invoice's tick.
    private final List<Object> checkedIds = new ArrayList<>();

    //Interface to be implemented in the activity in which this adapter is created...
    public interface OnItemClickListener {
        /**
         * refresh_code is "BUTTON1" for download, "BUTTON" for the list button, "ITEM" for a card
         * tap and "CHECKBOX" for a checkbox tap. isChecked is the new tick state for the last two
         * codes and false for the buttons. index is the position captured when the row was bound.
         */
        void onItemClick(modelInvoiceSummary item, String refresh_code, boolean isChecked, int index);

    }

    public invoiceAdapter(List<modelInvoiceSummary> model_inovice_list, boolean isGlobalCheckBox, OnItemClickListener listener) {
        // The caller's list is kept by reference, not copied, so binding and getItemCount read
        // whatever it holds at the time.
        this.model_inovice_list = model_inovice_list;
        this.listener = listener;
        this.isGlobalCheckBox = isGlobalCheckBox;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_invoice, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        modelInvoiceSummary modelinvoiceSummary = model_inovice_list.get(position);
        holder.mtxtlblstorename.setText(modelinvoiceSummary.getStore_owner_name());
        holder.mtxtlblStoreaddress.setText(modelinvoiceSummary.getStore_add_short());
        holder.mtxtlblStoregst.setText(modelinvoiceSummary.getGst_number());
        holder.mtxtlblBuyername.setText(modelinvoiceSummary.getCompany_name());
        holder.mtxtlbllblBuyergst.setText(modelinvoiceSummary.getCompany_gstin());
        holder.mtxtlblinvdate.setText(modelinvoiceSummary.getInvoice_date());
        holder.mtxtlblTitle.setText("Invoice No.:"+modelinvoiceSummary.getInvoice_number());
        // The invoice id is stored as a String tag, and the checkbox tag is the key used in
        // checkedIds, so invoice id 42 is tracked as "42".
        holder.minvListbtn.setTag(String.valueOf(modelinvoiceSummary.getInvoice_id()));
        holder.mcardIInv1.setTag(String.valueOf(modelinvoiceSummary.getInvoice_id()));
        holder.mcheckboxItem.setTag(String.valueOf(modelinvoiceSummary.getInvoice_id()));
        // The tick is restored from checkedIds on every bind, because a recycled holder would
        // otherwise still show the previous invoice's tick.
        holder.mcheckboxItem.setChecked(checkedIds.contains(holder.mcheckboxItem.getTag()), false);
//Button for Download
        holder.btn_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloading does not change the tick, so false is passed.
                listener.onItemClick(modelinvoiceSummary, "BUTTON1",false,position);
            }
        });
//Card is clicked and checkbox toggles
        holder.mcardIInv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card tap flips the tick and updates checkedIds before the listener runs, so a
                // rebind started from the callback shows the same state.
                if (holder.mcheckboxItem.isChecked()) {
                    holder.mcheckboxItem.setChecked(false,true);
                    checkedIds.remove(holder.mcheckboxItem.getTag());
                    listener.onItemClick(modelinvoiceSummary, "ITEM",false,position);
                } else {
                    holder.mcheckboxItem.setChecked(true,true);
                    checkedIds.add(holder.mcheckboxItem.getTag());
                    listener.onItemClick(modelinvoiceSummary, "ITEM",true,position);
                }
            }
        });
//Invoice list button clicked
        holder.minvListbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(modelinvoiceSummary, "BUTTON",false,position);
            }
        });
//Global Checkbox
        if(isGlobalCheckBox){
            holder.mcheckboxItem.setVisibility(View.VISIBLE);
            holder.mcheckboxItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same toggle as the card, but reported with the code "CHECKBOX".
                    if (holder.mcheckboxItem.isChecked()) {
                        holder.mcheckboxItem.setChecked(false,true);
                        checkedIds.remove(holder.mcheckboxItem.getTag());
                        listener.onItemClick(modelinvoiceSummary, "CHECKBOX",false,position);
                    } else {
                        holder.mcheckboxItem.setChecked(true,true);
                        checkedIds.add(holder.mcheckboxItem.getTag());
                        listener.onItemClick(modelinvoiceSummary, "CHECKBOX",true,position);
                    }
                }
            });
        }


    }
    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return model_inovice_list.size();
    }


    /**
     * Looks up each view once per inflated row, so binding does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mtxtlblstorename,mtxtlblStoreaddress,mtxtlblStoregst,mtxtlblBuyername,
            mtxtlbllblBuyergst,mtxtlblinvdate,mtxtlblTitle;
        public ConstraintLayout mcardIInv1;
        public CustomCheckBox mcheckboxItem;
        public AppCompatButton minvListbtn,btn_download;

        public ViewHolder(View itemView) {
            super(itemView);
            mtxtlblstorename = itemView.findViewById(R.id.txtlblstorename);
            mtxtlblStoreaddress = itemView.findViewById(R.id.txtlblstoreaddress);
            mtxtlblStoregst = itemView.findViewById(R.id.txtlblInvoicegst);
            mtxtlblBuyername = itemView.findViewById(R.id.lblBuyername);
            mtxtlbllblBuyergst = itemView.findViewById(R.id.lblBuyergst);
            mtxtlblinvdate = itemView.findViewById(R.id.lblInvoiceDate);
            mtxtlblTitle = itemView.findViewById(R.id.txtTitle);
            mcardIInv1 = itemView.findViewById(R.id.cardIInv1);
            minvListbtn = itemView.findViewById(R.id.invListbtn);
            mcheckboxItem = itemView.findViewById(R.id.checkboxItem);
            btn_download = itemView.findViewById(R.id.btn_download);
        }
    }

}
