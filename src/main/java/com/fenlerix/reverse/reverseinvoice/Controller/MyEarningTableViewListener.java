/*
 * Receives the TableView's click and long-press events. Every handler is empty, so touches on
 * cells and headers do nothing here. It keeps the view's context for showToast, which reuses a
 * single Toast.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.listener.ITableViewListener;

public class MyEarningTableViewListener implements ITableViewListener {

    private Context mContext;

    // You can create custom Toast to add effect
    private Toast mToast;

    private TableView mTableView;

    public MyEarningTableViewListener(TableView tableView) {
        // The context comes from the table view itself, so toasts use the same context as the
        // table.
        mContext = tableView.getContext();
        mTableView = tableView;
    }

    private void showToast(String p_strMessage) {
        // One Toast is created lazily and reused, so a new message replaces the text of the
        // current toast instead of queuing another.
        if (mToast == null) {
            // Create toast
            mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        }

        mToast.setText(p_strMessage);
        mToast.show();
    }

    @Override
    public void onCellClicked(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
    }

    @Override
    public void onCellLongPressed(@NonNull RecyclerView.ViewHolder cellView, int column, int row) {
    }

    @Override
    public void onColumnHeaderClicked(@NonNull RecyclerView.ViewHolder columnHeaderView, int
            column) {
    }

    @Override
    public void onColumnHeaderLongPressed(@NonNull RecyclerView.ViewHolder columnHeaderView, int
            column) {
    }

    @Override
    public void onRowHeaderClicked(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
    }

    @Override
    public void onRowHeaderLongPressed(@NonNull RecyclerView.ViewHolder rowHeaderView, int row) {
    }
}
