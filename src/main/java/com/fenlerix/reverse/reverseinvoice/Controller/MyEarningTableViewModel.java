/*
 * Builds the header lists for the earnings table: numbered row headers for a given count and five
 * fixed column titles. Cell data comes from the caller and is returned unchanged.
 */
package com.fenlerix.reverse.reverseinvoice.Controller;

import android.content.Context;

import com.fenlerix.reverse.reverseinvoice.Model.Table_model.Cell;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.ColumnHeader;
import com.fenlerix.reverse.reverseinvoice.Model.Table_model.RowHeader;

import java.util.ArrayList;
import java.util.List;

public class MyEarningTableViewModel {

    private Context mContext;

    private static final int COLUMN_SIZE = 5;
    private static final int ROW_SIZE = 6;



    public MyEarningTableViewModel(Context m_jContext) {
        mContext = m_jContext;
    }

    /**
     * Row i gets id String.valueOf(i) and label i + 1, so a count of 3 yields ids "0","1","2"
     * labelled "1","2","3". A count of 0 or less gives an empty list.
     */
    private List<RowHeader> getSimpleRowHeaderList(final int cOUNT_ROW) {
        List<RowHeader> list = new ArrayList<>();
        for (int i = 0; i < cOUNT_ROW; i++) {
            RowHeader header = new RowHeader(String.valueOf(i), String.valueOf(i+1));
            list.add(header);
        }
        return list;

    }

    /**
     * COLUMN_SIZE must stay 5 to match the titles below; a larger value would give the extra
     * columns an empty title.
     */
    private List<ColumnHeader> getSimpleColumnHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();
        for (int i = 0; i < COLUMN_SIZE; i++) {
            String title ="";
            if(i==0) {
                title = "Program name";
            }
            else if(i==1) {
                title = "Date";
            }
            else if(i==2) {
                title = "Amount";
            }
            if(i==3) {
                title = "Payment Type";
            }
            if(i==4) {
                title = "Transaction ID";
            }
            ColumnHeader header = new ColumnHeader(String.valueOf(i), title);
            list.add(header);
        }

        return list;
    }

    public List<List<Cell>> getCellList(List<List<Cell>> list) {
        return getSimpleCellLista(list);
    }

    public List<RowHeader> getRowHeaderList(final int cOUNT_ROW) {
        return getSimpleRowHeaderList(cOUNT_ROW);
    }

    public List<ColumnHeader> getColumnHeaderList() {
        return getSimpleColumnHeaderList();
    }


    /**
     * Returns the very list it receives, so later edits to the caller's list show in the table
     * data.
     */
    private  List<List<Cell>> getSimpleCellLista(List<List<Cell>> list) {
        return list;
    }
}
