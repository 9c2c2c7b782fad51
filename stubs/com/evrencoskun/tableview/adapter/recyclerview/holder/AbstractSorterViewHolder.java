package com.evrencoskun.tableview.adapter.recyclerview.holder;

// Stand-in for AbstractSorterViewHolder of the TableView library (com.evrencoskun.tableview): a
// column header holder that TableView tells its column's sort state.

import android.view.View;

import com.evrencoskun.tableview.sort.SortState;

public abstract class AbstractSorterViewHolder extends AbstractViewHolder {
    private SortState mSortState = SortState.UNSORTED;

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }

    public void onSortingStatusChanged(SortState sortState) {
        mSortState = sortState;
    }

    public SortState getSortState() {
        return mSortState;
    }
}
