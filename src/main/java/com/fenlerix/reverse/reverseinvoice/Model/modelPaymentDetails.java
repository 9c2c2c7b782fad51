package com.fenlerix.reverse.reverseinvoice.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One payment to the retailer, a row of the My Earning table. Every value is kept as text.
 */
public class modelPaymentDetails {
    public String service_description;
    public String payment_date;
    public String payment_amount;
    public String remarks;
    public String payment_number;

    public String getService_description() {
        return service_description;
    }

    public String getPayment_date() {
        return payment_date;
    }

    public String getPayment_amount() {
        return payment_amount;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPayment_number() {
        return payment_number;
    }

    /**
     * Envelope whose "data" array maps to the list. A missing key leaves the list null.
     */
    public class modelPaymentDetailRoot {
        @SerializedName("data")
        public List<modelPaymentDetails> modelPaymentDetailsList;
    }

}
