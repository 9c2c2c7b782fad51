/*
 * Carries one pending invoice as public text fields with getters, plus a first_in_group flag that
 * only its setter or a direct assignment changes.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

/**
 * A pending invoice of the landing popup, from Get_outlet_invoice_summary_all. first_in_group has no JSON of its own: the popup sets it on the first row of each customer.
 */
public class modelpendingInvoicepopDetail {
    public String customer_name;
    public String customer_outlet_master_id;
    /**
     * The ids and the invoice date are strings here, so no numeric or date parsing happens in this
     * class.
     */
    public String invoice_id;
    public String invoice_number;
    public String invoice_date;
    public String store_owner_name;
    public String store_add_short;
    public String gst_number;
    public String company_name;
    public String company_gstin;
    /**
     * Starts false, as Java's boolean default, so a row counts as not first until
     * setFirst_in_group(true) is called on it.
     */
    public boolean first_in_group;

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCustomer_outlet_master_id() {
        return customer_outlet_master_id;
    }

    public String getInvoice_id() {
        return invoice_id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public String getStore_owner_name() {
        return store_owner_name;
    }

    public String getStore_add_short() {
        return store_add_short;
    }

    public String getGst_number() {
        return gst_number;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_gstin() {
        return company_gstin;
    }

    public boolean getFirst_in_group() {
        return first_in_group;
    }

    /**
     * Overwrites the flag on this row alone; setting it on another row does not clear earlier
     * ones.
     */
    public void setFirst_in_group(boolean first_in_group) {
        this.first_in_group = first_in_group;
    }

}
