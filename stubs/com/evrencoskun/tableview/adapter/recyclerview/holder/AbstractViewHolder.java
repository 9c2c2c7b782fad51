package com.evrencoskun.tableview.adapter.recyclerview.holder;

// Stand-in for AbstractViewHolder of the TableView library (com.evrencoskun.tableview): the holder
// of every item the adapter builds for the table (cell, column header, row header).

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
