package com.evrencoskun.tableview.listener;

// Stand-in for ITableViewListener of the TableView library (com.evrencoskun.tableview): TableView
// calls it on taps and long presses of cells, column headers and row headers.

import androidx.recyclerview.widget.RecyclerView;

public interface ITableViewListener {
    void onCellClicked(RecyclerView.ViewHolder cellView, int column, int row);

    void onCellLongPressed(RecyclerView.ViewHolder cellView, int column, int row);

    void onColumnHeaderClicked(RecyclerView.ViewHolder columnHeaderView, int column);

    void onColumnHeaderLongPressed(RecyclerView.ViewHolder columnHeaderView, int column);

    void onRowHeaderClicked(RecyclerView.ViewHolder rowHeaderView, int row);

    void onRowHeaderLongPressed(RecyclerView.ViewHolder rowHeaderView, int row);
}
