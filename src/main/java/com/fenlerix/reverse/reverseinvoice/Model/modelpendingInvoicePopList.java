/*
 * Wrapper for the modelpendingInvoicepopDetail list held in the public data field, which can be
 * read directly or through getData and setData.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

import java.util.List;

public class modelpendingInvoicePopList {
    public List<modelpendingInvoicepopDetail> getData() {
        return data;
    }

    public void setData(List<modelpendingInvoicepopDetail> data) {
        this.data = data;
    }

    public List<modelpendingInvoicepopDetail> data;
}
