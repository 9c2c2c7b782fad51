package com.fenlerix.reverse.reverseinvoice.Model.Table_model;

import com.evrencoskun.tableview.sort.ISortableModel;

/**
 * One value of the My Earning table with its "row,column" id. The table sorts rows by getContent().
 */
public class Cell implements ISortableModel {
    private String mId;
    private Object mData;

    public Cell(String id, Object data) {
        this.mId = id;
        this.mData = data;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public Object getContent() {
        return mData;
    }

    public Object getData() {
        return mData;
    }
}
