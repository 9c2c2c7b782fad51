/*
 * Binds one table cell's value into a cell layout's TextView for the TableView library's adapter.
 * The constructor looks up the text view and its container once. setCells writes the text with
 * default alignment, while setCellModel also aligns it by column using ColumnHeaderViewHolder's
 * shared alignment table. Both set the container width to WRAP_CONTENT and request a layout pass,
 * so the cell resizes to fit its text.
 */
package com.fenlerix.reverse.reverseinvoice.Model.Table_holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.Cell;
import com.fenlerix.reverse.reverseinvoice.R;

public class CellViewHolder extends AbstractViewHolder {
    public final TextView cell_textview;
    public final LinearLayout cell_container;
    private Cell cell;
    public CellViewHolder(View itemView) {
        super(itemView);
        cell_textview = itemView.findViewById(R.id.cell_data);
        cell_container = itemView.findViewById(R.id.cell_container);
    }

    public void setCells(Cell cell)
    {
        this.cell = cell;
        cell_textview.setText(String.valueOf(cell.getData()));
        ViewGroup.LayoutParams layoutParams = cell_container.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();
    }
    public void setCellModel(Cell cellModel,int columnPosition)
    {
        this.cell = cellModel;
        // columnPosition indexes a five-entry array, so only columns 0 to 4 are valid; column 2 is
        // right aligned and the others are left aligned, always vertically centred.
        cell_textview.setGravity(Gravity.CENTER_VERTICAL | ColumnHeaderViewHolder.COLUMN_TEXT_ALIGNS[columnPosition]);
        cell_textview.setText(String.valueOf(this.cell.getData()));
        ViewGroup.LayoutParams layoutParams = cell_container.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();
    }
}
