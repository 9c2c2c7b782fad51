/*
 * Shows notifications in a RecyclerView, each row holding a title, a subtitle and a date formatted
 * from the model. The list is read by reference and nothing here changes it.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.reverse.reverseinvoice.Model.model_notifications;
import com.fenlerix.reverse.reverseinvoice.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class notificationAdapter extends RecyclerView.Adapter<notificationAdapter.ViewHolder> {
    private List<model_notifications> model_notificationsList;

    public notificationAdapter(List<model_notifications> model_notificationsList) {
        this.model_notificationsList = model_notificationsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_notification, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        model_notifications model_notification = model_notificationsList.get(position);
        // Title and subtitle are set on every bind, so a recycled row never keeps old text.
        holder.mtxtNotifyTitle.setText((model_notification.getText()));
        holder.mtxtNotifySubtitle.setText(model_notification.getSubtitle());
        // The date is shown as two-digit day, two-digit month and four-digit year, separated by
        // slashes. If formatting throws, such as for a missing date, the date view is emptied so a
        // reused row does not keep the previous notification's date.
        try{
            // Formatting is skipped when the row has no date view.
            if(holder.mtxtNotifyDate!=null){
                // A new formatter is built on every bind, using the default locale and time zone.
                SimpleDateFormat dt1 = new SimpleDateFormat("dd/MM/yyyy");
                holder.mtxtNotifyDate.setText(dt1.format((model_notification.getNotification_datetime())));
            }

        }
        catch (Exception ex){
            holder.mtxtNotifyDate.setText("");

        }
    }
    @Override
    public int getItemCount() {
        // One row per notification, so an empty list shows no rows.
        return model_notificationsList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mtxtNotifyTitle,mtxtNotifySubtitle,mtxtNotifyDate;
        public ViewHolder(View itemView) {
            super(itemView);
            mtxtNotifyTitle = itemView.findViewById(R.id.txtNotifyTitle);
            mtxtNotifySubtitle = itemView.findViewById(R.id.txtNotifySubtitle);
            // findViewById returns null rather than throwing when the id is absent, so this field
            // can be null and binding checks it first.
            try{
                mtxtNotifyDate = itemView.findViewById(R.id.txtNotifyDate);
            }
            catch (Exception e){}

        }
    }
}
