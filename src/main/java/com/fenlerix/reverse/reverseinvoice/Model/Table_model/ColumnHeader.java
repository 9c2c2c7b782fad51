package com.fenlerix.reverse.reverseinvoice.Model.Table_model;

/**
 * A column title of the My Earning table.
 */
public class ColumnHeader extends Cell {
    public ColumnHeader(String id, String data) {
        super(id, data);
    }
}
