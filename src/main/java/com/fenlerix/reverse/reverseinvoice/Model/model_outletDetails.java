/*
 * Holds one outlet's profile as public String fields, each with a getter. The contact, tax and
 * bank fields from address to account_type also have setters. The id, number, store name, owner
 * name and the owner's birth, marital and anniversary fields have getters only, but being public
 * they can still be assigned directly. Nothing is parsed or checked, so numbers, codes and dates
 * stay text and an unset field reads as null.
 */
package com.fenlerix.reverse.reverseinvoice.Model;

/**
 * Outlet details from GetOutletDetail: the store, its owner, GST, PAN and bank. Absent keys stay null.
 */
public class model_outletDetails {
    /**
     * Kept as text even where the value looks numeric, so a caller that needs an int must parse it
     * and handle a null or malformed value itself.
     */
    public String outlet_id;
    public String outlet_number;
    public String outlet_name;
    public String outlet_owner_name;
    public String address;
    public String zipcode;
    public String mobile_no;
    public String alternate_mobile_no;
    public String email_id;
    public String gst_number;
    public String pan_number;
    public String account_holder_name;
    /**
     * The account number and IFSC stay strings, so leading zeros are kept and no length or format
     * rule is applied here.
     */
    public String bank_account_number;
    public String ifsc_code;
    public String bank_name;
    public String branch_name;
    public String account_type;
    /**
     * The date fields are raw strings: this class applies no date format, so comparing or
     * formatting them is up to the caller.
     */
    public String outlet_owner_dob;
    public String outlet_owner_married_status;
    public String anniversary_date;

    /**
     * Getters return the field as stored, null included.
     */
    public String getOutlet_id() {
        return outlet_id;
    }

    public String getOutlet_number() {
        return outlet_number;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public String getOutlet_owner_name() {
        return outlet_owner_name;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Setters just overwrite the field; none trims, validates or rejects null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getAlternate_mobile_no() {
        return alternate_mobile_no;
    }

    public void setAlternate_mobile_no(String alternate_mobile_no) {
        this.alternate_mobile_no = alternate_mobile_no;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getGst_number() {
        return gst_number;
    }

    public void setGst_number(String gst_number) {
        this.gst_number = gst_number;
    }

    public String getPan_number() {
        return pan_number;
    }

    public void setPan_number(String pan_number) {
        this.pan_number = pan_number;
    }

    public String getAccount_holder_name() {
        return account_holder_name;
    }

    public void setAccount_holder_name(String account_holder_name) {
        this.account_holder_name = account_holder_name;
    }

    public String getBank_account_number() {
        return bank_account_number;
    }

    public void setBank_account_number(String bank_account_number) {
        this.bank_account_number = bank_account_number;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }

    public void setIfsc_code(String ifsc_code) {
        this.ifsc_code = ifsc_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getOutlet_owner_dob() {
        return outlet_owner_dob;
    }

    public String getOutlet_owner_married_status() {
        return outlet_owner_married_status;
    }

    public String getAnniversary_date() {
        return anniversary_date;
    }

}
