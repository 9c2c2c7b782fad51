/*
 * Describes a store entry: outlet email, store name, pincode, store number, customer and outlet
 * master ids, plus a selection flag. All fields are public and also have accessor pairs.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

public class model_Store {
    public String outletEmailId,storeName,pincode;

    public String getOutletEmailId() {
        return outletEmailId;
    }

    public void setOutletEmailId(String outletEmailId) {
        this.outletEmailId = outletEmailId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int customerId;
    /**
     * The field and its getter share the name isSeleted, which Java allows because fields and
     * methods have separate namespaces. The setter is setSeleted, and the flag starts false.
     */
    public boolean isSeleted;
    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean seleted) {
        isSeleted = seleted;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }
    public String getStore_number() {
        return store_number;
    }

    public void setStore_number(String store_number) {
        this.store_number = store_number;
    }

    public int getOutletMasterId() {
        return outletMasterId;
    }

    public void setOutletMasterId(int outletMasterId) {
        this.outletMasterId = outletMasterId;
    }

    /**
     * These fields are declared after their accessors; declaration order does not affect how they
     * are used.
     */
    public int outletMasterId;          public String store_number;



}
