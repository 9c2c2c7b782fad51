/*
 * Renders a column header cell for the TableView library. It sizes the header text by its label
 * and shows a sort arrow that follows the column's sort state. Clicking the sort button asks the
 * shared ITableView to sort the column at this holder's adapter position. The library then reports
 * the new state through onSortingStatusChanged, which swaps or hides the arrow and requests layout
 * on the text, button, container and item view. CellViewHolder also reads the static
 * COLUMN_TEXT_ALIGNS table, so header and body cells in a column share the same horizontal
 * gravity.
 */
package com.fenlerix.reverse.reverseinvoice.Model.Table_holder;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.sort.SortState;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.ColumnHeader;
import com.fenlerix.reverse.reverseinvoice.R;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {
    private static final String LOG_TAG = ColumnHeaderViewHolder.class.getSimpleName();

    public final TextView column_header_textview;
    public final LinearLayout column_header_container;
    public final ImageButton column_header_sortButton;
    public final Drawable arrow_up;
    public final Drawable arrow_down;
    public final ITableView tableView;
    /**
     * Horizontal gravity by column index, which CellViewHolder combines with CENTER_VERTICAL; only
     * indices 0 to 4 exist, and only index 2 is right aligned.
     */
    public static final int COLUMN_TEXT_ALIGNS[] = { Gravity.LEFT, Gravity.LEFT, Gravity.RIGHT, Gravity.LEFT, Gravity.LEFT } ;

    public ColumnHeaderViewHolder(View itemView, ITableView tableView1) {

        super(itemView);
        this.tableView = tableView1;
        column_header_textview = itemView.findViewById(R.id.column_header_textView);
        column_header_container = itemView.findViewById(R.id.column_header_container);

        column_header_sortButton = itemView.findViewById(R.id.column_header_sortButton);
        arrow_up = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_up);
        arrow_down = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_down);
        column_header_sortButton.setOnClickListener(mSortButtonClickListener);
    }

    public void setColumnHeader(ColumnHeader columnHeader) {
        column_header_textview.setText(String.valueOf(columnHeader.getData()));
        // Labels are matched ignoring case, and getData must not be null because toString is
        // called on it. TextView.setWidth pins both the minimum and maximum width to its value,
        // and the next calls widen that range. "Program name" ends up between 250 and 300 pixels,
        // and "Transaction ID" or "Payment Type" between 190 and 210.
        if((columnHeader.getData().toString()).equalsIgnoreCase("Program name"))
        {
            column_header_textview.setWidth(250);
            column_header_textview.setMinWidth(250);
            column_header_textview.setMaxWidth(300);
            ViewGroup.LayoutParams layoutParams = column_header_container.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        else if((columnHeader.getData().toString()).equalsIgnoreCase("Transaction ID") || (columnHeader.getData().toString()).equalsIgnoreCase("Payment Type") )
        {
            column_header_textview.setWidth(200);
            column_header_textview.setMinWidth(190);
            column_header_textview.setMaxWidth(210);
            ViewGroup.LayoutParams layoutParams = column_header_container.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else{
            // Only the minimum is reset here, so the maximum stays at the 140 set by setWidth;
            // every other header is exactly 140 pixels wide.
            column_header_textview.setWidth(140);
            column_header_textview.setMinWidth(140);
            ViewGroup.LayoutParams layoutParams = column_header_container.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        column_header_textview.requestLayout();
    }

    /**
     * Called when the sorting state of this column changes.
     */
    @Override
    public void onSortingStatusChanged(SortState sortState) {

        // The first log reads getSortState before the superclass call and the matching log reads
        // it after, so together they show the state before and after the update.
        Log.e(LOG_TAG, " + onSortingStatusChanged"
                + " : x:  " + getAdapterPosition()
                + " old state " + getSortState()
                + " current state : " + sortState
                + " visiblity: " + column_header_sortButton.getVisibility());

        super.onSortingStatusChanged(sortState);

        ViewGroup.LayoutParams layoutParams = column_header_container.getLayoutParams();
        // Resetting the container to WRAP_CONTENT lets the header resize around the sort button's
        // changed visibility.
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;

        controlSortState(sortState);

        Log.e(LOG_TAG, " - onSortingStatusChanged"
                + " : x:  " + getAdapterPosition()
                + " old state " + getSortState()
                + " current state : " + sortState
                + " visiblity: " + column_header_sortButton.getVisibility());

        column_header_textview.requestLayout();
        column_header_sortButton.requestLayout();
        column_header_container.requestLayout();
        itemView.requestLayout();
    }

    /**
     * This function calls from "onSortingStatusChanged" function.
     * It controls the visibility of sorting states
     */
    private void controlSortState(SortState state) {
        // Check the current state of the column and while changing an icon.
        if (state == SortState.ASCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
            // Ascending shows the down arrow and descending shows the up arrow.
            column_header_sortButton.setImageDrawable(arrow_down);
        } else if (state == SortState.DESCENDING) {
            column_header_sortButton.setVisibility(View.VISIBLE);
            column_header_sortButton.setImageDrawable(arrow_up);
        } else {
            // INVISIBLE rather than GONE keeps the button's space, so an unsorted header keeps the
            // same width.
            column_header_sortButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Cycles the sort: ascending becomes descending, descending becomes ascending, and an unsorted
     * column starts at descending. getAdapterPosition serves as the column index passed to
     * sortColumn.
     */
    private View.OnClickListener mSortButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // if state is Ascending get descending
            if(getSortState() == SortState.ASCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState.DESCENDING);
            } else if(getSortState() == SortState.DESCENDING) {
                tableView.sortColumn(getAdapterPosition(), SortState.ASCENDING);
            } else {
                tableView.sortColumn(getAdapterPosition(), SortState.DESCENDING);
            }
        }
    };
}
