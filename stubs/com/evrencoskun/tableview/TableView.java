package com.evrencoskun.tableview;

// Stand-in for TableView of the TableView library (com.evrencoskun.tableview), written from this
// app's calls. It shows the adapter's corner view, a row of column headers and, below them, one
// line per row: the row header then the row's cells. Column headers scroll with the cells
// sideways; the rows scroll under the column headers. Every item is built and bound through the
// adapter's onCreate…/onBind… methods. A column is as wide as its widest item, the row header
// column as wide as the widest row header. Taps and long presses go to the ITableViewListener;
// a tap selects the item (View.setSelected) until another tap or clearSelection.
// sortColumn orders the rows by that column's values (numbers before text, numbers by value,
// text ignoring case; UNSORTED restores the given order), the row headers moving with their
// rows, and tells the sorted column's header holder its new state; the other columns' holders keep
// theirs. setAllItems shows the rows unsorted.

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.listener.ITableViewListener;
import com.evrencoskun.tableview.sort.ISortableModel;
import com.evrencoskun.tableview.sort.SortState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TableView extends FrameLayout implements ITableView {

    private static final int NONE = Integer.MIN_VALUE;

    private AbstractTableAdapter<?, ?, ?> mAdapter;
    private ITableViewListener mListener;
    private final SelectionHandler mSelectionHandler = new SelectionHandler();
    private final FrameLayout mCorner;
    private final RecyclerView mColumnHeaders;
    private final RecyclerView mRows;
    private final ColumnHeaderAdapter mColumnHeaderAdapter = new ColumnHeaderAdapter();
    // Shown row -> index in the adapter's row lists.
    private final List<Integer> mOrder = new ArrayList<>();
    // [0]: row headers and corner, [c + 1]: column c.
    private int[] mWidths = new int[1];
    private int mSortedColumn = NONE;
    private SortState mSortState = SortState.UNSORTED;
    private boolean mRefreshPosted;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCorner = new FrameLayout(context);
        mColumnHeaders = new RecyclerView(context);
        mColumnHeaders.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mColumnHeaders.setItemAnimator(null);
        mColumnHeaders.setAdapter(mColumnHeaderAdapter);
        mRows = new RecyclerView(context);
        mRows.setLayoutManager(new LinearLayoutManager(context));
        mRows.setItemAnimator(null);
        mRows.setAdapter(new RowAdapter());

        LinearLayout header = new LinearLayout(context);
        header.addView(mCorner, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        header.addView(mColumnHeaders, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        table.addView(header);
        table.addView(mRows, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(table, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        mAdapter = adapter;
        adapter.setTableView(this);
        mCorner.removeAllViews();
        View corner = adapter.onCreateCornerView();
        if (corner != null) mCorner.addView(corner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onItemsChanged();
    }

    public void setTableViewListener(ITableViewListener listener) {
        mListener = listener;
    }

    public SelectionHandler getSelectionHandler() {
        return mSelectionHandler;
    }

    @Override
    public void sortColumn(int column, SortState sortState) {
        if (mAdapter == null || column < 0) return;
        mSortedColumn = column;
        mSortState = sortState;
        final List<? extends List<?>> rows = mAdapter.getCellItems();
        Collections.sort(mOrder);
        if (sortState != SortState.UNSORTED) {
            Comparator<Integer> byValue = (a, b) -> compare(value(rows.get(a), column), value(rows.get(b), column));
            Collections.sort(mOrder, sortState == SortState.DESCENDING ? Collections.reverseOrder(byValue) : byValue);
        }
        // The header holders shown now hear of the new state at once, the others when next bound.
        for (int i = 0; i < mColumnHeaders.getChildCount(); i++) {
            AbstractViewHolder holder = (AbstractViewHolder) mColumnHeaders.getChildViewHolder(mColumnHeaders.getChildAt(i));
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) mColumnHeaderAdapter.onBindViewHolder(holder, holder.getAdapterPosition());
        }
        refresh();
    }

    /** Called by AbstractTableAdapter when it has new items: shows them unsorted. */
    public void onItemsChanged() {
        int columns = mAdapter.getColumnHeaderItems().size();
        for (List<?> row : mAdapter.getCellItems()) columns = Math.max(columns, row.size());
        mWidths = new int[columns + 1];
        mSortedColumn = NONE;
        mSortState = SortState.UNSORTED;
        mSelectionHandler.mRow = mSelectionHandler.mColumn = NONE;
        mOrder.clear();
        for (int i = 0; i < mAdapter.getCellItems().size(); i++) mOrder.add(i);
        mColumnHeaderAdapter.notifyDataSetChanged();
        mRows.getAdapter().notifyDataSetChanged();
    }

    /** Binds again every item shown, as after a change of items, widths, order or selection. */
    public void refresh() {
        mCorner.getLayoutParams().width = mWidths[0];
        mCorner.requestLayout();
        mColumnHeaderAdapter.notifyItemRangeChanged(0, mColumnHeaderAdapter.getItemCount());
        mRows.getAdapter().notifyItemRangeChanged(0, mOrder.size());
    }

    // Gives the view its column's width, widening the column (and later all its items) if the view
    // needs more.
    private void fit(View view, int slot) {
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        if (view.getMeasuredWidth() > mWidths[slot]) {
            mWidths[slot] = view.getMeasuredWidth();
            if (!mRefreshPosted) {
                mRefreshPosted = true;
                post(() -> {
                    mRefreshPosted = false;
                    refresh();
                });
            }
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = mWidths[slot];
        view.setLayoutParams(params);
    }

    // row -1: a column header; column -1: a row header.
    private boolean touch(RecyclerView.ViewHolder holder, int row, int column, boolean longPress) {
        if (!longPress) mSelectionHandler.select(row, column);
        if (mListener == null) return false;
        if (row < 0) {
            if (longPress) mListener.onColumnHeaderLongPressed(holder, column);
            else mListener.onColumnHeaderClicked(holder, column);
        } else if (column < 0) {
            if (longPress) mListener.onRowHeaderLongPressed(holder, row);
            else mListener.onRowHeaderClicked(holder, row);
        } else {
            if (longPress) mListener.onCellLongPressed(holder, column, row);
            else mListener.onCellClicked(holder, column, row);
        }
        return true;
    }

    // For a row header (column -1) or a cell of the row shown by rowHolder.
    private void listen(final AbstractViewHolder holder, final RowHolder rowHolder, final int column) {
        holder.itemView.setOnClickListener(v -> {
            int row = rowHolder.getAdapterPosition();
            if (row != RecyclerView.NO_POSITION) touch(holder, row, column, false);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int row = rowHolder.getAdapterPosition();
            return row != RecyclerView.NO_POSITION && touch(holder, row, column, true);
        });
    }

    private static Object value(List<?> row, int column) {
        Object cell = column < row.size() ? row.get(column) : null;
        return cell instanceof ISortableModel ? ((ISortableModel) cell).getContent() : cell;
    }

    private static int compare(Object a, Object b) {
        Double x = number(a), y = number(b);
        if (x != null && y != null) return Double.compare(x, y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return (a == null ? "" : a.toString()).compareToIgnoreCase(b == null ? "" : b.toString());
    }

    private static Double number(Object value) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return Double.valueOf(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public class SelectionHandler {
        private int mRow = NONE, mColumn = NONE;

        public void clearSelection() {
            if (mRow != NONE || mColumn != NONE) select(NONE, NONE);
        }

        private void select(int row, int column) {
            mRow = row;
            mColumn = column;
            refresh();
        }

        private boolean isSelected(int row, int column) {
            return row == mRow && column == mColumn;
        }
    }

    private class ColumnHeaderAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
        @Override
        public int getItemCount() {
            return mAdapter == null ? 0 : mAdapter.getColumnHeaderItems().size();
        }

        @Override
        public int getItemViewType(int column) {
            return mAdapter.getColumnHeaderItemViewType(column);
        }

        @Override
        public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final AbstractViewHolder holder = mAdapter.onCreateColumnHeaderViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(v -> {
                int column = holder.getAdapterPosition();
                if (column != RecyclerView.NO_POSITION) touch(holder, -1, column, false);
            });
            holder.itemView.setOnLongClickListener(v -> {
                int column = holder.getAdapterPosition();
                return column != RecyclerView.NO_POSITION && touch(holder, -1, column, true);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(AbstractViewHolder holder, int column) {
            mAdapter.onBindColumnHeaderViewHolder(holder, mAdapter.getColumnHeaderItems().get(column), column);
            if (column == mSortedColumn && holder instanceof AbstractSorterViewHolder && ((AbstractSorterViewHolder) holder).getSortState() != mSortState) {
                ((AbstractSorterViewHolder) holder).onSortingStatusChanged(mSortState);
            }
            holder.itemView.setSelected(mSelectionHandler.isSelected(-1, column));
            fit(holder.itemView, column + 1);
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        final AbstractViewHolder rowHeader;
        final List<AbstractViewHolder> cells = new ArrayList<>();

        RowHolder(LinearLayout line, int viewType) {
            super(line);
            rowHeader = mAdapter.onCreateRowHeaderViewHolder(line, viewType);
            line.addView(rowHeader.itemView);
            listen(rowHeader, this, -1);
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public int getItemCount() {
            return mOrder.size();
        }

        @Override
        public int getItemViewType(int row) {
            return mAdapter.getRowHeaderItemViewType(row);
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RowHolder(new LinearLayout(parent.getContext()), viewType);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int row) {
            int index = mOrder.get(row);
            List<?> cells = mAdapter.getCellItems().get(index);
            LinearLayout line = (LinearLayout) holder.itemView;
            mAdapter.onBindRowHeaderViewHolder(holder.rowHeader, mAdapter.getRowHeaderItems().get(index), row);
            holder.rowHeader.itemView.setSelected(mSelectionHandler.isSelected(row, -1));
            fit(holder.rowHeader.itemView, 0);
            // A cell's view type depends on its column only, so a line keeps its cell holders.
            while (holder.cells.size() < cells.size()) {
                AbstractViewHolder cell = mAdapter.onCreateCellViewHolder(line, mAdapter.getCellItemViewType(holder.cells.size()));
                listen(cell, holder, holder.cells.size());
                holder.cells.add(cell);
                line.addView(cell.itemView);
            }
            while (holder.cells.size() > cells.size()) {
                line.removeView(holder.cells.remove(holder.cells.size() - 1).itemView);
            }
            for (int column = 0; column < cells.size(); column++) {
                AbstractViewHolder cell = holder.cells.get(column);
                mAdapter.onBindCellViewHolder(cell, cells.get(column), column, row);
                cell.itemView.setSelected(mSelectionHandler.isSelected(row, column));
                fit(cell.itemView, column + 1);
            }
        }
    }
}
