/*
 * Supplies CustomerDetailModel entries to a spinner, showing each customer's name in both the
 * selected view and the drop-down rows. Both views are inflated from the one layout resource
 * passed to the constructor.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenlerix.reverse.reverseinvoice.Model.CustomerDetailModel;
import com.fenlerix.reverse.reverseinvoice.R;

import java.util.List;

public class MySpinnerAdapter extends ArrayAdapter<CustomerDetailModel> {
    private Context context;
    private List<CustomerDetailModel> customerDetailModelList;
    int resource;

    public MySpinnerAdapter(Context context, int resource, List<CustomerDetailModel> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        // The same list is handed to ArrayAdapter and kept here. getCount and getItem read this
        // field, so both views see the same contents.
        this.customerDetailModelList = objects;
    }

    @Override
    public int getCount() {
        return customerDetailModelList.size();
    }

    @Override
    public CustomerDetailModel getItem(int position) {
        return customerDetailModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it changes whenever items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on each call. The layout must contain a TextView with id
        // customer_name, or setText fails on null.
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = mLayoutInflater.inflate(resource, parent, false);

        TextView txtCategoryName = item.findViewById(R.id.customer_name);
        txtCategoryName.setText(customerDetailModelList.get(position).getCustomer_name());
        return item;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(resource, parent, false);
        TextView txtCategoryName = view.findViewById(R.id.customer_name);
        txtCategoryName.setText(customerDetailModelList.get(position).getCustomer_name());
        return view;
    }
}
