package com.fenlerix.reverse.reverseinvoice.Model.Table_model;

/**
 * A row number of the My Earning table.
 */
public class RowHeader extends Cell {
    public RowHeader(String id, String data) {
        super(id, data);
    }
}
