/*
 * Shows stores in a RecyclerView with one name per row. The store's outlet id, name, customer id
 * and email are attached to the row view itself, so code holding only the view can tell which
 * store it stands for.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.reverse.reverseinvoice.App_Utils.appUtils;
import com.fenlerix.reverse.reverseinvoice.Model.model_Store;
import com.fenlerix.reverse.reverseinvoice.R;

import java.util.List;

public class storeAdapter extends RecyclerView.Adapter<storeAdapter.ViewHolder> {
    private List<model_Store> model_stores_list;

    public storeAdapter(List<model_Store> model_stores_list) {
        this.model_stores_list = model_stores_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_store, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        model_Store model_stores = model_stores_list.get(position);
        holder.storeTextView.setText(model_stores.getStoreName());
        // The row's view id is reset on each bind, so a recycled row takes the new store's outlet
        // id.
        holder.itemView.setId(model_stores.getOutletMasterId());
        // Keyed tags need resource ids as keys, so string resource ids serve as the three slots.
        holder.itemView.setTag(R.string.FirstTag,model_stores.getStoreName());
        holder.itemView.setTag(R.string.SecondTag,model_stores.getCustomerId());


        // ThirdTag is written on both branches, so a recycled row never keeps the previous store's
        // email; an email that appUtils reports as null or empty becomes "".
        if(!appUtils.isNullOrEmpty(model_stores.getOutletEmailId())){
            holder.itemView.setTag(R.string.ThirdTag,model_stores.getOutletEmailId());
        }
        else{
            holder.itemView.setTag(R.string.ThirdTag, "");
        }
    }

    @Override
    public int getItemCount() {
        // One row per store, so an empty list shows no rows.
        return model_stores_list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView storeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per inflated row and reused on every bind.
            storeTextView = itemView.findViewById(R.id.view_store_list_title);
        }
    }
}
