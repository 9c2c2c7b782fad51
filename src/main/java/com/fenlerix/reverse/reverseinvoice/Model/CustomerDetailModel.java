package com.fenlerix.reverse.reverseinvoice.Model;

/**
 * A customer row shown by MySpinnerAdapter.
 */
public class CustomerDetailModel {
    public String customer_name;

    public String getCustomer_name() {
        return customer_name;
    }

}
