package com.evrencoskun.tableview.sort;

// Stand-in for ISortableModel of the TableView library (com.evrencoskun.tableview): TableView
// sorts rows by getContent() of each row's cell in the sorted column.

public interface ISortableModel {
    String getId();

    Object getContent();
}
