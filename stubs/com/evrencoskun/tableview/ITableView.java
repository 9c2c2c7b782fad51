package com.evrencoskun.tableview;

// Stand-in for ITableView of the TableView library (com.evrencoskun.tableview): what the app's
// ColumnHeaderViewHolder asks of the table.

import com.evrencoskun.tableview.sort.SortState;

public interface ITableView {
    void sortColumn(int column, SortState sortState);
}
