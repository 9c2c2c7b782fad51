package com.evrencoskun.tableview.sort;

// Stand-in for SortState of the TableView library (com.evrencoskun.tableview).

public enum SortState {
    ASCENDING, DESCENDING, UNSORTED
}
