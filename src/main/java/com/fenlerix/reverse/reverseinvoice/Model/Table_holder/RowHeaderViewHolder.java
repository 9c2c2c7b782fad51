/*
 * Holds the single TextView of a row header cell for the TableView library, looked up once when
 * the holder is built so binding code can set its text.
 */
package com.fenlerix.reverse.reverseinvoice.Model.Table_holder;

import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenlerix.reverse.reverseinvoice.R;

public class RowHeaderViewHolder extends AbstractViewHolder {

    public final TextView row_header_textview;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);
        this.row_header_textview = itemView.findViewById(R.id.row_header_textview);
    }

}
