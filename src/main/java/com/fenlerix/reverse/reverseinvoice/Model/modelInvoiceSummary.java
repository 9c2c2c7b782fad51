/*
 * Holds one invoice summary record: customer and company names, GST numbers, addresses, owner
 * name, invoice number, date, id and amount, plus a status string. Every field is public and also
 * has a getter and setter, so callers may use either. The nested modelInvoiceSummaryRoot wraps a
 * list of these records under the JSON key "data" for Gson parsing.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class modelInvoiceSummary {
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String status;
    public String customer_name;     public int customer_outlet_master_id;     public String gst_number;     public String invoice_date;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public int getCustomer_outlet_master_id() {
        return customer_outlet_master_id;
    }

    public void setCustomer_outlet_master_id(int customer_outlet_master_id) {
        this.customer_outlet_master_id = customer_outlet_master_id;
    }

    public String getGst_number() {
        return gst_number;
    }

    public void setGst_number(String gst_number) {
        this.gst_number = gst_number;
    }

    public String getInvoice_date() {
        return invoice_date;
    }

    public void setInvoice_date(String invoice_date) {
        this.invoice_date = invoice_date;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public float getInvoice_amount() {
        return invoice_amount;
    }

    public void setInvoice_amount(float invoice_amount) {
        this.invoice_amount = invoice_amount;
    }

    /**
     * The declarations continue here after the accessors above; field order in the source does not
     * affect how Gson maps them.
     */
    public String invoice_number;     public float invoice_amount;    public String company_add;    public String store_add_short;    public String company_gstin;    public String store_owner_name;    public String company_name;    public int invoice_id;

    public String getCompany_add() {
        return company_add;
    }

    public void setCompany_add(String company_add) {
        this.company_add = company_add;
    }

    public String getStore_add_short() {
        return store_add_short;
    }

    public void setStore_add_short(String store_add_short) {
        this.store_add_short = store_add_short;
    }

    public String getCompany_gstin() {
        return company_gstin;
    }

    public void setCompany_gstin(String company_gstin) {
        this.company_gstin = company_gstin;
    }

    public String getStore_owner_name() {
        return store_owner_name;
    }

    public void setStore_owner_name(String store_owner_name) {
        this.store_owner_name = store_owner_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(int invoice_id) {
        this.invoice_id = invoice_id;
    }

     public class modelInvoiceSummaryRoot {
        @SerializedName("data")
        public List<modelInvoiceSummary> modelInvoiceSummaryList;
    }
}
