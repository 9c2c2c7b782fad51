/*
 * Adapts earning data to the TableView library. It inflates fixed layouts for cells, column
 * headers, row headers and the corner, and binds each value by casting it to Cell, ColumnHeader or
 * RowHeader. Each of the three parts uses the single view type 0. The table model passed in is
 * kept with the adapter.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.fenlerix.reverse.reverseinvoice.Model.Table_holder.CellViewHolder;
import com.fenlerix.reverse.reverseinvoice.Model.Table_holder.ColumnHeaderViewHolder;
import com.fenlerix.reverse.reverseinvoice.Model.Table_holder.RowHeaderViewHolder;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.Cell;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.ColumnHeader;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.RowHeader;
import com.fenlerix.reverse.reverseinvoice.R;

public class MyEarningTableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {

    private static final String LOG_TAG = MyEarningTableViewAdapter.class.getSimpleName();

    private final LayoutInflater mInflater;
    private MyEarningTableViewModel mMyEarningTableViewModel;

    /**
     * mContext is set by the superclass constructor, so super must run before the inflater is
     * built from it.
     */
    public MyEarningTableViewAdapter(Context p_jContext,MyEarningTableViewModel  mModel) {
        super(p_jContext);
        mMyEarningTableViewModel = mModel;
        mInflater = LayoutInflater.from(mContext);
    }

    /********* Cell ViewHolder ************/
    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Logged at error level on each new cell holder; binds that reuse a holder do not log.
        Log.e(LOG_TAG, " onCreateCellViewHolder has been called");

        View layout = mInflater.inflate(R.layout.table_view_cell_layout, parent,
                false);

        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object p_jValueObject, int
            p_nXPosition, int p_nYPosition) {

        // Cell values arrive as Object, so anything that is not a Cell throws ClassCastException
        // here. The column index goes to the holder along with the cell.
        Cell jCell = (Cell) p_jValueObject;

        ((CellViewHolder) holder).setCellModel(jCell,p_nXPosition);
    }

    @Override
    public int getCellItemViewType(int position) {
        // One view type for every cell, so onCreateCellViewHolder always receives 0.
        return 0;
    }
    /*******************************************/

    /********* Column Header ViewHolder ************/
    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.table_view_column_header_layout, parent,
                false);

        // Unlike the cell and row holders, the column header holder is given the TableView itself.
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object p_jValueObject,
                                             int p_nXPosition) {

        // Column headers go to the holder whole through setColumnHeader, while row headers below
        // are written straight to the holder's text view.
        ColumnHeader jColumnHeader = (ColumnHeader) p_jValueObject;

        ColumnHeaderViewHolder jColumnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        jColumnHeaderViewHolder.setColumnHeader(jColumnHeader);
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }
    /*******************************************/

    /********* Row Header ViewHolder ************/
    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = mInflater.inflate(R.layout.table_view_row_header_layout, parent,
                false);

        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object p_jValueObject, int
            p_nYPosition) {
        RowHeader rowHeader = (RowHeader) p_jValueObject;

        // Get the holder to update cell item text
        RowHeaderViewHolder jRowHeaderViewHolder = (RowHeaderViewHolder) holder;
        jRowHeaderViewHolder.row_header_textview.setText(String.valueOf(rowHeader.getData()));
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }
    /*******************************************/



    /**********  Corner View ************/
    @Override
    public View onCreateCornerView() {
        // Inflated with a null root, so layout_ attributes on the layout's root element are
        // ignored.
        return mInflater.inflate(R.layout.table_view_corner_layout,null);
    }


    @Override
    public void changeColumnHeader(int mPos, ColumnHeader newHeader) {
        // Delegates unchanged to the library implementation.
        super.changeColumnHeader(mPos, newHeader);

    }
}
