package com.fenlerix.reverse.reverseinvoice.Model;

/**
 * A customer (project) of the retailer, from GetCustomerRetailer. customer_id is text and must parse as an int.
 */
public class CustomerModel {
    public String customer_name;
    public String customer_contract_id;
    public String customer_id;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_contract_id() {
        return customer_contract_id;
    }

    public void setCustomer_contract_id(String customer_contract_id) {
        this.customer_contract_id = customer_contract_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

}
