package com.evrencoskun.tableview.adapter;

// Stand-in for AbstractTableAdapter of the TableView library (com.evrencoskun.tableview): holds
// the column headers, row headers and rows of cells given to setAllItems, and builds and binds
// their views for TableView through the onCreate…/onBind… methods a subclass writes.

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {

    protected Context mContext;
    private TableView mTableView;
    private List<CH> mColumnHeaderItems = new ArrayList<>();
    private List<RH> mRowHeaderItems = new ArrayList<>();
    private List<List<C>> mCellItems = new ArrayList<>();

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition);

    public abstract int getCellItemViewType(int columnPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition);

    public abstract int getColumnHeaderItemViewType(int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition);

    public abstract int getRowHeaderItemViewType(int rowPosition);

    public abstract View onCreateCornerView();

    /**
     * The lists are copied, so the caller may refill its own lists afterwards.
     */
    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        // A null list throws NullPointerException in this stub, unlike the library's setAllItems,
        // which skips a null list and keeps the items it had.
        mColumnHeaderItems = new ArrayList<>(columnHeaderItems);
        mRowHeaderItems = new ArrayList<>(rowHeaderItems);
        mCellItems = new ArrayList<>(cellItems);
        if (mTableView != null) mTableView.onItemsChanged();
    }

    public void changeColumnHeader(int columnPosition, CH columnHeaderItem) {
        mColumnHeaderItems.set(columnPosition, columnHeaderItem);
        if (mTableView != null) mTableView.refresh();
    }

    public ITableView getTableView() {
        return mTableView;
    }

    /** Called by TableView.setAdapter. */
    public void setTableView(TableView tableView) {
        mTableView = tableView;
    }

    public List<CH> getColumnHeaderItems() {
        return mColumnHeaderItems;
    }

    public List<RH> getRowHeaderItems() {
        return mRowHeaderItems;
    }

    public List<List<C>> getCellItems() {
        return mCellItems;
    }
}
