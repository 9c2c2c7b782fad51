/*
 * Shows a list of CustomerModel entries in a RecyclerView, one view_customer row each, with the
 * customer name as the row text. On binding, each row's view ID and two keyed tags carry the
 * customer's id, name and contract id, so code that holds only the row view can read them back.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.reverse.reverseinvoice.Model.CustomerModel;
import com.fenlerix.reverse.reverseinvoice.R;

import java.util.List;

public class CutsomerAdapter extends RecyclerView.Adapter<CutsomerAdapter.ViewHolder> {
    /**
     * Held as passed in, not copied, so getItemCount and onBindViewHolder read the caller's own
     * list.
     */
    private List<CustomerModel> model_customer_list;
    public class ViewHolder extends RecyclerView.ViewHolder  {
        public TextView storeTextView;

        public ViewHolder(View v) {
            super(v);
            storeTextView = v.findViewById(R.id.view_store_list_title);

        }
    }
    public CutsomerAdapter(List<CustomerModel> model_customer_list) {
        this.model_customer_list = model_customer_list;

    }

    @NonNull
    @Override
    public CutsomerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_customer, parent, false);

        return new CutsomerAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CutsomerAdapter.ViewHolder holder, int position) {
        CustomerModel model_customer_data = model_customer_list.get(position);
        holder.storeTextView.setText(model_customer_data.getCustomer_name());
        // The customer id must parse as a decimal int: "42" gives view ID 42, while a null or
        // non-numeric id makes parseInt throw during binding.
        holder.itemView.setId(Integer.parseInt(model_customer_data.getCustomer_id()));
        holder.itemView.setTag(R.string.FirstTag,model_customer_data.getCustomer_name());
        holder.itemView.setTag(R.string.SecondTag,model_customer_data.getCustomer_contract_id());
    }

    @Override
    public int getItemCount() {
        return model_customer_list.size();
    }

}
